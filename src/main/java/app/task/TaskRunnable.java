/*
 * Runs one of thirty small actions, picked by the integer taskId fixed at construction, against a
 * target object and a payload object that each branch casts to the types it needs. The largest
 * branch takes one framed RTSP message as a list of lines. If the first line is a status line, it
 * matches the response to a pending request by CSeq and moves the client on: state, keep-alive,
 * auth retry, redirect or error report. Otherwise it answers the server's request with a 405.
 * Other branches cancel scopes, release resources or a camera, start a MediaCodec after a
 * countdown, register observers and receivers, map the active network to a type code, and post
 * player updates. An instance keeps no mutable state of its own, so each run rereads target and
 * payload, and a branch given the wrong types fails with ClassCastException.
 */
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

import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveData;

import e3.MessageWriter;
import e3.Credentials;
import e3.SessionDescription;
import e3.UnsupportedTransportException;

import f0.Value;
import f0.Holder;
import f0.Key;
import f0.Resource;
import f0.TargetCallback;
import f0.CameraController;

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
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import l0.SourceHolder;
import l0.RegistryOwner;
import l0.SurfaceTracker;
import l0.DeferrableSurface;

import l2.VideoSize;

import o2.Timestamps;
import o2.ConnectivityReceiver;
import o2.NetworkMonitor;

import o3.PlayerListener;

import q3.Payload;

import app.tagged.TypefaceHolder;

import yc.Job;
import yc.Scope;
import yc.Scopes;

