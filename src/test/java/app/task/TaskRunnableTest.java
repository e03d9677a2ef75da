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

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    final Application app = RuntimeEnvironment.getApplication();
    final List<Object> got = new ArrayList<>();

    static void run(int id, Object t, Object p) {
        new TaskRunnable(id, t, p).run();
    }

    @Test
    public void cancelsBothScopes() {
        yc.q1_2 a = new yc.q1_2(), b = new yc.q1_2();
        run(0, new oc.q_2(new yc.v_2(a)), new oc.q_2(new yc.v_2(b)));
        assertEquals(2, a.a + b.a);
    }

    @Test
    public void gathersTargets() {
        run(1, new h0.c_2(List.of(1)), new c5.b_2(new f0.u1_2()));
        assertThrows(NullPointerException.class, () -> run(1, null, new c5.b_2(null)));
    }

    @Test
    public void runsUnderGuard() {
        b3.m_2 s = new b3.m_2();
        b3.g g = new b3.g();
        var done = new CountDownLatch(1);
        run(2, new b0.b0_2(g, s), new TaskRunnable(21, new RunnableWrapper(() ->
                assertTrue(Thread.holdsLock(g.a) && s.a == 1 && g.c == 1)), done));
        assertEquals(0, done.getCount());
    }

    @Test
    public void storesComputedValue() {
        b3.r_2 r = new b3.r_2();
        o6.j_2 in = new o6.j_2();
        in.b.addAll(List.of("a", "b", "c"));
        r.x = "c";
        run(3, r, in);
        assertEquals(2, r.D.get());
    }

    @Test
    public void writesBytes() {
        var out = new ByteArrayOutputStream();
        e3.MessageWriter sink = new e3.MessageWriter(out);
        run(5, sink, new byte[] {1});
        new TaskRunnable(sink, new byte[] {2}, null).run();
        assertArrayEquals(new byte[] {1, 2}, out.toByteArray());
    }

    @Test
    public void handsPayloadOn() {
        f0.m1 m1 = new f0.m1();
        i3.e1_2 e = new i3.e1_2();
        app.tagged.q0_2 q = new app.tagged.q0_2();
        s2.x_2 p = new s2.x_2();
        s2.c_2 l = (ev, v) -> {};
        Object[] in = {new b3.d(), new f0.j1_2(), 1, new l2.VideoSize(), new f0.c2_2(), new q3.c0_2(), Typeface.DEFAULT, l};
        run(6, in[0], (l0.e1_2) got::add);
        run(9, in[1], (l0.e1_2) got::add);
        run(12, (o2.f_2) got::add, 1);
        run(27, new i2.h_2(new o3.c_2(got::add)), in[3]);
        run(10, m1, in[4]);
        run(13, e, in[5]);
        run(14, q, in[6]);
        run(28, new o3.f0_2(p), l);
        got.addAll(List.of(m1.a, e.a, q.a, p.H.b.get(0)));
        assertEquals(List.of(in), got);
    }

    @Test
    public void tearsDownCameraOnce() throws Exception {
        d0.h_2 dev = new d0.h_2();
        y.x_2 cam = new y.x_2(dev);
        o2.y_2 pr = new o2.y_2(new q.c_2(), new q.f0_2(), new ac.j_2(() -> cam));
        pr.e.f = true;
        pr.e.d.add("x");
        pr.f.h.set(true);
        yc.q1_2 job = new yc.q1_2();
        pr.f.i = job;
        pr.a.getValue();
        var ex = Executors.newSingleThreadExecutor();
        f0.x_2 c = new f0.x_2(pr, new HandlerThread("t"), new f0.p_2(ex));
        c.f.start();
        e1.i_2 done = new e1.i_2();
        run(7, c, new e1.i_2());
        run(7, c, done);
        c.f.join(5000);
        assertTrue(!pr.e.f && pr.e.d.isEmpty() && pr.f.i == null);
        assertTrue(job.a == 1 && dev.a == 1 && cam.d && ex.isShutdown() && !c.f.isAlive());
        assertNull(done.b.getNow(1));
        pr.j.set(false);
        assertThrows(IllegalStateException.class, () -> run(7, c, done));
    }

    @Test
    public void releasesOneOrTwo() {
        f0.t1_2 a = new f0.t1_2(), b = new f0.t1_2();
        run(8, a, null);
        run(8, a, b);
        assertEquals(21, a.a * 10 + b.a);
    }

    @Test
    public void startsCodecAfterCount() throws Exception {
        f7.e_2 s = new f7.e_2();
        s.k = 2;
        var codec = MediaCodec.createByCodecName("x");
        run(11, s, codec);
        assertEquals(0, s.c);
        run(11, s, codec);
        assertTrue(s.c == 1 && s.m == null);
        run(11, s, codec);
        assertNotNull(s.m);
        s.l = true;
        run(11, s, codec);
        assertEquals(-1, s.k);
    }

    @Test
    public void countsDownEvenOnThrow() {
        CountDownLatch l = new CountDownLatch(1);
        assertThrows(IllegalStateException.class, () -> run(21, new RunnableWrapper(() -> {
            throw new IllegalStateException();
        }), l));
        assertEquals(0, l.getCount());
    }

    @Test
    public void updatesVideoSize() {
        s2.x_2 p = new s2.x_2();
        l2.VideoSize size = new l2.VideoSize();
        s2.c_2 l = (ev, v) -> got.add(ev + ":" + (((s2.r_2) v).a == size));
        p.n.b.addAll(List.of(l, l));
        run(-1, new o3.f0_2(p), size);
        assertSame(size, p.f0);
        assertEquals(List.of("25:true", "25:true"), got);
    }

    @Test
    public void dropsRegistryEntries() {
        b1.e_2 reg = new b1.e_2();
        f0.r_2 b = new f0.r_2("b");
        reg.h.put(new f0.r_2("a"), 1);
        reg.h.put(new f0.r_2("a"), 2);
        reg.h.put(b, 3);
        run(15, new l0.i0_2(reg), Set.of(new f0.r_2("a")));
        assertEquals(Set.of(b), reg.h.keySet());
        assertTrue(assertThrows(ExecutionException.class, () -> CompletableFuture.runAsync(() ->
                run(15, new l0.i0_2(reg), Set.of())).get()).getCause() instanceof IllegalStateException);
    }

    @Test
    public void observesForever() {
        l0.c0_2 src = new l0.c0_2();
        var z = src.a;
        z.c = "v";
        z.d = true;
        l0.g0_2 o = got::add;
        run(17, src, o);
        run(17, src, o);
        assertTrue(z.b.d == 1 && got.equals(List.of("v")));
        run(16, new l0.e0_2(src), o);
        assertTrue(z.b.d == 0 && z.b.b(o) == null);
        z.b.a = new m.c_2(o, new androidx.lifecycle.x_2(z, o));
        assertThrows(IllegalArgumentException.class, () -> run(17, src, o));
    }

    @Test
    public void releasesSurfaces() {
        l0.m0_2 t = new l0.m0_2();
        e1.i_2 done = new e1.i_2();
        t.e = done;
        t.d = done.b;
        l0.e0_2 a = new l0.e0_2(null), b = new l0.e0_2(null);
        t.c.addAll(List.of(a, b));
        run(18, t, a);
        assertFalse(done.b.isDone());
        run(18, t, b);
        assertTrue(done.b.isDone() && t.e == null && t.d == null);
        l0.v0_2.m.set(3);
        run(19, new l0.v0_2(CompletableFuture.completedFuture(null)), "st");
        assertEquals(2, l0.v0_2.m.get());
        l0.v0_2 bad = new l0.v0_2(CompletableFuture.failedFuture(new Exception()));
        bad.b = 4;
        assertTrue(assertThrows(IllegalArgumentException.class, () -> run(19, bad, "st"))
                .getMessage().contains("[closed: false, use_count: 4]"));
    }

    @Test
    public void keepsAudioManager() {
        Object[] seen = {null};
        run(20, app, (o2.e_2) () -> seen[0] = m2.g.a);
        assertSame(app.getSystemService(AudioManager.class), seen[0]);
    }

    @Test
    public void updatesHeldValue() {
        k.n_2 h = new k.n_2(1, new o2.c0_2(new Handler(Looper.getMainLooper())), got::add);
        run(22, h, (s2.n_2) v -> (Integer) v + 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(h.f_3.equals(2) && got.equals(List.of(2)));
    }

    @Test
    public void reportsNetworkType() {
        run(23, new o2.q_2(Runnable::run, got::add), app);
        var cm = shadowOf(app.getSystemService(ConnectivityManager.class));
        shadowOf(app.getSystemService(TelephonyManager.class))
                .setTelephonyDisplayInfo(ShadowTelephonyManager.createTelephonyDisplayInfo(13, 0));
        for (int[] n : new int[][] {{1, 0}, {0, 13}, {}}) {
            cm.setActiveNetworkInfo(n.length == 0 ? null : ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, n[0], n[1], true, NetworkInfo.State.CONNECTED));
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(2, 5, 1), got);
    }

    @Test
    public void releasesWakeLock() throws Exception {
        var wl = app.getSystemService(PowerManager.class).newWakeLock(1, "t");
        wl.acquire();
        i2.h_2 h = new i2.h_2(wl);
        md.i_2 m = new md.i_2(h);
        run(25, m, new AtomicBoolean());
        run(26, h, new AtomicBoolean());
        assertTrue(wl.isHeld());
        run(25, m, new AtomicBoolean(true));
        for (int i = 0; i < 500 && wl.isHeld(); i++) Thread.sleep(10);
        assertFalse(wl.isHeld());
    }
}
