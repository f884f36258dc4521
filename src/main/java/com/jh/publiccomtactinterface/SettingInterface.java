package com.jh.publiccomtactinterface;

/** The notice settings of the contact component, per user. */
public interface SettingInterface {
    void setIsNotifySound(String userId, boolean enable);

    void setIsNotifyVibrate(String userId, boolean enable);

    void setIsNotifyShow(String userId, boolean enable);

    boolean hasNewMessage(String userId);

    /** The screen chats return to. */
    void setHomePaper(Class<?> homeActivity);
}
