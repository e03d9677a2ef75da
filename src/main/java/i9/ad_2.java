package i9;

public final class ad_2 {
    public static void e(boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException();
        }
    }

    public static void p(boolean ok) {
        if (!ok) {
            throw new IllegalStateException();
        }
    }
}
