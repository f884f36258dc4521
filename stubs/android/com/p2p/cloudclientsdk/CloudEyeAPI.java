/* Stand-in for the CloudEye camera SDK (plain; no device is reached): com.p2p.cloudclientsdk.CloudEyeAPI. */
package com.p2p.cloudclientsdk;

/**
 * The CloudEye client without a device: Login answers a session (a non-zero handle) and writes the
 * device's login result JSON ({"SerialNo":uid,"Type":1,"LinkModel":1,"ChanNum":1}) into the result
 * buffer; the device holds no recordings, so FindFile's answer lists no files and Replay fails
 * (0). Parsing of H.264/H.265 parameter sets finds the NAL unit of type 7/8 (33/34) in the buffer.
 */
public class CloudEyeAPI {
    private static int lastError;
    private static long nextUser = 1;
    private static int nextRequest = 1;
    private static final java.util.Map<Integer, String> responses = new java.util.HashMap<>();

    public static synchronized long Login(String sip, String uid, String username, String password,
                                          byte[] result, int timeout) {
        if (uid == null || uid.length() == 0) {
            lastError = 1;
            return 0;
        }
        String json = "{\"SerialNo\":\"" + uid.replace("\"", "") + "\",\"Type\":1,\"LinkModel\":1,\"ChanNum\":1}";
        byte[] b = json.getBytes();
        if (result != null) {
            System.arraycopy(b, 0, result, 0, Math.min(b.length, result.length));
        }
        lastError = 0;
        return nextUser++;
    }

    public static int GetLastError() {
        return lastError;
    }

    public static void SetStreamDataCallBack(Object receiver, long userId) {
    }

    public static synchronized int FindFile(long userId, String param, int[] reqN) {
        int req = nextRequest++;
        responses.put(req, "{\"Param\":{\"FileInfo\":[]}}");
        if (reqN != null && reqN.length > 0) {
            reqN[0] = req;
        }
        return userId == 0 ? 0 : 1;
    }

    public static synchronized String GetResponsev2(int reqN, int timeout) {
        String r = responses.remove(reqN);
        return r == null ? "" : r;
    }

    /** No recordings to replay: 0 (failed). */
    public static int Replay(long userId, String param, int[] reqN) {
        lastError = 2;
        return 0;
    }

    public static int StopReplay(long userId, int replayId, int[] reqN) {
        return 1;
    }

    public static int ControlReplay(long userId, String param, int[] reqN) {
        return 0;
    }

    public static int ParseSPS(byte[] buf, int len, byte[] out, int[] outLen) {
        return nal(buf, len, out, outLen, 7, false);
    }

    public static int ParsePPS(byte[] buf, int len, byte[] out, int[] outLen) {
        return nal(buf, len, out, outLen, 8, false);
    }

    public static int ParseSPS4HEVC(byte[] buf, int len, byte[] out, int[] outLen) {
        return nal(buf, len, out, outLen, 33, true);
    }

    public static int ParsePPS4HEVC(byte[] buf, int len, byte[] out, int[] outLen) {
        return nal(buf, len, out, outLen, 34, true);
    }

    /** Copies the NAL unit of that type (with its start code) into out; its length, or 0. */
    private static int nal(byte[] buf, int len, byte[] out, int[] outLen, int type, boolean hevc) {
        int n = buf == null ? 0 : Math.min(len, buf.length);
        for (int i = 0; i + 4 < n; i++) {
            if (buf[i] == 0 && buf[i + 1] == 0 && buf[i + 2] == 0 && buf[i + 3] == 1) {
                int t = hevc ? (buf[i + 4] >> 1) & 0x3F : buf[i + 4] & 0x1F;
                if (t == type) {
                    int end = i + 4;
                    while (end + 3 < n && !(buf[end] == 0 && buf[end + 1] == 0
                            && (buf[end + 2] == 1 || (buf[end + 2] == 0 && buf[end + 3] == 1)))) {
                        end++;
                    }
                    if (end + 3 >= n) {
                        end = n;
                    }
                    int l = Math.min(end - i, out == null ? 0 : out.length);
                    if (out != null) {
                        System.arraycopy(buf, i, out, 0, l);
                    }
                    if (outLen != null && outLen.length > 0) {
                        outLen[0] = l;
                    }
                    return l;
                }
            }
        }
        if (outLen != null && outLen.length > 0) {
            outLen[0] = 0;
        }
        return 0;
    }
}
