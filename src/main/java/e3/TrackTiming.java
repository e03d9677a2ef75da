/*
 * Parses an RTP-Info header into per-track timings: resolved stream URI, sequence number and RTP
 * timestamp. Entries are comma-separated and fields semicolon-separated; -1 marks a missing
 * number.
 */
package e3;

import android.net.Uri;
import com.google.common.collect.ImmutableList;
import l2.ParserException;

public final class TrackTiming {
    public final long rtpTimestamp;
    public final int sequenceNumber;
    public final Uri uri;

    TrackTiming(long rtpTimestamp, int sequenceNumber, Uri uri) {
        this.rtpTimestamp = rtpTimestamp;
        this.sequenceNumber = sequenceNumber;
        this.uri = uri;
    }

    public static ImmutableList<TrackTiming> parseList(Uri base, String text) throws ParserException {
        ImmutableList.Builder<TrackTiming> l = ImmutableList.builderWithExpectedSize(2);
        for (String t : text.split(",")) {
            long time = -1;
            int seq = -1;
            Uri u = null;
            try {
                // Unknown keys are ignored, and a repeated key keeps its last value.
                for (String f : t.split(";")) {
                    String[] p = f.split("=", 2);
                    String k = p[0].trim();
                    if (k.equals("url")) {
                        u = RtspMessageUtil.resolve(base, p[1].trim());
                    } else if (k.equals("seq")) {
                        seq = Integer.parseInt(p[1].trim());
                    } else if (k.equals("rtptime")) {
                        time = Long.parseLong(p[1].trim());
                    }
                }
            } catch (RuntimeException e) {
                // A known key without = or with a bad number throws here and is reported with the
                // original cause.
                throw ParserException.create("Invalid RTP-Info: " + t, e);
            }
            // url is required, plus seq or rtptime: url=trackID=1;seq=5 passes with time -1, while
            // a negative value counts as missing.
            if (u == null || seq < 0 && time < 0) {
                throw ParserException.create("Invalid RTP-Info: " + t, null);
            }
            l.add(new TrackTiming(time, seq, u));
        }
        return l.build();
    }
}
