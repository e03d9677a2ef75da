/*
 * Suspending producer that pushes values to a StreamCollector, one emit call per value.
 */
package stream

interface Stream {
    suspend fun invokeSuspend(collector: StreamCollector)
}

interface StreamCollector {
    suspend fun emit(value: Any?)
}
