/*
 * Supplies the message-center hooks for three business codes: "AIWarningIdntify",
 * "IntelligentDeviceMessage" and "MoringCheckMessage". onEventSync reads the newest stored record
 * for each requested code from its local store and wraps it as one summary BusinessMessageDTO.
 * onEventPostPro opens the matching list screen when such a summary is clicked, and on delete
 * clears the stored records for the first two codes. The code set as businessJson on each summary
 * is the same string the click and delete handlers compare against, so all three places must use
 * identical codes. onEventMainThread passes an unread count on to the launcher badge helper.
 */
package com.jh.live.receive;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.Log;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.live.activitys.MsgListActivity;
import com.jh.live.db.DBHelper;
import com.jh.live.message.database.CheJianMessageOperate;
import com.jh.live.message.database.DeviceMessageOperate;
import com.jh.live.message.model.ChejianDTO;
import com.jh.live.message.model.DeviceMessageDTO;
import com.jh.live.message.ui.NotityDeviceMessageActivity;
import com.jh.live.message.utils.NotifyIcon;
import com.jh.live.moringcheck.MoreCheckListActivity;
import com.jh.einfo.utils.DateHelper;
import com.jh.messagecentercomponentinterface.event.BusinessMessageClickEvent;
import com.jh.messagecentercomponentinterface.event.CommunicateEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterDeleteEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterInitEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterQueryDataEvent;
import com.jh.messagecentercomponentinterface.model.BusinessGroupDTO;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.jh.util.LogUtil;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageCenterReceiver {
	/**
	 * Returns true when the clicked code matched and a screen was started. Returns false for an
	 * empty or unknown code, or when starting the screen threw. The match ignores case, so
	 * "aiwarningidntify" also opens the AI warning list.
	 */
	public boolean onEventPostPro(BusinessMessageClickEvent event) {
		try {
            String clickMsg = event.getJson();//点击的是那个模块
            if (TextUtils.isEmpty(clickMsg) == false) {
                if (clickMsg.equalsIgnoreCase("AIWarningIdntify")) {
                    MsgListActivity.StartMsgListActivity(event.getContext());
                    return true;
                } else if (clickMsg
                        .equalsIgnoreCase("IntelligentDeviceMessage")) {
                    NotityDeviceMessageActivity.toStartAcitvity(event
                            .getContext());
                    return true;
                } else if (clickMsg
                        .equalsIgnoreCase("MoringCheckMessage")) {
                    MoreCheckListActivity.toStartActivity(event.getContext());
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		return false;
	}

    /**
     * Only logs that the message center initialized. No state is prepared here, because
     * onEventSync opens each store again on every call.
     */
    public void onEvent(MessageCenterInitEvent event) {
        Log.e("msgcenter==violation_rece", "息中心初始化");
    }
	
	// 为每个需要展示的业务分组生成一条最新消息
	public Map<String, List<BusinessMessageDTO>> onEventSync(
			MessageCenterQueryDataEvent event) {
	    // Builds the result keyed by business code, with a one-element list as each value. A code
	    // gets an entry only when it is among the requested groups, its store returns a latest
	    // record, and its group DTO is non-null. Returns null both when no groups are given and
	    // when no entry was built, so callers never receive an empty map.
	    LogUtil.println("----" + event.getCode_Group());
        final Map<String, BusinessGroupDTO> code_Group = event.getCode_Group();//需要展示的APP和APP对应的RUL
        if (code_Group == null) {
            return null;
        }
        Map<String, List<BusinessMessageDTO>> map = new HashMap<String, List<BusinessMessageDTO>>();
        if (code_Group.containsKey("AIWarningIdntify")) {
            List<BusinessMessageDTO> tempBMGroupList = new ArrayList<>();
            ILoginService loginService = ILoginService.getIntance();
            loginService.getLastUserId();
            DBHelper dbHelper = new DBHelper(AppSystem.getInstance()
                    .getContext());
            // The newest stored AI warning as a JSON object. Null means nothing is stored, and
            // then no AI entry is produced.
            JSONObject obj = dbHelper.getMsgLastDto();
            if (null != obj) {
                BusinessGroupDTO businessGroupDTO = code_Group
                        .get("AIWarningIdntify");
                LogUtil.println("---MessageCenterQueryDataEvent--"
                        + (businessGroupDTO == null));
                if (null != businessGroupDTO) {
                    String sessionId = businessGroupDTO.getSessionId();
                    // 消息实体
                    BusinessMessageDTO bDto = new BusinessMessageDTO();
                    bDto.setMessageId("msg_store_violaiton_self_id");// 消息ID
                    // The session id handed over for this group becomes the parent id, tying the
                    // summary to that message-center session.
                    bDto.setParentId(sessionId);// session
                    bDto.setLoginUserId(ContextDTO.getCurrentUserId());// 零时存放用户ID
                    bDto.setBusinessJson("AIWarningIdntify");// 需要跳转模块的特定标识
                    // If reading "title" throws, the content is left unset rather than set to an
                    // empty string.
                    try {
                        if (obj.has("title")) {
                            bDto.setMessageContent(obj
                                    .getString("title"));// 内容
                        } else {
                            bDto.setMessageContent("");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    bDto.setMessageName("AI智能通知");// 消息名称
                    bDto.setBusinessCode("AIWarningIdntify");// 业务code

                    long time = 0;
                    try {
                        // The time comes from "subDate": DateHelper.getformatTime converts it, and
                        // its string form is parsed as a long. A missing key, or any failure in
                        // converting or parsing, falls back to the current time, so the entry
                        // always carries a time.
                        if (obj.has("subDate")) {
                            time = Long.parseLong(""
                                    + DateHelper.getformatTime(obj
                                            .getString("subDate")));
                        } else {
                            time = System.currentTimeMillis();// 赋予值默认值
                        }
                    } catch (Exception e) {
                        time = System.currentTimeMillis();
                    }
                    bDto.setMessageTime(time);// 时间
                    bDto.setMessageHead("");// 图像地址
                    bDto.setMessageType(1);
                    // The drawable id and the android.resource URI built from it describe the same
                    // icon, so both must be changed together.
                    bDto.setDefaultId(R.drawable.icon);
                    String uri = getResourcesUri(AppSystem.getInstance()
                            .getContext(), R.drawable.icon);
                    bDto.setMessageBitmapHead(uri);
                    tempBMGroupList.add(bDto);
                    map.put("AIWarningIdntify", tempBMGroupList);
                }
            }
        }

        // Same shape as the AI block, but the record comes from the device message store and
        // carries its own id, name and icon.
        if (code_Group
                .containsKey("IntelligentDeviceMessage")) { // 智能器具预警
            List<BusinessMessageDTO> tempTGGroupList = new ArrayList<>();
            DeviceMessageOperate operateTG = DeviceMessageOperate
                    .getInstance(AppSystem.getInstance().getContext());
            // Null when the device store holds no record; then no device entry is produced.
            DeviceMessageDTO modelTG = operateTG.getMsgLastDto();
            if (modelTG != null) {
                BusinessGroupDTO businessGroupDTO = code_Group
                        .get("IntelligentDeviceMessage");
                LogUtil.println("---MessageCenterQueryDataEvent--"
                        + (businessGroupDTO == null));
                if (null != businessGroupDTO) {
                    String sessionId = businessGroupDTO.getSessionId();
                    // 消息实体
                    BusinessMessageDTO bDto = new BusinessMessageDTO();
                    bDto.setMessageId("msg_device_intelligence_id");// 消息ID
                    bDto.setLoginUserId(ContextDTO.getCurrentUserId());// 零时存放用户ID
                    bDto.setBusinessJson("IntelligentDeviceMessage");// 需要跳转模块的特定标识
                    bDto.setMessageContent(modelTG.getTitle());// 内容
                    bDto.setMessageName("预警通知");// 消息名称
                    bDto.setParentId(sessionId);
                    bDto.setBusinessCode("IntelligentDeviceMessage");// 业务code

                    long time = 0l;
                    try {
                        // msgTime must be the decimal text of a long. Anything else, including
                        // null, throws, and the current time is used instead.
                        time = Long.parseLong(modelTG.getMsgTime());
                    } catch (Exception e) {
                        time = System.currentTimeMillis();// 赋予值默认值
                    }
                    bDto.setMessageTime(time);// 时间
                    bDto.setMessageHead("");// 图像地址
                    bDto.setMessageType(1);
                    bDto.setDefaultId(R.drawable.icon_device_communicate);
                    String uri = getResourcesUri(AppSystem.getInstance()
                            .getContext(), R.drawable.icon_device_communicate);
                    bDto.setMessageBitmapHead(uri);
                    tempTGGroupList.add(bDto);
                    map.put("IntelligentDeviceMessage",
                            tempTGGroupList);
                }
            }
        }

        if (code_Group
                .containsKey("MoringCheckMessage")) {
            List<BusinessMessageDTO> tempTGGroupList = new ArrayList<>();
            CheJianMessageOperate operateTG = CheJianMessageOperate
                    .getInstance(AppSystem.getInstance().getContext());
            ChejianDTO modelTG = operateTG.getMsgLastDto();
            if (modelTG != null) {
                // The content is assembled from the record: target name, the fixed text "体温异常，达到",
                // the temperature, a full-width comma and the send date. For name "A", temperature
                // 38.2 and send date "D" it reads "A体温异常，达到38.2，D". Null parts appear as the text
                // "null".
                String con = modelTG.getTargetName();
                con = con + "体温异常，达到" + modelTG.getTargetTemperature() + "，"
                        + modelTG.getSendDate();
                BusinessGroupDTO businessGroupDTO = code_Group
                        .get("MoringCheckMessage");
                LogUtil.println("---MessageCenterQueryDataEvent--"
                        + (businessGroupDTO == null));
                if (null != businessGroupDTO) {
                    String sessionId = businessGroupDTO.getSessionId();
                    // 消息实体
                    BusinessMessageDTO bDto = new BusinessMessageDTO();
                    bDto.setMessageId("msg_chenjianji_id");// 消息ID
                    bDto.setLoginUserId(ContextDTO.getCurrentUserId());// 零时存放用户
                    // ID
                    bDto.setBusinessJson("MoringCheckMessage");// 需要跳转模块的特定标识
                    bDto.setMessageContent(con);// 内容
                    bDto.setMessageName("晨检结果不合格");// 消息名称
                    bDto.setParentId(sessionId);
                    bDto.setBusinessCode("MoringCheckMessage");// 业务code
                    // Unlike the other two codes, the time is always the moment of the query
                    // rather than a stored time, so this summary's time changes on every refresh.
                    long time = System.currentTimeMillis();
                    bDto.setMessageTime(time);// 时间
                    bDto.setMessageHead("");// 图像地址
                    bDto.setMessageType(1);
                    bDto.setDefaultId(R.drawable.icon_device_communicate);
                    String uri = getResourcesUri(AppSystem.getInstance()
                            .getContext(), R.drawable.icon_device_communicate);
                    bDto.setMessageBitmapHead(uri);
                    tempTGGroupList.add(bDto);
                    map.put("MoringCheckMessage",
                            tempTGGroupList);
                }
            }
        }

        if (map.isEmpty() == true)
            map = null;
        return map;
    }

    private static String getResourcesUri(Context context, @DrawableRes int id) {
        Resources resources = context.getResources();
        String uriPath = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                resources.getResourcePackageName(id) + '/' +
                resources.getResourceTypeName(id) + '/' +
                resources.getResourceEntryName(id);
        return uriPath;
    }

    public void onEventMainThread(final CommunicateEvent event) {
        // Sends the count in event.mum through NotifyIcon.setNum. Only when that returns false
        // does setNumSerivice run, as a fallback.
        boolean issend = NotifyIcon.setNum(
                AppSystem.getInstance().getContext(), event.mum);
        if (!issend) {
            NotifyIcon.setNumSerivice(AppSystem.getInstance().getContext(),
                    event.mum);
        }
    }

    /**
     * Clears the stored records for the AI warning or device codes and returns true.
     * "MoringCheckMessage" has no branch here, so like an empty or unknown code it returns false.
     * Any exception while deleting also yields false.
     */
    public boolean onEventPostPro(MessageCenterDeleteEvent event) {
        try {
            String clickMsg = event.getJson();
            if (TextUtils.isEmpty(clickMsg) == false) {
                if (clickMsg.equalsIgnoreCase("AIWarningIdntify")) {
                    // A fresh DBHelper on the application context is created for each delete, just
                    // as onEventSync creates one for each query.
                    DBHelper dbHelper = new DBHelper(AppSystem.getInstance()
                            .getContext());
                    dbHelper.deleteAllViolationMsg();
                    return true;
                } else if (clickMsg
                        .equalsIgnoreCase("IntelligentDeviceMessage")) {
                    DeviceMessageOperate operateTG = DeviceMessageOperate
                            .getInstance(AppSystem.getInstance().getContext());
                    operateTG.deleteAll();
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
