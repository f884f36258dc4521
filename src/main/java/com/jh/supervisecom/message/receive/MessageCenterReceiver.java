/*
 * Handles message-center events for the supervise notices that MessageOperateHandler stores. A
 * click or delete event is acted on only when its JSON equals the JHSuperviseManagerMessageType
 * code, ignoring case; a click opens the notice activity and a delete clears every stored notice.
 * A query event rebuilds that code's single summary entry from the newest stored notice, using the
 * session id the message center supplies. A CommunicateEvent sets the launcher badge count,
 * falling back to a second NotifyIcon call when the first reports failure.
 */
package com.jh.supervisecom.message.receive;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.Log;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.messagecentercomponentinterface.event.BusinessMessageClickEvent;
import com.jh.messagecentercomponentinterface.event.CommunicateEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterDeleteEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterInitEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterQueryDataEvent;
import com.jh.messagecentercomponentinterface.model.BusinessGroupDTO;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.jh.supervisecom.R;
import com.jh.supervisecom.message.aitivities.NotifySuperviseContentActivity;
import com.jh.supervisecom.message.datebase.WidelyUserMesOperate;
import com.jh.supervisecom.message.message.MessageDTO;
import com.jh.live.message.utils.NotifyIcon;
import com.jh.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageCenterReceiver {

    /**
     * Same URI building as in MessageOperateHandler, so both paths give the entry the same head
     * image.
     */
    private static String getResourcesUri(Context context, @DrawableRes int id) {
        Resources resources = context.getResources();
        String uriPath = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                resources.getResourcePackageName(id) + '/' +
                resources.getResourceTypeName(id) + '/' +
                resources.getResourceEntryName(id);
        return uriPath;
    }

    /**
     * Returns true only after starting the notice activity; empty JSON, another code or any
     * exception gives false.
     */
    public boolean onEventPostPro(BusinessMessageClickEvent event) {
        try {
            String clickMsg = event.getJson();
            if (!TextUtils.isEmpty(clickMsg)) {//点击跳转到业务
                boolean isThisClick = clickMsg.equalsIgnoreCase("JHSuperviseManagerMessageType");
                if (isThisClick) {//是否该事件
                    NotifySuperviseContentActivity.toStartActivity(event.getContext());
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 消息中心初始化
     */
    public void onEvent(MessageCenterInitEvent event) {
        Log.e("superviseMsg", "----消息中心初始化----");
    }

    /**
     * 查询数据并重组消息
     *
     * @return key：消息code，value：具体消息列表
     */
    public Map<String, List<BusinessMessageDTO>> onEventSync(MessageCenterQueryDataEvent event) {
        Log.e("superviseMsg", "----消息中心重组消息--onEventSync--");
        Map<String, BusinessGroupDTO> group = null;
        LogUtil.println("----" + event.getCode_Group());
        group = event.getCode_Group();
        Map<String, List<BusinessMessageDTO>> map = null;

        if (group == null) {
            return null;
        } else {
            map = new HashMap<String, List<BusinessMessageDTO>>();

            // The entry is built only if the group map contains the code, a latest stored notice
            // exists and its BusinessGroupDTO is not null.
            if (group.containsKey("JHSuperviseManagerMessageType")) {
                List<BusinessMessageDTO> tempBMGroupList = new ArrayList<BusinessMessageDTO>();
                MessageDTO model = null;
                WidelyUserMesOperate operate = WidelyUserMesOperate.getInstance(AppSystem.getInstance().getContext());
                model = operate.getMsgLastDto();
                if (model != null) {
                    BusinessGroupDTO businessGroupDTO = group.get("JHSuperviseManagerMessageType");
                    LogUtil.println("---MessageCenterQueryDataEvent--" + (businessGroupDTO == null));
                    if (businessGroupDTO != null) {
                        String sessionId = businessGroupDTO.getSessionId();
                        BusinessMessageDTO bDto = new BusinessMessageDTO();
                        bDto.setMessageId("msg_supervise_id");
                        // The parent id links the rebuilt entry to the message center's existing
                        // session for this code.
                        bDto.setParentId(sessionId);
                        bDto.setLoginUserId(ContextDTO.getCurrentUserId());
                        bDto.setBusinessJson("JHSuperviseManagerMessageType");
                        bDto.setMessageContent(model.getTitle());
                        bDto.setMessageName("直通老板通知");
                        bDto.setBusinessCode("JHSuperviseManagerMessageType");
                        long time = 0;
                        // subDate is expected to hold epoch milliseconds as text, e.g. "12345"
                        // gives 12345, while an unparsable value such as "abc" falls back to the
                        // current time.
                        try {
                            time = Long.parseLong(model.getSubDate());
                        } catch (Exception e) {
                            time = System.currentTimeMillis();
                        }
                        bDto.setMessageTime(time);
                        bDto.setMessageHead("");
                        bDto.setMessageType(1);
                        bDto.setDefaultId(R.drawable.icon_communicate);
                        bDto.setMessageBitmapHead(getResourcesUri(AppSystem.getInstance().getContext(), R.drawable.icon_communicate));
                        tempBMGroupList.add(bDto);
                        map.put("JHSuperviseManagerMessageType", tempBMGroupList);
                    }
                }
            }
            // An empty map is returned as null, matching the no-group case.
            if (map.isEmpty()) {
                map = null;
            }
        }
        return map;
    }


    public void onEventMainThread(CommunicateEvent event) {
        // setNum reports whether the badge was set; only when it returns false is setNumSerivice
        // tried with the same count.
        boolean issend = NotifyIcon.setNum(AppSystem.getInstance().getContext(), event.mum);
        if (!issend) {
            NotifyIcon.setNumSerivice(AppSystem.getInstance().getContext(), event.mum);
        }
    }

    /**
     * Deletes all stored notices, not only the one shown; a null JSON raises an exception that is
     * caught, so the method returns false.
     */
    public boolean onEventPostPro(MessageCenterDeleteEvent event) {
        try {
            LogUtil.println("--MessageCenterDeleteEvent--" + event.getJson());
            if (event.getJson().equalsIgnoreCase("JHSuperviseManagerMessageType")) {
                WidelyUserMesOperate op = WidelyUserMesOperate.getInstance(AppSystem.getInstance().getContext());
                op.deleteAll();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
