/*
 * Immutable bundle of the scheduler, pool limits, timeouts, retry and fallback flags, and pool
 * settings, exposed as Java fields.
 */
package connections

import scheduler.TaskScheduler
import widget.PoolSettings

class ConnectionPlanner(
    @JvmField val scheduler: TaskScheduler,
    @JvmField val maxIdle: Int,
    @JvmField val keepAlive: Int,
    @JvmField val connectTimeout: Int,
    @JvmField val readTimeout: Int,
    @JvmField val retryOnFailure: Boolean,
    @JvmField val fastFallback: Boolean,
    @JvmField val settings: PoolSettings
)
