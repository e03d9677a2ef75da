package l0;

import androidx.lifecycle.z_2;

public class c0_2 {
    public final z_2 a = new z_2();

    public z_2 B() {
        return a;
    }
}
