/*
 * Routes each packet by product type: member and error types go to a new members handler, device
 * type with second type "1" to the handler kept in the field, and the other type with second type
 * "2" to a new morning-check handler.
 */
package com.jh.live.message;

import com.jh.common.messagecenter.DefaultMessageHandler;
import com.jh.common.messagecenter.MessagePacket;
import com.jh.live.LiveContacts;

public class LiveMessageHandler extends DefaultMessageHandler {

	private MessageDeviceIntelligenceHandler mPatolHandler;

	public LiveMessageHandler() {
		mPatolHandler = new MessageDeviceIntelligenceHandler();
	}

	@Override
	public void handleMessage(MessagePacket packet) {
		if (packet != null) {
			if (LiveContacts.MEMBERSMESSAGE_PRODUCTTYPE.equals(packet
					.getProductType())
					|| LiveContacts.MEMBERSMESSAGE_ERRORTYPE.equals(packet
							.getProductType())) {
				new MembersMessageHandler().handleMessage(packet);
			} else if(LiveContacts.MEMBERSMESSAGE_DEVICE.equals(packet
             .getProductType())
             && packet.getProductSecondType().equals("1")){
				mPatolHandler.handleMessage(packet);
			} else if(LiveContacts.MEMBERSMESSAGE_CHENJIANJI.equals(packet
					.getProductType())
					&& packet.getProductSecondType().equals("2")){
				new MessageChenJianJiHandler().handleMessage(packet);
			}
		}
		// The default handler runs for every packet, including null packets and packets matching
		// no branch.
		super.handleMessage(packet);
	}
}
