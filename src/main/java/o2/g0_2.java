package o2;

public final class g0_2 {
    public static long M(long ms) {
        return ms == -9223372036854775807L ? ms : ms * 1000;
    }
}
