package com.jh.intelligentcommunicate.enums;

/**
 * The receipt states a notice's receivers are listed by: all of them, those who confirmed it,
 * those who have not confirmed it, and those who have not read it. The type is the state value
 * the receiver lists are asked for, as the receipt list also asks for them ("2" all, "1"
 * confirmed, "0" not confirmed); "3" unread.
 */
public enum NoticeTypeEnum {
    ALL(2),
    SURE(1),
    UNSURE(0),
    UNREAD(3);

    private final int type;

    NoticeTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
