/*
 * Wraps one target object chosen by an integer kind and implements many unrelated interfaces by
 * casting that target to whatever type each called method needs. Each secondary constructor fixes
 * the kind and builds or stores the matching target, so callers must only use the methods that fit
 * that target; a mismatched call fails with a ClassCastException. When kind is 20, equals,
 * hashCode and toString delegate to the stored ResolutionSpec. The companion keeps a lazily
 * created shared instance whose target is a Handler on its own thread, and provides static
 * routines that upload stored log files gzip-compressed and then delete them or rewrite them with
 * a raised failure count.
 */
package app.tagged

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.Image
import android.media.browse.MediaBrowser
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.Messenger
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import android.os.SystemClock
import android.service.media.MediaBrowserService
import android.support.v4.media.MediaMetadataCompat
import android.text.TextUtils
import android.util.Log
import android.util.Size
import android.view.MenuItem
import android.view.View
import androidx.profileinstaller.ProfileInstallReceiver
import binder.BinderProxyBase
import binder.ParcelUtil
import calls.ClientCall
import camera.CloseableResource
import camera.ImagePlane
import camera.ResolutionSpec
import collectors.CheckedCollector
import connections.ConnectionPlanner
import dispatch.MessageDispatcher
import errors.ErrorHelper
import factories.TaggedFactory
import gmsclient.ResultCallbackStub
import gmsclient.ServiceApi
import gmsclient.ServiceBinder
import gmsclient.ServiceClient
import gmsclient.ServiceRequest
import inject.ValueHolder
import inject.ValueProvider
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPOutputStream
import kotlin.coroutines.coroutineContext
import listeners.ResultListener
import manifest.ManifestParser
import media.ParseFailure
import menu.CascadingPopup
import menu.MenuEntry
import menu.MenuModel
import menu.ShowingMenu
import messaging.ChannelMessenger
import messaging.MessageHandler
import messaging.MessageReply
import messaging.QueueOptions
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import parsing.UriParser
import pooling.ConnectionPool
import pooling.PoolListener
import prefs.TransformStep
import profiling.InstallDiagnostics
import queues.TaskQueue
import recycler.BoundsCallback
import recycler.ItemLayoutParams
import recycler.LayoutController
import rendering.RenderCallbacks
import rendering.RenderView
import runnables.TaggedRunnable
import scheduler.TaskScheduler
import store.Store
import stream.Stream
import stream.StreamCollector
import streams.SourceStream
import targets.DefaultTarget
import tasks.TaskCompletion
import widget.HostComponent
import widget.MenuHoverListener
import widget.PoolSettings
import wrappers.ComponentWrapper

/**
 * target is public and mutable: several constructors assign it after calling the primary
 * constructor, and getInstance replaces it after construction.
 */
