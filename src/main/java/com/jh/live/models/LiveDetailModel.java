/*
 * Loads a live stream's detail, either by store or by live id, and reports it to the presenter
 * callback. When the stream or any related stream needs authorization, it first fetches permission
 * once, caches it, and only then reports the detail. Both detail requests send the app id, the
 * category id and the coordinates saved in LiveLocationSF. Each successful detail load overwrites
 * mLiveId with the id the server returned. The model also holds the stream's key list and renews
 * the aggregated-live auth key when the timestamp at its front is old enough, updating the
 * matching key entry in place.
 */
package com.jh.live.models;

import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.auth.LiveAuthUtils;
import com.jh.live.auth.callbacks.IGetLiveAuthCallback;
import com.jh.live.auth.dtos.result.ResLiveAuthDto;
import com.jh.live.bases.BaseModel;
import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.personals.callbacks.ILiveDetailCallback;
import com.jh.live.sf.LiveLocationSF;
import com.jh.live.tasks.dtos.requests.ReqJHLiveAuthKeyDto;
import com.jh.live.tasks.dtos.requests.ReqLiveDetailByStoreIdDto;
import com.jh.live.tasks.dtos.requests.ReqLiveDetailByStoreIdSubDto;
import com.jh.live.tasks.dtos.requests.ReqLiveDetailDto;
import com.jh.live.tasks.dtos.requests.ReqLiveDetailSubDto;
import com.jh.live.tasks.dtos.results.ResJHLiveAuthKeyDto;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResLiveDetailDto;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResRelevantItemDto;
import com.jh.live.utils.HttpUtils;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.ResLiveKeysDto;
import com.jh.liveinterface.dto.StartNaviDetailParams;

import java.util.ArrayList;
import java.util.List;

public class LiveDetailModel extends BaseModel {
	private ILiveDetailCallback mCallback;
	private String mStoreId;
	private String mLiveId;
	private String mAppId;
	private String mCategoryId;

	/**
	 * Once non-null, both detail success handlers skip authorization and report the detail
	 * directly; it is set by a successful getLiveAuth request or by setLiveAuth.
	 */
	private ResLiveAuthDto mLiveAuth;
	/**
	 * Key name/value pairs that getJHLiveAuthKey matches by name, ignoring case; the auth key
	 * entry's value is replaced in place after a successful renewal.
	 */
	private List<ResLiveKeysDto> mLiveKeys;
	private String mLiveName;
	private StartNaviDetailParams mNavigation;

	private String mLivePic;

	public LiveDetailModel(IBasePresenterCallback pCallback) {
		super(pCallback);
	}

	@Override
	public void getPresenterCallback() {
		// The cast throws ClassCastException if the presenter callback does not implement
		// ILiveDetailCallback; while mCallback is null, every result below is dropped by the null
		// checks.
		mCallback = (ILiveDetailCallback) mBasePresenterCallback;
	}

	public String getmStoreId() {
		return mStoreId;
	}

	public void setmStoreId(String mStoreId) {
		this.mStoreId = mStoreId;
	}

	public String getmLiveId() {
		return mLiveId;
	}

	public void setmLiveId(String mLiveId) {
		this.mLiveId = mLiveId;
	}

	public String getmCategoryId() {
		return mCategoryId;
	}

	public void setmCategoryId(String mCategoryId) {
		this.mCategoryId = mCategoryId;
	}

	public void setAPPId(String appId) {
		this.mAppId = appId;
	}

	public String getmAppId() {
		return mAppId;
	}

	/**
	 * An empty id or the all-zero id string takes the store route and anything else takes the
	 * live-id route. Because each success stores the returned id, a second call after a store
	 * lookup goes by live id.
	 */
	public void getLiveDetail() {
		if (TextUtils.isEmpty(mLiveId)
				|| mLiveId.equals("00000000-0000-0000-0000-000000000000")) {// 如果没有直播Id，则使用storeid获取首个直播
			getLiveDetailByStoreId();
		} else {// 使用直播id来获取直播详情
			getLiveDetailByLiveId();
		}
	}

