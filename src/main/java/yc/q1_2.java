package yc;

import java.util.concurrent.CancellationException;

public class q1_2 implements j1_2 {
    public int a;

    public void c(CancellationException cause) {
        a++;
    }
}
