/*
 * Accepts a name only when it starts with PREFIX and the rest parses as a Long. For example,
 * pending_log_1700 yields 1700, and a name such as pending_log_12x yields null.
 */
package app.tagged

import java.io.File
import java.io.FilenameFilter

// pending log files are named PREFIX + time stamp (ms)
class LogFileFilter : FilenameFilter {
    override fun accept(dir: File?, name: String) = stamp(name) != null

    companion object {
        const val PREFIX = "pending_log_"

        @JvmStatic
        fun stamp(name: String) = if (name.startsWith(PREFIX)) name.substring(PREFIX.length).toLongOrNull() else null
    }
}