	/**
	 * 获取直播详情（根据门店）
	 */
	public void getLiveDetailByStoreId() {
		ReqLiveDetailByStoreIdDto request = new ReqLiveDetailByStoreIdDto();
		ReqLiveDetailByStoreIdSubDto sub = new ReqLiveDetailByStoreIdSubDto();
		sub.setAppId(mAppId);
		sub.setStoreId(mStoreId);
		sub.setsCategoryId(mCategoryId);
		// Longitude goes into OrdinateH and latitude into OrdinateV, matching how
		// LiveListItemModel saves its location fix.
		LiveLocationSF sp = LiveLocationSF.getInstance(AppSystem.getInstance().getContext());
		sub.setOrdinateH(sp.getLng());
		sub.setOrdinateV(sp.getLat());
		request.setGetLiveDetailDTO(sub);
		HttpRequestUtils.postHttpData(request,
				HttpUtils.getLiveDetailByStoreIdUrl(),
				new ICallBack<ResLiveDetailDto>() {

					@Override
					public void success(ResLiveDetailDto obj) {
						// Stored before the authorization check, so the id is kept even if
						// authorization later fails.
						mLiveId = obj.getLiveId();
						if (mLiveAuth != null) {// 如果已经获取了权限则不再获取
							if (mCallback != null) {
								mCallback.getLiveDetailSuccessed(obj);
							}
						} else {
							// Collects the ids that need authorization. Example: related streams A
							// (needs auth) and B (does not), and a main stream that does not need
							// it, give [A]; that list is non-empty, so the main id is appended and
							// getLiveAuth receives [A, main].
							List<String> authIds = new ArrayList<String>();
							if (obj.getRelateLives() != null
									&& obj.getRelateLives().size() > 0) {
								for (ResRelevantItemDto item : obj
										.getRelateLives()) {
									if (item.isNeedAuth()) {
										authIds.add(item.getLiveId());
									}
								}
							}
							if (obj.isNeedAuth() || authIds.size() > 0) {// 如果需要授权
								authIds.add(obj.getLiveId());
								getLiveAuth(obj, authIds);
							} else {// 不需要授权
								if (mCallback != null) {
									mCallback.getLiveDetailSuccessed(obj);
								}
							}
						}
					}

					@Override
					public void fail(String errMsg, boolean isNoNetWork) {
						if (mCallback != null) {
							mCallback.getLiveDetailFailed(
									TextUtils.isEmpty(errMsg) ? "获取直播详情失败"
											: errMsg, isNoNetWork);
						}
					}
				}, ResLiveDetailDto.class);
	}

	/**
	 * 获取直播详情（根据直播Id）
	 */
	public void getLiveDetailByLiveId() {
		// Same flow as getLiveDetailByStoreId; only the request types and the URL differ, and this
		// sends mLiveId instead of mStoreId.
		ReqLiveDetailDto request = new ReqLiveDetailDto();
		ReqLiveDetailSubDto sub = new ReqLiveDetailSubDto();
		sub.setAppId(mAppId);
		sub.setLiveId(mLiveId);
		sub.setsCategoryId(mCategoryId);
		LiveLocationSF sp = LiveLocationSF.getInstance(AppSystem.getInstance().getContext());
		sub.setOrdinateH(sp.getLng());
		sub.setOrdinateV(sp.getLat());
		request.setGetLiveDetailNewDTO(sub);
		HttpRequestUtils.postHttpData(request,
				HttpUtils.getLiveDetailNewUrl(),
				new ICallBack<ResLiveDetailDto>() {

					@Override
					public void success(ResLiveDetailDto obj) {
						mLiveId = obj.getLiveId();
						if (mLiveAuth != null) {// 如果已经获取了权限则不再获取
							if (mCallback != null) {
								mCallback.getLiveDetailSuccessed(obj);
							}
						} else {
							List<String> authIds = new ArrayList<String>();
							if (obj.getRelateLives() != null
									&& obj.getRelateLives().size() > 0) {
								for (ResRelevantItemDto item : obj
										.getRelateLives()) {
									if (item.isNeedAuth()) {
										authIds.add(item.getLiveId());
									}
								}
							}
							if (obj.isNeedAuth() || authIds.size() > 0) {// 如果需要授权
								authIds.add(obj.getLiveId());
								getLiveAuth(obj, authIds);
							} else {// 不需要授权
								if (mCallback != null) {
									mCallback.getLiveDetailSuccessed(obj);
								}
							}
						}
					}

					@Override
					public void fail(String errMsg, boolean isNoNetWork) {
						if (mCallback != null) {
							mCallback.getLiveDetailFailed(
									TextUtils.isEmpty(errMsg) ? "获取直播详情失败"
											: errMsg, isNoNetWork);
						}
					}
				}, ResLiveDetailDto.class);
	}

	/**
	 * 权限信息
	 */
	public ResLiveAuthDto getLiveAuth() {
		return mLiveAuth;
	}

	/**
	 * 设置权限信息
	 */
	public void setLiveAuth(ResLiveAuthDto auth) {
		// A non-null value here makes later detail loads skip the authorization request.
		this.mLiveAuth = auth;
	}

