/*
 * Plugs the "storesmartmsg" business into a message center through event handlers. A click on that
 * entry opens the communicate list screen, and a data query turns the newest locally stored
 * message into one summary row. A delete event wipes the local message store, and a count event
 * updates the launcher badge. The query and delete handlers both get CommunicateMesOperate from
 * the application context, so the row shown and the rows deleted come from the same store. Each
 * handler checks the business code itself and returns false or null when the event is for another
 * business.
 */
package com.jh.intelligentcommunicate.receive;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.activitys.MsgCommunicateListActivity;
import com.jh.intelligentcommunicate.database.CommunicateMesOperate;
import com.jh.intelligentcommunicate.message.MessageDTO;
import com.jh.live.message.utils.NotifyIcon;
import com.jh.messagecentercomponentinterface.event.BusinessMessageClickEvent;
import com.jh.messagecentercomponentinterface.event.CommunicateEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterDeleteEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterInitEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterQueryDataEvent;
import com.jh.messagecentercomponentinterface.model.BusinessGroupDTO;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.jh.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageCenterReceiver {

	/**
	 * Returns true only when the event JSON equals "storesmartmsg" ignoring case and the list
	 * screen was started. An empty value, any other value, or an exception while starting yields
	 * false, so the event counts as not handled here.
	 */
	public boolean onEventPostPro(BusinessMessageClickEvent event){
		try {
			String clickMsg = event.getJson();
			if (!TextUtils.isEmpty(clickMsg)) {
				boolean isThisClick = clickMsg.equalsIgnoreCase("storesmartmsg");
				if (isThisClick) {
					MsgCommunicateListActivity.StartCommunicateListActivity(event.getContext());
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public void onEvent(MessageCenterInitEvent event) {

	}

	/**
	 * Returns null rather than an empty map in every no-data case: a null group map, no
	 * "storesmartmsg" key, no stored message, or a null group value under that key. Otherwise the
	 * map holds one list with a single summary row, keyed by "storesmartmsg".
	 */
	public Map<String, List<BusinessMessageDTO>> onEventSync(MessageCenterQueryDataEvent event) {
		LogUtil.println("----"+event.getCode_Group());
		Map<String, BusinessGroupDTO> code_Group = event.getCode_Group();
		if (code_Group == null)
			return null;
		
		Map<String, List<BusinessMessageDTO>> result = new HashMap<String, List<BusinessMessageDTO>>();
		// 区分当前查询是否是当前组件
		boolean isThisBussiness = code_Group.containsKey("storesmartmsg");
		if (isThisBussiness) {
			List<BusinessMessageDTO> tempBMGroupList = new ArrayList<BusinessMessageDTO>();
			CommunicateMesOperate operate = CommunicateMesOperate.getInstance(AppSystem.getInstance().getContext());
			// Only the newest stored message feeds the row; its title becomes the row text.
			MessageDTO model = operate.getMsgLastDto();
			if (model != null) {
				BusinessGroupDTO businessGroupDTO = code_Group.get("storesmartmsg");
				LogUtil.println("---MessageCenterQueryDataEvent--"+(businessGroupDTO == null ));
				if(businessGroupDTO != null){
					String sessionId = businessGroupDTO.getSessionId();
					BusinessMessageDTO bDto = new BusinessMessageDTO();
					bDto.setMessageId("msg_communicate_id");
					bDto.setParentId(sessionId);
					bDto.setLoginUserId(ContextDTO.getCurrentUserId());
					bDto.setBusinessJson("storesmartmsg");
					bDto.setMessageContent(model.getTitle());
					bDto.setMessageName("智慧通知");
					bDto.setBusinessCode("storesmartmsg");
					long time;
					// The stored time is parsed as milliseconds text. A null or non-numeric value
					// such as "abc" falls back to the current time, so the row always gets a
					// timestamp.
					try{
						time = Long.parseLong(model.getMesTime());
					}catch(Exception e){
						time = System.currentTimeMillis();
					}
					bDto.setMessageTime(time);
					bDto.setMessageHead("");
					bDto.setMessageType(1);
					// The same drawable is passed both as a resource id and as a URI string built
					// by getResourcesUri.
					bDto.setDefaultId(R.drawable.icon_msg_wisdom);
					bDto.setMessageBitmapHead(getResourcesUri(AppSystem.getInstance().getContext(),R.drawable.icon_msg_wisdom));
					tempBMGroupList.add(bDto);
					result.put("storesmartmsg", tempBMGroupList);
				}
			}
		}

		if (result.isEmpty())
			result = null;
		return result;

	}
	
	private static String getResourcesUri(Context context,@DrawableRes int id) {
		  Resources resources = context.getResources();
		  String uriPath = "android.resource://" +
		        resources.getResourcePackageName(id) + "/" +
		        resources.getResourceTypeName(id) + "/" +
		        resources.getResourceEntryName(id);
		  return uriPath;
		} 

	public void onEventMainThread(CommunicateEvent event){
		// NotifyIcon.setNum reports whether the badge was set directly. Only when it returns false
		// is the same count handed on to setNumSerivice.
		boolean  issend = NotifyIcon.setNum(AppSystem.getInstance().getContext(),event.mum);
		if(!issend){  
			  //传递给service进行处理    
			NotifyIcon.setNumSerivice(AppSystem.getInstance().getContext(),event.mum);  
		    }   
	}
	
	public boolean onEventPostPro(MessageCenterDeleteEvent event) {
		boolean result = false;
		try {
			LogUtil.println("--MessageCenterDeleteEvent--"+event.getJson());
			// A null JSON throws here, and the catch turns that into a false result. Only a match
			// deletes every stored message, after which the next query returns null.
			if (event.getJson().equalsIgnoreCase("storesmartmsg")) {
				CommunicateMesOperate op = CommunicateMesOperate.getInstance(AppSystem.getInstance().getContext());
				op.deleteAll();
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
