package yc;

import java.util.concurrent.CancellationException;

public interface j1_2 {
    void c(CancellationException cause);
}
