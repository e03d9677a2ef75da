/*
 * Wraps one arbitrary object in a final field fixed at construction.
 */
package md;

public class HolderRef {
    public final Object holder;

    public HolderRef(Object holder) {
        this.holder = holder;
    }
}
