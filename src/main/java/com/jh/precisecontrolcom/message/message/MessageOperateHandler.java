/*
 * Stores pushed messages from packets whose second type is "1", mirrors them into the message
 * center and raises notifications. parseMessage handles each message in turn. It inserts the JSON
 * content with the current time and posts an OnPreciseRefreshEvent carrying 1 when
 * NotityContentActivity is on top. It then posts a MessageNotifyEvent via
 * saveMessageInMessageCenter and calls showNotificationIntent. That last step runs only when no
 * activity is reported running and shapes the intent's extras by the parsed subType; the static
 * queue counter is shared by all instances.
 */
package com.jh.precisecontrolcom.message.message;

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
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.messagecentercomponentinterface.event.MessageNotifyEvent;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.jh.precisecontrolcom.message.database.PreciseMesOperate;
import com.jh.precisecontrolcom.message.modle.OnPreciseRefreshEvent;
import com.jh.precisecontrolcom.message.receive.NotificationReceiver;
import com.pelmedor.commonlib.IMessageNotify;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自查通知
 * 
 */
public class MessageOperateHandler {
	
	/**
	 * Post-incremented per notification request, across all instances: 0, 1, 2 and so on.
	 */
	private static int queue = 0;
	public static final String MESSAGE_ID = "msg_pricese_self_id";
	
	public static void saveMessageInMessageCenter(Context context,String s,int count,
			String title,long time) {
		try {
			MessageNotifyEvent event = new MessageNotifyEvent("", count);
			List<BusinessMessageDTO> bContactDtos = new ArrayList<BusinessMessageDTO>();
			BusinessMessageDTO bDto = new BusinessMessageDTO();
			bDto.setBusinessJson("SelfCheckComInspectMessage");
			bDto.setLoginUserId(ContextDTO.getCurrentUserId());
			// Throws JSONException when s is not JSON or has no title; the catch then logs and no
			// event is posted.
			String con = new JSONObject(s).getString("title");
			bDto.setMessageContent(con);
			bDto.setMessageId(MESSAGE_ID);
			bDto.setMessageName(title);
			bDto.setMessageTime(time);
			bDto.setMessageHead("");
			bDto.setMessageType(1);
			bDto.setDefaultId(R.drawable.icon_msg_self_check);
			bDto.setMessageBitmapHead(getResourcesUri(context, R.drawable.icon_msg_self_check));
			bContactDtos.add(bDto);
			event.setBusinessMessages(bContactDtos);
			event.setMsgCode("SelfCheckComInspectMessage");
			EventControler.getDefault().post(event);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private static String getResourcesUri(Context context, @DrawableRes int id) {
		Resources res = context.getResources();
		String uriPath = ContentResolver.SCHEME_ANDROID_RESOURCE
				+ "://" + res.getResourcePackageName(id) + "/"
				+ res.getResourceTypeName(id) + "/"
				+ res.getResourceEntryName(id);
		return uriPath;
	}

	/**
	 * Ignores context; true when the lifecycle callback reports any running activity.
	 */
	public static boolean isForeground(Context context) {
		return PublicActivityLifeCycleCallback.isRunningActivity() != null;
	}

	/**
	 * 检查指定Activity是否在前台运行
	 * 
	 * @param context
	 * @param activityName
	 *            需要判断的Activity名称
	 * @return true 在前台 , false 不在前台
	 */
	public static boolean isForeground(Context context, String activityName) {
		// A null context or an empty name returns false without asking the system.
		if (context != null && !TextUtils.isEmpty(activityName)) {
			ActivityManager activityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			// Only the top task is fetched, and its top activity must match the full class name
			// exactly.
			List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(1);
			if (list != null && list.size() > 0) {
				ComponentName cpn = list.get(0).topActivity;
				if (activityName.equals(cpn.getClassName())) {
					return true;
				}
			}
		}

		return false;
	}

	
	public void handleMessage(final MessagePacket messagePacket) {
		// Only second type "1" is handled; other packets are dropped without being stored.
		if (messagePacket.getProductSecondType().equals("1")) {
			parseMessage(messagePacket);
		}
	}
	
	private void parseMessage(final MessagePacket messagePacket) {
		List<JHMessage> list = messagePacket.getMessages();
		PreciseMesOperate pop = PreciseMesOperate.getInstance(AppSystem.getInstance().getContext());
		for (JHMessage p : list) {
			String s = p.getContent();
			// Shared by the stored record and the message-center entry.
			long time = System.currentTimeMillis();
			pop.insertMessage(s, "" + time);
			boolean result = isForeground(AppSystem.getInstance().getContext(),
					"com.jh.precisecontrolcom.message.activities.NotityContentActivity");
			if(result){
				EventControler.getDefault().post( new OnPreciseRefreshEvent(1));
			}
			// Count is 1 exactly when the refresh event was posted; the fixed title string is the
			// message name.
			saveMessageInMessageCenter(AppSystem.getInstance().getContext(),
					s, result?1:0, "\u81ea\u67e5\u901a\u77e5",time);
			showNotificationIntent(s);
			
		}
	}
	
	private void showNotificationIntent(String s) {
		if (!isForeground(AppSystem.getInstance().getContext())) {
			String title = getValue(s,"title");
			String tip = getValue(s,"tip");
			String content = getValue(s,"content");
			String subType = getValue(s,"subType");
			String storeId = getValue(s,"storeId");
			String companyName = getValue(s,"companyName");
			String taskId = getValue(s,"taskId");
			// Stays -1 when subType is missing or non-numeric; for example, "" makes
			// Integer.valueOf throw.
			int subTypeInt = -1;
			try {
				subTypeInt = Integer.valueOf(subType);
			} catch (Exception e) {

			}
			
			IMessageNotify notify = (IMessageNotify) ImplerControl
					.getInstance().getImpl("MessageRemind",
							"IMessageNotify", null);
			// Requires a parsed subType, non-empty title and content, and a notifier; otherwise
			// nothing is shown and queue stays put.
			if (subTypeInt != -1 && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(content) && null != notify) {
				Intent intent = new Intent(AppSystem.getInstance().getContext(),
						NotificationReceiver.class);
				intent.putExtra("flag", "SelfCheckComInspectMessage");
				intent.putExtra("subtype",subTypeInt);
				// subType 3 also carries title, content and taskId, subType 1 carries companyName,
				// and storeid is added for every subtype.
				if(subTypeInt == 3){
					intent.putExtra("title",title);
					intent.putExtra("content",content);
					intent.putExtra("taskId",taskId);
				}
				if(subTypeInt == 1){
					intent.putExtra("companyName",companyName);
				}
				intent.putExtra("storeid",storeId);
				// The random argument falls between 300 and 1299; 2000 is passed unchanged.
				notify.messageNotifyBroadcastReceiver("SelfCheckComInspectMessage",
						tip, R.drawable.icon, title, content, intent,
						queue++, null, new Random().nextInt(1000) + 300, 2000);
			}	
		}
	}

	/**
	 * Returns the field as a string, or "" on bad JSON or a missing key.
	 */
	public String getValue(String s, String name) {
		String companyName = "";
		try {
			JSONObject jo = new JSONObject(s);
			companyName = jo.getString(name);
		} catch (Exception e) {

		}
		return companyName;
	}


}
