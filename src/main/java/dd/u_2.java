package dd;

import java.util.List;

public final class u_2 {
    final String a;
    final int b;

    public u_2(String a, int b) {
        this.a = a;
        this.b = b;
    }

    public String c(List l) {
        return String.join(a, l);
    }
}
