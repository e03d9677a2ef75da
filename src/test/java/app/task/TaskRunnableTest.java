/*
 * Drives TaskRunnable through its numeric ids, each picking one action on the target and parameter
 * passed with it. Each test checks the effect through fakes that count calls or keep what they
 * receive. The run helper executes a task at once on the calling thread, so a thrown exception
 * reaches assertThrows directly. Values handed to callbacks collect in the shared got list, which
 * starts empty in every test because JUnit builds a new instance per test method. Tests whose work
 * is posted to the main looper idle its Robolectric shadow before asserting.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.*;
import android.net.*;
import android.os.*;
import android.telephony.TelephonyManager;
import java.io.ByteArrayOutputStream;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

/**
 * Robolectric supplies the application, its system services, the shadows and a main looper whose
 * thread is the test thread.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    final Application app = RuntimeEnvironment.getApplication();
    final List<Object> got = new ArrayList<>();

    static void run(int id, Object t, Object p) {
        new TaskRunnable(id, t, p).run();
    }

    @Test
    public void cancelsBothScopes() {
        // Both jobs are counted together: id 0 must cause two cancels in total across the two
        // scopes.
        yc.CountingJob a = new yc.CountingJob(), b = new yc.CountingJob();
        run(0, new oc.ScopeOwner(new yc.Scope(a)), new oc.ScopeOwner(new yc.Scope(b)));
        assertEquals(2, a.cancelCount + b.cancelCount);
    }

    @Test
    public void gathersTargets() {
        run(1, new h0.Targets(List.of(1)), new c5.CallbackHolder(new f0.TargetCallback()));
        // A null target with a holder whose callback is null must fail with NullPointerException
        // rather than be skipped.
        assertThrows(NullPointerException.class, () -> run(1, null, new c5.CallbackHolder(null)));
    }

    @Test
    public void runsUnderGuard() {
        b3.Starter s = new b3.Starter();
        b3.Guard g = new b3.Guard();
        var done = new CountDownLatch(1);
        // The inner id-21 task checks, while it runs, that g.lock is held and that start and guard
        // entry each happened once. An AssertionError there escapes through run, and the latch
        // reaching 0 proves the inner task ran at all.
        run(2, new b0.GuardedHost(g, s), new TaskRunnable(21, new RunnableWrapper(() ->
                assertTrue(Thread.holdsLock(g.lock) && s.starts == 1 && g.entries == 1)), done));
        assertEquals(0, done.getCount());
    }

    @Test
    public void storesComputedValue() {
        b3.IndexLookup r = new b3.IndexLookup();
        o6.ListenerSet in = new o6.ListenerSet();
        in.items.addAll(List.of("a", "b", "c"));
        r.key = "c";
        // "c" sits at index 2 of a, b, c, so the lookup must store 2.
        run(3, r, in);
        assertEquals(2, r.result.get());
    }

    @Test
    public void writesBytes() {
        var out = new ByteArrayOutputStream();
        e3.MessageWriter sink = new e3.MessageWriter(out);
        run(5, sink, new byte[] {1});
        // The constructor without an id still writes p to the sink, so the two runs give 1 then 2.
        new TaskRunnable(sink, new byte[] {2}, null).run();
        assertArrayEquals(new byte[] {1, 2}, out.toByteArray());
    }

    @Test
    public void handsPayloadOn() {
        f0.Holder m1 = new f0.Holder();
        i3.Receiver e = new i3.Receiver();
        app.tagged.TypefaceHolder q = new app.tagged.TypefaceHolder();
        s2.Player p = new s2.Player();
        s2.EventListener l = (ev, v) -> {};
        // Each element goes through a different id and must come back equal and in order, either
        // straight into got or from the holder read back below.
        Object[] in = {new b3.Item(), new f0.Item(), 1, new l2.VideoSize(), new f0.Value(), new q3.Payload(), Typeface.DEFAULT, l};
        run(6, in[0], (l0.ItemConsumer) got::add);
        run(9, in[1], (l0.ItemConsumer) got::add);
        // Here the consumer is the target and the value 1 is the parameter, the reverse of ids 6
        // and 9.
        run(12, (o2.Consumer) got::add, 1);
        run(27, new i2.Holder(new o3.VideoOutput(got::add)), in[3]);
        run(10, m1, in[4]);
        run(13, e, in[5]);
        run(14, q, in[6]);
        run(28, new o3.PlayerListener(p), l);
        // Values stored by ids 10, 13, 14 and 28 are appended in the same order as their inputs.
        got.addAll(List.of(m1.value, e.value, q.typeface, p.analyticsListeners.items.get(0)));
        assertEquals(List.of(in), got);
    }

    @Test
    public void tearsDownCameraOnce() throws Exception {
        d0.Device dev = new d0.Device();
        y.Camera cam = new y.Camera(dev);
        o2.PresenceSource pr = new o2.PresenceSource(new q.CameraIdTracker(), new q.CameraIdFlow(), new ac.Lazy(() -> cam));
        // Every piece starts in its active state so that teardown has something to undo.
        pr.tracker.active = true;
        pr.tracker.ids.add("x");
        pr.idFlow.collecting.set(true);
        yc.CountingJob job = new yc.CountingJob();
        pr.idFlow.job = job;
        // Forcing the lazy camera now lets the test check that teardown releases it.
        pr.camera.getValue();
        var ex = Executors.newSingleThreadExecutor();
        f0.CameraController c = new f0.CameraController(pr, new HandlerThread("t"), new f0.LockedExecutor(ex));
        c.thread.start();
        e1.Completer done = new e1.Completer();
        // Id 7 runs twice, yet the counts of 1 below show teardown happened once, while the second
        // completer is still completed.
        run(7, c, new e1.Completer());
        run(7, c, done);
        // Waits at most 5000 ms for the controller's handler thread to finish.
        c.thread.join(5000);
        assertTrue(!pr.tracker.active && pr.tracker.ids.isEmpty() && pr.idFlow.job == null);
        assertTrue(job.cancelCount == 1 && dev.releases == 1 && cam.released && ex.isShutdown() && !c.thread.isAlive());
        // getNow returns the fallback 1 while incomplete, so null means done was completed with
        // null.
        assertNull(done.future.getNow(1));
        // With stopped cleared, the same call must fail with IllegalStateException.
        pr.stopped.set(false);
        assertThrows(IllegalStateException.class, () -> run(7, c, done));
    }

    @Test
    public void releasesOneOrTwo() {
        f0.Resource a = new f0.Resource(), b = new f0.Resource();
        // a is released by both runs and b only by the second, so 2 * 10 + 1 = 21; a null second
        // resource is skipped.
        run(8, a, null);
        run(8, a, b);
        assertEquals(21, a.releases * 10 + b.releases);
    }

    @Test
    public void startsCodecAfterCount() throws Exception {
        f7.CodecStarter s = new f7.CodecStarter();
        // Trace: from 2, the first run starts nothing and the second starts the codec once. A
        // third run on the started codec records an error instead of throwing, and with stopped
        // set the fourth run leaves pendingRuns at -1.
        s.pendingRuns = 2;
        var codec = MediaCodec.createByCodecName("x");
        run(11, s, codec);
        assertEquals(0, s.starts);
        run(11, s, codec);
        assertTrue(s.starts == 1 && s.error == null);
        run(11, s, codec);
        assertNotNull(s.error);
        s.stopped = true;
        run(11, s, codec);
        assertEquals(-1, s.pendingRuns);
    }

    @Test
    public void countsDownEvenOnThrow() {
        CountDownLatch l = new CountDownLatch(1);
        // The latch must reach 0 although the wrapped runnable throws, and the exception must
        // still reach the caller.
        assertThrows(IllegalStateException.class, () -> run(21, new RunnableWrapper(() -> {
            throw new IllegalStateException();
        }), l));
        assertEquals(0, l.getCount());
    }

    @Test
    public void updatesVideoSize() {
        s2.Player p = new s2.Player();
        l2.VideoSize size = new l2.VideoSize();
        // The listener is registered twice, so one run must record two events, each with code 25
        // and the very size object stored on the player.
        s2.EventListener l = (ev, v) -> got.add(ev + ":" + (((s2.VideoSizeEvent) v).size == size));
        p.listeners.items.addAll(List.of(l, l));
        run(-1, new o3.PlayerListener(p), size);
        assertSame(size, p.videoSize);
        assertEquals(List.of("25:true", "25:true"), got);
    }

    @Test
    public void dropsRegistryEntries() {
        b1.Registry reg = new b1.Registry();
        f0.Key b = new f0.Key("b");
        reg.entries.put(new f0.Key("a"), 1);
        reg.entries.put(new f0.Key("a"), 2);
        reg.entries.put(b, 3);
        // Entries keyed "a" are dropped, leaving only b.
        run(15, new l0.RegistryOwner(reg), Set.of(new f0.Key("a")));
        assertEquals(Set.of(b), reg.entries.keySet());
        // runAsync runs the call on a pool thread, where an empty set fails; get wraps the
        // IllegalStateException in ExecutionException.
        assertTrue(assertThrows(ExecutionException.class, () -> CompletableFuture.runAsync(() ->
                run(15, new l0.RegistryOwner(reg), Set.of())).get()).getCause() instanceof IllegalStateException);
    }

    @Test
    public void observesForever() {
        l0.Source src = new l0.Source();
        var z = src.liveData;
        // Setting data and dataSet beforehand makes registration deliver "v" at once.
        z.data = "v";
        z.dataSet = true;
        l0.ValueObserver o = got::add;
        run(17, src, o);
        // Registering the same observer again keeps one entry and delivers the value only once.
        run(17, src, o);
        assertTrue(z.observers.size == 1 && got.equals(List.of("v")));
        // Id 16 through the holder removes the observer, leaving no entry.
        run(16, new l0.SourceHolder(src), o);
        assertTrue(z.observers.size == 0 && z.observers.get(o) == null);
        // An entry that binds o to a lifecycle makes a further forever registration fail with
        // IllegalArgumentException.
        z.observers.head = new m.Entry(o, new androidx.lifecycle.LifecycleBoundObserver(z, o));
        assertThrows(IllegalArgumentException.class, () -> run(17, src, o));
    }

    @Test
    public void releasesSurfaces() {
        l0.SurfaceTracker t = new l0.SurfaceTracker();
        e1.Completer done = new e1.Completer();
        t.completer = done;
        t.future = done.future;
        l0.SourceHolder a = new l0.SourceHolder(null), b = new l0.SourceHolder(null);
        t.surfaces.addAll(List.of(a, b));
        // The completer finishes only when the last tracked surface is removed; after that both
        // fields are cleared.
        run(18, t, a);
        assertFalse(done.future.isDone());
        run(18, t, b);
        assertTrue(done.future.isDone() && t.completer == null && t.future == null);
        // The count is static and shared, so it is set to 3 explicitly; id 19 on a surface whose
        // future is done lowers it to 2.
        l0.DeferrableSurface.TOTAL_COUNT.set(3);
        run(19, new l0.DeferrableSurface(CompletableFuture.completedFuture(null)), "st");
        assertEquals(2, l0.DeferrableSurface.TOTAL_COUNT.get());
        // A failed future makes id 19 throw, with a message reporting the closed flag and the use
        // count.
        l0.DeferrableSurface bad = new l0.DeferrableSurface(CompletableFuture.failedFuture(new Exception()));
        bad.useCount = 4;
        assertTrue(assertThrows(IllegalArgumentException.class, () -> run(19, bad, "st"))
                .getMessage().contains("[closed: false, use_count: 4]"));
    }

    @Test
    public void keepsAudioManager() {
        Object[] seen = {null};
        // The callback reads m2.Audio.audioManager while it runs, so id 20 must have set it from
        // app's system service before the call.
        run(20, app, (o2.AudioCallback) () -> seen[0] = m2.Audio.audioManager);
        assertSame(app.getSystemService(AudioManager.class), seen[0]);
    }

    @Test
    public void updatesHeldValue() {
        k.ValueHolder h = new k.ValueHolder(1, new o2.HandlerWrapper(new Handler(Looper.getMainLooper())), got::add);
        // The update maps 1 to 2.
        run(22, h, (s2.Update) v -> (Integer) v + 1);
        // The result reaches the listener through a main-looper handler, so the looper is idled
        // before asserting.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(h.value.equals(2) && got.equals(List.of(2)));
    }

    @Test
    public void reportsNetworkType() {
        // A direct executor hands results over on the receiver's thread with no further hop.
        run(23, new o2.NetworkMonitor(Runnable::run, got::add), app);
        var cm = shadowOf(app.getSystemService(ConnectivityManager.class));
        shadowOf(app.getSystemService(TelephonyManager.class))
                .setTelephonyDisplayInfo(ShadowTelephonyManager.createTelephonyDisplayInfo(13, 0));
        // Trace: type 1 with subtype 0 reports 2; type 0 with subtype 13, plus the display info
        // set above, reports 5; no active network reports 1.
        for (int[] n : new int[][] {{1, 0}, {0, 13}, {}}) {
            cm.setActiveNetworkInfo(n.length == 0 ? null : ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, n[0], n[1], true, NetworkInfo.State.CONNECTED));
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Idling runs the receiver for each broadcast before the next network state is set.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(2, 5, 1), got);
    }

    @Test
    public void releasesWakeLock() throws Exception {
        var wl = app.getSystemService(PowerManager.class).newWakeLock(1, "t");
        wl.acquire();
        i2.Holder h = new i2.Holder(wl);
        md.HolderRef m = new md.HolderRef(h);
        // Neither id 25 with a false flag nor id 26 releases the lock.
        run(25, m, new AtomicBoolean());
        run(26, h, new AtomicBoolean());
        assertTrue(wl.isHeld());
        run(25, m, new AtomicBoolean(true));
        // The release may finish later, so the test polls up to 500 times at 10 ms, about 5 s.
        for (int i = 0; i < 500 && wl.isHeld(); i++) Thread.sleep(10);
        assertFalse(wl.isHeld());
    }
}
