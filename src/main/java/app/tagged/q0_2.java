package app.tagged;

import android.graphics.Typeface;

public class q0_2 {
    public Typeface a;

    public void i(Typeface t) {
        a = t;
    }
}
