/* Stand-in for another component's interface: the message centre. */
package com.jh.messagecentercomponentinterface.interfaces;

import android.content.Context;

import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;

import java.util.List;

/** Looked up with ImplerControl.getImpl(MessageCenterConstants.ComponentName, "IMessageCenterInterface", null). */
public interface IMessageCenterInterface {
    void startMsgCenterActivity(Context context);

    /** Whether the centre has a list to show. */
    boolean hasMessageItem();

    /** Unread messages in all groups. */
    int getUnReadNum(Context context);

    /** Marks the messages with this messageId read. */
    void ClearUnReadNum(Context context, String messageId);

    /** The newest message of the user (of businessCode and parentId when not empty); null when none. */
    BusinessMessageDTO getNewestMessage(String userId, String businessCode, String parentId);

    /** The newest count messages, newest first. */
    List<BusinessMessageDTO> getNewestMessage(String userId, String businessCode, String parentId, int count);
}
