package yc;

public final class y_2 {
    public static void d(v_2 scope) {
        scope.a.c(null);
    }
}
