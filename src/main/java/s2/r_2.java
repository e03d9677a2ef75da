package s2;

import l2.e1_2;

public class r_2 {
    public final e1_2 a;

    public r_2(e1_2 a) {
        this.a = a;
    }
}
