package e3;

import app.task.TaskRunnable;
import com.google.common.base.Joiner;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class b0_2 {
    public final OutputStream b;

    public b0_2(OutputStream b) {
        this.b = b;
    }

    public void b(List lines) {
        if (lines != null) {
            byte[] bytes = Joiner.on(e0_2.h).join(lines).getBytes(StandardCharsets.UTF_8);
            new TaskRunnable(this, bytes, lines).run();
        }
    }
}
