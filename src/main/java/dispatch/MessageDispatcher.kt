/*
 * Routes binary messages by channel name to registered handlers. A handler runs on its task queue
 * when one was given, otherwise on the sending thread.
 */
package dispatch

import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import messaging.MessageHandler
import messaging.MessageReply
import messaging.QueueOptions
import queues.TaskQueue

class MessageDispatcher {
    private val handlers = ConcurrentHashMap<String, Pair<MessageHandler, TaskQueue?>>()

    fun setMessageHandler(channel: String, handler: MessageHandler?, taskQueue: TaskQueue?) {
        // A null handler unregisters the channel; a new handler replaces any earlier handler and
        // queue.
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler to taskQueue
    }

    fun send(channel: String, message: ByteBuffer?, reply: MessageReply?) {
        val entry = handlers[channel]
        if (entry == null) {
            // With no handler, a non-null reply is answered with null at once.
            reply?.reply(null)
            return
        }
        val (handler, queue) = entry
        if (queue == null) handler.onMessage(message, reply) else queue.execute { handler.onMessage(message, reply) }
    }

    fun makeBackgroundTaskQueue(options: QueueOptions): TaskQueue =
        TaskQueue(if (options.serial) Executors.newSingleThreadExecutor() else Executors.newCachedThreadPool())
}
