/*
 * Implements the two screen-casting operations of IMapScreenView by building request objects
 * inside anonymous task subclasses and queuing them on the shared JHTaskExecutor.
 * requestMapScreenAuthority asks the server whether the current user may cast, and attaches a
 * phone number only when one passes validatePhoneNumber. sendMapScreen first rejects unsupported
 * live types. It then builds a notice whose content carries the store id, the store name and a
 * play URL assembled by buildALIUrl from the video's key/value pairs. Each request body is built
 * in initRequest, so it reads login and session state when the task runs, not when it is queued.
 */
package com.jh.live.ad;

import android.content.Context;
import android.text.TextUtils;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.app.util.BaseToastV;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.jhtool.encryption.DES3Utils;
import com.jh.live.ad.network.requests.RequestScreen;
import com.jh.live.ad.network.requests.RequestSendMsgScreen;
import com.jh.live.ad.network.results.MsgContent;
import com.jh.live.ad.network.task.MapScreenTask;
import com.jh.live.ad.network.task.SendMsgScreenTask;
import com.jh.live.livegroup.model.LiveStoreVideoModel;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.liveinterface.businterface.LiveKeysDTO;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.contants.LiveEnum;
import com.jh.liveinterface.dto.ResLiveKeysDto;
import com.jh.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MapScreenImp implements IMapScreenView {
    /**
     * Scheme prefix for URLs assembled from domain, app name and device keys; it is not used when
     * a stored play URL is present.
     */
    private static final String ALI_BASE_URL = "rtmp://";
	@Override
	public void requestMapScreenAuthority(Context context,
			MapScreenAuthorityCallBack callBack) {
		MapScreenTask mapScreenTask = new MapScreenTask(context,callBack){
			@Override
			public RequestScreen initRequest() {
				RequestScreen request = new RequestScreen();
				String session = SharedPreferencesUtil.getInstance().getSession();
				String userCode = ILoginService.getIntance().getLoginUserName();
				// The login name is used as the phone when it matches the mobile pattern.
				// Otherwise the session JSON is parsed and its login code is used, but only if the
				// account name matches the pattern. If neither holds, the request goes out with no
				// phone set.
				if(MapScreenImp.validatePhoneNumber(userCode)){
					request.setPhone(userCode);
				}else if(session != null && session.length() > 0){
					ContextDTO mContext = GsonUtil.fromJson(session, ContextDTO.class);
					if(mContext.getLoginUserCode() != null && mContext.getLoginUserCode().length() > 0
							&& MapScreenImp.validatePhoneNumber(ILoginService.getIntance().getAccount())){
						request.setPhone(mContext.getLoginUserCode());
					}
				}
				return request;
			}
		};
		JHTaskExecutor.getInstance().addTask(mapScreenTask);
	}
	
	/**
	 * Matches an 11-digit mobile number: a listed 3-digit prefix followed by exactly 8 digits. For
	 * example, 13812345678 matches as 138 plus 12345678, while 14612345678 fails because 146 is
	 * not a listed prefix. The argument must be non-null, since Pattern.matcher rejects null.
	 */
	public static boolean validatePhoneNumber(String mobiles) {
		String telRegex = "^((13[0-9])|(15[^4])|(18[0-9])|(17[0-8])|(147)|(145))\\d{8}$";
		Pattern p = Pattern.compile(telRegex);
		Matcher m = p.matcher(mobiles);
		return m.matches();
	}

	@Override
	public void sendMapScreen(Context context, final LiveStoreDetailModel mModel,final LiveStoreVideoModel.Datas datas) {
		// Unsupported types stop here with a toast, before any task is queued.
		if (!isSupportedLiveType(LiveEnum.LiveType.valueOf(datas.getLiveType()))) {
			BaseToastV.getInstance(context).showToastShort("设备不支持");
			return;
		}
		SendMsgScreenTask sendMsgScreenTask = new SendMsgScreenTask(context){
			@Override
			public RequestSendMsgScreen initRequest() {
				List<String> userids = new ArrayList<String>();
				// The notice is addressed only to the current user, as a single-element list.
				userids.add(ContextDTO.getUserId());
				MsgContent msgContent = new MsgContent();
				MsgContent.ContentBean contentBean = new MsgContent.ContentBean();
				List<LiveKeysDTO> liveKeysDTOs = new ArrayList<>();
				// Copies the response key DTOs into LiveKeysDTO objects. A null or empty list
				// leaves the copy empty, which makes buildALIUrl return an empty URL.
				if (datas.getLiveKeys() != null && datas.getLiveKeys().size() > 0) {
					for (ResLiveKeysDto dto : datas.getLiveKeys()) {
						LiveKeysDTO liveKeysDTO = new LiveKeysDTO();
						liveKeysDTO.setKeyName(dto.getKeyName());
						liveKeysDTO.setKeyValue(dto.getKeyValue());
						liveKeysDTOs.add(liveKeysDTO);
					}
				}
				// The live type was already checked in sendMapScreen, so buildLiveUrl takes its
				// supported branch and shows the success toast while the task builds its request.
				String url = buildLiveUrl(liveKeysDTOs, LiveEnum.LiveType.valueOf(datas.getLiveType()),context);
				contentBean.setVideourl(url);
				contentBean.setStoreid(mModel.getStoreId());
				contentBean.setStoreName(mModel.getStoreName());
				msgContent.setTitle("大屏通知");
				msgContent.setContent(contentBean);
				RequestSendMsgScreen request = new RequestSendMsgScreen();
				request.setAppId("YOUR_APP_ID");
				request.setUserIds(userids);
				request.setProductSecondType(52);
				request.setProductType(107);
				// The content object is serialized to a JSON string and sent as the message body,
				// next to fixed product type and second-type codes.
				request.setMessage(GsonUtil.format(msgContent));
				return request;
			}
		};
		JHTaskExecutor.getInstance().addTask(sendMsgScreenTask);
	}

	/**
	 * Whitelist of live types that can be cast; any other value, including null, gives false.
	 */
	private static boolean isSupportedLiveType(LiveEnum.LiveType liveType) {
		return liveType == LiveEnum.LiveType.ALI
				|| liveType == LiveEnum.LiveType.GUARDDIAN
				|| liveType == LiveEnum.LiveType.JH_DEVICE_1
				|| liveType == LiveEnum.LiveType.JH_DEVICE_2;
	}



	private String buildLiveUrl(List<LiveKeysDTO> datas,LiveEnum.LiveType liveType, Context mContext) {
		String liveUrl = "";
		if(isSupportedLiveType(liveType)){
			BaseToastV.getInstance(mContext).showToastShort("投屏成功");
			liveUrl = buildALIUrl(datas);
		}else {
			BaseToastV.getInstance(mContext).showToastShort("设备不支持");
			liveUrl = buildALIUrl(datas);
		}
		return liveUrl;
	}


	private String buildALIUrl(List<LiveKeysDTO> datas) {
		String liveUrl = "";
		String mac = "", no = "", authkey = "";
		String appDomain = "";
		String appName = "";
		String playRtmpUrl = "";
		if(datas != null && datas.size() > 0){
			for (LiveKeysDTO key:datas) {
				if(key.getKeyName().equalsIgnoreCase(LiveContants.ALI_LIVE_MAC)){
					mac = key.getKeyValue();
				}else if(key.getKeyName().equalsIgnoreCase(LiveContants.ALI_LIVE_NO)){
					no = key.getKeyValue();
				}else if(key.getKeyName().equalsIgnoreCase(LiveContants.ALI_LIVE_AUTHKEY)){
					authkey = key.getKeyValue();
				}else if(key.getKeyName().equalsIgnoreCase(LiveContants.JH_DOMAIN)){
					appDomain = key.getKeyValue();
				}else if(key.getKeyName().equalsIgnoreCase(LiveContants.JH_APPLYNAME)){
					appName = key.getKeyValue();
				}else if(key.getKeyName().equalsIgnoreCase("playRtmpUrl")){
					playRtmpUrl = key.getKeyValue();
				}
			}
		}

		if(!TextUtils.isEmpty(playRtmpUrl)){
			// The play URL is stored encrypted; on failure the raw value is kept
			try {
				playRtmpUrl = DES3Utils.decryptThreeDESECB(playRtmpUrl.trim(), "YOUR_TRIPLE_DES_KEY");
			} catch (Exception e) {
			}
			if(!TextUtils.isEmpty(playRtmpUrl) && !TextUtils.isEmpty(authkey)){
				liveUrl = playRtmpUrl + "?auth_key=" + authkey;
			}
		}else {
			if(!TextUtils.isEmpty(mac) && !TextUtils.isEmpty(appDomain)){
				StringBuilder mac_no = new StringBuilder();
				StringBuilder alipath = new StringBuilder();
				mac_no.append(mac).append("_").append(no);
				alipath.append(ALI_BASE_URL).append(appDomain).append("/").append(appName).append("/").append(mac_no)
						.append("?").append("auth_key=").append(authkey);
				liveUrl = alipath.toString();
			}
		}
		return liveUrl;
	}

}
