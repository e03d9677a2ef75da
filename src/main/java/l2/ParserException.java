/*
 * IOException carrying a message and a cause. Code outside package l2 can build one only through
 * the static create factory, because the constructor is package-private.
 */
package l2;

import java.io.IOException;

public final class ParserException extends IOException {
    ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParserException create(String message, Throwable cause) {
        return new ParserException(message, cause);
    }
}
