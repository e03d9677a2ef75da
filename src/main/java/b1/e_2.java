package b1;

import java.util.HashMap;

public class e_2 {
    public final Object a = new Object();
    public final HashMap<Object, Object> h = new HashMap<>();
}
