/*
 * Data store exposing a source Stream and a suspending update that takes a transform from the old
 * value to the new one.
 */
package store

import stream.Stream

interface Store {
    fun getSource(): Stream
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any?
}
