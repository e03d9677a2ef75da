package q;

import java.util.concurrent.atomic.AtomicBoolean;
import yc.j1_2;

public class f0_2 {
    public final AtomicBoolean h = new AtomicBoolean();
    public j1_2 i;
}
