/*
 * Counts enter calls in entries, beside a lock object fixed at construction.
 */
package b3;

public class Guard {
    public final Object lock = new Object();
    public int entries;

    public void enter() {
        entries++;
    }
}
