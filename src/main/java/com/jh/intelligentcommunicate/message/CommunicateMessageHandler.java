package com.jh.intelligentcommunicate.message;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.messagecenter.DefaultMessageHandler;
import com.jh.common.messagecenter.JHMessage;
import com.jh.common.messagecenter.MessagePacket;
import com.jh.eventControler.EventControler;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.database.CommunicateMesOperate;
import com.jh.intelligentcommunicate.model.OnCommunicateRefreshEvent;
import com.jh.messagecentercomponentinterface.event.MessageNotifyEvent;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The smart-notice component's push handler: each notice of its product type is stored in the
 * inbox (CommunicateMesOperate), the message centre gets a "storesmartmsg" row for it (unread when
 * the inbox is not open), and the open inbox reloads (OnCommunicateRefreshEvent). Every packet is
 * then passed on to the base handler.
 */
public class CommunicateMessageHandler extends DefaultMessageHandler {
    /** Product type of the smart-notice pushes. */
    public static final String MES_TYPE_COMMUNICATE = "121";
    /** Business code of the notices in the message centre (the receiver answers for it). */
    public static final String BUSINESS_CODE = "storesmartmsg";

    @Override
    public void handleMessage(MessagePacket packet) {
        if (packet != null && MES_TYPE_COMMUNICATE.equals(packet.getProductType()) && packet.getMessages() != null) {
            Context context = AppSystem.getInstance().getContext();
            CommunicateMesOperate operate = CommunicateMesOperate.getInstance(context);
            boolean stored = false;
            for (JHMessage message : packet.getMessages()) {
                String content = message.getContent();
                MessageDTO dto = parse(content);
                if (dto == null) {
                    continue;
                }
                long time = System.currentTimeMillis();
                operate.insertMessage(content, String.valueOf(time));
                notifyMessageCenter(context, dto, time);
                stored = true;
            }
            if (stored) {
                EventControler.getDefault().post(new OnCommunicateRefreshEvent());
            }
        }
        super.handleMessage(packet);
    }

    /** The notice in content, or null when content is not one (no JSON, or no notice id). */
    static MessageDTO parse(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            MessageDTO dto = new Gson().fromJson(content, MessageDTO.class);
            return dto == null || TextUtils.isEmpty(dto.getReleaseId()) ? null : dto;
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    private static void notifyMessageCenter(Context context, MessageDTO dto, long time) {
        MessageNotifyEvent event = new MessageNotifyEvent("", 0);
        List<BusinessMessageDTO> rows = new ArrayList<BusinessMessageDTO>();
        BusinessMessageDTO row = new BusinessMessageDTO();
        row.setBusinessJson(BUSINESS_CODE);
        row.setBusinessCode(BUSINESS_CODE);
        row.setLoginUserId(ContextDTO.getCurrentUserId());
        row.setMessageContent(dto.getTitle());
        row.setMessageId("msg_communicate_id");
        row.setMessageName("智慧通知");
        row.setMessageTime(time);
        row.setMessageHead("");
        row.setMessageType(1);
        row.setDefaultId(R.drawable.icon_msg_wisdom);
        Resources resources = context.getResources();
        row.setMessageBitmapHead(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + resources.getResourcePackageName(R.drawable.icon_msg_wisdom) + '/'
                + resources.getResourceTypeName(R.drawable.icon_msg_wisdom) + '/'
                + resources.getResourceEntryName(R.drawable.icon_msg_wisdom));
        rows.add(row);
        event.setBusinessMessages(rows);
        event.setMsgCode(BUSINESS_CODE);
        EventControler.getDefault().post(event);
    }
}
