package l0;

import java.util.HashSet;

public class m0_2 {
    public final Object a = new Object();
    public final HashSet<Object> c = new HashSet<>();
    public Object d;
    public e1.i_2 e;
}
