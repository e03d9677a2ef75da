package o6;

import java.util.ArrayList;
import s2.c_2;

public class j_2 {
    public final ArrayList<Object> b = new ArrayList<>();

    public static void a(j_2 set, c_2 listener) {
        set.b.add(listener);
    }

    public void e(int event, Object data) {
        for (Object l : b) {
            ((c_2) l).a(event, data);
        }
    }
}