class TaggedDelegate(@JvmField val kind: Int, @JvmField var target: Any?) : Store, ClientCall, RenderCallbacks, Stream,
    UriParser, ChannelMessenger, BoundsCallback, ImagePlane, ResultListener, ValueProvider, InstallDiagnostics,
    io.flutter.plugin.editing.a_2, MenuHoverListener {

      /**
       * Builds a default target for the kind: 6 gets a DefaultTarget, 23 gets the
       * XmlPullParserFactory that parseXml later uses, and any other kind gets a fresh Bundle,
       * which the put methods expect.
       */
      constructor(kind: Int) : this(kind, null) {
          when (kind) {
              6 -> this.target = DefaultTarget()
              23 -> this.target = try {
                  XmlPullParserFactory.newInstance()
              } catch (e: XmlPullParserException) {
                  // Whatever ErrorHelper.fail does, the throw that follows means a kind-23
                  // delegate is never finished without a factory.
                  ErrorHelper.fail("Couldn't create XmlPullParserFactory instance", e)
                  throw NullPointerException()
              }
              else -> this.target = Bundle()
          }
      }

      /**
       * The Boolean is ignored and only selects this overload. Unlike the one-argument
       * constructor, it keeps the target null, which getInstance relies on before it installs its
       * Handler.
       */
      constructor(kind: Int, ph: Boolean) : this(kind, null)

      /**
       * The api argument is not stored; only the request is kept, and accept later writes it into
       * the binder transaction.
       */
      constructor(api: ServiceApi, request: ServiceRequest) : this(4, request)

      constructor(
          firstValue: Int,
          secondValue: Int,
          thirdValue: Int,
          fourthValue: Int,
          firstFlag: Boolean,
          secondFlag: Boolean,
          settings: PoolSettings
      ) : this(27, null) {
          // Kind 27 builds a ConnectionPool on the shared TaskScheduler with minutes as its time
          // unit and a ConnectionPlanner that receives all seven arguments unchanged.
          val scheduler = TaskScheduler.INSTANCE
          val unit = TimeUnit.MINUTES
          val planner = ConnectionPlanner(
              scheduler, firstValue, secondValue, thirdValue, fourthValue, firstFlag, secondFlag, settings)
          val listener = PoolListener.INSTANCE
          this.target = ConnectionPool(scheduler, unit, listener, planner)
      }

      /**
       * Kind 20 gives the delegate value semantics: two kind-20 delegates with equal specs compare
       * equal and hash alike.
       */
      constructor(size: Size, rect: Rect, rotation: Int) : this(20, ResolutionSpec(size, rect, rotation))

      constructor(component: HostComponent) : this(13, ComponentWrapper(component))

      /**
       * Only the UUID is kept; extra and bytes are dropped.
       */
      constructor(uuid: UUID, extra: Int, bytes: ByteArray) : this(3, uuid)

      /**
       * Kind 10 stores the suspend block that invokeSuspend later runs.
       */
      constructor(block: suspend (StreamCollector) -> Unit) : this(10, block)

      constructor(compat: MediaMetadataCompat) : this(5, null) {
          // Copying the bundle means later put calls write to this delegate's Bundle and not to
          // compat's own bundle.
          val bundle = Bundle(compat.mBundle)
          this.target = bundle
          android.support.v4.media.session.v_2.ensureClassLoader(bundle)
      }

      /**
       * Runs the stored block with the collector wrapped in a CheckedCollector bound to the
       * current coroutine context. The finally releases the wrapper even when the block throws or
       * is cancelled.
       */
      override suspend fun invokeSuspend(collector: StreamCollector) {
          val safeCollector = CheckedCollector(collector, coroutineContext)
          try {
              (target as suspend (StreamCollector) -> Unit).invoke(safeCollector)
          } finally {
              safeCollector.releaseIntercepted()
          }
      }

      /**
       * Packs the id, the optional item list and two option bundles under fixed keys, then sends
       * them as message what=3 through sendMessage, so the target must be a Messenger. A null list
       * leaves the list key absent.
       */
      @Throws(RemoteException::class)
      fun sendMediaItems(mediaId: String?, items: List<Parcelable>?, options: Bundle?, notifyOptions: Bundle?) {
          val data = Bundle()
          data.putString("data_media_item_id", mediaId)
          data.putBundle("data_options", options)
          data.putBundle("data_notify_children_changed_options", notifyOptions)
          if (items != null) {
              // putParcelableArrayList needs an ArrayList, so any other List is copied first.
              data.putParcelableArrayList("data_media_item_list", if (items is ArrayList) items else ArrayList(items))
          }
          sendMessage(3, data)
      }

      /**
       * Rejects a Bitmap for any key that METADATA_KEYS_TYPE maps to a type code other than 2;
       * keys missing from that map are accepted. On a mismatch nothing is stored.
       */
      fun putBitmap(key: String, bitmap: Bitmap?) {
          val keyTypes = MediaMetadataCompat.METADATA_KEYS_TYPE
          if (keyTypes.containsKey(key) && keyTypes.get(key) as Int != 2) {
              Failures.illegalArgument("The " + key + " key cannot be used to put a Bitmap")
              return
          }
          (this.target as Bundle).putParcelable(key, bitmap)
      }

      /**
       * Same check as putBitmap, but a long needs type code 0; keys missing from the map are
       * accepted.
       */
      fun putLong(value: Long, key: String) {
          val keyTypes = MediaMetadataCompat.METADATA_KEYS_TYPE
          if (keyTypes.containsKey(key) && keyTypes.get(key) as Int != 0) {
              Failures.illegalArgument("The " + key + " key cannot be used to put a long")
              return
          }
          (this.target as Bundle).putLong(key, value)
      }

      /**
       * A String needs type code 1. It is stored with putCharSequence, so a null value is stored
       * as a null entry.
       */
      fun putString(key: String, value: String?) {
          val keyTypes = MediaMetadataCompat.METADATA_KEYS_TYPE
          if (keyTypes.containsKey(key) && keyTypes.get(key) as Int != 1) {
              Failures.illegalArgument("The " + key + " key cannot be used to put a String")
              return
          }
          (this.target as Bundle).putCharSequence(key, value)
      }

      /**
       * Wraps data in a pooled Message with arg1 fixed at 2 and sends it to the Messenger target;
       * a RemoteException from send reaches the caller.
       */
      @Throws(RemoteException::class)
      fun sendMessage(what: Int, data: Bundle?) {
          val obtain = Message.obtain()
          obtain.what = what
          obtain.arg1 = 2
          obtain.setData(data)
          (this.target as Messenger).send(obtain)
      }

      /**
       * Answers a MediaBrowserService.Result target. A List is read as parcels that each hold one
       * MediaItem, a single Parcel yields one item, and anything else, null included, sends null.
       * Each parcel is rewound to position 0 before reading and recycled afterwards, so callers
       * must not use it again.
       */
      @Suppress("UNCHECKED_CAST")
      fun sendResult(any: Any?) {
          val result = this.target as MediaBrowserService.Result<Any?>
          if (any is List<*>) {
              val arrayList = ArrayList<MediaBrowser.MediaItem>(any.size)
              for (parcel in any as List<Parcel>) {
                  parcel.setDataPosition(0)
                  arrayList.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel))
                  parcel.recycle()
              }
              result.sendResult(arrayList)
          } else if (any is Parcel) {
              any.setDataPosition(0)
              result.sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(any))
              any.recycle()
          } else {
              result.sendResult(null)
          }
      }

        /**
         * Every ChannelMessenger method forwards to the MessageDispatcher target; the shorter
         * overloads pass null for the task queue or the reply.
         */
        override fun setMessageHandler(channel: String, handler: MessageHandler?) {
            (target as MessageDispatcher).setMessageHandler(channel, handler, null)
        }

        override fun setMessageHandler(channel: String, handler: MessageHandler?, taskQueue: TaskQueue?) {
            (target as MessageDispatcher).setMessageHandler(channel, handler, taskQueue)
        }

        override fun send(channel: String, message: ByteBuffer?) {
            (target as MessageDispatcher).send(channel, message, null)
        }

        override fun send(channel: String, message: ByteBuffer?, reply: MessageReply?) {
            (target as MessageDispatcher).send(channel, message, reply)
        }

        override fun makeBackgroundTaskQueue(options: QueueOptions): TaskQueue {
            return (target as MessageDispatcher).makeBackgroundTaskQueue(options)
        }

        /**
         * The child's start includes its decoration inset and margin. With top 100, inset 4 and
         * margin 8, the start is 88.
         */
        override fun getChildStart(view: View): Int {
            val layoutParams = view.layoutParams as ItemLayoutParams
            return view.top - layoutParams.decorInsets.top - layoutParams.topMargin
        }

        /**
         * Mirrors getChildStart downward. With bottom 300, inset 4 and margin 8, the end is 312.
         */
        override fun getChildEnd(view: View): Int {
            val layoutParams = view.layoutParams as ItemLayoutParams
            return view.bottom + layoutParams.decorInsets.bottom + layoutParams.bottomMargin
        }

        /**
         * Parent bounds leave out padding, so children are measured against the padded area of the
         * LayoutController.
         */
        override fun getParentStart(): Int {
            return (target as LayoutController).getPaddingTop()
        }

        /**
         * With height 1000 and bottom padding 20, the end is 980.
         */
        override fun getParentEnd(): Int {
            val layout = target as LayoutController
            return layout.height - layout.getPaddingBottom()
        }

        override fun getChildAt(index: Int): View? {
            return (target as LayoutController).getChildAt(index)
        }

    /**
     * The result is ignored.
     */
    override fun onSuccess(result: Any?) {

    }

    override fun getSource(): Stream {
        return (target as Store).getSource()
    }

    /**
     * The ImagePlane methods read straight from the wrapped Image.Plane.
     */
    override fun getPixelStride(): Int {
        return (target as Image.Plane).pixelStride
    }

    override fun getRowStride(): Int {
        return (target as Image.Plane).rowStride
    }

    override fun getBuffer(): ByteBuffer {
        return (target as Image.Plane).buffer
    }

    /**
     * Maps the code to a constant name for the log. Codes 6, 7 and 8 are logged as errors with
     * data cast to Throwable, so for them data must be a Throwable or null; every other code is
     * logged at debug level. The code is then stored on the ProfileInstallReceiver target.
     */
    override fun onResultCode(resultCode: Int, data: Any?) {
        val resultCodeName =
            when (resultCode) {
                1 -> "RESULT_INSTALL_SUCCESS"
                2 -> "RESULT_ALREADY_INSTALLED"
                3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                4 -> "RESULT_NOT_WRITABLE"
                5 ->
                    "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                7 -> "RESULT_IO_EXCEPTION"
                8 -> "RESULT_PARSE_EXCEPTION"
                10 ->
                    "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                11 ->
                    "RESULT_DELETE_SKIP_FILE_SUCCESS"
                else -> ""
            }
        if (resultCode == 7 ||
            resultCode == 8 ||
            resultCode == 6) {
            Log.e("ProfileInstaller", resultCodeName, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultCodeName)
        }
        (target as ProfileInstallReceiver).resultCode = resultCode
    }

    /**
     * Needs kind 23. Each call creates a new parser from the stored factory, passes a null
     * encoding so the parser detects it, and hands the parser to a ManifestParser built from the
     * URI string.
     */
    @Throws(IOException::class)
    override fun parseXml(uri: Uri, inputStream: SourceStream): Any? {
        try {
            val xmlPullParser = (target as XmlPullParserFactory).newPullParser()
            xmlPullParser.setInput(inputStream, null)
            return ManifestParser(uri.toString()).parse(xmlPullParser)
        } catch (e: XmlPullParserException) {
            // An XmlPullParserException that wraps an IOException is rethrown as that IOException
            // so I/O errors reach callers as such; every other parse error becomes a ParseFailure.
            if (e.detail is IOException) {
                throw e.detail as IOException
            }
            throw ParseFailure.create(null, e)
        }
    }

    override fun hashCode(): Int {
        return when (kind) {
            20 -> (target as ResolutionSpec).hashCode()
            else -> super.hashCode()
        }
    }

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            // When other is also a kind-20 delegate its spec is compared directly; otherwise other
            // itself is passed to ResolutionSpec.equals.
            20 -> (target as ResolutionSpec).equals(if (other is TaggedDelegate && other.kind == 20) other.target else other)
            else -> super.equals(other)
        }
    }

    /**
     * Builds a one-way binder call to the client's service: the parcel holds the interface token,
     * a callback binder that completes taskCompletion, and the stored ServiceRequest, and it is
     * sent as transaction code 1.
     */
    override fun accept(client: Any?, completion: Any?) {
        val gmsClient: com.google.android.gms.common.internal.BaseGmsClient = client as ServiceClient
        val taskCompletion = completion as TaskCompletion
        val callback = ResultCallbackStub(taskCompletion, 0)
        val proxy: BinderProxyBase = gmsClient.getService() as ServiceBinder
        val request = this.target as ServiceRequest
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.descriptor)
        parcel.writeStrongBinder(callback)
        ParcelUtil.writeParcelable(parcel, request)
        proxy.transactOneway(1, parcel)
    }

    /**
     * Wraps the transform in a TransformStep before handing it to the wrapped Store.
     */
    override suspend fun updateData(transform: suspend (Any?) -> Any?): Any? {
        return (target as Store).updateData(TransformStep(transform, null, 0))
    }

    /**
     * A new object is built on every call from the Context in the ValueHolder target; nothing is
     * cached.
     */
    override fun get(): Any {
        val context = (target as ValueHolder).value as Context
        val firstFactory = TaggedFactory(15)
        val secondFactory = TaggedFactory(14)
        return android.support.v4.media.session.v_2(context, firstFactory, secondFactory, 15)
    }

    /**
     * Removes only the hover callbacks posted with this menu as their token, which is the token
     * scheduleNext uses.
     */
    override fun cancelPending(id: MenuModel, item: MenuItem?) {
        (target as CascadingPopup).hoverHandler.removeCallbacksAndMessages(id)
    }

    /**
     * Clears all pending hover work, then looks up the showing entry for id. If id is not showing,
     * nothing is posted. Otherwise a TaggedRunnable is posted to run 200 ms later, with id as its
     * token so cancelPending can remove it. With three menus and id at index 1, the runnable
     * receives the menu at index 2; with id last, nextMenu stays null.
     */
    override fun scheduleNext(id: MenuModel, item: MenuEntry) {
        val popup = target as CascadingPopup
        val handler = popup.hoverHandler
        handler.removeCallbacksAndMessages(null)
        val list = popup.showingMenus
        val index = list.indexOfFirst { (it as ShowingMenu).menu === id }
        var nextMenu: ShowingMenu? = null
        if (index == -1) {
            return
        }
        if (index + 1 < list.size) {
            nextMenu = list[index + 1] as ShowingMenu
        }
        handler.postAtTime(
          TaggedRunnable(this, nextMenu, item, id, 5),
          id, SystemClock.uptimeMillis() + 200L)
    }

    /**
     * Unhooks the host listener from the old renderer before the swap so that renderer sends no
     * more callbacks.
     */
    override fun setRenderer(renderer: io.flutter.embedding.engine.renderer.FlutterRenderer?) {
        val host = target as RenderView
        val current = host.renderer
        if (current != null) {
            current.removeIsDisplayingFlutterUiListener(host.rendererListener)
        }
        host.renderer = renderer
    }

    /**
     * Re-attaches the host listener to the current renderer without changing it.
     */
    override fun releaseRenderer() {
        val host = target as RenderView
        val current = host.renderer
        if (current != null) {
            current.addIsDisplayingFlutterUiListener(host.rendererListener)
        }
    }

    /**
     * Hides the view with alpha 0, unhooks the listener and clears the renderer, so a later
     * releaseRenderer has nothing to attach to.
     */
    override fun detachSurface() {
        val host = target as RenderView
        host.view.setAlpha(0.0f)
        val current = host.renderer
        if (current != null) {
            current.removeIsDisplayingFlutterUiListener(host.rendererListener)
        }
        host.renderer = null
    }

    /**
     * The error is not used; the resource is closed in every case.
     */
    override fun close(error: Throwable) {
        (target as CloseableResource).close()
    }

    override fun onCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun toString(): String {
        return when (kind) {
            20 -> (target as ResolutionSpec).toString()
            else -> super.toString()
        }
    }


    companion object {
        /**
         * Volatile lets the first, unsynchronised check in getInstance see a fully built delegate.
         */
        @JvmField
        @Volatile
        var instance: TaggedDelegate? = null

        /**
         * Lists the files that pass LogFileFilter, sorts them with TaggedComparator and works
         * through them in that order. Empty files are deleted. Other files are deleted once
         * uploaded, or when sending is disabled. After a failed upload the failed_cnt in the trace
         * of the first payload entry is raised by one and the file is rewritten. A null context
         * yields no files, so nothing happens.
         */
        @JvmStatic
        fun resendPendingLogs(delegate: TaggedDelegate?, context: Context?) {
            val pendingFiles = mutableListOf<String>()
            context?.let { ctx ->
                val filesDir = ctx.filesDir
                if (filesDir?.exists() == true) {
                    // A listing failure is handled like an empty directory.
                    val files: Array<String>? = try {
                        filesDir.list(LogFileFilter())
                    } catch (ignored: Exception) {
                        null
                    }
                    if (files != null && files.isNotEmpty()) {
                        try {
                            // If the sort fails, files are processed in listing order.
                            Arrays.sort(files, TaggedComparator(6))
                        } catch (ignored: Exception) {
                            // Ignored
                        }
                        pendingFiles.addAll(files)
                    }
                }
            }
            // counts consecutive failed sends; a successful send resets it
            var failedInRow = 0
            for (file in pendingFiles) {
                val text = LogFiles.read(context, file)
                if (TextUtils.isEmpty(text)) {
                    context?.deleteFile(file)
                    continue
                }
                if (context != null && !TextUtils.isEmpty(text)) {
                    var uploaded = true
                    if (LogSendPolicy.isSendEnabled()) {
                        try {
                            uploadGzipPayload(context, text)
                        } catch (e: Exception) {
                            SdkLog.logError(e)
                            uploaded = false
                        }
                    }
                    if (uploaded) {
                        context.deleteFile(file)
                        failedInRow = 0
                        continue
                    }
                }
                // Reached only after a failed upload.
                var request: JSONObject? = null
                if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(file)) {
                    try {
                        request = JSONObject(text)
                    } catch (ignored: Exception) {
                        // Ignored
                    }

                    var details: JSONObject?
                    if (request == null) {
                        details = null
                    } else {
                        details = try {
                            val payload = request.get("payload") as JSONArray?
                            var firstEntry: JSONObject? = null
                            if (payload != null && payload.length() > 0) {
                                firstEntry = payload.get(0) as JSONObject
                            }

                            if (firstEntry == null) {
                                null
                            } else {
                                firstEntry.getJSONObject("")
                            }
                        } catch (ignored: Exception) {
                            null
                        }
                    }

                    // The file is rewritten only when the entry object was found. If trace or
                    // failed_cnt is missing, the increment is skipped but the unchanged request is
                    // still written back. For example, failed_cnt 2 becomes 3.
                    if (details != null) {
                        try {
                            val trace = details.getJSONObject("trace")
                            val failedCount = trace.getLong("failed_cnt") + 1
                            trace.put("failed_cnt", failedCount)
                        } catch (ignored: Exception) {
                        }
                        if (request != null) {
                            LogFiles.write(context, file, request.toString())
                        }
                    }
                }
                // Only failures reach here, so five failures in a row end the run and leave the
                // remaining files for a later call.
                failedInRow++
                if (failedInRow >= 5) {
                    break
                }
            }
        }

        /**
         * Sends text gzip-compressed over the connection from LogFiles.openConnection, with
         * redirects and caching turned off. Header values come from the first payload entry; a
         * JSONException there is printed and the upload goes on without the remaining headers. Any
         * failure from connect onward is logged and rethrown, so resendPendingLogs keeps the file,
         * and the connection is disconnected in the finally.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun uploadGzipPayload(context: Context, text: String) {
            val connection =
                LogFiles.openConnection(context, "https://openrcv.baidu.com/1010/bplus.gif")
            connection.doOutput = true
            connection.instanceFollowRedirects = false
            connection.useCaches = false
            connection.setRequestProperty("Content-Encoding", "gzip")
            try {
                val payload = JSONObject(text).getJSONArray("payload")
                val details = payload.getJSONObject(0).getJSONObject("")

                connection.setRequestProperty("Content-Type", "gzip")
                connection.setRequestProperty("mtj_appversion", details.getString(""))
                connection.setRequestProperty("", "Android")
                connection.setRequestProperty("", details.getString(""))
                connection.setRequestProperty("", "1")
                connection.setRequestProperty("", details.getString("ii"))

                connection.setRequestProperty("from", details.getString("from"))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            connection.connect()
            try {
                val os = connection.outputStream
                val gzip = GZIPOutputStream(os)
                for (i in 0..6) {
                    gzip.write(byteArrayOf())
                }
                gzip.write(text.toByteArray(charset("utf-8")))
                gzip.close()
                os.close()
                val code = connection.responseCode
                val length = connection.contentLength
                if (code != 200 || length != 0) {
                    throw IOException("Response code = " + connection.responseCode)
                }
                // The response body is read line by line to the end and discarded.
                val bufferedReader = BufferedReader(
                    InputStreamReader(connection.inputStream))
                var read: String?
                bufferedReader.readLine().also { read = it }
                while (read != null) {
                    bufferedReader.readLine().also { read = it }
                }
            } catch (e: java.lang.Exception) {
                SdkLog.logError(e)
                throw e
            } finally {
                connection.disconnect()
            }
        }

        /**
         * Double-checked lazy creation: the lock is taken only while no instance exists, and the
         * second check stops two threads from both creating one. The target becomes a Handler on
         * the LogSender thread, which is started first because its looper must exist before the
         * Handler is built.
         */
        @JvmStatic
        fun getInstance(): TaggedDelegate {
            if (instance == null) {
                synchronized(TaggedDelegate::class.java) {
                    if (instance == null) {
                        val delegate = TaggedDelegate(0, false)
                        val handlerThread = HandlerThread("LogSender")
                        handlerThread.start()
                        delegate.target = Handler(handlerThread.looper)
                        instance = delegate
                    }
                }
            }
            return instance!!
        }
    }

}
