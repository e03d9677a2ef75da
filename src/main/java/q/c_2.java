package q;

import java.util.ArrayList;

public class c_2 {
    public final Object b = new Object();
    public final ArrayList<Object> d = new ArrayList<>();
    public boolean f;
    public Object c;
    public int e;
}
