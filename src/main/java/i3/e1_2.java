package i3;

import q3.c0_2;

public class e1_2 {
    public c0_2 a;

    public void D(c0_2 c) {
        a = c;
    }
}
