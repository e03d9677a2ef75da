/*
 * Robolectric tests for TaggedDelegate, which wraps a target chosen by its constructor and
 * implements many interfaces by forwarding to that target. Each test builds one target, calls the
 * delegate, and checks the effect on the target or the returned value. await runs a suspend block
 * to completion on the calling thread, and of wraps a target with kind 0.
 */
package app.tagged

import android.content.*
import android.graphics.*
import android.media.*
import android.media.browse.MediaBrowser.MediaItem
import android.net.Uri
import android.os.*
import android.service.media.*
import android.support.v4.media.*
import android.support.v4.media.session.*
import android.util.Size
import android.view.View
import androidx.profileinstaller.*
import camera.*
import collectors.*
import dispatch.*
import factories.*
import gmsclient.*
import inject.*
import io.flutter.embedding.engine.renderer.FlutterRenderer
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.*
import java.util.concurrent.TimeUnit.*
import kotlin.coroutines.*
import manifest.ManifestParser.Manifest
import media.*
import menu.*
import messaging.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.xmlpull.v1.XmlPullParserFactory
import pooling.*
import prefs.*
import recycler.*
import rendering.*
import remote.*
import store.*
import stream.*
import streams.*
import targets.*
import tasks.*
import widget.*

private fun <T> await(b: suspend () -> T): T {
  var r: Result<T>? = null
  // The continuation only records the outcome, so r!! throws if the block suspended without
  // resuming before startCoroutine returned; await suits only blocks that never truly suspend.
  b.startCoroutine(Continuation(EmptyCoroutineContext) { r = it })
  return r!!.getOrThrow()
}

private fun of(t: Any?) = TaggedDelegate(0, t)
private fun media(id: String) = MediaItem(MediaDescription.Builder().setMediaId(id).setTitle(id).build(), 0)
/**
 * Writes a MediaItem into a fresh Parcel; sendResult shows that such parcels are read back as
 * MediaItems.
 */
private fun item(id: String): Parcel = Parcel.obtain().also { media(id).writeToParcel(it, 0) }

@RunWith(RobolectricTestRunner::class)
class TaggedDelegateTest {
  private val ctx = RuntimeEnvironment.getApplication()
  private val main = Looper.getMainLooper()
  private val looper = shadowOf(main)

  @Test fun constructors() {
    // Kinds 6, 23 and 1 build a DefaultTarget, an XmlPullParserFactory and a Bundle.
    assertTrue(TaggedDelegate(6).target is DefaultTarget && TaggedDelegate(23).target is XmlPullParserFactory && TaggedDelegate(1).target is Bundle)
    val p = TaggedDelegate(5, 3, 10, 20, true, false, PoolSettings()).target as ConnectionPool
    // 180000000000 ns is 3 minutes, so the keep-alive of 3 is taken in minutes; maxIdle 5 and
    // readTimeout 20 come straight from the arguments.
    assertEquals("5 180000000000 20", "${p.maxIdle} ${p.keepAliveNanos} ${p.planner.readTimeout}")
  }

  @Test fun invokeSuspend() {
    val got = ArrayList<Any?>()
    val sink = object : StreamCollector { override suspend fun emit(v: Any?) { got += v } }
    for (fail in listOf(false, true)) got += runCatching {
      // Each run records the collector it was given and emits 1 through it, and the second run
      // then throws; the outer list records whether an IOException escaped.
      await { TaggedDelegate { c: StreamCollector -> got += c; c.emit(1); if (fail) throw IOException() }.invokeSuspend(sink) }
    }.exceptionOrNull() is IOException
    // Collectors are mapped to their released flag, giving true, 1, false for the normal run and
    // true, 1, true for the failing one, so the collector is released either way and the exception
    // still reaches the caller.
    assertEquals(listOf(true, 1, false, true, 1, true), got.map { (it as? CheckedCollector)?.released ?: it })
  }

  @Test fun metadata() {
    val k = listOf("TITLE", "ARTIST", "DURATION", "ART").map { "android.media.metadata.$it" }
    val bmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
    val d = TaggedDelegate(MediaMetadataCompat(Bundle().apply { putString(k[0], "t") }))
    // putLong takes the value first and the key second.
    d.putString(k[1], "a"); d.putLong(4, k[2]); d.putBitmap(k[3], bmp)
    assertEquals(listOf("t", "a", 4L, bmp), k.map { (d.target as Bundle).get(it) })
    // TITLE already holds text, so putting a long under it is rejected.
    assertThrows(IllegalArgumentException::class.java) { d.putLong(1, k[0]) }
  }