/**
 * Runs one of several small tasks, chosen by {@code taskId}, on a target and a payload.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Object the chosen branch acts on; its real type depends on taskId, for example an RTSP
     * response handler for 4 or a Context for 20.
     */
    public final Object target;
    /**
     * Second argument of the chosen branch, such as message lines, bytes, a latch or a flag; some
     * branches accept null here, for example the second Resource in branch 8.
     */
    public final Object payload;
    /**
     * Selects the branch in run; values 0 to 28 have their own case and any other value falls into
     * the default branch.
     */
    public final int taskId;

    /**
     * Builds a branch-5 task, which writes payload to the writer's output stream when run.
     */
    public TaskRunnable(MessageWriter target, byte[] payload, List list) {
        this.taskId = 5;
        this.target = target;
        this.payload = payload;
    }

    /**
     * No range check is made on taskId; an unknown value runs the default branch, which casts
     * target to PlayerListener and payload to VideoSize.
     */
    public TaskRunnable(int taskId, Object target, Object payload) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Dispatches on taskId and returns after the chosen branch; exceptions not caught inside a
     * branch propagate to whoever runs this task, such as an executor or a thread.
     */
    @Override  // java.lang.Runnable
    public final void run() {
        Object owner = this.target;
        Object payload = this.payload;
        switch(this.taskId) {
            // Cancels the scope of both owners in order; if cancelling the first throws, the
            // second is not cancelled.
            case 0: {
                oc.ScopeOwner first = (oc.ScopeOwner)owner;
                oc.ScopeOwner second = (oc.ScopeOwner)payload;
                Scopes.cancel((Scope)first.scope);
                Scopes.cancel((Scope)second.scope);
                return;
            }
            // When targets is non-null its items are copied into a local set; the callback held by
            // payload must be non-null, or requireNonNull throws NullPointerException.
            case 1: {
                h0.Targets targets = (h0.Targets)owner;
                c5.CallbackHolder callbackHolder = (c5.CallbackHolder)payload;
                HashSet set = new HashSet();
                if(targets != null) {
                    set.addAll(targets.items);
                }
                Objects.requireNonNull((TargetCallback)callbackHolder.callback);
                return;
            }
            case 2: {
                b0.GuardedHost host = (b0.GuardedHost)owner;
                // The payload must itself be a TaskRunnable, and its run executes while guard.lock
                // is held, so anything it calls also runs under that lock.
                TaskRunnable next = (TaskRunnable)payload;
                // starter.start() runs before the lock. guard.enter() and the nested task then run
                // together under guard.lock.
                b3.Starter starter = (b3.Starter)host.starter;
                starter.start();
                b3.Guard guard = (b3.Guard)host.guard;
                synchronized(guard.lock) {
                    guard.enter();
                    next.run();
                }
                return;
            }
            case 3: {
                // Searches input for source.key starting from index 0 and stores the found index
                // in source.result.
                b3.IndexLookup source = (b3.IndexLookup)owner;
                o6.ListenerSet input = (o6.ListenerSet)payload;
                source.result.set(source.indexOf(input, source.key, 0));
                return;
            }
            case 4: {
                // The target is a response handler whose target is the RTSP client; the payload
                // holds one message as lines: a start line, header lines, one empty line, then
                // body lines.
                ResponseHandler listener = (ResponseHandler)owner;
                ImmutableList lines = (ImmutableList)payload;
                e3.RtspClient client = (e3.RtspClient)listener.target;
                MessageSender sender = client.sender;
                SparseArray pendingRequests = client.pendingRequests;
                Pattern statusLinePattern = e3.RtspMessageUtil.STATUS_LINE;
                // A first line that matches the status-line pattern is handled as a response, and
                // any other line as a request from the server.
                if(statusLinePattern.matcher((CharSequence)lines.get(0)).matches()) {
                    // A response to one of our requests.
                    Matcher matcher = statusLinePattern.matcher((CharSequence)lines.get(0));
                    Preconditions.checkArgument(matcher.matches());
                    // Group 1 of the status line is the numeric status code; a non-numeric value
                    // makes parseInt throw NumberFormatException here, outside the try below, so
                    // it leaves run.
                    int status = Integer.parseInt(matcher.group(1));
                    // The blank line must come after the start line: for lines "RTSP/1.0 200 OK",
                    // "CSeq: 3", "", "v=0", emptyIndex is 2, the headers are just "CSeq: 3" and
                    // the body is "v=0". Without a blank line, checkArgument throws outside the
                    // try below.
                    int emptyIndex = lines.indexOf("");
                    Preconditions.checkArgument(emptyIndex > 0);
                    List headerLines = lines.subList(1, emptyIndex);
                    w5.HeadersBuilder headersBuilder = new w5.HeadersBuilder(14);
                    headersBuilder.addAll(headerLines);
                    e3.RtspHeaders headers = new e3.RtspHeaders(headersBuilder);
                    // The body is every line after the blank line, joined with e3.RtspMessageUtil.CRLF.
                    String body = Joiner.on(e3.RtspMessageUtil.CRLF).join(lines.subList(emptyIndex + 1, lines.size()));
                    int cseq = Integer.parseInt(headers.get("CSeq"));
                    e3.SessionListener sessionListener = client.sessionListener;
                    // Responses are matched to requests by CSeq; one with no pending request is
                    // dropped without a report, and removing the entry makes a second response
                    // with the same CSeq dropped as well.
                    e3.RtspRequest request = (e3.RtspRequest)pendingRequests.get(cseq);
                    if(request != null) {
                        pendingRequests.remove(cseq);
                        int method = request.method;
                        Exception error;
                        try {
                            // Only a 200 status leads to the per-method handling below; the status
                            // branches after it handle errors, authentication and redirects.
                            if(status == 200) {
                                switch(method) {
                                    // A 200 for any of these methods needs no follow-up here, so
                                    // the handler returns at once.
                                    case 1:
                                    case 3:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 11:
                                    case 12:
                                        return;
                                    case 2:
                                        // The body is parsed as a session description and passed,
                                        // together with the headers, to onDescribeResponse inside
                                        // a new ResponseHandler built with tag 19.
                                        listener.onDescribeResponse(new ResponseHandler(19, headers, SessionDescription.parse(body)));
                                        return;
                                    case 4: {
                                        // Parses the Public header into method codes; when the
                                        // client already has a keep-alive monitor, nothing is sent
                                        // in reply.
                                        ImmutableList publicMethods = ImmutableList.copyOf(e3.RtspMessageUtil.parsePublic(headers.get("Public")));
                                        if(client.keepAliveMonitor != null) {
                                            return;
                                        }
                                        // An empty Public list is taken as allowing method 2; only
                                        // a non-empty list without it reports the error. For
                                        // example, a list of 4 and 6 reports the error, while an
                                        // empty list goes on to send the request.
                                        if(!publicMethods.isEmpty() && !publicMethods.contains(2)) {
                                            sessionListener.onError("DESCRIBE not supported.", null);
                                            return;
                                        }
                                        // Requests method 2 for client.uri with the current
                                        // session id and an Accept header of application/sdp.
                                        sender.send(sender.buildRequest(2, client.sessionId, ImmutableMap.of("Accept", "application/sdp"), client.uri));
                                        return;
                                    }
                                    case 5:
                                        listener.onPauseResponse();
                                        return;
                                    case 6: {
                                        // A missing Range header falls back to NptRange.DEFAULT;
                                        // the range start is later turned from milliseconds into
                                        // microseconds for onPlaybackStarted.
                                        String rangeText = headers.get("Range");
                                        e3.NptRange range = rangeText == null ? e3.NptRange.DEFAULT : e3.NptRange.parse(rangeText);
                                        ImmutableList trackTimings;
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
                                        // Only states 1 and 2 may take this response; any other
                                        // state throws IllegalStateException, which the catch
                                        // clauses below do not handle, so it leaves run.
                                        Preconditions.checkState(state == 1 || state == 2);
                                        client.state = 2;
                                        // The keep-alive monitor is created once per client, so
                                        // later responses of this kind neither replace it nor
                                        // schedule it again.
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
                                        // The pending seek position is reset before the playback
                                        // listener is called, so the listener already sees it
                                        // reset.
                                        client.pendingSeekPositionUs = -9223372036854775807L;
                                        client.playbackListener.onPlaybackStarted(Timestamps.msToUs(range.startMs), timings);
                                        return;
                                    }
                                    case 10: {
                                        String session = headers.get("Session");
                                        String transport = headers.get("Transport");
                                        // Both headers are required; the ParserException thrown
                                        // here is caught below and reported through reportError.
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
                                        // Playback starts only after the state, session id and
                                        // timeout are stored, so it runs with the values just
                                        // taken from the Session header.
                                        client.startPlayback();
                                        return;
                                    }
                                    default:
                                        // A 200 for a method code not listed above throws
                                        // IllegalStateException, which is not caught here.
                                        throw new IllegalStateException();
                                }
                            }
                            else if(status == 401) {
                                // Credentials are retried only once. client.authRetried is set after the
                                // first retry, so a second 401 falls through to the error report
                                // below.
                                if(client.credentials != null && !client.authRetried) {
                                    // Challenges are looked up under the canonical form of the
                                    // header name, so the lookup matches whatever header name form
                                    // the stored map uses.
                                    ImmutableList challenges = headers.values.get(e3.RtspHeaders.canonicalName("WWW-Authenticate"));
                                    if(challenges.isEmpty()) {
                                        // A 401 without any challenge header is a parse error; it
                                        // is caught below and reported.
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
                                // Reached when there are no credentials or a retry was already
                                // made; the error text is the method name, a space and the status,
                                // such as a name followed by " 401".
                                String message = e3.RtspMessageUtil.methodName(method) + " " + status;
                                e3.RtspClient.reportError(client, new androidx.datastore.preferences.protobuf.l_2(message));
                                return;
                            }
                            else if(status == 461) {
                                // A 461 for method 10 whose request Transport header lacks "TCP"
                                // is reported as UnsupportedTransportException, and every other
                                // 461 as the generic error, so the two can be told apart by type.
                                // For example, "RTP/AVP;unicast" gives the first and
                                // "RTP/AVP/TCP;interleaved=0-1" the second.
                                String message = e3.RtspMessageUtil.methodName(method) + " " + status;
                                String transport = request.headers.get("Transport");
                                e3.RtspClient.reportError(client,
                                        method == 10 && !transport.contains("TCP") ? new UnsupportedTransportException(message)
                                        : new androidx.datastore.preferences.protobuf.l_2(message));
                                return;
                            }
                            else if(status == 301 || status == 302) {
                                // State -1 is kept as it is; any other state goes back to 0 before
                                // the client follows the redirect.
                                if(client.state != -1) {
                                    client.state = 0;
                                }
                                String location = headers.get("Location");
                                if(location == null) {
                                    sessionListener.onError("Redirection without new location.", null);
                                    return;
                                }
                                // The new location replaces client.uri; credentials embedded in it
                                // replace the stored ones, and when it has none the old
                                // credentials are kept.
                                client.uri = Uri.parse(location);
                                Credentials credentials = e3.RtspMessageUtil.parseCredentials(client.uri);
                                if(credentials != null) {
                                    client.credentials = credentials;
                                }
                                // After a redirect, the method-2 request is sent again to the new
                                // URI with the current session id.
                                sender.send(sender.buildRequest(2, client.sessionId, ImmutableMap.of("Accept", "application/sdp"), client.uri));
                                return;
                            }
                            else {
                                // Any other status, such as 404 or 500, is reported as an error
                                // made of the method name and the status.
                                String message = e3.RtspMessageUtil.methodName(method) + " " + status;
                                e3.RtspClient.reportError(client, new androidx.datastore.preferences.protobuf.l_2(message));
                                return;
                            }
                        }
                        catch(l2.ParserException parseError) {
                            // Parse errors and argument errors from the branches above are wrapped
                            // and reported; other exception types are not caught and leave run.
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
                    // A first line that matches neither the status-line nor the request-line
                    // pattern fails here with IllegalArgumentException.
                    Preconditions.checkArgument(matcher.matches());
                    e3.RtspMessageUtil.parseMethod(matcher.group(1));
                    Uri.parse(matcher.group(2));
                    int emptyIndex = lines.indexOf("");
                    Preconditions.checkArgument(emptyIndex > 0);
                    List headerLines = lines.subList(1, emptyIndex);
                    w5.HeadersBuilder headersBuilder = new w5.HeadersBuilder(14);
                    headersBuilder.addAll(headerLines);
                    e3.RtspHeaders headers = new e3.RtspHeaders(headersBuilder);
                    Joiner.on(e3.RtspMessageUtil.CRLF).join(lines.subList(emptyIndex + 1, lines.size()));
                    // The server's CSeq is echoed in the reply's headers, together with the
                    // client's user agent and session id.
                    int cseq = Integer.parseInt(headers.get("CSeq"));
                    e3.RtspClient owningClient = (e3.RtspClient)sender.target;
                    w5.HeadersBuilder responseHeadersBuilder = new w5.HeadersBuilder(owningClient.userAgent, owningClient.sessionId, cseq);
                    e3.RtspHeaders responseHeaders = new e3.RtspHeaders(responseHeadersBuilder);
                    // The reply has status 405, the headers just built and an empty body.
                    MessageSender response = new MessageSender(405, responseHeaders, "", 5);
                    e3.RtspHeaders builtHeaders = (e3.RtspHeaders)response.headers;
                    int code = response.number;
                    // A reply must carry a CSeq header, or checkArgument throws.
                    Preconditions.checkArgument(builtHeaders.get("CSeq") != null);
                    ImmutableList.Builder messageLines = ImmutableList.builderWithExpectedSize(4);
                    ImmutableList serialized;
                    // Known status codes get a reason phrase and are serialized; an unknown code
                    // logs a warning, leaves serialized null and skips building the lines.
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
                            default:
                                w5.Checks.warnNoReasonPhrase();
                                serialized = null;
                                break buildMessage;
                        }
                        // Serializes as a status line, one "Name: value" line per header value in
                        // the multimap's key order, a blank line, then the body. For 405 with CSeq
                        // 7 this starts "RTSP/1.0 405 Method Not Allowed" and "CSeq: 7".
                        messageLines.add("RTSP/1.0 " + code + " " + reason);
                        ImmutableListMultimap headerMap = builtHeaders.values;
                        Iterator iterator = headerMap.keySet().iterator();
                        while(iterator.hasNext()) {
                            String name = (String)iterator.next();
                            ImmutableList values = headerMap.get(name);
                            for(int i = 0; i < values.size(); i++) {
                                // Locale.US keeps the header formatting the same whatever the
                                // device's default locale is.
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
                // Any exception from the write is swallowed, so a failed write is neither reported
                // nor retried.
                MessageWriter sink = (MessageWriter)owner;
                byte[] data = (byte[])payload;
                try {
                    sink.output.write(data);
                }
                catch(Exception ignored) {
                }
                return;
            }
            case 6: {
                // Passes the item straight to the consumer; any exception from accept propagates.
                b3.Item item = (b3.Item)owner;
                l0.ItemConsumer consumer = (l0.ItemConsumer)payload;
                consumer.accept(item);
                return;
            }
            case 7: {
                // Tears the camera source down, then completes the completer with null. The
                // getAndSet makes the teardown of the presence source run once, even if this
                // branch runs again, while the executor and thread steps still run each time.
                CameraController controller = (CameraController)owner;
                e1.Completer completer = (e1.Completer)payload;
                o2.PresenceSource presence = controller.presence;
                if(!presence.stopped.getAndSet(true)) {
                    q.CameraIdTracker tracker = presence.tracker;
                    // The active flag is cleared before the lock is taken; the current id, the
                    // count and the id set are then reset together under tracker.lock.
                    tracker.active = false;
                    synchronized(tracker.lock) {
                        tracker.current = null;
                        tracker.count = 0;
                        tracker.ids.clear();
                    }
                    q.CameraIdFlow source = presence.idFlow;
                    Log.i("PipePresenceSrc", "Stopping camera ID flow collection.");
                    // compareAndSet makes only the caller that flips collecting from true to false
                    // cancel the job and clear it.
                    if(source.collecting.compareAndSet(true, false)) {
                        Job job = source.job;
                        if(job != null) {
                            job.cancel(null);
                        }
                        source.job = null;
                    }
                    // The camera is read and released only when its value is already initialized.
                    if(presence.camera.isInitialized()) {
                        y.Camera camera = (y.Camera)presence.camera.getValue();
                        synchronized(camera.lock) {
                            // Releasing the camera twice throws, and released marks it as released.
                            if(camera.released) {
                                throw new IllegalStateException("Check failed.");
                            }
                            camera.state.device.get().release();
                            camera.released = true;
                        }
                    }
                }
                // With a thread present, the executor is shut down only when it is a
                // LockedExecutor, under that executor's lock and only if not already shut down;
                // the thread is quit whatever the executor type.
                if(controller.thread != null) {
                    Executor executor = controller.executor;
                    if(executor instanceof f0.LockedExecutor) {
                        Object lock = ((f0.LockedExecutor)executor).lock;
                        synchronized(lock) {
                            if(!((f0.LockedExecutor)executor).service.isShutdown()) {
                                ((f0.LockedExecutor)executor).service.shutdown();
                            }
                        }
                    }
                    controller.thread.quit();
                }
                // The completer is set only after all the teardown above, so anything waiting on
                // it runs after the camera and thread are stopped.
                completer.set(null);
                return;
            }
            case 8: {
                // Releases first, then second when it is non-null; if the first release throws,
                // the second resource is not released.
                Resource first = (Resource)owner;
                Resource second = (Resource)payload;
                first.release();
                if(second != null) {
                    second.release();
                }
                return;
            }
            case 9: {
                // Passes the item to the consumer unchanged, in the same way as branch 6 but for a
                // different item type.
                f0.Item item = (f0.Item)owner;
                l0.ItemConsumer consumer = (l0.ItemConsumer)payload;
                consumer.accept(item);
                return;
            }
            // Stores the payload value in the holder.
            case 10: {
                ((Holder)owner).set(((Value)payload));
                return;
            }
            case 11: {
                // All reads and writes of state below happen under state.lock, so the countdown
                // and the start decision do not race with another task on the same state.
                f7.CodecStarter state = (f7.CodecStarter)owner;
                MediaCodec codec = (MediaCodec)payload;
                synchronized(state.lock) {
                    // When stopped is set, the task does nothing. Otherwise each run counts pendingRuns down, and
                    // only the run that reaches exactly 0 starts the codec. For example, pendingRuns = 2
                    // needs two runs.
                    if(!state.stopped) {
                        long remaining = state.pendingRuns - 1L;
                        state.pendingRuns = remaining;
                        if(remaining > 0L) {
                            return;
                        }
                        // With pendingRuns at 0, a further run leaves remaining at -1; the error
                        // is recorded and the codec is not started.
                        if(remaining < 0L) {
                            IllegalStateException underflow = new IllegalStateException();
                            // Locking state.lock again here is allowed because Java monitors are
                            // reentrant.
                            synchronized(state.lock) {
                                state.error = underflow;
                            }
                            return;
                        }
                        // The start is counted before codec.start, so it is counted even when the
                        // start then fails or the codec is null.
                        state.countStart();
                        if(codec != null) {
                            try {
                                codec.start();
                            }
                            catch(IllegalStateException startError) {
                                synchronized(state.lock) {
                                    state.error = startError;
                                }
                            }
                            catch(Exception exception) {
                                IllegalStateException wrapped = new IllegalStateException(exception);
                                synchronized(state.lock) {
                                    state.error = wrapped;
                                }
                            }
                        }
                    }
                    return;
                }
            }
            case 12: {
                // Hands the payload, which may be of any type, to the consumer.
                o2.Consumer consumer = (o2.Consumer)owner;
                consumer.accept(payload);
                return;
            }
            // Stores the payload in the receiver.
            case 13: {
                ((i3.Receiver)owner).set((Payload)payload);
                return;
            }
            // Sets the payload typeface on the holder.
            case 14: {
                ((TypefaceHolder)owner).setTypeface(((Typeface)payload));
                return;
            }
            case 15: {
                // Must run on the main thread, as MainThread.check requires, and then edits the
                // registry under its lock.
                RegistryOwner source = (RegistryOwner)owner;
                Set removed = (Set)payload;
                b1.Registry registry = source.registry;
                MainThread.check();
                synchronized(registry.lock) {
                    // For each removed key the matches are gathered first and removed in a second
                    // loop, so the key set is never changed while it is being iterated.
                    for(Object key: removed) {
                        Iterable entries = registry.entries.keySet();
                        ArrayList matches = new ArrayList();
                        for(Object entry: entries) {
                            // Entries are matched on field id, so every entry sharing a key's id is
                            // removed, not just the key itself.
                            if(((Key)entry).id.equals(((Key)key).id)) {
                                matches.add(entry);
                            }
                        }
                        for(Object match: matches) {
                            registry.entries.remove(match);
                        }
                    }
                    return;
                }
            }
            case 16: {
                // Removes the observer from the LiveData of the holder's source.
                SourceHolder holder = (SourceHolder)owner;
                Observer observer = (Observer)payload;
                holder.getSource().getLiveData().removeObserver(observer);
                return;
            }
            case 17: {
                // Adds the observer to the LiveData of source with an always-active wrapper,
                // following the same steps as observeForever.
                l0.Source source = (l0.Source)owner;
                l0.ValueObserver observer = (l0.ValueObserver)payload;
                LiveData liveData = source.getLiveData();
                Objects.requireNonNull(liveData);
                LiveData.assertMainThread("observeForever");
                androidx.lifecycle.ObserverWrapper wrapper = new androidx.lifecycle.AlwaysActiveObserver(liveData, observer);
                // Adds the wrapper only if the observer is not registered yet.
                m.LinkedMap observers = liveData.observers;
                m.Entry entry = observers.get(observer);
                Object existingObserver = null;
                // An observer that is already registered keeps its old wrapper; a new one is
                // linked at the tail of the list, and size is increased by one.
                if(entry != null) {
                    existingObserver = entry.value;
                }
                else {
                    m.Entry newEntry = new m.Entry(observer, wrapper);
                    observers.size++;
                    m.Entry last = observers.tail;
                    if(last == null) {
                        observers.head = newEntry;
                        observers.tail = newEntry;
                    }
                    else {
                        last.next = newEntry;
                        newEntry.previous = last;
                        observers.tail = newEntry;
                    }
                }
                androidx.lifecycle.ObserverWrapper existing = (androidx.lifecycle.ObserverWrapper)existingObserver;
                // An existing lifecycle-bound wrapper is rejected, an existing always-active one
                // is left alone, and a new wrapper is made active at once, which can deliver the
                // current value to it.
                if(existing instanceof androidx.lifecycle.LifecycleBoundObserver) {
                    w5.Checks.illegalArgument("Cannot add the same observer with different lifecycles");
                }
                else if(existing == null) {
                    wrapper.activeStateChanged(true);
                }
                return;
            }
            case 18: {
                // Under tracker.lock, the surface is removed from the tracked set.
                SurfaceTracker tracker = (SurfaceTracker)owner;
                SourceHolder surface = (SourceHolder)payload;
                synchronized(tracker.lock) {
                    tracker.surfaces.remove(surface);
                    // When the last surface goes, completer must still be set. requireNonNull throws if it is
                    // null, and completer is then completed and both fields are cleared.
                    if(tracker.surfaces.isEmpty()) {
                        Objects.requireNonNull(tracker.completer);
                        tracker.completer.set(null);
                        tracker.completer = null;
                        tracker.future = null;
                    }
                    return;
                }
            }
            case 19: {
                // Blocks on terminationFuture until the surface ends. On success, the total count
                // is decremented and logged. On failure, the termination is logged with the stack
                // trace passed as payload, and an IllegalArgumentException is thrown with the
                // surface's closed flag and use count, read under surface.lock.
                DeferrableSurface surface = (DeferrableSurface)owner;
                String stackTrace = (String)payload;
                try {
                    surface.terminationFuture.get();
                    surface.logCounts(DeferrableSurface.TOTAL_COUNT.decrementAndGet(), DeferrableSurface.USED_COUNT.get(), "Surface terminated");
                }
                catch(Exception exception) {
                    Logger.debug("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace);
                    synchronized(surface.lock) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", surface, surface.closed, surface.useCount), exception);
                    }
                }
                return;
            }
            case 20: {
                // Looks up the AudioManager from the given context, stores it, then calls the
                // callback.
                Context context = (Context)owner;
                o2.AudioCallback callback = (o2.AudioCallback)payload;
                // The AudioManager is stored in m2.Audio.audioManager before the callback runs, so the callback
                // can use it.
                m2.Audio.audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
                callback.onAudioManagerSet();
                return;
            }
            case 21: {
                // The finally block counts the latch down even when the task throws, so a thread
                // waiting on the latch is not left blocked; the exception still propagates.
                RunnableWrapper task = (RunnableWrapper)owner;
                CountDownLatch latch = (CountDownLatch)payload;
                try {
                    task.run();
                }
                finally {
                    latch.countDown();
                }
                return;
            }
            case 22: {
                // The holder's value is replaced by the update applied to the old value, then a
                // ValueUpdate is posted only if the handler's looper thread is alive; otherwise
                // the new value is kept but nothing is posted.
                k.ValueHolder holder = (k.ValueHolder)owner;
                holder.value = ((s2.Update)payload).apply(holder.value);
                o2.ValueUpdate update = new o2.ValueUpdate(holder, holder.value, 1);
                o2.HandlerWrapper handler = (o2.HandlerWrapper)holder.handler;
                if(handler.wrapped.getLooper().getThread().isAlive()) {
                    handler.post(update);
                }
                return;
            }
            case 23: {
                // Registers a new ConnectivityReceiver, built with tag 0 and the monitor, for
                // connectivity-change broadcasts on the given context.
                NetworkMonitor monitor = (NetworkMonitor)owner;
                Context context = (Context)payload;
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                context.registerReceiver(new ConnectivityReceiver(0, monitor), filter);
                return;
            }
            case 24: {
                // networkType starts at 0 and stays 0 when there is no ConnectivityManager or when
                // reading the active network throws SecurityException; a missing or unconnected
                // network gives 1.
                ConnectivityReceiver receiver = (ConnectivityReceiver)owner;
                Context context = (Context)payload;
                NetworkMonitor monitor = receiver.monitor;
                int networkType = 0;
                ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if(connectivityManager != null) {
                    try {
                        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                        if(networkInfo != null && networkInfo.isConnected()) {
                            switch(networkInfo.getType()) {
                                case ConnectivityManager.TYPE_MOBILE: 
                                case ConnectivityManager.TYPE_MOBILE_DUN: 
                                case ConnectivityManager.TYPE_MOBILE_HIPRI: {
                                    // For mobile networks the code depends on the subtype; for
                                    // example LTE gives 5, EDGE gives 3, HSPA gives 4 and an
                                    // unlisted subtype gives 6.
                                    switch(networkInfo.getSubtype()) {
                                        case TelephonyManager.NETWORK_TYPE_IWLAN: {
                                            networkType = 2;
                                            break;
                                        }
                                        case TelephonyManager.NETWORK_TYPE_NR: {
                                            // NR gives 9 only on Android Q or later; on older
                                            // releases networkType stays 0.
                                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                networkType = 9;
                                            }
                                            break;
                                        }
                                        case TelephonyManager.NETWORK_TYPE_GPRS: 
                                        case TelephonyManager.NETWORK_TYPE_EDGE: {
                                            networkType = 3;
                                            break;
                                        }
                                        case TelephonyManager.NETWORK_TYPE_LTE: {
                                            networkType = 5;
                                            break;
                                        }
                                        case TelephonyManager.NETWORK_TYPE_UMTS: 
                                        case TelephonyManager.NETWORK_TYPE_CDMA: 
                                        case TelephonyManager.NETWORK_TYPE_EVDO_0: 
                                        case TelephonyManager.NETWORK_TYPE_EVDO_A: 
                                        case TelephonyManager.NETWORK_TYPE_1xRTT: 
                                        case TelephonyManager.NETWORK_TYPE_HSDPA: 
                                        case TelephonyManager.NETWORK_TYPE_HSUPA: 
                                        case TelephonyManager.NETWORK_TYPE_HSPA: 
                                        case TelephonyManager.NETWORK_TYPE_IDEN: 
                                        case TelephonyManager.NETWORK_TYPE_EVDO_B: 
                                        case TelephonyManager.NETWORK_TYPE_EHRPD: 
                                        case TelephonyManager.NETWORK_TYPE_HSPAP: 
                                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA: {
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
                                case ConnectivityManager.TYPE_WIFI: {
                                    networkType = 2;
                                    break;
                                }
                                case ConnectivityManager.TYPE_WIMAX: {
                                    networkType = 5;
                                    break;
                                }
                                case ConnectivityManager.TYPE_ETHERNET: {
                                    networkType = 7;
                                    break;
                                }
                                // Network types other than mobile, Wi-Fi, WiMAX and Ethernet give
                                // 8.
                                default: {
                                    networkType = 8;
                                    break;
                                }
                            }
                        }
                        else {
                            networkType = 1;
                        }
                    }
                    catch(SecurityException ignored) {
                        networkType = 0;
                    }
                }
                // On Android S or later with code 5, the code is not set directly: a
                // DisplayInfoCallback for the monitor is registered on the monitor's executor and
                // then unregistered. If either call throws a RuntimeException, the code falls back
                // to 5.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                        Objects.requireNonNull(telephonyManager);
                        o2.DisplayInfoCallback telephonyCallback = new o2.DisplayInfoCallback(monitor);
                        telephonyManager.registerTelephonyCallback(monitor.executor, telephonyCallback);
                        telephonyManager.unregisterTelephonyCallback(telephonyCallback);
                    }
                    catch(RuntimeException ignored) {
                        monitor.setNetworkType(5);
                    }
                }
                else {
                    // Every other case passes the computed code straight to the monitor.
                    monitor.setNetworkType(networkType);
                }
                return;
            }
            case 25: {
                // The wake-lock holder must be non-null; when the flag is set, the release runs as
                // branch 26 on a new, named thread, and when it is clear nothing happens.
                i2.Holder wakeLockHolder = (i2.Holder)((md.HolderRef)owner).holder;
                Objects.requireNonNull(wakeLockHolder);
                if(((AtomicBoolean)payload).get()) {
                    new Thread(new TaskRunnable(26, wakeLockHolder, payload), "ExoPlayer:WakeLockManager").start();
                }
                return;
            }
            case 26: {
                // Locks the holder itself and checks the flag again inside the lock, since the
                // flag can change between branch 25's check and this thread running; a null wake
                // lock is skipped.
                i2.Holder wakeLockHolder = (i2.Holder)owner;
                AtomicBoolean enabled = (AtomicBoolean)payload;
                synchronized(wakeLockHolder) {
                    if(enabled.get()) {
                        PowerManager.WakeLock wakeLock = (PowerManager.WakeLock)wakeLockHolder.value;
                        if(wakeLock != null) {
                            wakeLock.release();
                        }
                    }
                    return;
                }
            }
            // Passes the new video size to the listener of the video output held in the holder.
            case 27: {
                ((o3.VideoOutput)((i2.Holder)owner).value).listener.onVideoSizeChanged(((VideoSize)payload));
                return;
            }
            // Adds the payload listener to the player's analytics listener set.
            case 28: {
                o6.ListenerSet.add(((PlayerListener)owner).ref.player.analyticsListeners, ((s2.EventListener)payload));
                return;
            }
            default: {
                // Any taskId without its own case lands here: the player's video size is stored
                // first and then sent to its listeners as event 25, so listeners read the new
                // size.
                PlayerListener source = (PlayerListener)owner;
                VideoSize value = (VideoSize)payload;
                s2.Player player = source.ref.player;
                player.videoSize = value;
                s2.VideoSizeEvent event = new s2.VideoSizeEvent(value);
                player.listeners.send(25, event);
            }
        }
    }
}
