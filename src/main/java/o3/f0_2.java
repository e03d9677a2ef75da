package o3;

import s2.x_2;

public class f0_2 {
    public final B b;

    public f0_2(x_2 player) {
        b = new B(player);
    }

    public static class B {
        public final x_2 a;

        public B(x_2 a) {
            this.a = a;
        }
    }
}
