/*
 * Suspend function object usable wherever an (Any?) -> Any? transform is expected, such as
 * Store.updateData.
 */
package prefs

// applies transform, then the following step when one is given
class TransformStep(
    private val transform: suspend (Any?) -> Any?,
    private val then: (suspend (Any?) -> Any?)?,
    @JvmField val kind: Int
) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? {
        val result = transform(value)
        // Both steps run in sequence in the caller's coroutine; an exception from transform means
        // then never runs, and kind is not read here.
        return if (then == null) result else then.invoke(result)
    }
}
