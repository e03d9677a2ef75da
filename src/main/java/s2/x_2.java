package s2;

import l2.VideoSize;
import o6.j_2;

public class x_2 {
    public VideoSize f0;
    public final j_2 n = new j_2(), H = new j_2();
}
