/* Stand-in for another component's implementation: the message centre's IMessageCenterInterface. */
package com.jh.messagecentercomponentinterface.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;

import java.util.List;

/** Register as ImplerControl (MessageCenterConstants.ComponentName, "IMessageCenterInterface"); see MessageCenter. */
public class MessageCenterImpl implements IMessageCenterInterface {
    @Override
    public void startMsgCenterActivity(Context context) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public boolean hasMessageItem() {
        return true;
    }

    @Override
    public int getUnReadNum(Context context) {
        return MessageCenter.getInstance().getUnreadTotal();
    }

    @Override
    public void ClearUnReadNum(Context context, String messageId) {
        MessageCenter.getInstance().clearUnread(messageId);
    }

    @Override
    public BusinessMessageDTO getNewestMessage(String userId, String businessCode, String parentId) {
        List<BusinessMessageDTO> list = MessageCenter.getInstance().getNewest(userId, businessCode, parentId, 1);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<BusinessMessageDTO> getNewestMessage(String userId, String businessCode, String parentId, int count) {
        return MessageCenter.getInstance().getNewest(userId, businessCode, parentId, count);
    }
}
