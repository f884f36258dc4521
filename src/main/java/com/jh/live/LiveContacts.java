/*
 * Holds shared string constants: member message type ids and a display name for one message kind.
 */
package com.jh.live;

public class LiveContacts  {

	/**产品咨询消息类型id为14,设备ID为122**/
	public static String MEMBERSMESSAGE_PRODUCTTYPE = "14";
	public static String MEMBERSMESSAGE_DEVICE = "122";
	public static String MEMBERSMESSAGE_CHENJIANJI = "123";
	public static String MEMBERSMESSAGE_ERRORTYPE = "23";
	//餐厅入驻
	public static String MEMBERSMESSAGE_NAME = "餐厅入驻消息";
}
