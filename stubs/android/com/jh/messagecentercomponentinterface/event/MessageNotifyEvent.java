/* Stand-in for another component's interface: a component hands new business messages to the message centre. */
package com.jh.messagecentercomponentinterface.event;

import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;

import java.util.ArrayList;
import java.util.List;

/** Posted on EventControler; the message centre stores the messages under msgCode. */
public class MessageNotifyEvent {
    private String sessionId;
    /** 1 when the user is looking at the messages already (they arrive read), 0 when they arrive unread. */
    private int readState;
    private String msgCode;
    private List<BusinessMessageDTO> businessMessages = new ArrayList<BusinessMessageDTO>();

    public MessageNotifyEvent(String sessionId, int readState) {
        this.sessionId = sessionId;
        this.readState = readState;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getReadState() {
        return readState;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public List<BusinessMessageDTO> getBusinessMessages() {
        return businessMessages;
    }

    public void setBusinessMessages(List<BusinessMessageDTO> businessMessages) {
        this.businessMessages = businessMessages;
    }
}
