/*
 * Callback signalling that an AudioManager has been assigned; it takes no arguments.
 */
package o2;

public interface AudioCallback {
    void onAudioManagerSet();
}
