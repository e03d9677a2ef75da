/*
 * Always throws IllegalStateException with message and cause; it never returns normally.
 */
package errors

object ErrorHelper {
    @JvmStatic
    fun fail(message: String, cause: Throwable) {
        throw IllegalStateException(message, cause)
    }
}
