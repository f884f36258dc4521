/* Stand-in for the IPC camera SDK (plain; no device is reached): ipc.android.sdk.impl.FunclibAgent, the device library. */
package ipc.android.sdk.impl;

import com.jh.common.app.application.AddressConfig;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The device library without a device. SetRelayParam keeps the relay list with every relay host
 * replaced by the setting "ipc.relay.host" of address.properties (this machine). LoginAgent
 * succeeds (0) for a device id once a relay is set. The device holds no recordings: a recording
 * query (command 1021) is answered, through cmdRspCB on a worker thread, with an empty list;
 * replaying a file fails (-1). Other commands are taken (0) without effect.
 */
public class FunclibAgent {

    public interface IFunclibAgentCB {
        void logMsgCB(int level, String szout);

        int msgRspCB(int nMsgType, byte[] buf, int len);

        int cmdRspCB(int nMsgType, String szDevId, String sXmlBuff);

        int mediaRecvCB(byte[] devid, int type, byte[] frame_data, int len, int frameType, double timestamp);
    }

    public static final int CMD_GET_RECORD_FILES = 1021;
    private static FunclibAgent instance;

    private IFunclibAgentCB callback;
    private String relayParam;
    private boolean initialised;

    public static synchronized FunclibAgent getInstance() {
        if (instance == null) {
            instance = new FunclibAgent();
        }
        return instance;
    }

    public int initAgent() {
        initialised = true;
        return 0;
    }

    public void setIFunclibAgentCB(IFunclibAgentCB callback) {
        this.callback = callback;
    }

    /** Keeps the relays, each host pointed at the "ipc.relay.host" setting. */
    public int SetRelayParam(int timeout, String relays, String user, String pwd) {
        String host = AddressConfig.getInstance().getSetting("ipc.relay.host", "127.0.0.1");
        Matcher m = Pattern.compile("addr=([^:;&]+):").matcher(relays == null ? "" : relays);
        relayParam = m.replaceAll("addr=" + Matcher.quoteReplacement(host) + ":");
        log("relays: " + relayParam);
        return 0;
    }

    /** The relays in use (hosts replaced), or null before SetRelayParam. */
    public String getRelayParam() {
        return relayParam;
    }

    public int LoginAgent(String user, String pwd, String devId, short port) {
        if (!initialised || relayParam == null || devId == null || devId.length() == 0) {
            return -1;
        }
        return 0;
    }

    public int StartP2P(String devId) {
        return devId == null ? -1 : 0;
    }

    public int SetAutoRecvAlm(String devId, int on) {
        return 0;
    }

    public int GetP2PDevConfig(String devId, int type) {
        return 0;
    }

    public int P2PDevSystemControl(final String devId, final int cmd, String req) {
        if (cmd == CMD_GET_RECORD_FILES) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.cmdRspCB(CMD_GET_RECORD_FILES, devId,
                                "<RecordFileResponse FileCount=\"0\"></RecordFileResponse>");
                    }
                }
            }).start();
        }
        return 0;
    }

    /** No recordings on the device: -1. */
    public int ReplayDeviceFile(String devId, String fileName) {
        return -1;
    }

    public int ControlReplay(String devId, int action, int param) {
        return 0;
    }

    public int FreeAgent() {
        initialised = false;
        return 0;
    }

    private void log(String msg) {
        if (callback != null) {
            callback.logMsgCB(0, msg);
        }
    }
}
