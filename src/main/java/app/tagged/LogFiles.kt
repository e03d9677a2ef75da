/*
 * Reads and writes app-private files and opens HTTP connections to the log server, whose address
 * the SERVER system property can replace.
 */
package app.tagged

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL

object LogFiles {
    // system property: a base such as http://127.0.0.1:8080 that replaces the log server's address
    const val SERVER = "logs.server"

    // "" when there is no context or the file can't be read (the caller passes the text on as non-null)
    @JvmStatic
    fun read(context: Context?, name: String): String =
        try { context?.openFileInput(name)?.use { String(it.readBytes()) } ?: "" } catch (e: Exception) { "" }

    @JvmStatic
    fun write(context: Context?, name: String, text: String) {
        // Writes nothing when context is null; MODE_PRIVATE replaces any earlier content of the
        // file.
        context?.openFileOutput(name, Context.MODE_PRIVATE)?.use { it.write(text.toByteArray()) }
    }

    @JvmStatic
    fun openConnection(context: Context, url: String): HttpURLConnection {
        val base = System.getProperty(SERVER)
        // With an override, the base loses its trailing slashes and URL.file (path plus query) is
        // appended, so a base ending in / does not produce a double slash.
        val u = if (base == null) URL(url) else URL(base.trimEnd('/') + URL(url).file)
        val c = u.openConnection() as HttpURLConnection
        // Both timeouts are 10 s, so a stalled server makes connect or read throw instead of
        // blocking.
        c.connectTimeout = 10000
        c.readTimeout = 10000
        return c
    }
}