  @Test fun sendMediaItems() {
    var m = Message()
    // Message.obtain copies the message, because the looper recycles the original once
    // handleMessage returns.
    of(Messenger(Handler(main) { m = Message.obtain(it); true })).sendMediaItems("id", listOf(media("m")), Bundle(), null)
    // Runs the queued message; until idle is called the handler has not seen it.
    looper.idle()
    assertEquals("3 2 Bundle[{data_notify_children_changed_options=null, data_options=Bundle[{}], data_media_item_id=id, data_media_item_list=[MediaItem{mFlags=0, mDescription=m, null, null}]}]", "${m.what} ${m.arg1} ${m.data}")
  }

  @Test fun sendResult() {
    val p = ResultProbe()
    // A list of parcels is sent as a list of items, a single parcel as one item, and anything else
    // as null.
    for (x in listOf(listOf(item("a"), item("b")), item("i"), "x")) of(p.result()).sendResult(x)
    assertEquals("[[a, b], i, null]", p.sent.map { (it as? List<*>)?.map { (it as MediaItem).mediaId } ?: (it as MediaItem?)?.mediaId }.toString())
  }

  @Test fun channelMessenger() {
    val d = of(MessageDispatcher())
    val got = LinkedBlockingQueue<Any>()
    val msg = ByteBuffer.allocate(1)
    // The handler records its thread and echoes the message through reply, and the serial
    // background queue runs it off the test thread.
    d.setMessageHandler("c", { m, r -> got += Thread.currentThread(); r!!.reply(m) }, d.makeBackgroundTaskQueue(QueueOptions(true)))
    d.send("c", msg) { got += it }
    // The first poll must be a thread other than this one, and the second is the reply, the very
    // same ByteBuffer object.
    assertTrue(got.poll(5, SECONDS) != Thread.currentThread() && got.poll(5, SECONDS) === msg)
    d.setMessageHandler("c", null)
    // With the handler removed, the reply arrives as null (recorded as 0) and the handler does not
    // run, so got holds only 0.
    d.send("c", msg) { got += it ?: 0 }
    assertEquals(listOf(0), got.toList())
  }

  @Test fun itemBounds() {
    val v = View(ctx)
    val d = of(LayoutController(ctx).apply {
      setPadding(0, 5, 0, 7)
      // Height 20, margins 2 and 3, and decor insets of 1 on top and 4 below, inside padding of 5
      // on top and 7 below.
      addView(v, ItemLayoutParams(-1, 20).apply { topMargin = 2; bottomMargin = 3; decorInsets.set(0, 1, 0, 4) })
      layout(0, 0, 100, 200)
    })
    // The child sits at 5 + 1 + 2 = 8 to 28; its start of 5 and end of 28 + 4 + 3 = 35 include
    // margins and insets, and the parent spans 5 to 200 - 7 = 193.
    assertEquals(listOf(5, 35, 5, 193, v), listOf(d.getChildStart(v), d.getChildEnd(v), d.getParentStart(), d.getParentEnd(), d.getChildAt(0)))
  }

  @Test fun store() {
    var value: Any? = 2
    val src = TaggedDelegate(0)
    val d = of(object : Store {
      override fun getSource() = src
      // The fake expects the transform to arrive as a TransformStep and stores whatever it
      // returns.
      override suspend fun updateData(t: suspend (Any?) -> Any?) = (t as TransformStep)(value).also { value = it }
    })
    // 2 + 1 gives 3, both as the returned value and as the stored one, and getSource hands back
    // src itself.
    assertEquals(listOf(src, 3, 3), listOf(d.getSource(), await { d.updateData { (it as Int) + 1 } }, value))
  }

  @Test fun imagePlane() {
    val buf = ByteBuffer.allocate(32)
    // One plane with row stride 8 and pixel stride 2 over a 32-byte buffer.
    val d = of(MediaCodec.MediaImage(arrayOf(buf), intArrayOf(8), intArrayOf(2), 4, 4, ImageFormat.Y8, false, 0, 0, 0, null, 0).planes[0])
    assertEquals(listOf(2, 8, buf), listOf(d.getPixelStride(), d.getRowStride(), d.getBuffer()))
  }

