/*
 * Holds a stop flag, a pending run count, a stored error and a start counter beside a lock object.
 */
package f7;

public class CodecStarter {
    public final Object lock = new Object();
    public boolean stopped;
    public long pendingRuns;
    public IllegalStateException error;
    public int starts;

    public void countStart() {
        starts++;
    }
}
