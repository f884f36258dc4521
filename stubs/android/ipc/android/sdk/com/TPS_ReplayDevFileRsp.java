/* Stand-in for the IPC camera SDK (plain): ipc.android.sdk.com.TPS_ReplayDevFileRsp, the answer to a replay request. */
package ipc.android.sdk.com;

import java.nio.ByteBuffer;

/**
 * The answer to replaying a device file: device id (64 bytes), result, action type and the video
 * settings (codec 32 bytes, width, height, frame rate, bit rate, configuration length, then the
 * configuration) read from the SDK's message buffer.
 */
public class TPS_ReplayDevFileRsp {
    private String szDevId = "";
    private int nResult = -1;
    private int nActionType;
    private final NetSDK_VIDEO_PARAM videoParam = new NetSDK_VIDEO_PARAM();

    public static Object createObjectByByteBuffer(ByteBuffer bb) {
        TPS_ReplayDevFileRsp r = new TPS_ReplayDevFileRsp();
        try {
            r.szDevId = text(bb, 64);
            r.nResult = bb.getInt();
            r.nActionType = bb.getInt();
            r.videoParam.setCodec(text(bb, 32));
            r.videoParam.setWidth(bb.getInt());
            r.videoParam.setHeight(bb.getInt());
            r.videoParam.setFramerate(bb.getInt());
            r.videoParam.setBitrate(bb.getInt());
            int len = bb.getInt();
            r.videoParam.setVol_length(len);
            r.videoParam.setVol_data(text(bb, Math.max(0, Math.min(len, bb.remaining()))));
        } catch (RuntimeException e) {
            r.nResult = -1;
        }
        return r;
    }

    private static String text(ByteBuffer bb, int n) {
        byte[] b = new byte[n];
        bb.get(b);
        int end = 0;
        while (end < b.length && b[end] != 0) {
            end++;
        }
        return new String(b, 0, end);
    }

    public String getSzDevId() {
        return szDevId;
    }

    public int getnResult() {
        return nResult;
    }

    public int getnActionType() {
        return nActionType;
    }

    public NetSDK_VIDEO_PARAM getVideoParam() {
        return videoParam;
    }
}
