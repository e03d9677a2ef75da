/*
 * Counts start calls in starts; start does nothing else.
 */
package b3;

public class Starter {
    public int starts;

    public void start() {
        starts++;
    }
}
