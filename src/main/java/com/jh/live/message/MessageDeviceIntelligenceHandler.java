/*
 * Handles intelligent-device warning messages. Each message in a packet is stored in the device
 * message database. If the device message screen is on top, a refresh event is posted. A
 * message-center event carrying the message title is posted, and a system notification with a
 * receiver intent is raised. Notification fields come from the JSON content through getValue,
 * which yields empty strings for absent keys. The same foreground check drives both the refresh
 * event and the value passed into the message-center event.
 */
package com.jh.live.message;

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
import com.jh.eventControler.EventControler;
import com.jh.live.message.database.DeviceMessageOperate;
import com.jh.live.message.model.OnDeviceMessageRefreshEvent;
import com.jh.live.receive.NotificationReceiver;
import com.jh.messagecentercomponentinterface.event.MessageNotifyEvent;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.pelmedor.commonlib.IMessageNotify;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息处理
 */

public class MessageDeviceIntelligenceHandler{
    /**
     * Every entry this class posts carries this same id.
     */
    public static final String MESSAGE_Partol_ID = "msg_device_intelligence_id";

    /**
     * Only the title key is required; without it, or with non-JSON input, the JSONException skips
     * posting. i is 1 when the device message screen is on top and 0 otherwise.
     */
    public static void saveMessageInMessageCenter(Context context, String into, int i, String messageName, long time) {
        try {
            MessageNotifyEvent event;
            event = new MessageNotifyEvent("", i);
            List<BusinessMessageDTO> bContactDtos=new ArrayList<>();
            BusinessMessageDTO bDto=new BusinessMessageDTO();
            bDto.setBusinessJson("IntelligentDeviceMessage");
            bDto.setLoginUserId(ContextDTO.getCurrentUserId());

            JSONObject jsonObject = new JSONObject(into);
            String con=jsonObject.getString("title");
            bDto.setMessageContent(con);
            bDto.setMessageId(MESSAGE_Partol_ID);
            bDto.setMessageName(messageName);
            bDto.setMessageTime(time);
            bDto.setMessageHead("");
            bDto.setMessageType(1);
            bDto.setDefaultId(R.drawable.icon_device_communicate);
            bDto.setMessageBitmapHead(getResourcesUri(context, R.drawable.icon_device_communicate));
            bContactDtos.add(bDto);

            event.setBusinessMessages(bContactDtos);
            event.setMsgCode("IntelligentDeviceMessage");
            EventControler.getDefault().post(event);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private static String getResourcesUri(Context context, @DrawableRes int id) {
        Resources resources = context.getResources();
        String uriPath = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                resources.getResourcePackageName(id) + "/" +
                resources.getResourceTypeName(id) + "/" +resources.getResourceEntryName(id);
        return uriPath;
    }

    /**
     * Its current value goes to the notifier and is then incremented for each notification raised
     * here.
     */
    private static int queue = 0;

    public static boolean isForeground(Context context) {
        // Foreground here only means the lifecycle callback reports a running activity; context is
        // not read.
        return PublicActivityLifeCycleCallback.isRunningActivity()!=null;
    }

    /**
     * getRunningTasks(1) returns at most the most recent task, so only its top activity is
     * compared, by exact class name.
     */
    public static boolean isForeground(Context context,String className) {// activity.getClass().getName()
        if (context == null || TextUtils.isEmpty(className))
            return false;

        boolean isForeground = false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = manager.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            isForeground = (className.equals(cpn.getClassName()));
        }
        return isForeground;
    }

    public void handleMessage(MessagePacket packet) {
        parseMessage(packet);
    }

    private void parseMessage(MessagePacket packet) {
        List<JHMessage> messages = packet.getMessages();
        // Each message gets one millisecond timestamp, used both as the stored time string and as
        // the event time.
        DeviceMessageOperate operate = DeviceMessageOperate.getInstance(AppSystem.getInstance().getContext());
        for (JHMessage message : messages) {
            String content = message.getContent();
            long time = System.currentTimeMillis();
            operate.insertMessage(content, time+"",  packet.getProductSecondType());
            // The exact class name of the device message screen decides whether it is currently in
            // front.
            boolean flag = isForeground(AppSystem.getInstance().getContext(),"com.jh.live.message.ui.NotityDeviceMessageActivity");
            if (flag) {
                // Asks the open device message screen to reload, with the value 2 carried in the
                // event.
                EventControler.getDefault().post(new OnDeviceMessageRefreshEvent(2));
            }
            // With the screen open the event gets 1, otherwise 0.
            saveMessageInMessageCenter(AppSystem.getInstance().getContext(), content, flag?1:0,"预警通知", time);
            // Unlike the morning-check handler, the notification is raised whether or not an
            // activity is running.
            showNotificationIntent(content);
        }
    }

    private void showNotificationIntent(String content) {
        String title = getValue(content, "title");
        String tip = getValue(content, "tip");
        String content1 = getValue(content, "content");
        String msgCode = "IntelligentDeviceMessage";
        String subType = getValue(content, "subType");
        String storeid = getValue(content, "storeId");
        String companyName = getValue(content, "companyName");
        int type = -1;
        try {
            // A subType of "3" gives 3; an empty or non-numeric value leaves -1, because the
            // exception is swallowed.
            type = Integer.valueOf(subType);
        } catch (Exception e) {}
        IMessageNotify iMessageNotify = (IMessageNotify) ImplerControl.getInstance().getImpl(
                "MessageRemind", "IMessageNotify", null);
        // Title and content must both be non-empty; tip, storeId and companyName may be empty
        // strings.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content1) && iMessageNotify != null) {
            // The intent targets NotificationReceiver and carries the message code, the parsed
            // subtype, the company name and the store id as extras.
            Intent intent = new Intent(AppSystem.getInstance().getContext(),
                    NotificationReceiver.class);
            intent.putExtra("flag", msgCode);
            intent.putExtra("subtype", type);
            intent.putExtra("companyName",companyName);
            intent.putExtra("storeid",storeid);
            // The ninth argument is random from 300 to 1299, since nextInt(1000) gives 0 to 999.
            iMessageNotify.messageNotifyBroadcastReceiver(msgCode, tip,
                    R.drawable.icon, title, content1, intent, queue++, null,
                    (new Random().nextInt(1000) + 300), 2000);
        }
    }

    /**
     * Returns an empty string when content isn't JSON or the key is absent, because every
     * exception is swallowed.
     */
    public String getValue(String content, String key) {
        String temp="";
        try {
            JSONObject jsonObject = new JSONObject(content);
            temp=jsonObject.getString(key);
        } catch (Exception e) {
        }
        return temp;
    }
}
