/*
 * Links the message center to this module's local notice stores through a fixed set of
 * business-code strings, such as "SelfCheckComInspectMessage" and "JHTastEngineGovMessage". When
 * the message center asks for data, onEventSync reads the newest stored record for each requested
 * code and turns it into one summary row with a title, a time and an icon. A click on a row opens
 * the notice screen for its code, and a delete clears that code's whole store. The code strings
 * must match across the sync, click and delete handlers. Every store is reached through
 * getInstance with the application context from AppSystem, and a separate handler pushes the
 * unread count onto the launcher badge.
 */
package com.jh.precisecontrolcom.message.receive;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.Log;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.immediatelocationinterface.interfaces.ILocationLocationInterface;
import com.jh.immediatelocationinterface.interfaces.LocationImmedIate;
import com.jh.immediatelocationinterface.model.LocationMessage;
import com.jh.messagecentercomponentinterface.event.BusinessMessageClickEvent;
import com.jh.messagecentercomponentinterface.event.CommunicateEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterDeleteEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterInitEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterQueryDataEvent;
import com.jh.messagecentercomponentinterface.model.BusinessGroupDTO;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.jh.precisecontrolcom.message.activities.DoubtablePharmacyNoticeActivity;
import com.jh.precisecontrolcom.message.activities.IntelligenceDeviceNoticeActivity;
import com.jh.precisecontrolcom.message.activities.NotityAbnormalContentActivity;
import com.jh.precisecontrolcom.message.activities.NotityTaskEntineToBActivity;
import com.jh.precisecontrolcom.message.activities.NotityTaskEntineToGActivity;
import com.jh.precisecontrolcom.message.activities.OnlinePushDeviceActivity;
import com.jh.precisecontrolcom.message.database.DoubtablePharmacyOperate;
import com.jh.precisecontrolcom.message.database.IntelligenceDeviceOperate;
import com.jh.precisecontrolcom.message.database.OnlinePushDeviceOperate;
import com.jh.precisecontrolcom.message.database.PreciseAbnoramlOperate;
import com.jh.precisecontrolcom.message.database.PreciseMesOperate;
import com.jh.precisecontrolcom.message.database.PreciseMesPatrolOperate;
import com.jh.precisecontrolcom.message.database.TaskEngineToBOperate;
import com.jh.precisecontrolcom.message.database.TaskEngineToGOperate;
import com.jh.precisecontrolcom.message.message.MessageDTO;
import com.jh.precisecontrolcom.message.message.PharmacyMessageDTO;
import com.jh.precisecontrolcom.message.message.TaskEngineDTO;
import com.jh.precisecontrolcom.message.utils.NotifyIcon;
import com.jh.precisecontrolcom.message.utils.PreciseStartViewUtil;
import com.jh.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class has no fields, so each handler works only from its event and the store singletons.
 * Where a handler returns boolean, true means the code was recognized and acted on. False means
 * the code was not one of the codes handled here, or handling threw an exception.
 */
public class MessageCenterReceiver {
    /**
     * 获得资源路径
     */
    private static String getResourcesUri(Context context,@DrawableRes int resourcesId) {
        // The three name lookups below throw Resources.NotFoundException for an id with no
        // resource. Every caller in this class passes an id from this module's R.drawable.
        Resources resources = context.getResources();
        String uriPath = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                resources.getResourcePackageName(resourcesId) + "/" +
                resources.getResourceTypeName(resourcesId) + "/" +
                resources.getResourceEntryName(resourcesId);
        return uriPath;
    }