	/**
	 * 获取权限信息
	 *
	 * @param obj
	 */
	private void getLiveAuth(final ResLiveDetailDto obj, final List<String> authIds) {
		// Asks LiveAuthUtils for permission covering authIds and mStoreId. The already loaded
		// detail is reported only after this succeeds, so a failure here surfaces as
		// getLiveDetailFailed. mLiveAuth then stays null, so the next detail load tries
		// authorization again.
		LiveAuthUtils.getInstance().getLiveAuth(new IGetLiveAuthCallback() {

			@Override
			public void getSuccessed(ResLiveAuthDto auth) {
				mLiveAuth = auth;
				if (mCallback != null) {
					mCallback.getLiveDetailSuccessed(obj);
				}
			}

			@Override
			public String getStoreId() {
				return mStoreId;
			}

			@Override
			public List<String> getLiveIds() {
				return authIds;
			}

			@Override
			public void getFailed(String msg, boolean isNoNetWork) {
				if (mCallback != null) {
					// Unlike the detail request failures, msg is forwarded without a default text.
					mCallback.getLiveDetailFailed(msg, isNoNetWork);
				}
			}
		});
	}

	public void setLiveKeys(List<ResLiveKeysDto> liveKeys) {
		this.mLiveKeys = liveKeys;
	}

	public List<ResLiveKeysDto> getLiveKeys() {
		return mLiveKeys;
	}

	public void setLiveName(String liveName) {
		this.mLiveName = liveName;
	}

	public String getLiveName() {
		return mLiveName;
	}

	public StartNaviDetailParams getNavigation() {
		return mNavigation;
	}

	public void setNavigation(StartNaviDetailParams mNavigation) {
		this.mNavigation = mNavigation;
	}

	/**
	 * 获取聚合直播的鉴权值（仅在已有auth_key过期后重新获取）
	 */
	public void getJHLiveAuthKey() {
		// Does nothing unless mLiveKeys is set and holds a non-empty auth key whose prefix parses
		// as a non-negative number; no callback fires when the key is still fresh.
		if (mLiveKeys != null) {
			String auth_key = "";
			// If several entries match the auth key name, the last one wins.
			for (ResLiveKeysDto dto : mLiveKeys) {
				if (dto.getKeyName().equalsIgnoreCase(LiveContants.ALI_LIVE_AUTHKEY)) {
					auth_key = dto.getKeyValue();
				}
			}
			if (!TextUtils.isEmpty(auth_key)) {// auth_key最前面是其生成时间（秒），检查是否过期
				// The prefix is everything before the first hyphen; if it does not parse, oldTimeL
				// stays at -1 and the check below skips renewal.
				String oldTime = auth_key.substring(0, auth_key.indexOf("-"));
				long oldTimeL = -1L;
				try {
					oldTimeL = Long.parseLong(oldTime);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				if (oldTimeL >= 0) {
					long nowTimeL = Math.round(System.currentTimeMillis() / 1000);
					long l = nowTimeL - oldTimeL;// 过去了多长时间，单位：秒
					// Example: a prefix of 1000 with the current time at 2700 seconds gives 1700,
					// which triggers renewal; at 2699 the key is kept.
					if (nowTimeL - oldTimeL >= 1700) {// 鉴权值已过期，重新获取
						// The renewal request carries the values of the mac and number key
						// entries; a field stays unset when its entry is absent.
						ReqJHLiveAuthKeyDto req = new ReqJHLiveAuthKeyDto();
						if (mLiveKeys != null) {
							for (ResLiveKeysDto dto : mLiveKeys) {
								if (dto.getKeyName().equalsIgnoreCase(LiveContants.ALI_LIVE_MAC)) {
									req.setJhmac(dto.getKeyValue());
								} else if (dto.getKeyName().equalsIgnoreCase(LiveContants.ALI_LIVE_NO)) {
									req.setJhno(dto.getKeyValue());
								}
							}
						}
						HttpRequestUtils.postHttpData(req, HttpUtils.getJHLiveAuthKeyUrl(),
								new ICallBack<ResJHLiveAuthKeyDto>() {

									@Override
									public void success(ResJHLiveAuthKeyDto obj) {
										// Writing the returned message into the auth key entry
										// means the next getJHLiveAuthKey call checks the new
										// key's prefix. When isIsSuccess is false the old key is
										// kept, but the presenter is still notified with the
										// response.
										if (obj.isIsSuccess()) {
											// 聚合直播验证成功
											if (mLiveKeys != null) {
												for (ResLiveKeysDto dto : mLiveKeys) {
													if (dto.getKeyName().equalsIgnoreCase(LiveContants.ALI_LIVE_AUTHKEY)) {
														dto.setKeyValue(obj.getMessage());
													}
												}
											}
										}
										if (mCallback != null) {
											mCallback.getJHLiveAuthKeySuccessed(obj);
										}
									}

									@Override
									public void fail(String errMsg, boolean isNoNetWork) {
										if (mCallback != null) {
											mCallback.getJHLiveAuthKeyFailed(
													TextUtils.isEmpty(errMsg) ? "获取直播地址失败"
															: errMsg, isNoNetWork);
										}
									}
								}, ResJHLiveAuthKeyDto.class);
					}
				}
			}
		}
	}

	public String getLivePic() {
		return mLivePic;
	}

	public void setLivePic(String mLivePic) {
		this.mLivePic = mLivePic;
	}
}
