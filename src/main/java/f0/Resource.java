/*
 * Counts release calls; release has no other effect.
 */
package f0;

public class Resource {
    public int releases;

    public void release() {
        releases++;
    }
}
