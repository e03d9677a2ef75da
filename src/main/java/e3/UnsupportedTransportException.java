/*
 * Checked IOException subtype for an unsupported transport, carrying only a message.
 */
package e3;

import java.io.IOException;

public final class UnsupportedTransportException extends IOException {
    public UnsupportedTransportException(String message) {
        super(message);
    }
}
