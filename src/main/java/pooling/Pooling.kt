/*
 * Configures a connection pool from a ConnectionPlanner: maxIdle is copied, and keep-alive is
 * converted to nanoseconds with the given unit and must be positive. PoolListener.INSTANCE is a
 * shared default listener.
 */
package pooling

import connections.ConnectionPlanner
import java.util.concurrent.TimeUnit
import scheduler.TaskScheduler

open class PoolListener {
    companion object {
        @JvmField
        val INSTANCE = PoolListener()
    }
}

class ConnectionPool(
    @JvmField val scheduler: TaskScheduler,
    unit: TimeUnit,
    @JvmField val listener: PoolListener,
    @JvmField val planner: ConnectionPlanner
) {
    @JvmField val maxIdle = planner.maxIdle
    /**
     * For example, a keep-alive of 3 in MINUTES gives 180000000000; TimeUnit.toNanos saturates at
     * Long.MAX_VALUE.
     */
    @JvmField val keepAliveNanos = unit.toNanos(planner.keepAlive.toLong())

    init {
        require(keepAliveNanos > 0) { "keepAlive <= 0: " + planner.keepAlive }
    }
}
