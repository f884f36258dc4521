/* Stand-in for the IPC camera SDK's audio player (plain; plays nothing): com.android.audio.AudioPlayer. */
package com.android.audio;

/** Keeps whether audio output is on for one play window; no sound is played or recorded. */
public class AudioPlayer {

    public interface MyRecordCallback {
        void recvRecordData(byte[] data, int bytes, int reserver);
    }

    private final int windowId;
    private MyRecordCallback recordCallback;
    private boolean out;

    public AudioPlayer(int windowId) {
        this.windowId = windowId;
    }

    public void addRecordCallback(MyRecordCallback callback) {
        recordCallback = callback;
    }

    public void startOutAudio() {
        out = true;
    }

    public void stopOutAudio() {
        out = false;
    }

    public boolean isOutAudio() {
        return out;
    }
}
