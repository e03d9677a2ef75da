/*
 * Always throws IllegalArgumentException with the message; it never returns normally.
 */
package app.tagged

object Failures {
    @JvmStatic
    fun illegalArgument(message: String) {
        throw IllegalArgumentException(message)
    }
}
