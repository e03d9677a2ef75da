/*
 * Receives session errors as a message plus the causing throwable.
 */
package e3;

public interface SessionListener {
    void onError(String message, Throwable cause);
}
