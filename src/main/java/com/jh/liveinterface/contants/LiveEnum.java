/*
 * Holds LiveType, which maps the server's integer device-access codes to enum constants and back.
 */
package com.jh.liveinterface.contants;

/**
 * 直播相关枚举
 */
public class LiveEnum {

    /**
     * 直播（设备接入）类型，值与服务端的LiveType一致
     */
    public enum LiveType {
        /** 阿里云直播 */
        ALI(1),
        /** 网易直播（推流） */
        IEMU(2),
        /** P2P设备 */
        P2P(3),
        /** 看护家设备 */
        GUARDDIAN(4),
        /** 自有设备（第一代） */
        JH_DEVICE_1(5),
        /** 萤石设备 */
        EZIVE(6),
        /** 云眼设备 */
        EAST(7),
        /** 自有设备（第二代） */
        JH_DEVICE_2(8),
        /** 国标设备 */
        GB_DEVICE(9),
        /** 直播盒子 */
        LIVE_BOX(100);

        /**
         * Server code for this type: 1 to 9 in declaration order, then 100 for LIVE_BOX.
         */
        private final int value;

        LiveType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * 按类型值取枚举；未知的值按阿里云直播处理
         */
        public static LiveType valueOf(int value) {
            // This int overload sits beside Enum's built-in valueOf(String). It scans every
            // constant and compares codes, so a code of 100 gives LIVE_BOX.
            for (LiveType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            // An unmatched code such as 0 or 42 falls through to ALI, so callers never get null
            // back.
            return ALI;
        }
    }
}
