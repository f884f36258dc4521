/* Stand-in for the IPC camera SDK (plain): ipc.android.sdk.com.NetSDK_VIDEO_PARAM, a stream's video settings. */
package ipc.android.sdk.com;

/** Codec name, frame size, rate, bit rate and the codec's configuration data of a video stream. */
public class NetSDK_VIDEO_PARAM {
    private String codec = "H264";
    private int width;
    private int height;
    private int framerate;
    private int bitrate;
    private String vol_data = "";
    private int vol_length;

    public String getCodec() {
        return codec;
    }

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getFramerate() {
        return framerate;
    }

    public void setFramerate(int framerate) {
        this.framerate = framerate;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public String getVol_data() {
        return vol_data;
    }

    public void setVol_data(String vol_data) {
        this.vol_data = vol_data;
    }

    public int getVol_length() {
        return vol_length;
    }

    public void setVol_length(int vol_length) {
        this.vol_length = vol_length;
    }
}
