package h0;

import java.util.Collection;

public class c_2 {
    public final Collection<?> a;

    public c_2(Collection<?> a) {
        this.a = a;
    }
}
