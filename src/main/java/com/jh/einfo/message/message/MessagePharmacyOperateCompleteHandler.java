/*
 * Handles pharmacy messages. For each message in a packet, parseMessage stores the raw JSON
 * content through PharmacyMesOperate and posts a refresh event. It then checks whether the
 * pharmacy content activity is the top activity of the top task. That result sets the read flag of
 * the message-center entry posted by saveMessageInMessageCenter, and only when the activity is not
 * on top does showNotificationIntent raise a notification through an IMessageNotify implementation
 * looked up by name. The static queue counter is shared by all instances of this class and grows
 * by one for each notification call.
 */
package com.jh.einfo.message.message;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import com.jh.callback.PublicActivityLifeCycleCallback;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.messagecenter.JHMessage;
import com.jh.common.messagecenter.MessagePacket;
import com.jh.component.getImpl.ImplerControl;
import com.jh.einfo.R;
import com.jh.einfo.message.datebase.PharmacyMesOperate;
import com.jh.einfo.message.modle.OnEntityRefreshEvent;
import com.jh.eventControler.EventControler;
import com.jh.messagecentercomponentinterface.event.MessageNotifyEvent;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.jh.util.LogUtil;
import com.pelmedor.commonlib.IMessageNotify;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MessagePharmacyOperateCompleteHandler {
	/**
	 * Every pharmacy entry posted to the message center carries this same id.
	 */
	public static final String MSG_PHARMACY_ID = "msg_pharmacy_id";

	/**
	 * The entry's content is the JSON "title" field, filed under the business code
	 * EntityInformationPharmacyMessageType. isRead is 1 when the pharmacy screen is on top, else
	 * 0. If the content cannot be parsed or has no "title", the JSONException is printed and the
	 * event is not posted.
	 */
	public static void saveMessageInMessageCenter(Context context, String content, int isRead, String title, long messageTime) {
		try {
			MessageNotifyEvent event = new MessageNotifyEvent("", isRead);

			List<BusinessMessageDTO> bContactDtos = new ArrayList<>();
			BusinessMessageDTO bDto = new BusinessMessageDTO();

			bDto.setBusinessJson("EntityInformationPharmacyMessageType");
			bDto.setLoginUserId(ContextDTO.getCurrentUserId());
			JSONObject jsonObject = new JSONObject(content);
			String con = jsonObject.getString("title");
			bDto.setMessageContent(con);
			bDto.setMessageId(MSG_PHARMACY_ID);
			bDto.setMessageName(title);
			bDto.setMessageTime(messageTime);
			bDto.setMessageHead("");
			bDto.setMessageType(1);
			bDto.setDefaultId(R.drawable.icon_communicate);
			bDto.setMessageBitmapHead(getResourcesUri(context, R.drawable.icon_communicate));
			bContactDtos.add(bDto);
			event.setBusinessMessages(bContactDtos);
			event.setMsgCode("EntityInformationPharmacyMessageType");
			EventControler.getDefault().post(event);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private static String getResourcesUri(Context context, @DrawableRes int id){
		Resources resources = context.getResources();
		String uriPath = ContentResolver.SCHEME_ANDROID_RESOURCE +
				"://" +resources.getResourcePackageName(id)
				+ "/" + resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id) ;
		return uriPath ;

	}

	/**
	 * 判断当前应用程序处于前台
	 */
	public static boolean isForeground(Context context) {
		// Relies on the lifecycle callback's tracked running activity instead of the system task
		// list.
		return PublicActivityLifeCycleCallback.isRunningActivity() != null;
	}

	/**
	 * 判断指定的Activity是否处于前台
	 */
	public static boolean isForeground(Context context,String className) {
		// A null context or an empty class name yields false before ActivityManager is consulted.
		if (context == null || TextUtils.isEmpty(className))
			return false;
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the most recent task is requested, and only the full class name of its top activity
		// is compared with className.
		List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
		if (list != null && list.size() > 0) {
			ComponentName cpn = list.get(0).topActivity;

			if (className.equals(cpn.getClassName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Each notification call uses the current value and then increments it, so calls get 0, 1, 2
	 * and so on across all instances of this class.
	 */
	private static int queue=0;
	public void handleMessage(MessagePacket paramPacket) {
		parseMessage(paramPacket);
	}

	/** 解析消息 */
	private void parseMessage(MessagePacket paramPacket) {
		// Each message is stored, announced by a refresh event and posted to the message center;
		// the foreground check only decides whether a notification follows.
		List<JHMessage> messages = paramPacket.getMessages();

		PharmacyMesOperate pharmacyMesOperate = PharmacyMesOperate.getInstance(AppSystem.getInstance().getContext());
		for (JHMessage mes : messages) {
			String content = mes.getContent();
			LogUtil.println("-----parseMessage--"+content);
			// The same millisecond timestamp is stored with the row (as a string) and given to the
			// message-center entry.
			long messageTime = System.currentTimeMillis();
			pharmacyMesOperate.insertMessage(content,messageTime+"");
			EventControler.getDefault().post(new OnEntityRefreshEvent(1));

			// When the pharmacy content screen is already showing, the entry is posted as read and
			// no notification is raised.
			boolean isForeground=isForeground(AppSystem.getInstance().getContext(),"com.jh.einfo.message.aitivities.NotifyEntityPharmacyContentActivity");
			saveMessageInMessageCenter(AppSystem.getInstance().getContext(), content, isForeground ? 1 : 0, "药品消息", messageTime);
			if (!isForeground) {
				showNotificationIntent(content);
			}

		}
	}

	/**
	 * The argument is the message JSON. "title" supplies both the tip and the message text, and
	 * "content" supplies the third text. No notification is raised when no IMessageNotify
	 * implementation is found; any exception, including a missing key, is printed and swallowed.
	 */
	private void showNotificationIntent(String orderId) {
		try {
			JSONObject jsonObject = new JSONObject(orderId);
			String message=jsonObject.getString("title");
			String tipMessage = jsonObject.getString("title");
			String time =jsonObject.getString("content");
			IMessageNotify messageNotify = (IMessageNotify) ImplerControl
					.getInstance().getImpl("MessageRemind", "IMessageNotify",
							null);
			if (null != messageNotify) {
				Class<?> mainActivity = getMsgActivity();
				Intent it = new Intent(AppSystem.getInstance().getContext(),
						mainActivity);
				// NEW_TASK permits starting the activity from the application context; CLEAR_TOP
				// reuses an existing instance by finishing the activities above it.
				it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// The call below also passes the next queue value and a random int from 300 to
				// 1299 (nextInt(1000) gives 0..999, plus 300).
				it.putExtra("flag","messageNotify");
				// 公共自定义消息
				messageNotify.messageNotify("EntityInformationPharmacyMessageType",tipMessage,
						R.drawable.icon,message, time, it,queue++,null,
						new Random().nextInt(1000)+300,2000);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Resolves the pharmacy content activity by name; if the class is missing, the error is
	 * printed and null is returned as the Intent's target class.
	 */
	private Class<?> getMsgActivity() {
		Class<?> show = null;
		try {
			show = Class
					.forName("com.jh.einfo.message.aitivities.NotifyEntityPharmacyContentActivity");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return show;
	}

}
