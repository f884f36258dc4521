/*
 * Routes each incoming MessagePacket to one of eight handlers by its product type and product
 * second type, then passes the packet on to DefaultMessageHandler as well. Every type code accepts
 * only second type "1", except "103", which also accepts "2" and "3". A packet matching no pair is
 * handled only by the superclass. The handler instances are created once per dispatcher and reused
 * for every packet.
 */
package com.jh.precisecontrolcom.message.message;

import com.jh.common.messagecenter.DefaultMessageHandler;
import com.jh.common.messagecenter.MessagePacket;
import com.jh.util.LogUtil;

public class PreciseMessageHandler extends DefaultMessageHandler {

	/**
	 * Compared with equals against the packet's product type, so the text must match exactly, e.g.
	 * "117" matches but " 117" does not.
	 */
	public static String MES_PRODUCTTYPE = "21";
	public static String MES_PATROL_PRODUCTTYPE = "22";
	public static String MES_ABNORMALTYPE = "24";
	public static String MES_INTELLIGENCE = "103";
	public static String ONLINE_PUSH_TYPE = "106"; // 上线推送
	public static String MES_DOUBTABLE_PHARMAC = "111";
	public static String MES_TASKENGINE_TOB = "117";
	public static String MES_TASKENGINE_TOG = "118";

	/**
	 * One handler per product type, created with the dispatcher and reused for each packet routed
	 * to it.
	 */
	private MessageOperateHandler handle = new MessageOperateHandler();
	private MessageOperatePatrolHandler mPatolHandler = new MessageOperatePatrolHandler();
	private MessageOperateAbnormalHandler mNormalHandler = new MessageOperateAbnormalHandler();
	private MessageOperateIntelligenceHandler intelligenceHandler = new MessageOperateIntelligenceHandler();
	private OnlinePushHandler onlinePushHandler = new OnlinePushHandler();
	private MessageDoubtablePharmacyHandler doubtablePharmacyHandler = new MessageDoubtablePharmacyHandler();
	private MessageTaskEngineToBHandler taskEngineToBHandler = new MessageTaskEngineToBHandler();
	private MessageTaskEngineToGHandler taskEngineToGHandler = new MessageTaskEngineToGHandler();

	public PreciseMessageHandler() {
	}

	@Override
	public void handleMessage(MessagePacket message) {

		LogUtil.println("----" + message.getProductType() + "--"
				+ message.getProductSecondType());

		if (message != null) {
			// The branches are tested in order and each tests a different product type, so at most
			// one handler runs per packet.
			if (MES_PRODUCTTYPE.equals(message.getProductType())
					&& (message.getProductSecondType().equals("1"))){
				handle.handleMessage(message);
			}else if(MES_PATROL_PRODUCTTYPE.equals(message.getProductType())
					&& (message.getProductSecondType().equals("1"))){
				mPatolHandler.handleMessage(message);
			}else if(MES_ABNORMALTYPE.equals(message.getProductType())
					&& (message.getProductSecondType().equals("1"))){
				mNormalHandler.handleMessage(message);
			}else if(MES_INTELLIGENCE.equals(message.getProductType())
					&& ((message.getProductSecondType().equals("1"))
							||(message.getProductSecondType().equals("2"))
							||(message.getProductSecondType().equals("3")))){
				intelligenceHandler.handleMessage(message);
			}else if(ONLINE_PUSH_TYPE.equals(message.getProductType())
					&& (message.getProductSecondType().equals("1"))){
				onlinePushHandler.handleMessage(message);
			}else if(MES_DOUBTABLE_PHARMAC.equals(message.getProductType())
					&& (message.getProductSecondType().equals("1"))){
				doubtablePharmacyHandler.handleMessage(message);
			}else if(MES_TASKENGINE_TOB.equals(message.getProductType())
					&& (message.getProductSecondType().equals("1"))){
				taskEngineToBHandler.handleMessage(message);
			}else if(MES_TASKENGINE_TOG.equals(message.getProductType())
					&& (message.getProductSecondType().equals("1"))){
				taskEngineToGHandler.handleMessage(message);
			}
			

		}
		// Runs after any matching handler and also for unmatched packets, so the default handling
		// sees every packet.
		super.handleMessage(message);
	}
}
