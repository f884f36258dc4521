package com.jh.supervisecom.message.message;

import com.jh.common.messagecenter.DefaultMessageHandler;
import com.jh.common.messagecenter.MessagePacket;

/**
 * The supervision component's push handler: packets of its product type (second type "1" a
 * complaint to a store, "2" an answer to the user) go to MessageOperateHandler, which stores them
 * and tells the message centre. Every packet is then passed on to the base handler.
 */
public class SuperviseMessageHandler extends DefaultMessageHandler {
    /** Product type of the supervision pushes. */
    public static final String MES_TYPE_SUPERVISE = "120";

    private final MessageOperateHandler operateHandler = new MessageOperateHandler();

    @Override
    public void handleMessage(MessagePacket packet) {
        if (packet != null && MES_TYPE_SUPERVISE.equals(packet.getProductType())
                && ("1".equals(packet.getProductSecondType()) || "2".equals(packet.getProductSecondType()))) {
            operateHandler.handleMessage(packet);
        }
        super.handleMessage(packet);
    }
}
