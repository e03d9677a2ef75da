/*
 * Wraps a StreamCollector so that emit fails after releaseIntercepted has been called, or when
 * called from a coroutine context other than the one given.
 */
package collectors

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import stream.StreamCollector

class CheckedCollector(private val collector: StreamCollector, private val context: CoroutineContext) : StreamCollector {
    var released = false
        private set

    override suspend fun emit(value: Any?) {
        check(!released) { "Collector already released" }
        // The whole context is compared, so a different dispatcher or Job in the caller also
        // fails.
        check(coroutineContext == context) { "Emission from another coroutine context" }
        collector.emit(value)
    }

    fun releaseIntercepted() {
        released = true
    }
}
