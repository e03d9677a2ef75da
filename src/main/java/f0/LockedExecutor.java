/*
 * An Executor that passes each task straight to the wrapped ExecutorService. execute does not take
 * the lock object.
 */
package f0;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class LockedExecutor implements Executor {
    public final Object lock = new Object();
    public final ExecutorService service;

    public LockedExecutor(ExecutorService service) {
        this.service = service;
    }

    public void execute(Runnable r) {
        service.execute(r);
    }
}
