/*
 * Forwards run to the wrapped Runnable, adding no behaviour of its own.
 */
package app.task;

public class RunnableWrapper implements Runnable {
    public final Runnable runnable;

    public RunnableWrapper(Runnable runnable) {
        this.runnable = runnable;
    }

    public void run() {
        runnable.run();
    }
}
