package com.jh.precisecontrolcom.message.message;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.messagecenter.JHMessage;
import com.jh.common.messagecenter.MessagePacket;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.messagecentercomponentinterface.event.MessageNotifyEvent;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.jh.precisecontrolcom.message.database.OnlinePushDeviceOperate;
import com.jh.precisecontrolcom.message.modle.OnPreciseRefreshEvent;
import com.jh.precisecontrolcom.message.activities.OnlinePushDeviceActivity;
import com.pelmedor.commonlib.IMessageNotify;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 上线推送 (product type 106): a device came online. Each message is stored, listed in the message
 * centre under OnlinePushDeviceMessage, and shown as a notification while the app is in the background.
 */
public class OnlinePushHandler {
	private static int queue = 0;
	public static final String MESSAGE_ID = "msg_online_push_device_id";
	public static final String MESSAGE_CODE = "OnlinePushDeviceMessage";

	public void handleMessage(MessagePacket messagePacket) {
		Context context = AppSystem.getInstance().getContext();
		OnlinePushDeviceOperate operate = OnlinePushDeviceOperate.getInstance(context);
		for (JHMessage p : messagePacket.getMessages()) {
			String s = p.getContent();
			long time = System.currentTimeMillis();
			operate.insertMessage(s, "" + time, messagePacket.getProductSecondType());
			boolean onTop = MessageOperateHandler.isForeground(context,
					"com.jh.precisecontrolcom.message.activities.OnlinePushDeviceActivity");
			if (onTop) {
				EventControler.getDefault().post(new OnPreciseRefreshEvent(2));
			}
			saveMessageInMessageCenter(context, s, onTop ? 1 : 0, "\u4e0a\u7ebf\u901a\u77e5", time);
			showNotificationIntent(context, s);
		}
	}

	/** Posts the message-centre entry; its content is the message's title. */
	public static void saveMessageInMessageCenter(Context context, String s, int count, String title, long time) {
		String con = getValue(s, "title");
		if (TextUtils.isEmpty(con)) {
			return;
		}
		MessageNotifyEvent event = new MessageNotifyEvent("", count);
		List<BusinessMessageDTO> dtos = new ArrayList<BusinessMessageDTO>();
		BusinessMessageDTO bDto = new BusinessMessageDTO();
		bDto.setBusinessJson(MESSAGE_CODE);
		bDto.setLoginUserId(ContextDTO.getCurrentUserId());
		bDto.setMessageContent(con);
		bDto.setMessageId(MESSAGE_ID);
		bDto.setMessageName(title);
		bDto.setMessageTime(time);
		bDto.setMessageHead("");
		bDto.setMessageType(1);
		bDto.setDefaultId(R.drawable.icon_msg_wisdom);
		bDto.setMessageBitmapHead(getResourcesUri(context, R.drawable.icon_msg_wisdom));
		dtos.add(bDto);
		event.setBusinessMessages(dtos);
		event.setMsgCode(MESSAGE_CODE);
		EventControler.getDefault().post(event);
	}

	private static String getResourcesUri(Context context, int id) {
		Resources res = context.getResources();
		return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + res.getResourcePackageName(id) + "/"
				+ res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id);
	}

	/** A notification whose tap opens the online-device list, only while no activity runs. */
	private void showNotificationIntent(Context context, String s) {
		if (MessageOperateHandler.isForeground(context)) {
			return;
		}
		String title = getValue(s, "title");
		String content = getValue(s, "content");
		IMessageNotify notify = (IMessageNotify) ImplerControl.getInstance().getImpl("MessageRemind", "IMessageNotify", null);
		if (!TextUtils.isEmpty(title) && notify != null) {
			// NotificationReceiver knows no online-push flag, so the tap opens the list itself.
			Intent intent = new Intent(context, OnlinePushDeviceActivity.class);
			intent.putExtra("flag", "messageNotify");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			notify.messageNotify(MESSAGE_CODE, getValue(s, "tip"), R.drawable.icon, title,
					content, intent, queue++, null, new Random().nextInt(1000) + 300, 2000);
		}
	}

	/** The value of name in the JSON s as text, or "". */
	public static String getValue(String s, String name) {
		try {
			return new JSONObject(s).getString(name);
		} catch (Exception e) {
			return "";
		}
	}
}
