/*
 * Callback that takes one value of any type and returns nothing.
 */
package o2;

public interface Consumer {
    void accept(Object value);
}
