/*
 * Immutable event carrying one VideoSize fixed at construction.
 */
package s2;

import l2.VideoSize;

public class VideoSizeEvent {
    public final VideoSize size;

    public VideoSizeEvent(VideoSize size) {
        this.size = size;
    }
}
