/*
 * Joins message lines with CRLF, encodes them as UTF-8 and hands the bytes and lines to a
 * TaskRunnable, which runs on the calling thread.
 */
package e3;

import app.task.TaskRunnable;
import com.google.common.base.Joiner;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class MessageWriter {
    public final OutputStream output;

    public MessageWriter(OutputStream output) {
        this.output = output;
    }

    public void write(List lines) {
        // A null list writes nothing.
        if (lines != null) {
            byte[] bytes = Joiner.on(RtspMessageUtil.CRLF).join(lines).getBytes(StandardCharsets.UTF_8);
            new TaskRunnable(this, bytes, lines).run();
        }
    }
}
