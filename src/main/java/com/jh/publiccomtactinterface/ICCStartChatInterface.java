package com.jh.publiccomtactinterface;

import android.content.Context;

/** Opens chats of the contact component. */
public interface ICCStartChatInterface {
    void startSingleChat(Context context, String userId, String appId, String userName, String headerUrl);
}
