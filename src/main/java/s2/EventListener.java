/*
 * Receives an integer event code together with an arbitrary data object.
 */
package s2;

public interface EventListener {
    void onEvent(int event, Object data);
}
