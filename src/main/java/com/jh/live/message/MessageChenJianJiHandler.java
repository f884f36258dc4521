/*
 * Handles morning-check messages. Each message in a packet is stored in a local database, a
 * message-center event summarising an abnormal temperature is posted, and a system notification is
 * raised when no activity is running. The summary is built from the TargetName, TargetTemperature
 * and SendDate fields of the message JSON. Static helpers build the icon's resource URI and test
 * foreground state, and a static counter numbers the notifications.
 */
package com.jh.live.message;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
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
import com.jh.live.message.database.CheJianMessageOperate;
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

public class MessageChenJianJiHandler{
    /**
     * Every entry this class posts carries this same id.
     */
    public static final String MESSAGE_Partol_ID = "msg_chenjianji_id";

    /**
     * Parses into as JSON; if it isn't JSON or lacks one of the three fields, the JSONException is
     * caught and no event is posted. i becomes the event's second constructor argument, and
     * parseMessage passes 0.
     */
    public static void saveMessageInMessageCenter(Context context, String into, int i, String messageName, long time) {
        try {

            MessageNotifyEvent event;

            event = new MessageNotifyEvent("", i);


            List<BusinessMessageDTO> bContactDtos=new ArrayList<>();
            BusinessMessageDTO bDto=new BusinessMessageDTO();
            bDto.setBusinessJson("MoringCheckMessage");
            bDto.setLoginUserId(ContextDTO.getCurrentUserId());
            JSONObject jsonObject = new JSONObject(into);
            String con=jsonObject.getString("TargetName");
            // With TargetName A, TargetTemperature 37.8 and SendDate D, the text is A, the fixed
            // abnormal-temperature words, 37.8, a comma, then D.
            con+= "体温异常，达到"+jsonObject.getString("TargetTemperature")+"，"+jsonObject.getString("SendDate");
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
            event.setMsgCode("MoringCheckMessage");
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
     * Its current value goes to the notifier and is then incremented, so each notification raised
     * by this class gets the next number.
     */
    private static int queue = 0;

    /**
     * Here foreground means the lifecycle callback reports a running activity; the context
     * argument is not read.
     */
    public static boolean isForeground(Context context) {
        return PublicActivityLifeCycleCallback.isRunningActivity()!=null;
    }

    /**
     * Checks only the top activity of the most recent task and compares class names exactly; a
     * null context, an empty name or an empty task list gives false.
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
        // Each message gets one millisecond timestamp, used both as the stored time string and as
        // the event time.
        List<JHMessage> messages = packet.getMessages();
        CheJianMessageOperate operate = CheJianMessageOperate.getInstance(AppSystem.getInstance().getContext());
        for (JHMessage message : messages) {
            String content = message.getContent();
            long time = System.currentTimeMillis();
            // Storing comes first, tagged with the packet's second type, so the record exists
            // before the event and notification steps run.
            operate.insertMessage(content, time + "", packet.getProductSecondType());
            saveMessageInMessageCenter(AppSystem.getInstance().getContext(), content, 0, "晨检结果不合格", time);
            showNotificationIntent(content);
        }
    }

    private void showNotificationIntent(String content) {
        // The notification is skipped while an activity is running, but the event above is still
        // posted.
        if (!isForeground(AppSystem.getInstance().getContext())) {
            String content1 = getValue(content, "TargetName");
            // Unlike the event text, missing fields read as empty strings here, so a notification
            // is still built from partial JSON.
            content1+= "体温异常，达到"+getValue(content, "TargetTemperature")+"，"+getValue(content, "SendDate");
            String title="晨检结果不合格";
            IMessageNotify iMessageNotify = (IMessageNotify) ImplerControl.getInstance().getImpl(
                    "MessageRemind", "IMessageNotify", null);
            // The title is constant and content1 always holds the fixed words, so in practice only
            // the notifier's presence decides.
            if(!TextUtils.isEmpty(title)&& !TextUtils.isEmpty(content1)&& iMessageNotify!=null){
                String msgCode = "MoringCheckMessage";
                // The ninth argument is random from 300 to 1299, since nextInt(1000) gives 0 to
                // 999.
                iMessageNotify.messageNotifyBroadcastReceiver(msgCode,"",R.drawable.icon,title,content1,null,queue++,null, (new Random().nextInt(1000)+300),2000);
            }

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
