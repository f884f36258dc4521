package com.jh.intelligentcommunicate.enums;

/**
 * The receipt states a notice's recipients are listed by: all of them, those who confirmed it,
 * those who read it without confirming, and those who have not read it. The type is the State
 * value the server filters on (0 = no filter).
 */
public enum NoticeTypeEnum {
    ALL(0),
    SURE(1),
    UNSURE(2),
    UNREAD(3);

    private final int type;

    NoticeTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
