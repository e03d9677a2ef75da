/*
 * Process-wide switch for log sending; volatile so writes are seen across threads.
 */
package app.tagged

object LogSendPolicy {
    @JvmField @Volatile var enabled = true

    @JvmStatic
    fun isSendEnabled() = enabled
}
