/*
 * Pairs a guard object with a starter object, both fixed at construction.
 */
package b0;

public class GuardedHost {
    public final Object guard, starter;

    public GuardedHost(Object guard, Object starter) {
        this.guard = guard;
        this.starter = starter;
    }
}
