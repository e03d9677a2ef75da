/*
 * Contract for named-channel messaging with ByteBuffer payloads. Handlers are registered per
 * channel, optionally with a TaskQueue to run on. Senders may pass a MessageReply to get an
 * answer, and QueueOptions.serial is the only setting for making a background queue.
 */
package messaging

import java.nio.ByteBuffer
import queues.TaskQueue

interface ChannelMessenger {
    fun setMessageHandler(channel: String, handler: MessageHandler?)
    fun setMessageHandler(channel: String, handler: MessageHandler?, taskQueue: TaskQueue?)
    fun send(channel: String, message: ByteBuffer?)
    fun send(channel: String, message: ByteBuffer?, reply: MessageReply?)
    fun makeBackgroundTaskQueue(options: QueueOptions): TaskQueue
}

fun interface MessageHandler {
    fun onMessage(message: ByteBuffer?, reply: MessageReply?)
}

fun interface MessageReply {
    fun reply(reply: ByteBuffer?)
}

class QueueOptions(@JvmField val serial: Boolean)
