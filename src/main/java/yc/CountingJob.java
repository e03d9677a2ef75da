/*
 * Job whose cancel only increments cancelCount and ignores the cause, so tests can count the
 * calls.
 */
package yc;

import java.util.concurrent.CancellationException;

public class CountingJob implements Job {
    public int cancelCount;

    public void cancel(CancellationException cause) {
        cancelCount++;
    }
}
