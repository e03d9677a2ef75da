/*
 * Logs a throwable's string form and stack trace at error level.
 */
package app.tagged

import android.util.Log

object SdkLog {
    @JvmStatic
    fun logError(e: Throwable) {
        Log.e("SdkLog", e.toString(), e)
    }
}
