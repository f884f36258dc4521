package com.pelmedor.guardian.transcoder;

/** Reads numbers out of the transcoder's frame headers (little-endian byte order). */
public class Packet {

    /** The 16-bit signed number at offset (low byte first). */
    public static short byteArrayToShort_Little(byte[] b, int offset) {
        return (short) ((b[offset] & 0xFF) | ((b[offset + 1] & 0xFF) << 8));
    }

    /** The 32-bit number at offset (low byte first). */
    public static int byteArrayToInt_Little(byte[] b, int offset) {
        return (b[offset] & 0xFF) | ((b[offset + 1] & 0xFF) << 8) | ((b[offset + 2] & 0xFF) << 16)
                | ((b[offset + 3] & 0xFF) << 24);
    }

    /** The 16-bit signed number at offset (high byte first). */
    public static short byteArrayToShort(byte[] b, int offset) {
        return (short) (((b[offset] & 0xFF) << 8) | (b[offset + 1] & 0xFF));
    }

    /** The 32-bit number at offset (high byte first). */
    public static int byteArrayToInt(byte[] b, int offset) {
        return ((b[offset] & 0xFF) << 24) | ((b[offset + 1] & 0xFF) << 16) | ((b[offset + 2] & 0xFF) << 8)
                | (b[offset + 3] & 0xFF);
    }
}
