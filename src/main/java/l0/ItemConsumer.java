/*
 * Callback that accepts one untyped item and returns nothing.
 */
package l0;

public interface ItemConsumer {
    void accept(Object item);
}
