/* Stand-in for the IPC camera SDK (plain): ipc.android.sdk.com.TPS_VIDEO_PARAM, the decoder's stream settings. */
package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The settings a decoder port is opened with, and their byte layout (the order of the fields). */
public class TPS_VIDEO_PARAM {
    private int stream_index;
    private byte[] video_encoder = new byte[32];
    private int width;
    private int height;
    private int framerate;
    private int intraframerate;
    private int bitrate;
    private byte[] config = new byte[256];
    private int config_len;

    public void setStream_index(int stream_index) {
        this.stream_index = stream_index;
    }

    public void setVideo_encoder(byte[] video_encoder) {
        this.video_encoder = video_encoder;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setFramerate(int framerate) {
        this.framerate = framerate;
    }

    public void setIntraframerate(int intraframerate) {
        this.intraframerate = intraframerate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setConfig(byte[] config) {
        this.config = config;
    }

    public void setConfig_len(int config_len) {
        this.config_len = config_len;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public ByteBuffer objectToByteBuffer(ByteOrder order) {
        ByteBuffer b = ByteBuffer.allocate(4 + 32 + 4 * 5 + 256 + 4).order(order);
        b.putInt(stream_index);
        b.put(java.util.Arrays.copyOf(video_encoder, 32));
        b.putInt(width).putInt(height).putInt(framerate).putInt(intraframerate).putInt(bitrate);
        b.put(java.util.Arrays.copyOf(config, 256));
        b.putInt(config_len);
        b.rewind();
        return b;
    }
}
