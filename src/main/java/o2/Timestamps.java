/*
 * Converts milliseconds to microseconds, so 1500 becomes 1500000, while -9223372036854775807 is
 * returned as it is.
 */
package o2;

public final class Timestamps {
    public static long msToUs(long ms) {
        return ms == -9223372036854775807L ? ms : ms * 1000;
    }
}
