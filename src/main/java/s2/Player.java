/*
 * Holds the current VideoSize and two ListenerSets, one for listeners and one for analytics
 * listeners.
 */
package s2;

import l2.VideoSize;
import o6.ListenerSet;

public class Player {
    public VideoSize videoSize;
    public final ListenerSet listeners = new ListenerSet(), analyticsListeners = new ListenerSet();
}
