package app.task;

import app.task.ResponseHandler;
import app.task.MessageSender;
import app.task.RunnableWrapper;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaCodec;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.SparseArray;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.z_2;

import e3.MessageWriter;
import e3.Credentials;
import e3.SessionDescription;
import e3.UnsupportedTransportException;

import f0.c2_2;
import f0.m1;
import f0.r_2;
import f0.t1_2;
import f0.u1_2;
import f0.x_2;

import i9.MainThread;
import i9.Logger;

import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import l0.e0_2;
import l0.i0_2;
import l0.m0_2;
import l0.v0_2;

import l2.VideoSize;

import o2.Timestamps;
import o2.p_2;
import o2.q_2;

import o3.f0_2;

import q3.c0_2;

import app.tagged.q0_2;

import yc.j1_2;
import yc.q1_2;
import yc.v_2;
import yc.y_2;

/**
 * Runs one of several small tasks, chosen by {@code taskId}, on a target and a payload.
 */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final Object payload;
    public final int taskId;

    /**
     * This constructor always builds task 5, which writes the bytes to target.
     */
    public TaskRunnable(MessageWriter target, byte[] payload, List list) {
        this.taskId = 5;
        this.target = target;
        this.payload = payload;
    }

    public TaskRunnable(int taskId, Object target, Object payload) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Each case casts target and payload to fixed types, so a mismatched pair throws
     * ClassCastException. Every id not listed, including negative ones, runs the default case.
     */
    @Override  // java.lang.Runnable
    public final void run() {
        int taskId = this.taskId;
        Object owner = this.target;
        Object payload = this.payload;
        Object existingObserver = null;
        switch(taskId) {
            case 0: {
                oc.q_2 first = (oc.q_2)owner;
                oc.q_2 second = (oc.q_2)payload;
                y_2.d((v_2)first.a);
                y_2.d((v_2)second.a);
                return;
            }
            case 1: {
                h0.c_2 targets = (h0.c_2)owner;
                c5.b_2 callbackHolder = (c5.b_2)payload;
                HashSet set = new HashSet();
                if(targets != null) {
                    set.addAll(targets.a);
                }
                ((u1_2)callbackHolder.h).getClass();
                return;
            }
            case 2: {
                b0.b0_2 host = (b0.b0_2)owner;
                TaskRunnable next = (TaskRunnable)payload;
                // starter.e() runs before the lock. guard.b() and the nested task then run
                // together under guard.a.
                b3.m_2 starter = (b3.m_2)host.f;
                starter.e();
                b3.g guard = (b3.g)host.e;
                synchronized(guard.a) {
                    guard.b();
                    next.run();
                }
                return;
            }
            case 3: {
                b3.r_2 source = (b3.r_2)owner;
                o6.j_2 input = (o6.j_2)payload;
                source.D.set(source.y(input, source.x, 0));
                return;
            }
            case 4: {
                ResponseHandler listener = (ResponseHandler)owner;
                ImmutableList lines = (ImmutableList)payload;
                e3.RtspClient client = (e3.RtspClient)listener.target;
                MessageSender sender = client.sender;
                SparseArray pendingRequests = client.pendingRequests;
                Pattern statusLinePattern = e3.RtspMessageUtil.STATUS_LINE;
                if(statusLinePattern.matcher((CharSequence)lines.get(0)).matches()) {
                    // A response to one of our requests.
                    Matcher matcher = statusLinePattern.matcher((CharSequence)lines.get(0));
                    Preconditions.checkArgument(matcher.matches());
                    String statusText = matcher.group(1);
                    int status = Integer.parseInt(statusText);
                    int emptyIndex = lines.indexOf("");
                    // The header block ends at the first empty line, and the status line must come
                    // before it. A message with no blank line, or one starting with one, fails
                    // this check.
                    Preconditions.checkArgument(emptyIndex > 0);
                    List headerLines = lines.subList(1, emptyIndex);
                    w5.HeadersBuilder headersBuilder = new w5.HeadersBuilder(14);
                    headersBuilder.addAll(headerLines);
                    e3.RtspHeaders headers = new e3.RtspHeaders(headersBuilder);
                    String separator = e3.RtspMessageUtil.CRLF;
                    // The body is every line after the blank line, joined with e3.RtspMessageUtil.CRLF.
                    String body = Joiner.on(separator).join(lines.subList(emptyIndex + 1, lines.size()));
                    String cseqText = headers.get("CSeq");
                    int cseq = Integer.parseInt(cseqText);
                    e3.SessionListener sessionListener = client.sessionListener;
                    // The request leaves the pending map before it is handled, so a second
                    // response with the same CSeq finds nothing and is dropped.
                    e3.RtspRequest request = (e3.RtspRequest)pendingRequests.get(cseq);
                    if(request != null) {
                        pendingRequests.remove(cseq);
                        int method = request.method;
                        Exception error;
                        try {
                            if(status == 200) {
                                switch(method) {
                                    case 1:
                                    case 3:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 11:
                                    case 12:
                                        return;
                                    case 2:
                                        listener.onDescribeResponse(new ResponseHandler(19, headers, SessionDescription.parse(body)));
                                        return;
                                    case 4: {
                                        ImmutableList publicMethods = ImmutableList.copyOf(e3.RtspMessageUtil.parsePublic(headers.get("Public")));
                                        // Once the keep-alive task exists, this reply ends here
                                        // and no new DESCRIBE is sent.
                                        if(client.keepAliveMonitor != null) {
                                            return;
                                        }
                                        // An empty or absent Public list is treated as allowing
                                        // DESCRIBE. Only a non-empty list lacking method 2 stops
                                        // here.
                                        if(!publicMethods.isEmpty() && !publicMethods.contains(2)) {
                                            sessionListener.onError("DESCRIBE not supported.", null);
                                            return;
                                        }
                                        Uri uri = client.uri;
                                        String sessionId = client.sessionId;
                                        sender.send(sender.buildRequest(2, sessionId, ImmutableMap.of("Accept", "application/sdp"), uri));
                                        return;
                                    }
                                    case 5:
                                        listener.onPauseResponse();
                                        return;
                                    case 6: {
                                        String rangeText = headers.get("Range");
                                        e3.NptRange range = rangeText == null ? e3.NptRange.DEFAULT : e3.NptRange.parse(rangeText);
                                        ImmutableList trackTimings;
                                        // A malformed RTP-Info header does not fail the reply. It
                                        // yields the same empty timings as a missing one.
                                        try {
                                            String rtpInfo = headers.get("RTP-Info");
                                            if(rtpInfo == null) {
                                                trackTimings = ImmutableList.of();
                                            }
                                            else {
                                                trackTimings = e3.TrackTiming.parseList(client.uri, rtpInfo);
                                            }
                                        }
                                        catch(l2.ParserException ignored) {
                                            trackTimings = ImmutableList.of();
                                        }
                                        ImmutableList timings = ImmutableList.copyOf(trackTimings);
                                        int state = client.state;
                                        // The reply is accepted only in state 1 or 2 and always
                                        // moves the client to 2.
                                        Preconditions.checkState(state == 1 || state == 2);
                                        client.state = 2;
                                        if(client.keepAliveMonitor == null) {
                                            // The keep-alive runs at half of client.sessionTimeoutMs, which is
                                            // set from the session header (10 below). For example,
                                            // 60000 gives a 30000 delay.
                                            long interval = client.sessionTimeoutMs / 2L;
                                            e3.KeepAliveMonitor keepAlive = new e3.KeepAliveMonitor(client, interval);
                                            client.keepAliveMonitor = keepAlive;
                                            // The scheduled flag keeps the task from being posted twice.
                                            if(!keepAlive.scheduled) {
                                                keepAlive.scheduled = true;
                                                keepAlive.handler.postDelayed(keepAlive, interval);
                                            }
                                        }
                                        // This value equals Long.MIN_VALUE + 1.
                                        client.pendingSeekPositionUs = -9223372036854775807L;
                                        client.playbackListener.onPlaybackStarted(Timestamps.msToUs(range.startMs), timings);
                                        return;
                                    }
                                    case 10: {
                                        String session = headers.get("Session");
                                        String transport = headers.get("Transport");
                                        // The thrown parse error is caught below and reported like
                                        // any other failure of this reply.
                                        if(session == null || transport == null) {
                                            throw l2.ParserException.create("Missing mandatory session or transport header", null);
                                        }
                                        b8.SessionHeader sessionInfo = e3.RtspMessageUtil.parseSessionHeader(session);
                                        // The state must not be -1. After this the client is in
                                        // state 1, with the session id and client.sessionTimeoutMs taken from the
                                        // Session header.
                                        Preconditions.checkState(client.state != -1);
                                        client.state = 1;
                                        client.sessionId = (String)sessionInfo.sessionId;
                                        client.sessionTimeoutMs = sessionInfo.timeoutMs;
                                        client.startPlayback();
                                        return;
                                    }
                                    default:
                                        throw new IllegalStateException();
                                }
                            }
                            else if(status == 401) {
                                // Credentials are retried only once. client.authRetried is set after the
                                // first retry, so a second 401 falls through to the error report
                                // below.
                                if(client.credentials != null && !client.authRetried) {
                                    ImmutableList challenges = headers.values.get(e3.RtspHeaders.canonicalName("WWW-Authenticate"));
                                    if(challenges.isEmpty()) {
                                        throw l2.ParserException.create("Missing WWW-Authenticate header in a 401 response.", null);
                                    }
                                    // Takes the first challenge whose parsed kind is 2. If none
                                    // matches, client.authChallenge keeps the last challenge parsed.
                                    for(int i = 0; i < challenges.size(); i++) {
                                        client.authChallenge = e3.RtspMessageUtil.parseChallenge((String)challenges.get(i));
                                        if(client.authChallenge.scheme == 2) {
                                            break;
                                        }
                                    }
                                    // Resends through the sender with the challenge now stored in
                                    // client.authChallenge.
                                    sender.retry();
                                    client.authRetried = true;
                                    return;
                                }
                                String message = e3.RtspMessageUtil.methodName(method) + " " + status;
                                e3.RtspClient.reportError(client, new androidx.datastore.preferences.protobuf.l_2(message));
                                return;
                            }
                            else if(status == 461) {
                                String message = e3.RtspMessageUtil.methodName(method) + " " + status;
                                String transport = request.headers.get("Transport");
                                // A non-TCP SETUP (method 10) rejected with 461 gets its own error
                                // type. Every other 461 gets the generic one.
                                e3.RtspClient.reportError(client,
                                        method == 10 && !transport.contains("TCP") ? new UnsupportedTransportException(message)
                                        : new androidx.datastore.preferences.protobuf.l_2(message));
                                return;
                            }
                            else if(status == 301 || status == 302) {
                                // State -1 is kept. Any other state goes back to 0 before the new
                                // location is described.
                                if(client.state != -1) {
                                    client.state = 0;
                                }
                                String location = headers.get("Location");
                                if(location == null) {
                                    sessionListener.onError("Redirection without new location.", null);
                                    return;
                                }
                                client.uri = Uri.parse(location);
                                Credentials credentials = e3.RtspMessageUtil.parseCredentials(client.uri);
                                // Stored credentials are replaced only when the new location
                                // carries its own.
                                if(credentials != null) {
                                    client.credentials = credentials;
                                }
                                Uri uri = client.uri;
                                String sessionId = client.sessionId;
                                sender.send(sender.buildRequest(2, sessionId, ImmutableMap.of("Accept", "application/sdp"), uri));
                                return;
                            }
                            else {
                                String message = e3.RtspMessageUtil.methodName(method) + " " + status;
                                e3.RtspClient.reportError(client, new androidx.datastore.preferences.protobuf.l_2(message));
                                return;
                            }
                        }
                        catch(l2.ParserException parseError) {
                            error = parseError;
                        }
                        catch(IllegalArgumentException argumentError) {
                            error = argumentError;
                        }
                        e3.RtspClient.reportError(client, new androidx.datastore.preferences.protobuf.l_2(error));
                    }
                }
                else {
                    // A request from the server: answer it with 405.
                    Matcher matcher = e3.RtspMessageUtil.REQUEST_LINE.matcher((CharSequence)lines.get(0));
                    Preconditions.checkArgument(matcher.matches());
                    String methodText = matcher.group(1);
                    e3.RtspMessageUtil.parseMethod(methodText);
                    String uriText = matcher.group(2);
                    Uri.parse(uriText);
                    int emptyIndex = lines.indexOf("");
                    Preconditions.checkArgument(emptyIndex > 0);
                    List headerLines = lines.subList(1, emptyIndex);
                    w5.HeadersBuilder headersBuilder = new w5.HeadersBuilder(14);
                    headersBuilder.addAll(headerLines);
                    e3.RtspHeaders headers = new e3.RtspHeaders(headersBuilder);
                    String separator = e3.RtspMessageUtil.CRLF;
                    Joiner.on(separator).join(lines.subList(emptyIndex + 1, lines.size()));
                    String cseqText = headers.get("CSeq");
                    int cseq = Integer.parseInt(cseqText);
                    e3.RtspClient owningClient = (e3.RtspClient)sender.target;
                    String clientLabel = owningClient.userAgent;
                    String sessionId = owningClient.sessionId;
                    w5.HeadersBuilder responseHeadersBuilder = new w5.HeadersBuilder(clientLabel, sessionId, cseq);
                    e3.RtspHeaders responseHeaders = new e3.RtspHeaders(responseHeadersBuilder);
                    MessageSender response = new MessageSender(405, responseHeaders, "", 5);
                    e3.RtspHeaders builtHeaders = (e3.RtspHeaders)response.headers;
                    int code = response.number;
                    Preconditions.checkArgument(builtHeaders.get("CSeq") != null);
                    ImmutableList.Builder messageLines = ImmutableList.builderWithExpectedSize(4);
                    ImmutableList serialized;
                    buildMessage: {
                        String reason;
                        switch(code) {
                            case 200:
                                reason = "OK";
                                break;
                            case 301:
                                reason = "Move Permanently";
                                break;
                            case 302:
                                reason = "Move Temporarily";
                                break;
                            case 400:
                                reason = "Bad Request";
                                break;
                            case 401:
                                reason = "Unauthorized";
                                break;
                            case 404:
                                reason = "Not Found";
                                break;
                            case 405:
                                reason = "Method Not Allowed";
                                break;
                            case 454:
                                reason = "Session Not Found";
                                break;
                            case 455:
                                reason = "Method Not Valid In This State";
                                break;
                            case 456:
                                reason = "Header Field Not Valid";
                                break;
                            case 457:
                                reason = "Invalid Range";
                                break;
                            case 461:
                                reason = "Unsupported Transport";
                                break;
                            case 500:
                                reason = "Internal Server Error";
                                break;
                            case 505:
                                reason = "RTSP Version Not Supported";
                                break;
                            // A code missing from this table produces a null message instead of a
                            // status line.
                            default:
                                w5.Checks.warnNoReasonPhrase();
                                serialized = null;
                                break buildMessage;
                        }
                        // The message is the status line, then one "name: value" line per header
                        // value, a blank line and the body.
                        messageLines.add("RTSP/1.0 " + code + " " + reason);
                        ImmutableListMultimap headerMap = builtHeaders.values;
                        Iterator iterator = headerMap.keySet().iterator();
                        while(iterator.hasNext()) {
                            String name = (String)iterator.next();
                            ImmutableList values = headerMap.get(name);
                            for(int i = 0; i < values.size(); i++) {
                                messageLines.add(String.format(Locale.US, "%s: %s", name, values.get(i)));
                            }
                        }
                        messageLines.add("");
                        messageLines.add((String)response.target);
                        serialized = messageLines.build();
                    }
                    owningClient.writer.write(serialized);
                    int sentCseq = sender.number;
                    cseq++;
                    // Raises the next outgoing CSeq past the one the server used. For example, a
                    // server CSeq of 7 with sender.number at 3 leaves sender.number at 8.
                    sender.number = Math.max(sentCseq, cseq);
                }
                return;
            }
            case 5: {
                MessageWriter sink = (MessageWriter)owner;
                byte[] data = (byte[])payload;
                try {
                    // Write failures are swallowed, so the caller never learns that the bytes were
                    // lost.
                    sink.output.write(data);
                }
                catch(Exception ignored) {
                }
                return;
            }
            case 6: {
                b3.d item = (b3.d)owner;
                l0.e1_2 consumer = (l0.e1_2)payload;
                consumer.d(item);
                return;
            }
            case 7: {
                x_2 controller = (x_2)owner;
                e1.i_2 completer = (e1.i_2)payload;
                o2.y_2 presence = controller.g;
                // getAndSet makes this teardown run once, however many times the task is run.
                if(!((AtomicBoolean)presence.j).getAndSet(true)) {
                    q.c_2 tracker = (q.c_2)presence.e;
                    tracker.f = false;
                    // The tracker is cleared under its own lock so that readers holding that lock
                    // never see a partial reset.
                    synchronized(tracker.b) {
                        tracker.c = null;
                        tracker.e = 0;
                        tracker.d.clear();
                    }
                    q.f0_2 source = (q.f0_2)presence.f;
                    Log.i("PipePresenceSrc", "Stopping camera ID flow collection.");
                    // Collection is cancelled only if it was running. The flag is cleared first,
                    // so a racing stop does not cancel it twice.
                    if(((AtomicBoolean)source.h).compareAndSet(true, false)) {
                        j1_2 job = (q1_2)source.i;
                        if(job != null) {
                            job.c(null);
                        }
                        source.i = null;
                    }
                    if(((ac.j_2)presence.a).a()) {
                        y.x_2 camera = (y.x_2)((ac.j_2)presence.a).getValue();
                        synchronized(camera.c) {
                            // Releasing the camera twice throws, and d marks it as released.
                            if(camera.d) {
                                throw new IllegalStateException("Check failed.");
                            }
                            ((d0.h_2)camera.a.e.get()).b();
                            camera.d = true;
                        }
                    }
                }
                if(controller.f != null) {
                    Executor executor = controller.d_2;
                    if(executor instanceof f0.p_2) {
                        Object lock = ((f0.p_2)executor).a;
                        // The shutdown check and the call share the executor's lock, so two
                        // callers cannot both shut it down.
                        synchronized(lock) {
                            if(!((f0.p_2)executor).b.isShutdown()) {
                                ((f0.p_2)executor).b.shutdown();
                            }
                        }
                    }
                    controller.f.quit();
                }
                // The completer is always completed with null, even when nothing was stopped.
                completer.a(null);
                return;
            }
            case 8: {
                t1_2 first = (t1_2)owner;
                t1_2 second = (t1_2)payload;
                first.c();
                // The second object is optional. The first one is always handled.
                if(second != null) {
                    second.c();
                    return;
                }
                return;
            }
            case 9: {
                f0.j1_2 item = (f0.j1_2)owner;
                l0.e1_2 consumer = (l0.e1_2)payload;
                consumer.d(item);
                return;
            }
            case 10: {
                ((m1)owner).b(((c2_2)payload));
                return;
            }
            case 11: {
                f7.e_2 state = (f7.e_2)owner;
                MediaCodec codec = (MediaCodec)payload;
                synchronized(state.a) {
                    // When l is set, the task does nothing. Otherwise each run counts k down, and
                    // only the run that reaches exactly 0 starts the codec. For example, k = 2
                    // needs two runs.
                    if(!state.l) {
                        long remaining = state.k - 1L;
                        state.k = remaining;
                        if(remaining > 0L) {
                            return;
                        }
                        // Running more times than counted records an underflow error instead of
                        // throwing.
                        if(remaining < 0L) {
                            IllegalStateException underflow = new IllegalStateException();
                            // Locking state.a again here is allowed because Java monitors are
                            // reentrant.
                            synchronized(state.a) {
                                state.m = underflow;
                            }
                            return;
                        }
                        state.b();
                        if(codec != null) {
                            try {
                                codec.start();
                            }
                            catch(IllegalStateException startError) {
                                synchronized(state.a) {
                                    state.m = startError;
                                }
                            }
                            catch(Exception exception) {
                                IllegalStateException wrapped = new IllegalStateException(exception);
                                synchronized(state.a) {
                                    state.m = wrapped;
                                }
                            }
                        }
                    }
                    return;
                }
            }
            case 12: {
                o2.f_2 consumer = (o2.f_2)owner;
                consumer.accept(payload);
                return;
            }
            case 13: {
                ((i3.e1_2)owner).D((c0_2)payload);
                return;
            }
            case 14: {
                ((q0_2)owner).i(((Typeface)payload));
                return;
            }
            case 15: {
                i0_2 source = (i0_2)owner;
                Set removed = (Set)payload;
                b1.e_2 registry = source.a;
                MainThread.check();
                synchronized(registry.a) {
                    for(Object key: removed) {
                        Iterable entries = registry.h.keySet();
                        // Matches are gathered first and removed afterwards. Removing while
                        // iterating the key set would throw ConcurrentModificationException.
                        ArrayList matches = new ArrayList();
                        for(Object entry: entries) {
                            // Entries are matched on field a, so every entry sharing a key's a is
                            // removed, not just the key itself.
                            if(((r_2)entry).a.equals(((r_2)key).a)) {
                                matches.add(entry);
                            }
                        }
                        for(Object match: matches) {
                            registry.h.remove(((r_2)match));
                        }
                    }
                    return;
                }
            }
            case 16: {
                e0_2 holder = (e0_2)owner;
                a0_2 observer = (a0_2)payload;
                holder.m().B().i(observer);
                return;
            }
            case 17: {
                l0.c0_2 source = (l0.c0_2)owner;
                l0.g0_2 observer = (l0.g0_2)payload;
                z_2 liveData = source.B();
                liveData.getClass();
                z_2.a("observeForever");
                androidx.lifecycle.y_2 wrapper = new androidx.lifecycle.w_2(liveData, observer);
                // Adds the wrapper only if the observer is not registered yet.
                m.f_2 observers = liveData.b;
                m.c_2 entry = observers.b(observer);
                if(entry != null) {
                    existingObserver = entry.b;
                }
                else {
                    m.c_2 newEntry = new m.c_2(observer, wrapper);
                    // The new entry is appended at the tail. When the list is empty, it becomes
                    // both head and tail.
                    observers.d++;
                    m.c_2 last = observers.b;
                    if(last == null) {
                        observers.a = newEntry;
                        observers.b = newEntry;
                    }
                    else {
                        last.c = newEntry;
                        newEntry.d = last;
                        observers.b = newEntry;
                    }
                }
                androidx.lifecycle.y_2 existing = (androidx.lifecycle.y_2)existingObserver;
                // An observer already bound to a lifecycle cannot also be registered forever. A
                // repeat forever registration does nothing, and only a new one is activated.
                if(existing instanceof androidx.lifecycle.x_2) {
                    w5.Checks.illegalArgument("Cannot add the same observer with different lifecycles");
                }
                else if(existing == null) {
                    wrapper.a(true);
                }
                return;
            }
            case 18: {
                m0_2 tracker = (m0_2)owner;
                e0_2 surface = (e0_2)payload;
                synchronized(tracker.a) {
                    tracker.c.remove(surface);
                    // When the last surface goes, e must still be set. getClass() throws if it is
                    // null, and e is then completed and both fields are cleared.
                    if(tracker.c.isEmpty()) {
                        tracker.e.getClass();
                        tracker.e.a(null);
                        tracker.e = null;
                        tracker.d = null;
                    }
                    return;
                }
            }
            case 19: {
                v0_2 surface = (v0_2)owner;
                String stackTrace = (String)payload;
                try {
                    // This blocks until the surface's termination future finishes. The global
                    // count drops only on success.
                    surface.e.get();
                    surface.e(v0_2.m.decrementAndGet(), v0_2.l.get(), "Surface terminated");
                }
                catch(Exception exception) {
                    // On failure, the stack trace captured when the surface was made is logged and
                    // the error is rethrown with its state.
                    Logger.debug("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace);
                    synchronized(surface.a) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", surface, surface.c, surface.b), exception);
                    }
                }
                return;
            }
            case 20: {
                Context context = (Context)owner;
                o2.e_2 callback = (o2.e_2)payload;
                // The AudioManager is stored in m2.g.a before the callback runs, so the callback
                // can use it.
                m2.g.a = (AudioManager)context.getSystemService("audio");
                callback.c();
                return;
            }
            case 21: {
                RunnableWrapper task = (RunnableWrapper)owner;
                CountDownLatch latch = (CountDownLatch)payload;
                try {
                    task.run();
                }
                finally {
                    // The latch is counted down in finally, so waiters are released even if the
                    // task throws.
                    latch.countDown();
                }
                return;
            }
            case 22: {
                k.n_2 holder = (k.n_2)owner;
                // The update is applied here at once. Notifying the handler is skipped when its
                // looper thread has died.
                holder.f_3 = ((s2.n_2)payload).apply_2(holder.f_3);
                Object updated = holder.f_3;
                o2.b_2 update = new o2.b_2(holder, updated, 1);
                o2.c0_2 handler = (o2.c0_2)holder.c;
                if(handler.a.getLooper().getThread().isAlive()) {
                    handler.c(update);
                }
                return;
            }
            case 23: {
                q_2 monitor = (q_2)owner;
                Context context = (Context)payload;
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                context.registerReceiver(new p_2(0, monitor), filter);
                return;
            }
            case 24: {
                p_2 receiver = (p_2)owner;
                Context context = (Context)payload;
                q_2 monitor = (q_2)receiver.b;
                // The default 0 stays when there is no ConnectivityManager, when a subtype 20 is
                // seen before API 29, or when a SecurityException is thrown.
                int networkType = 0;
                ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
                if(connectivityManager != null) {
                    try {
                        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                        if(networkInfo != null && networkInfo.isConnected()) {
                            // Types 0, 4 and 5 are the ConnectivityManager mobile types, so only
                            // these are refined by subtype. Every other type maps directly.
                            switch(networkInfo.getType()) {
                                case 0: 
                                case 4: 
                                case 5: {
                                    switch(networkInfo.getSubtype()) {
                                        case 18: {
                                            networkType = 2;
                                            break;
                                        }
                                        case 20: {
                                            if(Build.VERSION.SDK_INT >= 29) {
                                                networkType = 9;
                                            }
                                            break;
                                        }
                                        case 1: 
                                        case 2: {
                                            networkType = 3;
                                            break;
                                        }
                                        case 13: {
                                            networkType = 5;
                                            break;
                                        }
                                        case 3: 
                                        case 4: 
                                        case 5: 
                                        case 6: 
                                        case 7: 
                                        case 8: 
                                        case 9: 
                                        case 10: 
                                        case 11: 
                                        case 12: 
                                        case 14: 
                                        case 15: 
                                        case 17: {
                                            networkType = 4;
                                            break;
                                        }
                                        default: {
                                            networkType = 6;
                                            break;
                                        }
                                    }
                                    break;
                                }
                                case 1: {
                                    networkType = 2;
                                    break;
                                }
                                case 6: {
                                    networkType = 5;
                                    break;
                                }
                                case 9: {
                                    networkType = 7;
                                    break;
                                }
                                default: {
                                    networkType = 8;
                                    break;
                                }
                            }
                        }
                        else {
                            // A missing or disconnected active network gives 1.
                            networkType = 1;
                        }
                    }
                    catch(SecurityException ignored) {
                        networkType = 0;
                    }
                }
                // On API 31 and later, code 5 is not reported directly. The telephony callback is
                // registered and unregistered at once, and code 5 is reported only when that
                // throws.
                if(Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
                        telephonyManager.getClass();
                        o2.n_2 telephonyCallback = new o2.n_2(monitor);
                        telephonyManager.registerTelephonyCallback(((Executor)monitor.c), telephonyCallback);
                        telephonyManager.unregisterTelephonyCallback(telephonyCallback);
                    }
                    catch(RuntimeException ignored) {
                        monitor.c(5);
                    }
                }
                else {
                    monitor.c(networkType);
                }
                return;
            }
            case 25: {
                i2.h_2 wakeLockHolder = (i2.h_2)((md.i_2)owner).c;
                wakeLockHolder.getClass();
                if(((AtomicBoolean)payload).get()) {
                    // The wake lock work runs on its own thread, and only while the flag is set.
                    new Thread(new TaskRunnable(26, wakeLockHolder, payload), "ExoPlayer:WakeLockManager").start();
                }
                return;
            }
            case 26: {
                i2.h_2 wakeLockHolder = (i2.h_2)owner;
                AtomicBoolean enabled = (AtomicBoolean)payload;
                synchronized(wakeLockHolder) {
                    // The flag is checked again under the holder's lock because it may have
                    // changed since task 25 checked it. A holder without a wake lock is left as
                    // is.
                    if(enabled.get()) {
                        PowerManager.WakeLock wakeLock = (PowerManager.WakeLock)wakeLockHolder.c;
                        if(wakeLock != null) {
                            wakeLock.release();
                        }
                    }
                    return;
                }
            }
            case 27: {
                ((o3.c_2)((i2.h_2)owner).c).h.l(((VideoSize)payload));
                return;
            }
            case 28: {
                o6.j_2.a(((f0_2)owner).b.a.H, ((s2.c_2)payload));
                return;
            }
            default: {
                f0_2 source = (f0_2)owner;
                VideoSize value = (VideoSize)payload;
                s2.x_2 player = source.b.a;
                // The value is stored before event 25 is sent, so listeners see the new value.
                player.f0 = value;
                s2.r_2 event = new s2.r_2(value);
                player.n.e(25, event);
            }
        }
    }
}