  @Test fun installDiagnostics() {
    // A pending result is required, because BroadcastReceiver.setResultCode throws when none is
    // attached.
    val r = ProfileInstallReceiver().apply { pendingResult = BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0) }
    val e = IOException()
    of(r).run { onResultCode(7, e); onResultCode(1, null); onCompressed() }
    // Code 7 logs at ERROR (6) with the exception, while code 1 and the compression notice log at
    // DEBUG (3); the result code ends as 1, the last code given.
    assertEquals("[6 RESULT_IO_EXCEPTION $e, 3 RESULT_INSTALL_SUCCESS null, 3 DIAGNOSTIC_PROFILE_IS_COMPRESSED null, 1]",
      (ShadowLog.getLogsForTag("ProfileInstaller").map { "${it.type} ${it.msg} ${it.throwable}" } + r.resultCode).toString())
  }

  @Test fun parseXml() {
    val d = TaggedDelegate(23)
    // Kind 23 wraps an XmlPullParserFactory, and the Manifest returned has root M with a=1 and
    // child P holding the text x.
    val m = d.parseXml(Uri.EMPTY, SourceStream("<M a='1'><P>x</P></M>".byteInputStream())) as Manifest
    assertEquals("M {a=1} P x", with(m.root) { "$name $attributes ${children[0].name} ${children[0].text}" })
    // Mismatched tags come out as ParseFailure rather than as the parser's own exception.
    assertThrows(ParseFailure::class.java) { d.parseXml(Uri.EMPTY, SourceStream("<a><b></a>".byteInputStream())) }
  }

  @Test fun resolutionValue() {
    val a = TaggedDelegate(Size(4, 3), Rect(0, 0, 4, 3), 90)
    val b = ResolutionSpec(Size(4, 3), Rect(0, 0, 4, 3), 90)
    // A delegate equals a ResolutionSpec with the same size, rect and rotation and shares its
    // hash, while a different rect breaks equality.
    assertTrue(a.equals(b) && a.hashCode() == b.hashCode() && !a.equals(ResolutionSpec(Size(4, 3), Rect(), 90)))
    assertEquals(a, TaggedDelegate(Size(4, 3), Rect(0, 0, 4, 3), 90))
    // toString prints the ResolutionSpec form, not the delegate's class.
    assertEquals("ResolutionSpec(size=4x3, rect=Rect(0, 0 - 4, 3), rotation=90)", "$a")
  }

  @Test fun accept() {
    val t = TaskCompletion()
    TaggedDelegate(ServiceApi("api"), ServiceRequest("ping")).accept(ServiceClient(StandInService()), t)
    // The request named ping ends up as the completion's result.
    assertEquals("ping", (t.result as ServiceRequest).name)
  }

  @Test fun get() {
    val s = of(ValueHolder(ctx)).get() as v_2
    // get builds a v_2 holding the context, factories of kinds 15 and 14, and its own kind 15.
    assertEquals(listOf(ctx, 15, 14, 15), listOf(s.context, (s.firstFactory as TaggedFactory).kind, (s.secondFactory as TaggedFactory).kind, s.kind))
  }

  @Test fun menuHover() {
    val p = CascadingPopup(Handler(main))
    // Two showing menus, first and next, are both placed in the popup's list.
    val (first, next) = List(2) { ShowingMenu(MenuModel()) }.also { p.showingMenus += it }
    val (m, other, item) = Triple(first.menu, MenuModel(), MenuEntry("i"))
    val d = of(p)
    // Nothing opens after 199 ms; one more millisecond reaches the 200 ms mark.
    d.scheduleNext(m, item); looper.idleFor(199, MILLISECONDS)
    assertNull(m.opened)
    looper.idleFor(1, MILLISECONDS)
    // Opening m's item closed the menu after it and removed that menu from the list, leaving only
    // first.
    assertEquals(listOf(item, true, listOf(first)), listOf(m.opened, next.menu.closed, p.showingMenus))
    m.opened = null
    // After three schedules and one cancel for m, a full second passes and neither menu opens.
    d.scheduleNext(m, item); d.scheduleNext(other, item); d.scheduleNext(m, item); d.cancelPending(m, null)
    looper.idleFor(1, SECONDS)
    assertEquals(listOf(null, null), listOf(m.opened, other.opened))
  }

  @Test fun renderer() {
    val h = RenderView(View(ctx), Runnable {})
    val (old, r) = List(2) { FlutterRenderer() }
    old.addIsDisplayingFlutterUiListener(h.rendererListener); h.renderer = old
    val d = of(h)
    // After setRenderer and then releaseRenderer, the listener has moved from old to r, and r is
    // the current renderer.
    d.setRenderer(r); d.releaseRenderer()
    assertEquals(listOf(0, r, listOf(h.rendererListener)), listOf(old.listeners.size, h.renderer, r.listeners))
    d.detachSurface()
    // detachSurface sets the view's alpha to 0, removes the listener from r, and clears the
    // renderer.
    assertEquals(listOf(0f, 0, null), listOf(h.view.alpha, r.listeners.size, h.renderer))
  }

  @Test fun close() {
    var n = 0
    // close runs the resource's close action exactly once, even when it is given an IOException.
    of(CloseableResource { n++ }).close(IOException())
    assertEquals(1, n)
  }
}
