/*
 * Connects a message center to four business codes: elevator, pharmacy, business licence expiry
 * and government licence expiry. Query events read the latest stored message for each requested
 * code and turn it into one summary entry, keyed by that code. Click events open the activity for
 * a code, delete events clear that code's store, and counter events pass a badge number to
 * NotifyIcon. The same four code strings are written as businessJson and businessCode in query
 * results and compared against the event JSON in the click and delete handlers. The class keeps no
 * fields, and each store is fetched through getInstance with the application context on every
 * call.
 */
package com.jh.einfo.message.receive;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.Log;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.einfo.R;
import com.jh.einfo.message.aitivities.NotifyEntityElevatorContentActivity;
import com.jh.einfo.message.aitivities.NotifyEntityLisenseMessageActivity;
import com.jh.einfo.message.aitivities.NotifyEntityPharmacyContentActivity;
import com.jh.einfo.message.aitivities.NotifyEntitySuperviseLisenseActivity;
import com.jh.einfo.message.datebase.DrugLicenceMesOperate;
import com.jh.einfo.message.datebase.DrugSuperviceLicenceMesOperate;
import com.jh.einfo.message.datebase.ElevatorMesOperate;
import com.jh.einfo.message.datebase.PharmacyMesOperate;
import com.jh.einfo.message.modle.LicenceMessageDTO;
import com.jh.einfo.message.modle.MessageDTO;
import com.jh.einfo.utils.NotifyIcon;
import com.jh.messagecentercomponentinterface.event.BusinessMessageClickEvent;
import com.jh.messagecentercomponentinterface.event.CommunicateEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterDeleteEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterInitEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterQueryDataEvent;
import com.jh.messagecentercomponentinterface.model.BusinessGroupDTO;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.jh.util.LogUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 移动消息中心接口
 * Description: <MessageCenterReceiver><br>
 */
