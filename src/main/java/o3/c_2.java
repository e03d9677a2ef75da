package o3;

public class c_2 {
    public final L h;

    public c_2(L h) {
        this.h = h;
    }

    public interface L {
        void l(l2.VideoSize size);
    }
}
