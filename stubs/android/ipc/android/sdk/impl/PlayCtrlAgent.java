/* Stand-in for the IPC camera SDK (plain; decodes nothing): ipc.android.sdk.impl.PlayCtrlAgent, the decoder ports. */
package ipc.android.sdk.impl;

import java.util.HashSet;
import java.util.Set;

/** Hands out decoder port numbers and keeps which are open and playing; no frame is decoded. */
public class PlayCtrlAgent {

    public interface IPlayCtrlAgentCB {
        int decDataCB(int nPort, byte[] pDecData, int nSize, int nWidth, int nHeight, int nTimestamp,
                      int nType, int nFrameRate, int nIsVideo, byte[] pUser);
    }

    private static PlayCtrlAgent instance;
    private final Set<Integer> open = new HashSet<>();
    private final Set<Integer> playing = new HashSet<>();
    private IPlayCtrlAgentCB callback;
    private int nextPort = 1;

    public static synchronized PlayCtrlAgent getInstance() {
        if (instance == null) {
            instance = new PlayCtrlAgent();
        }
        return instance;
    }

    public void setIPlayCtrlAgentCB(IPlayCtrlAgentCB callback) {
        this.callback = callback;
    }

    public synchronized int GetProtAgent() {
        return nextPort++;
    }

    public synchronized int OpenStreamAgent(int port, byte[] param, int len, int mode, int bufSize) {
        open.add(port);
        return 0;
    }

    public synchronized int PlayAgent(int port, int hwnd) {
        if (!open.contains(port)) {
            return -1;
        }
        playing.add(port);
        return 0;
    }

    public synchronized int StopAgent(int port) {
        playing.remove(port);
        return 0;
    }

    public synchronized int FreeProtAgent(int port) {
        open.remove(port);
        playing.remove(port);
        return 0;
    }

    /** Takes an encoded video frame: 0 when the port plays (nothing is decoded), -1 otherwise. */
    public synchronized int InputVideoDataAgent(int port, byte[] data, int len, int frameType, int timestamp) {
        return playing.contains(port) ? 0 : -1;
    }

    public synchronized int InputAudioDataAgent(int port, byte[] data, int len, int timestamp) {
        return playing.contains(port) ? 0 : -1;
    }
}
