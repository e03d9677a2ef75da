/*
 * Counts release calls in releases; release does nothing else.
 */
package d0;

public class Device {
    public int releases;

    public void release() {
        releases++;
    }
}
