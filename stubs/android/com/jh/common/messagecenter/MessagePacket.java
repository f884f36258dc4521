/* Stand-in for the maker's framework: a pushed packet of messages of one product type. */
package com.jh.common.messagecenter;

import java.util.ArrayList;
import java.util.List;

public class MessagePacket {
    private String productType;
    private String productSecondType;
    private List<JHMessage> messages = new ArrayList<JHMessage>();

    public MessagePacket() {
    }

    public MessagePacket(String productType, String productSecondType, List<JHMessage> messages) {
        this.productType = productType;
        this.productSecondType = productSecondType;
        setMessages(messages);
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductSecondType() {
        return productSecondType;
    }

    public void setProductSecondType(String productSecondType) {
        this.productSecondType = productSecondType;
    }

    public List<JHMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<JHMessage> messages) {
        this.messages = messages == null ? new ArrayList<JHMessage>() : messages;
    }
}
