/*
 * Runs two TaskRunnables directly on the calling thread and prints what they produced. Kind 5
 * writes the request bytes into the buffer through MessageWriter, as RtspTest.writesBytes relies
 * on, and kind 21 is given a wrapped print action and a latch.
 */
package app;

import android.graphics.Rect;
import android.util.Size;
import app.tagged.TaggedDelegate;
import app.task.TaskRunnable;
import e3.MessageWriter;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.CountDownLatch;

// The README's example: a caller runs two tasks and uses a TaggedDelegate, on the plain JVM.
public class Example {
    public static void main(String[] args) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new TaskRunnable(5, new MessageWriter(out), "OPTIONS * RTSP/1.0".getBytes()).run();
        CountDownLatch latch = new CountDownLatch(1);
        // The printed latch count shows whether running this task counted the latch down; nothing
        // here asserts it.
        new TaskRunnable(21, new app.task.RunnableWrapper(() -> System.out.println("task ran")), latch).run();
        // Printing spec uses its toString, which resolutionValue shows in the
        // ResolutionSpec(size=..., rect=..., rotation=...) form.
        TaggedDelegate spec = new TaggedDelegate(new Size(640, 480), new Rect(0, 0, 640, 480), 90);
        System.out.println("written: " + out + "; latch: " + latch.getCount() + "; spec: " + spec);
    }
}
