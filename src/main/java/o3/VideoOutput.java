/*
 * Holds one Listener whose single callback receives an l2.VideoSize.
 */
package o3;

public class VideoOutput {
    public final Listener listener;

    public VideoOutput(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onVideoSizeChanged(l2.VideoSize size);
    }
}
