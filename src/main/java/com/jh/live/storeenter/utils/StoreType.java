/*
 * Maps store state ints to enum constants and back: getState gives the int, and getStoreType finds
 * the constant for an int.
 */
package com.jh.live.storeenter.utils;

/**
 * 门店状态，值与门店列表的isFormal一致：0待上线（审核中）、1已上线、2已认领、3待认领、4待完善
 */
public enum StoreType {

    /** 待上线（审核中） */
    AUDIT(0),
    /** 已上线（正式门店） */
    FORMAL(1),
    /** 已认领 */
    CLAIMED(2),
    /** 待认领 */
    CLAIM(3),
    /** 待完善 */
    PERFECTED(4);

    /**
     * Each constant keeps its int in a final field set once by the constructor.
     */
    private final int state;

    StoreType(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /**
     * 按状态值取枚举；未知的值按待上线处理
     */
    public static StoreType getStoreType(int state) {
        // Linear search over the five constants. The values are distinct, so at most one matches:
        // getStoreType(2) gives CLAIMED, while 9 or -1 match nothing and fall through.
        for (StoreType type : values()) {
            if (type.state == state) {
                return type;
            }
        }
        return AUDIT;
    }
}
