/*
 * Mutable holder for one Typeface, replaced by each setTypeface call.
 */
package app.tagged;

import android.graphics.Typeface;

public class TypefaceHolder {
    public Typeface typeface;

    public void setTypeface(Typeface t) {
        typeface = t;
    }
}
