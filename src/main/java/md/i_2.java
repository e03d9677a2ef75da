package md;

public class i_2 {
    public final Object c;

    public i_2(Object c) {
        this.c = c;
    }
}