public class MessageCenterReceiver {
    private static String getResourcesUri(Context context, @DrawableRes int id) {
        Resources resources = context.getResources();
        String uriPath = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                resources.getResourcePackageName(id) + "/" +
                resources.getResourceTypeName(id) + "/" +
                resources.getResourceEntryName(id);
        return uriPath;
    }
    /**
     * <点击消息推送请求处理事件><br>
     *
     * @param event 消息对象
     */
    public boolean onEventPostPro(BusinessMessageClickEvent event) {
        // isNotify is never changed, so the method returns true only from a branch that matched a
        // code and started its activity. An empty JSON, an unknown code or an exception all end in
        // false.
        boolean isNotify = true;
        try {
            String clickMsg = event.getJson();
            // A null or empty JSON string takes this empty branch and falls through to the final
            // return false.
            if (TextUtils.isEmpty(clickMsg)) {
                ;
            } else if (clickMsg.equalsIgnoreCase("EntityInformationElevatorMessageType")){
                                // Codes are compared case-insensitively, so
                                // "entityinformationelevatormessagetype" also opens the elevator
                                // screen.
                                NotifyEntityElevatorContentActivity.toStartActivity(event.getContext());
                                return isNotify;
                            } else if (clickMsg.equalsIgnoreCase("EntityInformationPharmacyMessageType")) {
                                NotifyEntityPharmacyContentActivity.toStartActivity(event.getContext());
                                return isNotify;
                            }else if (clickMsg.equalsIgnoreCase("JHLicenceExpireBusinessMessage")) {
                                NotifyEntityLisenseMessageActivity.toStartActivity(event.getContext());
                                return isNotify;
                            }else if (clickMsg.equalsIgnoreCase("JHLicenceExpireGovMessage")) {
                                // Like the branches above, this one returns true after starting the
                                // activity.
                                NotifyEntitySuperviseLisenseActivity.toStartActivity(event.getContext());
                                return isNotify;
                            }
        } catch (Exception e) {
            // An exception from getJson or from starting an activity is printed and swallowed, and
            // the caller gets false.
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 消息中心初始化插件的方法，
     *
     * @param event 事件对象
     */
    public void onEvent(MessageCenterInitEvent event) {
        // Only logs. No state is prepared here, so the other handlers do not depend on this one
        // running first.
        Log.e("MessageCenter","----消息中心初始化----");
    }
    /**
     * 查询消息类型,重组消息的方法
     *
     * @param event 事件对象
     * @return 返回
     */
    public Map<String, List<BusinessMessageDTO>> onEventSync(final MessageCenterQueryDataEvent event) {
        Log.e("MessageCenter","----消息中心重组消息--onEventSync--");
        LogUtil.println("----"+event.getCode_Group());
        // The map is keyed by business code. A null map returns null before any store is read.
        Map<String, BusinessGroupDTO> groupDto = event.getCode_Group();
        if (groupDto == null) {
            return null;
        }
        // Maps each business code to a list holding a single summary entry. A code gets an entry
        // only when it is a key in groupDto, its group is non-null and its store returns a last
        // message.
        Map<String, List<BusinessMessageDTO>> bmGroupMap = new HashMap<String, List<BusinessMessageDTO>>();
                if (groupDto.containsKey("EntityInformationElevatorMessageType")) {
                    List<BusinessMessageDTO> tempBMGroupList = new ArrayList<BusinessMessageDTO>();
                    // The store comes from a singleton built with the application context, not
                    // with a context carried by the event.
                    ElevatorMesOperate elevatorMesOperate = ElevatorMesOperate.getInstance(AppSystem.getInstance().getContext());
                    MessageDTO messageDTO = elevatorMesOperate.getMsgLastDto();
                    // With no stored message, the elevator code is left out of the result.
                    if (messageDTO != null) {
                        BusinessGroupDTO businessGroup = groupDto.get("EntityInformationElevatorMessageType");
                        LogUtil.println("---MessageCenterQueryDataEvent--"+(businessGroup==null));
                        // A key that is present but mapped to null passes containsKey and is still
                        // skipped here.
                        if (businessGroup != null) {
                            // The group's session id becomes the entry's parentId, which attaches
                            // the entry to that message-center group.
                            String sessionId = businessGroup.getSessionId();
                            BusinessMessageDTO bDto = new BusinessMessageDTO();
                            // The fixed message id lets each code contribute only one entry per
                            // query.
                            bDto.setMessageId("msg_elevator_id");
                            bDto.setParentId(sessionId);
                            bDto.setLoginUserId(ContextDTO.getCurrentUserId());
                            // The business JSON is the same code string that the click and delete
                            // handlers match on.
                            bDto.setBusinessJson("EntityInformationElevatorMessageType");
                            bDto.setMessageContent(messageDTO.getTitle());
                            bDto.setMessageName("电梯预警");
                            bDto.setBusinessCode("EntityInformationElevatorMessageType");
                            // subDate is read as millisecond text, so "1500000000000" becomes
                            // 1500000000000L. Null or non-numeric text throws
                            // NumberFormatException, and the current time is used instead.
                            long messageTime = 0;
                            try {
                                messageTime = Long.parseLong(messageDTO.getSubDate());
                            } catch (Exception e) {
                                messageTime = System.currentTimeMillis();
                            }
                            bDto.setMessageTime(messageTime);
                            bDto.setMessageHead("");
                            bDto.setMessageType(1);
                            // The default id and the URI head point to the same drawable.
                            bDto.setDefaultId(R.drawable.icon_communicate);
                            bDto.setMessageBitmapHead(getResourcesUri(AppSystem.getInstance().getContext(),R.drawable.icon_communicate));
                            tempBMGroupList.add(bDto);
                            bmGroupMap.put("EntityInformationElevatorMessageType", tempBMGroupList);
                        }
                    }
                }
        // Follows the same steps as the elevator block, with the pharmacy store, message id and
        // name.
        if (groupDto.containsKey("EntityInformationPharmacyMessageType")) {
            List<BusinessMessageDTO> tempBMGroupList = new ArrayList<BusinessMessageDTO>();
            PharmacyMesOperate pharmacyMesOperate = PharmacyMesOperate.getInstance(AppSystem.getInstance().getContext());
            MessageDTO messageDTO = pharmacyMesOperate.getMsgLastDto();
            if (messageDTO != null) {
                BusinessGroupDTO businessGroup = groupDto.get("EntityInformationPharmacyMessageType");
                LogUtil.println("---MessageCenterQueryDataEvent--"+(businessGroup==null));
                if (businessGroup != null) {
                    String sessionId = businessGroup.getSessionId();
                    BusinessMessageDTO bDto = new BusinessMessageDTO();
                    bDto.setMessageId("msg_pharmacy_id");
                    bDto.setParentId(sessionId);
                    bDto.setLoginUserId(ContextDTO.getCurrentUserId());
                    bDto.setBusinessJson("EntityInformationPharmacyMessageType");
                    bDto.setMessageContent(messageDTO.getTitle());
                    bDto.setMessageName("药店消息");
                    bDto.setBusinessCode("EntityInformationPharmacyMessageType");
                    long messageTime = 0;
                    try {
                        messageTime = Long.parseLong(messageDTO.getSubDate());
                    } catch (Exception e) {
                        messageTime = System.currentTimeMillis();
                    }
                    bDto.setMessageTime(messageTime);
                    bDto.setMessageHead("");
                    bDto.setMessageType(1);
                    bDto.setDefaultId(R.drawable.icon_communicate);
                    bDto.setMessageBitmapHead(getResourcesUri(AppSystem.getInstance().getContext(),R.drawable.icon_communicate));
                    tempBMGroupList.add(bDto);
                    bmGroupMap.put("EntityInformationPharmacyMessageType", tempBMGroupList);
                }
            }
        }
        // Follows the same steps for business licence expiry, except that the content is the
        // company name and the time does not come from the stored message.
        if (groupDto.containsKey("JHLicenceExpireBusinessMessage")) {
            List<BusinessMessageDTO> tempBMGroupList = new ArrayList<BusinessMessageDTO>();
            DrugLicenceMesOperate drugLicenceMesOperate = DrugLicenceMesOperate.getInstance(AppSystem.getInstance().getContext());
            // This store returns a LicenceMessageDTO, not a MessageDTO, so there is no title or
            // subDate to read.
            LicenceMessageDTO messageDTO = drugLicenceMesOperate.getMsgLastDto();
            if (messageDTO != null) {
                BusinessGroupDTO businessGroup = groupDto.get("JHLicenceExpireBusinessMessage");
                LogUtil.println("---MessageCenterQueryDataEvent--"+(businessGroup==null));
                if (businessGroup != null) {
                    String sessionId = businessGroup.getSessionId();
                    BusinessMessageDTO bDto = new BusinessMessageDTO();
                    bDto.setMessageId("msg_licence_id");
                    bDto.setParentId(sessionId);
                    bDto.setLoginUserId(ContextDTO.getCurrentUserId());
                    bDto.setBusinessJson("JHLicenceExpireBusinessMessage");
                    bDto.setMessageContent(messageDTO.getCompanyName());
                    bDto.setMessageName("药店消息");
                    bDto.setBusinessCode("JHLicenceExpireBusinessMessage");
                    long messageTime = 0;
                    try {
                        // Parses the current date's locale-formatted text as a long. If that
                        // throws, the catch uses System.currentTimeMillis(), so in both cases the
                        // time reflects when the query ran.
                        messageTime = Long.parseLong(new Date().toLocaleString());
                    } catch (Exception e) {
                        messageTime = System.currentTimeMillis();
                    }
                    bDto.setMessageTime(messageTime);
                    bDto.setMessageHead("");
                    bDto.setMessageType(1);
                    // Uses the licence icon in place of the communicate icon used by the first two
                    // codes.
                    bDto.setDefaultId(R.drawable.icon_lisence_msg);
                    bDto.setMessageBitmapHead(getResourcesUri(AppSystem.getInstance().getContext(),R.drawable.icon_lisence_msg));
                    tempBMGroupList.add(bDto);
                    bmGroupMap.put("JHLicenceExpireBusinessMessage", tempBMGroupList);
                }
            }
        }
        // Follows the same steps as the business licence block, reading from the supervision
        // licence store and using its own id, name and icon.
        if (groupDto.containsKey("JHLicenceExpireGovMessage")) {
            List<BusinessMessageDTO> tempBMGroupList = new ArrayList<BusinessMessageDTO>();
            DrugSuperviceLicenceMesOperate drugSuperviceLicenceMesOperate = DrugSuperviceLicenceMesOperate.getInstance(AppSystem.getInstance().getContext());
            LicenceMessageDTO messageDTO = drugSuperviceLicenceMesOperate.getMsgLastDto();
            if (messageDTO != null) {
                BusinessGroupDTO businessGroup = groupDto.get("JHLicenceExpireGovMessage");
                LogUtil.println("---MessageCenterQueryDataEvent--"+(businessGroup==null));
                if (businessGroup != null) {
                    String sessionId = businessGroup.getSessionId();
                    BusinessMessageDTO bDto = new BusinessMessageDTO();
                    bDto.setMessageId("msg_supervise_licence_id");
                    bDto.setParentId(sessionId);
                    bDto.setLoginUserId(ContextDTO.getCurrentUserId());
                    bDto.setBusinessJson("JHLicenceExpireGovMessage");
                    bDto.setMessageContent(messageDTO.getCompanyName());
                    bDto.setMessageName("许可证到期提醒");
                    bDto.setBusinessCode("JHLicenceExpireGovMessage");
                    long messageTime = 0;
                    try {
                        messageTime = Long.parseLong(new Date().toLocaleString());
                    } catch (Exception e) {
                        messageTime = System.currentTimeMillis();
                    }
                    bDto.setMessageTime(messageTime);
                    bDto.setMessageHead("");
                    bDto.setMessageType(1);
                    bDto.setDefaultId(R.drawable.icon_supervise_licen);
                    bDto.setMessageBitmapHead(getResourcesUri(AppSystem.getInstance().getContext(),R.drawable.icon_supervise_licen));
                    tempBMGroupList.add(bDto);
                    bmGroupMap.put("JHLicenceExpireGovMessage", tempBMGroupList);
                }
            }
        }
        // An empty result returns null, so callers get null both when groupDto is missing and when
        // no code produced an entry.
        if (bmGroupMap.isEmpty()) {
            return null;
        } else {
            return bmGroupMap;
        }
    }
    /**
     * 增量更新角标数目
     * @param event 事件对象
     */
    public void onEventMainThread(CommunicateEvent event){
        // The count from event.mum is passed unchanged. When setNum returns false, the same count
        // goes to setNumSerivice as a second route.
        boolean issend = NotifyIcon.setNum(AppSystem.getInstance().getContext(), event.mum);
	    if (!issend) {
	        NotifyIcon.setNumSerivice(AppSystem.getInstance().getContext(), event.mum);
	    }
    }
    /**
     * <消息中心删除群组时需要回调的方法><br>
     * 在用户点击垃圾桶后数据库删除数据
     * @param event 消息对象
     * @return 返回处理结果
     */
    public boolean onEventPostPro(MessageCenterDeleteEvent event) {
            // Stays false unless the JSON matches one of the four codes and that store's deleteAll
            // returns without throwing.
            boolean isDelete = false;
            try {
                LogUtil.println("--MessageCenterDeleteEvent--"+event.getJson());
                //如果点击删除别的群组，状态值为false，则不删除，表示不会处理别的群组数据库中的数据，只会处理自己群组的数据库中的数据
                if (event.getJson().equalsIgnoreCase("EntityInformationElevatorMessageType")) {
                    ElevatorMesOperate elevatorMesOperate = ElevatorMesOperate.getInstance(AppSystem.getInstance().getContext());
                    // The whole store for the code is cleared, not a single message. isDelete is
                    // set only after deleteAll returns.
                    elevatorMesOperate.deleteAll();
                    isDelete = true;
                }else if (event.getJson().equalsIgnoreCase("EntityInformationPharmacyMessageType")) {
                    PharmacyMesOperate pharmacyMesOperate = PharmacyMesOperate.getInstance(AppSystem.getInstance().getContext());
                    pharmacyMesOperate.deleteAll();
                    isDelete = true;
                }else if (event.getJson().equalsIgnoreCase("JHLicenceExpireBusinessMessage")) {
                    DrugLicenceMesOperate drugLicenceMesOperate = DrugLicenceMesOperate.getInstance(AppSystem.getInstance().getContext());
                    drugLicenceMesOperate.deleteAll();
                    isDelete = true;
                }else if (event.getJson().equalsIgnoreCase("JHLicenceExpireGovMessage")) {
                    DrugSuperviceLicenceMesOperate drugSuperviceLicenceMesOperate = DrugSuperviceLicenceMesOperate.getInstance(AppSystem.getInstance().getContext());
                    drugSuperviceLicenceMesOperate.deleteAll();
                    isDelete = true;
                }
            } catch (Exception e) {
                // An exception leaves isDelete false, because each branch sets it only as its last
                // step.
                e.printStackTrace();
            }
            return isDelete;
    }
}
