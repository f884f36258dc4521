/*
 * Turns each message of a packet into a BusinessMessageDTO. contentOf takes the text from a JSON
 * message, or uses the plain text, and messages with no text are skipped. All the DTOs are then
 * posted together in one MessageNotifyEvent tagged MSG_CODE. A packet with nothing usable posts no
 * event.
 */
package com.jh.live.message;

import android.text.TextUtils;

import com.jh.common.bean.ContextDTO;
import com.jh.common.messagecenter.JHMessage;
import com.jh.common.messagecenter.MessagePacket;
import com.jh.eventControler.EventControler;
import com.jh.live.LiveContacts;
import com.jh.messagecentercomponentinterface.event.MessageNotifyEvent;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.pelmedor.commonlib.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Store settle-in and product-consulting messages (product types 14 and 23): each message becomes
 * one entry of the message centre under "餐厅入驻消息".
 */
public class MembersMessageHandler {

    /**
     * Every DTO gets this same message id.
     */
    public static final String MESSAGE_MEMBERS_ID = "msg_live_members_id";
    /**
     * This serves both as each DTO's business json and as the event's message code.
     */
    public static final String MSG_CODE = "LiveMembersMessage";

    public void handleMessage(MessagePacket packet) {
        // A null packet or a null message list posts nothing.
        if (packet == null || packet.getMessages() == null) {
            return;
        }
        List<BusinessMessageDTO> dtos = new ArrayList<>();
        for (JHMessage message : packet.getMessages()) {
            String text = contentOf(message.getContent());
            // This skips messages whose content is empty, and JSON messages that have neither
            // "content" nor "title".
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            BusinessMessageDTO dto = new BusinessMessageDTO();
            dto.setBusinessJson(MSG_CODE);
            dto.setLoginUserId(ContextDTO.getCurrentUserId());
            dto.setMessageContent(text);
            dto.setMessageId(MESSAGE_MEMBERS_ID);
            dto.setMessageName(LiveContacts.MEMBERSMESSAGE_NAME);
            // This is the time the message was handled on the device, not a time taken from the
            // message.
            dto.setMessageTime(System.currentTimeMillis());
            dto.setMessageHead("");
            dto.setMessageType(1);
            dto.setDefaultId(R.drawable.icon_device_communicate);
            dtos.add(dto);
        }
        // If every message was skipped, no event is posted.
        if (dtos.isEmpty()) {
            return;
        }
        MessageNotifyEvent event = new MessageNotifyEvent("", 0);
        event.setBusinessMessages(dtos);
        event.setMsgCode(MSG_CODE);
        EventControler.getDefault().post(event);
    }

    /**
     * The "content" (or else "title") of a JSON message; a plain-text message as it is.
     */
    private String contentOf(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        try {
            JSONObject json = new JSONObject(content);
            // optString gives "" for a missing key. For example, {"title":"A"} yields "A", and an
            // object with neither key yields "".
            String text = json.optString("content");
            return TextUtils.isEmpty(text) ? json.optString("title") : text;
        } catch (Exception notJson) {
            return content;
        }
    }
}
