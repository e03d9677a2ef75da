/*
 * Executor that forwards every execute call to the Executor it was built with, through Kotlin
 * delegation.
 */
package queues

import java.util.concurrent.Executor

class TaskQueue(executor: Executor) : Executor by executor
