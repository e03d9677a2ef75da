package i2;

public class h_2 {
    public final Object c;

    public h_2(Object c) {
        this.c = c;
    }
}
