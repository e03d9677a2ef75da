/*
 * One-shot holder for either a result or an exception; whichever setter runs first decides the
 * outcome.
 */
package tasks

class TaskCompletion {
    @JvmField var result: Any? = null
    @JvmField var error: Exception? = null
    @JvmField var complete = false

    fun setResult(value: Any?) = finish { result = value }

    fun setException(e: Exception) = finish { error = e }

    /**
     * A second call to either setter fails the check with IllegalStateException and leaves the
     * first outcome in place.
     */
    private fun finish(set: () -> Unit) {
        check(!complete) { "Task already complete" }
        set()
        complete = true
    }
}
