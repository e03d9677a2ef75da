package b8;

public final class d {
    public final Object c;
    public final long b;

    public d(Object c, long b) {
        this.c = c;
        this.b = b;
    }
}
