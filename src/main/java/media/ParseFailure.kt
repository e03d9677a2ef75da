/*
 * IOException whose message falls back to the cause's message when none is given; create is a
 * static factory for Java callers.
 */
package media

import java.io.IOException

class ParseFailure(message: String?, cause: Throwable?) : IOException(message ?: cause?.message, cause) {
    companion object {
        @JvmStatic
        fun create(message: String?, cause: Throwable?) = ParseFailure(message, cause)
    }
}