    /**
     * 业务消息点击回调方法
     *
     * @return 如果未处理，返回false
     */
    public boolean onEventPostPro(BusinessMessageClickEvent event) {
        // The whole dispatch is inside one try. Any exception from reading the event or starting a
        // screen is printed and reported as unhandled (false) instead of reaching the caller.
        try {
            String clickMsg = event.getJson();
            // A null or empty payload matches no code and falls through to return false.
            if (!TextUtils.isEmpty(clickMsg)) {
                // The payload is compared with the same code strings that onEventSync writes into
                // setBusinessJson and setBusinessCode. The comparison ignores case, so
                // "selfcheckcominspectmessage" also matches.
                if (clickMsg.equalsIgnoreCase("SelfCheckComInspectMessage")) {
                    // Opens the self-check screen with the event's context, 0, five nulls and
                    // true. What these arguments select is decided inside PreciseStartViewUtil.
                    PreciseStartViewUtil.StartSelfActivity(event.getContext(), 0, null, null, null, null, null,true);
                    return true;
                } else if (clickMsg.equalsIgnoreCase("PatrolComInspectMessage")) {
                    // The patrol screen is started in the same way, here with 0, one null and
                    // true.
                    PreciseStartViewUtil.StartPatrolActivity(event.getContext(), 0, null,true);
                    return true;
                } else if(clickMsg.equalsIgnoreCase("AbnormalComInspectMessage")) {
                    // The abnormal and device codes below each map to one notice activity, and
                    // each starts it with only the event's context.
                    NotityAbnormalContentActivity.toStartAcitvity(event.getContext());
                    return true;
                }else if(clickMsg.equalsIgnoreCase("IntelligenceDeviceMessage")) {
                    IntelligenceDeviceNoticeActivity.toStartActivity(event.getContext());
                    return true;
                }else if(clickMsg.equalsIgnoreCase("OnlinePushDeviceMessage")) {
                    OnlinePushDeviceActivity.toStartActivity(event.getContext());
                    return true;
                }else if(clickMsg.equalsIgnoreCase("DoubtablePharmacyMessageType")) {
                    DoubtablePharmacyNoticeActivity.toStartActivity(event.getContext());
                    return true;
                }else if(clickMsg.equalsIgnoreCase("JHTastEngineBusinessMessage")) {
                    NotityTaskEntineToBActivity.toStartAcitvity(event.getContext());
                    return true;
                }else if(clickMsg.equalsIgnoreCase("JHTastEngineGovMessage")) {

                    NotityTaskEntineToGActivity.toStartAcitvity(event.getContext());
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for unknown codes, after a caught exception, and for "JHMsgRemindMessage". That
        // code has sync and delete branches but no click branch, so a click on its row is reported
        // as unhandled.
        return false;
    }

    /**
     * 初始化事件 当初始化时执行
     */
    public void onEvent(MessageCenterInitEvent event) {
        // Only logs. Nothing is set up here, and the other handlers do not depend on this event
        // having arrived first.
        Log.e("wlj", "----消息中心初始化----");
    }

    /**
     * 同步消息 可以重组传来的消息
     *
     * @return 返回Map key：code
     */
    public Map<String, List<BusinessMessageDTO>> onEventSync(MessageCenterQueryDataEvent event) {
        Log.e("wlj", "----消息中心重组消息--onEventSync--");
        LogUtil.println("----" + event.getCode_Group());
        // Maps each requested business code to its group. The group's session id becomes the
        // parent id of that code's row. A row can be produced only for codes present as keys.
        Map<String, BusinessGroupDTO> code_Group = event.getCode_Group();
        if (code_Group == null) {
            // A null map means nothing was requested. The method also returns null when no row
            // could be built, so callers see the same value in both cases.
            return null;
        }
        // The result maps a business code to a list holding exactly one summary row. A code is
        // left out when its store is empty or its group value is null.
        Map<String, List<BusinessMessageDTO>> code_msg = new HashMap<>();

        // Self-check block. Each block below repeats the same steps with a different store,
        // message id, display name and icon. A key whose value is null passes this containsKey
        // test but is then skipped by the group null check.
        if (code_Group.containsKey("SelfCheckComInspectMessage")) {
            List<BusinessMessageDTO> tempBMGroupList = new ArrayList<>();
            // Each store is a singleton fetched with the application context from AppSystem, not
            // with a context carried on the event.
            PreciseMesOperate operate = PreciseMesOperate.getInstance(AppSystem.getInstance().getContext());
            // Only the newest record is read. The row previews its title and time, not a count or
            // a list of messages.
            MessageDTO model = operate.getMsgLastDto();
            // When the store is empty this is null, and no entry for this code goes into the
            // result.
            if (null != model) {
                BusinessGroupDTO businessGroupDTO = code_Group.get("SelfCheckComInspectMessage");
                LogUtil.println("---MessageCenterQueryDataEvent--" + (businessGroupDTO == null));
                BusinessMessageDTO bDto = null;
                if (businessGroupDTO != null) {
                    String sessionId = businessGroupDTO.getSessionId();
                    bDto = new BusinessMessageDTO();
                    // The message id is a fixed string per code. Every sync therefore produces a
                    // row with the same id for this code, and only its content and time change.
                    bDto.setMessageId("msg_pricese_self_id");
                    // The parent id ties the row to the session the message center already holds
                    // for this code.
                    bDto.setParentId(sessionId);
                    bDto.setLoginUserId(ContextDTO.getCurrentUserId());
                    // Both the business JSON and the business code are set to the code string
                    // itself. This is the string the click and delete handlers compare against.
                    bDto.setBusinessJson("SelfCheckComInspectMessage");
                    bDto.setMessageContent(model.getTitle());
                    bDto.setMessageName("自查通知");
                    bDto.setBusinessCode("SelfCheckComInspectMessage");
                    // The stored time is text and is parsed as a long. For example, "12345" gives
                    // 12345.
                    long time;
                    try {
                        time = Long.parseLong(model.getMsgTime());
                    } catch (Exception e) {
                        time = System.currentTimeMillis();
                    }
                    bDto.setMessageTime(time);
                    // The head text is left empty. The icon comes from the default id and the
                    // bitmap head URI set below.
                    bDto.setMessageHead("");
                    bDto.setMessageType(1);
                    // The same drawable is passed twice: as a resource id, and as an
                    // android.resource URI built by getResourcesUri.
                    bDto.setDefaultId(R.drawable.icon_msg_self_check);
                    bDto.setMessageBitmapHead(getResourcesUri(AppSystem.getInstance().getContext(),R.drawable.icon_msg_self_check));
                    tempBMGroupList.add(bDto);
                    // The entry is put only after the row is built. A code with a null group is
                    // therefore absent from the result rather than mapped to an empty list.
                    code_msg.put("SelfCheckComInspectMessage", tempBMGroupList);
                }
            }
        }
        // Patrol block. It differs from self-check only in its store, message id
        // "msg_pricese_patrol_id", name "巡查通知" and the shared icon_communicate drawable.
        if (code_Group.containsKey("PatrolComInspectMessage")) {
            List<BusinessMessageDTO> tempBMGroupList = new ArrayList<>();
            PreciseMesPatrolOperate operate = PreciseMesPatrolOperate.getInstance(AppSystem.getInstance().getContext());
            MessageDTO model = operate.getMsgLastDto();
            if (null != model) {
                BusinessGroupDTO businessGroupDTO = code_Group.get("PatrolComInspectMessage");
                LogUtil.println("---MessageCenterQueryDataEvent--" + (businessGroupDTO == null));
                BusinessMessageDTO bDto = null;
                if (businessGroupDTO != null) {
                    String sessionId = businessGroupDTO.getSessionId();
                    bDto = new BusinessMessageDTO();
                    bDto.setMessageId("msg_pricese_patrol_id");
                    bDto.setParentId(sessionId);
                    bDto.setLoginUserId(ContextDTO.getCurrentUserId());
                    bDto.setBusinessJson("PatrolComInspectMessage");
                    bDto.setMessageContent(model.getTitle());
                    bDto.setMessageName("巡查通知");
                    bDto.setBusinessCode("PatrolComInspectMessage");
                    long time;
                    try {
                        time = Long.parseLong(model.getMsgTime());
                    } catch (Exception e) {
                        time = System.currentTimeMillis();
                    }
                    bDto.setMessageTime(time);
                    bDto.setMessageHead("");
                    bDto.setMessageType(1);
                    bDto.setDefaultId(R.drawable.icon_communicate);
                    bDto.setMessageBitmapHead(getResourcesUri(AppSystem.getInstance().getContext(),R.drawable.icon_communicate));
                    tempBMGroupList.add(bDto);
                    code_msg.put("PatrolComInspectMessage", tempBMGroupList);
                }
            }
        }
        // Abnormal block, named "整改通知". It uses icon_communicate too, so its icon matches the
        // patrol row.
        if (code_Group.containsKey("AbnormalComInspectMessage")) {
            List<BusinessMessageDTO> tempBMGroupList = new ArrayList<>();
            PreciseAbnoramlOperate operate = PreciseAbnoramlOperate.getInstance(AppSystem.getInstance().getContext());
            MessageDTO model = operate.getMsgLastDto();
            if (null != model) {
                BusinessGroupDTO businessGroupDTO = code_Group.get("AbnormalComInspectMessage");
                LogUtil.println("---MessageCenterQueryDataEvent--" + (businessGroupDTO == null));
                BusinessMessageDTO bDto = null;
                if (businessGroupDTO != null) {
                    String sessionId = businessGroupDTO.getSessionId();
                    bDto = new BusinessMessageDTO();
                    bDto.setMessageId("msg_pricese_abnormal_id");
                    bDto.setParentId(sessionId);
                    bDto.setLoginUserId(ContextDTO.getCurrentUserId());
                    bDto.setBusinessJson("AbnormalComInspectMessage");
                    bDto.setMessageContent(model.getTitle());
                    bDto.setMessageName("整改通知");
                    bDto.setBusinessCode("AbnormalComInspectMessage");
                    long time;
                    try {
                        time = Long.parseLong(model.getMsgTime());
                    } catch (Exception e) {
                        time = System.currentTimeMillis();
                    }
                    bDto.setMessageTime(time);
                    bDto.setMessageHead("");
                    bDto.setMessageType(1);
                    bDto.setDefaultId(R.drawable.icon_communicate);
                    bDto.setMessageBitmapHead(getResourcesUri(AppSystem.getInstance().getContext(),R.drawable.icon_communicate));
                    tempBMGroupList.add(bDto);
                    code_msg.put("AbnormalComInspectMessage", tempBMGroupList);
                }
            }
        }

        // Intelligence-device block. It reads IntelligenceDeviceOperate and shows icon_msg_wisdom.
        if (code_Group.containsKey("IntelligenceDeviceMessage")) {
            List<BusinessMessageDTO> tempBMGroupList = new ArrayList<>();
            IntelligenceDeviceOperate operate = IntelligenceDeviceOperate.getInstance(AppSystem.getInstance().getContext());
            MessageDTO model = operate.getMsgLastDto();
            if (null != model) {
                BusinessGroupDTO businessGroupDTO = code_Group.get("IntelligenceDeviceMessage");
                LogUtil.println("---MessageCenterQueryDataEvent--" + (businessGroupDTO == null));
                BusinessMessageDTO bDto = null;
                if (businessGroupDTO != null) {
                    String sessionId = businessGroupDTO.getSessionId();
                    bDto = new BusinessMessageDTO();
                    bDto.setMessageId("msg_intelligence_deivce_id");
                    bDto.setParentId(sessionId);
                    bDto.setLoginUserId(ContextDTO.getCurrentUserId());
                    bDto.setBusinessJson("IntelligenceDeviceMessage");
                    bDto.setMessageContent(model.getTitle());
                    bDto.setMessageName("智能设备通知");
                    bDto.setBusinessCode("IntelligenceDeviceMessage");
                    long time;
                    try {
                        time = Long.parseLong(model.getMsgTime());
                    } catch (Exception e) {
                        time = System.currentTimeMillis();
                    }
                    bDto.setMessageTime(time);
                    bDto.setMessageHead("");
                    bDto.setMessageType(1);
                    bDto.setDefaultId(R.drawable.icon_msg_wisdom);
                    bDto.setMessageBitmapHead(getResourcesUri(AppSystem.getInstance().getContext(),R.drawable.icon_msg_wisdom));
                    tempBMGroupList.add(bDto);
                    code_msg.put("IntelligenceDeviceMessage", tempBMGroupList);
                }
            }
        }

        // Online-push-device block. It reads OnlinePushDeviceOperate and shows
        // ic_online_push_device.
        if (code_Group.containsKey("OnlinePushDeviceMessage")) {
            List<BusinessMessageDTO> tempBMGroupList = new ArrayList<>();
            OnlinePushDeviceOperate operate = OnlinePushDeviceOperate.getInstance(AppSystem.getInstance().getContext());
            MessageDTO model = operate.getMsgLastDto();
            if (null != model) {
                BusinessGroupDTO businessGroupDTO = code_Group.get("OnlinePushDeviceMessage");
                LogUtil.println("---MessageCenterQueryDataEvent--" + (businessGroupDTO == null));
                BusinessMessageDTO bDto = null;
                if (businessGroupDTO != null) {
                    String sessionId = businessGroupDTO.getSessionId();
                    bDto = new BusinessMessageDTO();
                    bDto.setMessageId("online_push_device_id");
                    bDto.setParentId(sessionId);
                    bDto.setLoginUserId(ContextDTO.getCurrentUserId());
                    bDto.setBusinessJson("OnlinePushDeviceMessage");
                    bDto.setMessageContent(model.getTitle());
                    bDto.setMessageName("在线活跃率消息通知");
                    bDto.setBusinessCode("OnlinePushDeviceMessage");
                    long time;
                    try {
                        time = Long.parseLong(model.getMsgTime());
                    } catch (Exception e) {
                        time = System.currentTimeMillis();
                    }
                    bDto.setMessageTime(time);
                    bDto.setMessageHead("");
                    bDto.setMessageType(1);
                    bDto.setDefaultId(R.drawable.ic_online_push_device);
                    bDto.setMessageBitmapHead(getResourcesUri(AppSystem.getInstance().getContext(),R.drawable.ic_online_push_device));
                    tempBMGroupList.add(bDto);
                    code_msg.put("OnlinePushDeviceMessage", tempBMGroupList);
                }
            }
        }

        // The reminder code is not backed by a store in this module. Its data comes from a
        // location component looked up through ImplerControl by component name and interface name.
        // If that lookup returns null, no row is built for this code.
        if (code_Group.containsKey("JHMsgRemindMessage")) {
            ILocationLocationInterface operateInterface = (ILocationLocationInterface) ImplerControl.getInstance().getImpl( LocationImmedIate.ComponentName,"ILocationLocationInterface", null);
            if(operateInterface!=null) {
                // The record is a LocationMessage rather than a MessageDTO, but only its title and
                // time are read, as in the other blocks.
                LocationMessage model = operateInterface.getMsgLastLocationMessage();
                List<BusinessMessageDTO> tempBMGroupList = new ArrayList<>();
                if (null != model) {
                    BusinessGroupDTO businessGroupDTO = code_Group.get("JHMsgRemindMessage");
                    LogUtil.println("---MessageCenterQueryDataEvent--" + (businessGroupDTO == null));
                    BusinessMessageDTO bDto = null;
                    if (businessGroupDTO != null) {
                        String sessionId = businessGroupDTO.getSessionId();
                        bDto = new BusinessMessageDTO();
                        // Unlike the other blocks, the message id comes from the location
                        // component instead of a fixed string.
                        bDto.setMessageId(operateInterface.getImmedIateLocationMessageId());
                        bDto.setParentId(sessionId);
                        bDto.setLoginUserId(ContextDTO.getCurrentUserId());
                        bDto.setBusinessJson("JHMsgRemindMessage");
                        bDto.setMessageContent(model.getTitle());
                        bDto.setMessageName("消息提醒");
                        bDto.setBusinessCode("JHMsgRemindMessage");
                        long time;
                        try {
                            time = Long.parseLong(model.getMsgTime());
                        } catch (Exception e) {
                            time = System.currentTimeMillis();
                        }
                        bDto.setMessageTime(time);
                        bDto.setMessageHead("");
                        bDto.setMessageType(1);
                        bDto.setDefaultId(R.drawable.icon_communicate);
                        bDto.setMessageBitmapHead(getResourcesUri(AppSystem.getInstance().getContext(), R.drawable.icon_communicate));
                        tempBMGroupList.add(bDto);
                        code_msg.put("JHMsgRemindMessage", tempBMGroupList);
                    }
                }
            }
        }

        if (code_Group.containsKey("JHMsgRemindMessage")) {
            ILocationLocationInterface operateInterface = (ILocationLocationInterface) ImplerControl.getInstance().getImpl( LocationImmedIate.ComponentName,"ILocationLocationInterface", null);
            if(operateInterface!=null) {
                LocationMessage model = operateInterface.getMsgLastLocationMessage();
                List<BusinessMessageDTO> tempBMGroupList = new ArrayList<>();
                if (null != model) {
                    BusinessGroupDTO businessGroupDTO = code_Group.get("JHMsgRemindMessage");
                    LogUtil.println("---MessageCenterQueryDataEvent--" + (businessGroupDTO == null));
                    BusinessMessageDTO bDto = null;
                    if (businessGroupDTO != null) {
                        String sessionId = businessGroupDTO.getSessionId();
                        bDto = new BusinessMessageDTO();
                        bDto.setMessageId(operateInterface.getImmedIateLocationMessageId());
                        bDto.setParentId(sessionId);
                        bDto.setLoginUserId(ContextDTO.getCurrentUserId());
                        bDto.setBusinessJson("JHMsgRemindMessage");
                        bDto.setMessageContent(model.getTitle());
                        bDto.setMessageName("消息提醒");
                        bDto.setBusinessCode("JHMsgRemindMessage");
                        long time;
                        try {
                            time = Long.parseLong(model.getMsgTime());
                        } catch (Exception e) {
                            time = System.currentTimeMillis();
                        }
                        bDto.setMessageTime(time);
                        bDto.setMessageHead("");
                        bDto.setMessageType(1);
                        bDto.setDefaultId(R.drawable.icon_communicate);
                        bDto.setMessageBitmapHead(getResourcesUri(AppSystem.getInstance().getContext(), R.drawable.icon_communicate));
                        tempBMGroupList.add(bDto);
                        code_msg.put("JHMsgRemindMessage", tempBMGroupList);
                    }
                }
            }
        }

        // The pharmacy store returns PharmacyMessageDTO. The row uses only its title and time, and
        // shows the icon_notice_yiqing drawable under the name "疫情通知".
        if (code_Group.containsKey("DoubtablePharmacyMessageType")) {
            List<BusinessMessageDTO> tempBMGroupList = new ArrayList<>();
            DoubtablePharmacyOperate operate = DoubtablePharmacyOperate.getInstance(AppSystem.getInstance().getContext());
            PharmacyMessageDTO model = operate.getMsgLastDto();
            if (null != model) {
                BusinessGroupDTO businessGroupDTO = code_Group.get("DoubtablePharmacyMessageType");
                LogUtil.println("---MessageCenterQueryDataEvent--" + (businessGroupDTO == null));
                BusinessMessageDTO bDto = null;
                if (businessGroupDTO != null) {
                    String sessionId = businessGroupDTO.getSessionId();
                    bDto = new BusinessMessageDTO();
                    bDto.setMessageId("msg_doubtable_pharmacy_id");
                    bDto.setParentId(sessionId);
                    bDto.setLoginUserId(ContextDTO.getCurrentUserId());
                    bDto.setBusinessJson("DoubtablePharmacyMessageType");
                    bDto.setMessageContent(model.getTitle());
                    bDto.setMessageName("疫情通知");
                    bDto.setBusinessCode("DoubtablePharmacyMessageType");
                    long time;
                    try {
                        time = Long.parseLong(model.getMsgTime());
                    } catch (Exception e) {
                        time = System.currentTimeMillis();
                    }
                    bDto.setMessageTime(time);
                    bDto.setMessageHead("");
                    bDto.setMessageType(1);
                    bDto.setDefaultId(R.drawable.icon_notice_yiqing);
                    bDto.setMessageBitmapHead(getResourcesUri(AppSystem.getInstance().getContext(),R.drawable.icon_notice_yiqing));
                    tempBMGroupList.add(bDto);
                    code_msg.put("DoubtablePharmacyMessageType", tempBMGroupList);
                }
            }
        }


        // The two task-engine codes each have their own store returning TaskEngineDTO. Both rows
        // share the display name "任务引擎通知" and differ only by message id and icon.
        if (code_Group.containsKey("JHTastEngineBusinessMessage")) {
            List<BusinessMessageDTO> tempTGGroupList =new ArrayList<>();
            TaskEngineToBOperate operateTB=TaskEngineToBOperate.getInstance(AppSystem.getInstance().getContext());
            TaskEngineDTO modelTB=operateTB.getMsgLastDto();
            if(null!=modelTB){
                BusinessGroupDTO businessGroupDTO = code_Group.get("JHTastEngineBusinessMessage");
                LogUtil.println("---MessageCenterQueryDataEvent--" + (businessGroupDTO == null));
                BusinessMessageDTO bDto = null;
                if (businessGroupDTO != null) {
                    String sessionId = businessGroupDTO.getSessionId();
                    bDto = new BusinessMessageDTO();
                    bDto.setMessageId("msg_taskengine_tob_id");
                    bDto.setParentId(sessionId);
                    bDto.setLoginUserId(ContextDTO.getCurrentUserId());
                    bDto.setBusinessJson("JHTastEngineBusinessMessage");
                    bDto.setMessageContent(modelTB.getTitle());
                    bDto.setMessageName("任务引擎通知");
                    bDto.setBusinessCode("JHTastEngineBusinessMessage");
                    long time;
                    try {
                        time = Long.parseLong(modelTB.getMsgTime());
                    } catch (Exception e) {
                        time = System.currentTimeMillis();
                    }
                    bDto.setMessageTime(time);
                    bDto.setMessageHead("");
                    bDto.setMessageType(1);
                    bDto.setDefaultId(R.drawable.icon_task_engine_tob);
                    bDto.setMessageBitmapHead(getResourcesUri(AppSystem.getInstance().getContext(),R.drawable.icon_task_engine_tob));
                    tempTGGroupList.add(bDto);
                    code_msg.put("JHTastEngineBusinessMessage", tempTGGroupList);
                }
            }
        }

        // Government-side task engine. It reads TaskEngineToGOperate and fills the same fields as
        // the business-side block, with "msg_taskengine_tog_id" and icon_task_engine_tog.
        if (code_Group.containsKey("JHTastEngineGovMessage")) {
            List<BusinessMessageDTO> tempTGGroupList =new ArrayList<>();
            TaskEngineToGOperate operateTG=TaskEngineToGOperate.getInstance(AppSystem.getInstance().getContext());
            TaskEngineDTO modelTG=operateTG.getMsgLastDto();
            if(null!=modelTG){
                BusinessGroupDTO businessGroupDTO = code_Group.get("JHTastEngineGovMessage");
                LogUtil.println("---MessageCenterQueryDataEvent--" + (businessGroupDTO == null));
                BusinessMessageDTO bDto = null;
                if (businessGroupDTO != null) {
                    String sessionId = businessGroupDTO.getSessionId();
                    bDto = new BusinessMessageDTO();
                    bDto.setMessageId("msg_taskengine_tog_id");
                    bDto.setLoginUserId(ContextDTO.getCurrentUserId());
                    bDto.setBusinessJson("JHTastEngineGovMessage");
                    bDto.setMessageContent(modelTG.getTitle());
                    bDto.setMessageName("任务引擎通知");
                    bDto.setParentId(sessionId);
                    bDto.setBusinessCode("JHTastEngineGovMessage");
                    long time;
                    try {
                        time = Long.parseLong(modelTG.getMsgTime());
                    } catch (Exception e) {
                        time = System.currentTimeMillis();
                    }
                    bDto.setMessageTime(time);
                    bDto.setMessageHead("");
                    bDto.setMessageType(1);
                    bDto.setDefaultId(R.drawable.icon_task_engine_tog);
                    bDto.setMessageBitmapHead(getResourcesUri(AppSystem.getInstance().getContext(),R.drawable.icon_task_engine_tog));
                    tempTGGroupList.add(bDto);
                    code_msg.put("JHTastEngineGovMessage", tempTGGroupList);
                }
            }
        }
        // An empty result becomes null. For example, a request naming only
        // "SelfCheckComInspectMessage" while that store is empty returns null, not an empty map.
        return code_msg.isEmpty() ? null : code_msg;
    }

    /**
     * 更新徽章
     */
    public void onEventMainThread(CommunicateEvent event) {
        // event.mum is the count to show. setNum is tried first and returns whether it delivered
        // the count.
        boolean issend = NotifyIcon.setNum(AppSystem.getInstance().getContext(), event.mum);
        if (!issend) {
            // setNumSerivice runs only when setNum reports failure, so a successful first attempt
            // is never followed by the second path.
            NotifyIcon.setNumSerivice(AppSystem.getInstance().getContext(), event.mum);
        }
    }

    /**
     * 删除消息事件
     *
     * @return 如果未处理，返回false
     */
    public boolean onEventPostPro(MessageCenterDeleteEvent event) {
        // A null payload still logs here, because string concatenation accepts null. The
        // equalsIgnoreCase call below then throws, and the handler returns false.
        try {
            LogUtil.println("--MessageCenterDeleteEvent--" + event.getJson());
            // Each branch calls deleteAll, which clears the code's whole store rather than a
            // single message. The next onEventSync then finds no newest record and leaves this
            // code out of the result.
            if (event.getJson().equalsIgnoreCase("SelfCheckComInspectMessage")) {
                PreciseMesOperate op = PreciseMesOperate.getInstance(AppSystem.getInstance().getContext());
                op.deleteAll();
                return true;
            } else if (event.getJson().equalsIgnoreCase("PatrolComInspectMessage")) {
                PreciseMesPatrolOperate op = PreciseMesPatrolOperate.getInstance(AppSystem.getInstance().getContext());
                op.deleteAll();
                return true;
            } else if(event.getJson().equalsIgnoreCase("AbnormalComInspectMessage")){
                PreciseAbnoramlOperate op=PreciseAbnoramlOperate.getInstance(AppSystem.getInstance().getContext());
                op.deleteAll();
                return true;
            } else if(event.getJson().equalsIgnoreCase("IntelligenceDeviceMessage")){
                IntelligenceDeviceOperate op=IntelligenceDeviceOperate.getInstance(AppSystem.getInstance().getContext());
                op.deleteAll();
                return true;
            }else if(event.getJson().equalsIgnoreCase("OnlinePushDeviceMessage")){
                OnlinePushDeviceOperate op=OnlinePushDeviceOperate.getInstance(AppSystem.getInstance().getContext());
                op.deleteAll();
                return true;
            } else if(event.getJson().equalsIgnoreCase("JHMsgRemindMessage")){

                // The reminder data belongs to the location component, so deletion goes through
                // its interface, fetched the same way as in onEventSync.
                ILocationLocationInterface iLocationInterface = (ILocationLocationInterface) ImplerControl.getInstance().getImpl( LocationImmedIate.ComponentName,"ILocationLocationInterface", null);
                if(iLocationInterface!=null) {
                    iLocationInterface.deleteAllDate();
                }
                // Returns true even when the component lookup gave null. In that case nothing was
                // deleted, but the delete still counts as handled.
                return true;
            }else if(event.getJson().equalsIgnoreCase("DoubtablePharmacyMessageType")){
                DoubtablePharmacyOperate op=DoubtablePharmacyOperate.getInstance(AppSystem.getInstance().getContext());
                op.deleteAll();
                return true;
            }else if(event.getJson().equalsIgnoreCase("JHTastEngineBusinessMessage")) {
                TaskEngineToBOperate operateTG = TaskEngineToBOperate.getInstance(AppSystem.getInstance().getContext());
                operateTG.deleteAll();
                return true;
            }else if(event.getJson().equalsIgnoreCase("JHTastEngineGovMessage")){
                TaskEngineToGOperate operateTG=TaskEngineToGOperate.getInstance(AppSystem.getInstance().getContext());
                operateTG.deleteAll();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for codes not listed above and after a caught exception.
        return false;

    }
}
