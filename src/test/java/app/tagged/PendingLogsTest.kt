/*
 * Checks TaggedDelegate.resendPendingLogs against a local HTTP server named by the LogFiles.SERVER
 * property. Files named pending_log_N are sent gzip-compressed in numeric order and then deleted,
 * empty ones are deleted unsent, and other files stay. Nothing is sent while LogSendPolicy.enabled
 * is false, and a failed send keeps the file and raises its failed_cnt.
 */
package app.tagged

import android.content.Context
import android.os.Handler
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.zip.GZIPInputStream
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PendingLogsTest {
    val ctx: Context = RuntimeEnvironment.getApplication()

    /**
     * Builds a pending log whose failed_cnt is n, which cnt reads back.
     */
    fun log(n: Int) = """{"payload":[{"":{"trace":{"failed_cnt":$n}}}]}"""
    fun put(name: String, text: String) = LogFiles.write(ctx, name, text)
    fun has(name: String) = File(ctx.filesDir, name).exists()
    fun cnt(name: String) = JSONObject(LogFiles.read(ctx, name)).getJSONArray("payload")
        .getJSONObject(0).getJSONObject("").getJSONObject("trace").getLong("failed_cnt")

    @After
    fun reset() {
        System.clearProperty(LogFiles.SERVER)
        LogSendPolicy.enabled = true
    }

    @Test
    fun sentInOrderAndDeleted() {
        // Synchronized because the exchange handler runs on the HttpServer's own thread.
        val got = java.util.Collections.synchronizedList(mutableListOf<String>())
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/1010/bplus.gif") { ex ->
            got.add(String(GZIPInputStream(ex.requestBody).readBytes()))
            ex.sendResponseHeaders(200, -1)
            ex.close()
        }
        server.start()
        try {
            System.setProperty(LogFiles.SERVER, "http://127.0.0.1:" + server.address.port)
            put("pending_log_10", log(10))
            put("pending_log_9", log(9))
            put("pending_log_11", "")
            put("notes.txt", "keep")
            TaggedDelegate.resendPendingLogs(null, ctx)
            // Numeric order puts 9 before 10, although a text sort would put pending_log_10 first;
            // the empty pending_log_11 never reaches the server.
            assertEquals(listOf(log(9), log(10)), got)
            assertFalse(has("pending_log_9") || has("pending_log_10") || has("pending_log_11"))
            assertTrue(has("notes.txt"))

            LogSendPolicy.enabled = false
            put("pending_log_12", log(12))
            TaggedDelegate.resendPendingLogs(null, ctx)
            // With sending disabled, pending_log_12 is not posted and got keeps two entries.
            assertEquals(2, got.size)
        } finally {
            server.stop(0)
        }
        val d = TaggedDelegate.getInstance()
        assertSame(d, TaggedDelegate.getInstance())
        // getInstance returns one shared delegate whose target is a Handler on a thread named
        // LogSender.
        assertEquals("LogSender", (d.target as Handler).looper.thread.name)
    }

    @Test
    fun failureKeepsFileAndCounts() {
        // Binding and then closing a socket gives a port where nothing listens, so every
        // connection is refused.
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty(LogFiles.SERVER, "http://127.0.0.1:$port")
        for (i in 1..6) put("pending_log_$i", log(0))
        TaggedDelegate.resendPendingLogs(null, ctx)
        // Only five files are tried in one run, each getting failed_cnt 1, while pending_log_6
        // keeps its original text.
        for (i in 1..5) assertEquals(1L, cnt("pending_log_$i"))
        assertEquals(log(0), LogFiles.read(ctx, "pending_log_6"))
    }

    @Test
    fun serverErrorKeepsFile() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path answers 500, which counts as a failure just like a refused connection.
        server.createContext("/") { ex -> ex.sendResponseHeaders(500, -1); ex.close() }
        server.start()
        try {
            System.setProperty(LogFiles.SERVER, "http://127.0.0.1:" + server.address.port)
            put("pending_log_1", log(0))
            TaggedDelegate.resendPendingLogs(null, ctx)
            assertEquals(1L, cnt("pending_log_1"))
        } finally {
            server.stop(0)
        }
    }
}
