/*
 * Maps a value to a new value, both of any type.
 */
package s2;

public interface Update {
    Object apply(Object value);
}
