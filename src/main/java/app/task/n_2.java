package app.task;

public class n_2 implements Runnable {
    public final Runnable a;

    public n_2(Runnable a) {
        this.a = a;
    }

    public void run() {
        a.run();
    }
}
