/*
 * Singleton with a private constructor, so INSTANCE is the only instance.
 */
package scheduler

class TaskScheduler private constructor() {
    companion object {
        @JvmField
        val INSTANCE = TaskScheduler()
    }
}
