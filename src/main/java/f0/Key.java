/*
 * Wraps an id fixed at construction; equality stays identity-based.
 */
package f0;

public class Key {
    public final Object id;

    public Key(Object id) {
        this.id = id;
    }
}
