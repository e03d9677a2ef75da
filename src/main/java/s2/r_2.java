package s2;

import l2.VideoSize;

public class r_2 {
    public final VideoSize a;

    public r_2(VideoSize a) {
        this.a = a;
    }
}
