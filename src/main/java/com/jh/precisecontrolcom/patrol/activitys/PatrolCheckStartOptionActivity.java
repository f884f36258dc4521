/*
 * Decides which patrol-inspection screen to open for a store and loads the inspection options that
 * screen needs. loadNotificationBookSetting fetches the report setting and saves its state per
 * user. It then either opens PatrolCheckReportActivity or calls startCheckStudy, which loads the
 * photo and option-list settings and then has the user pick a store or goes straight to
 * loadCheckOptionData. The fetched option list is checked in checkToCheckActivity, stored in the
 * PatrolCheckOptionUtils singleton and sent to the option list screen or the photo screen. All
 * callbacks share the context, storeId and taskStoreId fields, and every failure path ends in
 * turnToCloseActivity.
 */
package com.jh.precisecontrolcom.patrol.activitys;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jh.app.util.BaseToastV;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.IGetStoreList;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.net.NetStatus;
import com.jh.precisecontrolcom.patrol.net.PatrolCheckManagerContants;
import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolCheckOptionSettingDto;
import com.jh.precisecontrolcom.patrol.utils.PatrolCheckOptionListSettingUtil;
import com.jh.precisecontrolcom.patrol.utils.PatrolCheckOptionUtils;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.precisecontrolcom.patrol.utils.PatrolPhotoSettingUtil;
import com.jh.precisecontrolcom.patrol.utils.SharedPreferencesUtils;
import com.jh.precisecontrolcom.selfexamination.model.OptionClass;
import com.jh.precisecontrolcom.selfexamination.net.dto.PatrolCheckOptionDto;
import com.jh.precisecontrolcom.selfexamination.net.dto.PatrolCheckReportDto;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolcom.selfexamination.net.params.PatrolBaseOutParam;
import com.jh.precisecontrolcom.selfexamination.net.params.PatrolCheckGetOptionListParam;
import com.jh.precisecontrolcom.selfexamination.net.params.PatrolCheckReportParam;
import com.jh.precisecontrolcom.selfexamination.utils.InspectOpinionCheckBundle;
import com.jh.precisecontrolinterface.model.OptionCheck;

import java.util.ArrayList;
import java.util.List;

public class PatrolCheckStartOptionActivity {

	/**
	 * Host used for toasts, dialogs and screen launches; each entry call replaces it, and the
	 * network callbacks check it for null before use.
	 */
	private Context context;

	/**
	 * Store whose options are loaded; it comes from the startCheckStudy argument or from the store
	 * picked in viewActivity, and loadCheckOptionData and the launch methods read it.
	 */
	private String storeId = "";

	/**
	 * Task store sent with the option-list request; only the startCheckStudy path with a non-empty
	 * store sets it, so the store-picker path sends whatever value it already holds (empty for a
	 * new instance).
	 */
	private String taskStoreId = "";

	/**
	 * Chains two setting loads: the photo-setting callback starts the option-list setting load,
	 * and only that second callback picks the route, after storing the returned setting in its
	 * singleton.
	 */
	public void startCheckStudy(Context context ,final String storeId ,final String taskStoreId){
		this.context = context ;
		PatrolPhotoSettingUtil.getPatrolPhotoSettingUtil(context,
				new PatrolPhotoSettingUtil.OnPatrolPhotoSettingListener() {

				@Override
				public void OnPatrolPhotoSetting(int isNeedReSearchTaskStore,
												 int isNeedPatrolOrderTaskStore, int PatrolPhotoWay) {
					PatrolCheckOptionListSettingUtil
							.getInstance()
							.getPatrolCheckOptionListSetting(
									context,
									storeId,
									taskStoreId,
									new PatrolCheckOptionListSettingUtil.OnPatrolCheckOptionListSettingListener() {

								@Override
								public void onPatrolCheckOptionListSetting(
										PatrolCheckOptionSettingDto obj) {
									PatrolCheckOptionListSettingUtil
											.getInstance()
											.setSettingDto(obj);
									// An empty storeId sends the user to pick a store in
									// viewActivity; otherwise the ids are kept here and in the
									// singleton, and the previous option list and address are
									// cleared before options load.
									if(TextUtils.isEmpty(storeId)){
										viewActivity(context);
									}else{
										PatrolCheckStartOptionActivity.this.storeId = storeId ;
										PatrolCheckStartOptionActivity.this.taskStoreId = taskStoreId ;
										PatrolCheckOptionUtils.getInstance().setOptionClassList(null);
										PatrolCheckOptionUtils.getInstance().setAddress("");
										PatrolCheckOptionUtils.getInstance().setStoreId(PatrolCheckStartOptionActivity.this.storeId);
										PatrolCheckOptionUtils.getInstance().setTaskStoreId(PatrolCheckStartOptionActivity.this.taskStoreId);
										loadCheckOptionData();
									}
								}

							});

				}

			});
	}

	/**
	 * Picks a store before loading options. A null context closes at once; no network, no
	 * store-picker implementation, a null picked store or a picker failure each show a toast and
	 * close; a user who is not logged in goes to LoginActivity and nothing loads.
	 */
	public void viewActivity(Context mContext) {
		PatrolCheckOptionUtils.getInstance().setAddress("");
		this.context = mContext;
		if (context == null) {
			turnToCloseActivity();
		} else {
			PatrolCheckOptionUtils.getInstance()
					.setOptionClassList(null);
			if (!NetStatus.hasNet(context)) {
				BaseToastV.getInstance(context).showToastShort(
						"无网络连接，请检查网络！");
				turnToCloseActivity();
			} else if (ILoginService.getIntance().isUserLogin()) {
				// The store picker is looked up at runtime through ImplerControl; a null result
				// leads to the "not enabled" toast in the else branch.
				ISelectStoreCallback inter = (ISelectStoreCallback) ImplerControl
						.getInstance().getImpl(LiveContants.LIVECOMCONTANTS,
								"ISelectStoreCallback", null);
				if (inter != null) {
					inter.startNetStoreListActivity(
							mContext, "选择门店", false,
							false, 16,
							new IGetStoreList() {

								@Override
								public void getStoreListSuccess(
										StoreBaseInfo infos) {
									if (infos != null) {
										// The picked store replaces storeId, and an empty list,
										// not null, is set as the option list before loading.
										storeId = infos.getStoreId();
										PatrolCheckOptionUtils.getInstance()
												.setStoreId(storeId);
										PatrolCheckOptionUtils.getInstance()
												.setOptionClassList(
														new ArrayList<OptionClass>());
										loadCheckOptionData();
									} else {
										BaseToastV.getInstance(
												context)
												.showToastShort(
														"没有权限进入");
										turnToCloseActivity();
									}

								}

								@Override
								public void getStoreListFail(
										String errMsg,
										boolean isNoNetWork) {
									BaseToastV.getInstance(context)
											.showToastShort(
													"无网络连接，请检查网络！");
									turnToCloseActivity();
								}

							});
				} else {
					BaseToastV.getInstance(context)
							.showToastShort(
									"未开通此业务");
					turnToCloseActivity();
				}
			} else {
				context.startActivity(new Intent(context,
						LoginActivity.class));
			}
		}
	}

	/**
	 * Posts the option-list request for storeId and taskStoreId while a progress dialog shows;
	 * both callbacks hide it. On success the optional data and business code go to the singleton,
	 * and a non-empty content list goes to checkToCheckActivity; an empty list, an unsuccessful
	 * response or a failure shows a toast and closes.
	 */
	private void loadCheckOptionData() {
		if (context == null) {
			turnToCloseActivity();
		} else if (!NetStatus.hasNet(context)) {
			BaseToastV.getInstance(context).showToastShort("无网络连接，请检查网络！");
			turnToCloseActivity();
		} else {
			PatrolDialogUtils.showDialogProgress(context, "加载中...");
			PatrolCheckGetOptionListParam param = new PatrolCheckGetOptionListParam(
					ParamUtils.getAppId(), storeId, ParamUtils.getUserId(),
					taskStoreId, "");
			PatrolBaseOutParam outParam = new PatrolBaseOutParam(param);
			String IpUrl = PatrolCheckManagerContants.GetInspectOptionList();
			// The parameters are wrapped in PatrolBaseOutParam and serialized with Gson before
			// posting, whereas the report-setting request posts its params object directly.
			String jsonParam = GsonUtils.format(outParam);
			HttpRequestUtils.postHttpData(jsonParam, IpUrl,
					new ICallBack<PatrolCheckOptionDto>() {

						@Override
						public void success(PatrolCheckOptionDto obj) {
							// The response arrives later, so the context is checked again; when it
							// is null, only turnToCloseActivity runs, and it checks the context
							// itself.
							if (context == null) {
								turnToCloseActivity();
							}else {
								hiddenProgress();
								if (obj.isIsSuccess()) {
									if(!TextUtils.isEmpty(obj.getData())){
										PatrolCheckOptionUtils.getInstance().setExaminationUrl(obj.getData());
									}
									if(!TextUtils.isEmpty(obj.getBusinessCode())){
										PatrolCheckOptionUtils.getInstance().setBusinessCode(obj.getBusinessCode());
									}
									if (obj.getContent() != null && obj.getContent().size() > 0) {
										checkToCheckActivity(obj
												.getContent());
									} else {
										BaseToastV.getInstance(
												context)
												.showToastShort(
														"您暂无需要检查的任务");
										turnToCloseActivity();
									}
								} else {
									if(!TextUtils.isEmpty(obj.getMessage())){
										BaseToastV.getInstance(
												context).showToastShort(obj.getMessage());
									}
									turnToCloseActivity();
								}
							}
						}

						@Override
						public void fail(String errMsg,
								boolean isNoNetWork) {
							hiddenProgress();
							BaseToastV.getInstance(context)
									.showToastShort(errMsg + "");
							turnToCloseActivity();
						}
					}, PatrolCheckOptionDto.class);
		}
	}

	private void hiddenProgress() {
		PatrolDialogUtils.hiddenDialogProgress();
	}
	/**
	 * Checks every class before storing anything. It stops at the first class with no checks, or
	 * the first check whose inspect method is not "4" and has no guide entries, with a toast and
	 * close. Only when all pass is the list stored and a route chosen.
	 */
	private void checkToCheckActivity(List<OptionClass> content) {

		for (OptionClass optionClass : content) {
			if (optionClass.getInspectOptionList().size() == 0) {
				BaseToastV.getInstance(context)
						.showToastShort("检查项配置数据不完整");
				turnToCloseActivity();
				return;
			} else {
				List<OptionCheck> checkList = optionClass
						.getInspectOptionList();
				for (OptionCheck optionCheck : checkList) {
					// Every check except inspect method "4" needs at least one guide entry
					if (!"4".equals(optionCheck.getInspectMethod())) {
						if (optionCheck.getInspectOptionGuideList().size() == 0) {
							BaseToastV.getInstance(
									context).showToastShort(
									"检查项配置数据不完整");
							turnToCloseActivity();
							return;
						}
					}
				}
			}
		}

		PatrolCheckOptionUtils.getInstance().setOptionClassList(content);
		// setCheckList builds the check list from the stored classes, and its size decides the
		// route below, so it must run after setOptionClassList.
		PatrolCheckOptionUtils.getInstance().setCheckList();
		// Reads the report-setting state that loadNotificationBookSetting saved for the current
		// user, or "0" if none was saved. Example: with a saved "1" and a non-empty check list,
		// the option list screen opens; with "0" or any other value, the photo screen opens.
		String status = SharedPreferencesUtils.getStringData(
				context,
				PatrolCheckTurnType
						+ ContextDTO.getCurrentUserId(), "0");
		if (content == null || content.size() == 0) {
			BaseToastV.getInstance(context).showToastShort("您暂无需要检查的任务");
			turnToCloseActivity();
		} else if (PatrolCheckOptionUtils.getInstance().getCheckList()
				.size() == 0) {
			turnToCheckOptionList();
		} else if ("1".equals(status)) {
			turnToCheckOptionList();
		} else {
			turnToCheckStudy();
		}

	}

	/**
	 * Opens the photo screen for storeId with the bundle's numeric fields at zero and its flag
	 * false, then closes the host.
	 */
	private void turnToCheckStudy(){
		InspectOpinionCheckBundle bundle = new InspectOpinionCheckBundle(storeId, 0, 0, 0, false);
		PatrolCheckOptionPhotoActivity.startActivity(context,bundle);
		turnToCloseActivity();
	}
	/**
	 * Finishes the host only when it is a PatrolCheckReportActivity; for any other or null context
	 * nothing happens, so the calling screen stays open.
	 */
	public void turnToCloseActivity() {
		if(context != null && context instanceof PatrolCheckReportActivity) {
			((PatrolCheckReportActivity) context).finish();
		}
	}

	/**
	 * SINGLE_TOP makes Android reuse the list screen if it is already on top of the task instead
	 * of starting a second copy.
	 */
	private void turnToCheckOptionList() {
		Intent tent = new Intent(context,
				PatrolCheckOptionListActivity.class);
		tent.putExtra("storeId", storeId);
		tent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(tent);
		turnToCloseActivity();
	}

	/**
	 * Preference key cleared at the start of loadNotificationBookSetting.
	 */
	public static String PatrolReportInfoId = "PatrolReportInfoId";

	/**
	 * Prefix of the per-user preference key; the current user id is appended, so each user keeps a
	 * separate route status.
	 */
	public static String PatrolCheckTurnType = "PatrolCheckTurnType";

	/**
	 * Last state read from the report setting; it is also written to preferences, and
	 * checkToCheckActivity reads it from there.
	 */
	private String turnStatus = "";

	/**
	 * Entry point: clears the saved report info id, fetches the report setting for the store, then
	 * routes. A failed request, an unsuccessful response or a null setting still falls through to
	 * startCheckStudy, so options load anyway.
	 */
	public void loadNotificationBookSetting(Context context ,String storeId ,String taskStoreId ){
		SharedPreferencesUtils.saveStringData(context, PatrolReportInfoId, "");
		PatrolCheckReportParam params = new PatrolCheckReportParam();
		params.setAppId(ParamUtils.getAppId());
		params.setUserId(ParamUtils.getUserId());
		params.setStoreId(storeId);
		//网络请求
		PatrolDialogUtils.showDialogProgress(context,"加载中...");
		HttpRequestUtils.postHttpData(params, PatrolCheckManagerContants.GetReportSettingUrl(), new ICallBack<PatrolCheckReportDto>() {
			@Override
			public void success(PatrolCheckReportDto obj) {
				if (context == null) {
					turnToCloseActivity();
				} else {
					hiddenProgress();
					if (obj.isIsSuccess()) {
						PatrolCheckReportDto.ReportSetting setting = obj.getContent();
						if(setting != null) {
							turnStatus = setting.getState();
							SharedPreferencesUtils.saveStringData(context, PatrolCheckStartOptionActivity.PatrolCheckTurnType + ContextDTO.getCurrentUserId(), turnStatus);
							// When the temporary-task state is "1" and taskStoreId is empty or
							// equals the fixed identifier string, inspection ends here with a
							// toast.
							if("1".equals(setting.getTemporaryTaskState()) && (TextUtils.isEmpty(taskStoreId) || "00000000-0000-0000-0000-000000000000".equals(taskStoreId))){
								BaseToastV.getInstance(context).showToastShort("您暂无需要检查的任务");
								turnToCloseActivity();
							}else {
								// A notification-book value of "4" opens the report screen with
								// the given store and task store instead of loading options; any
								// other value goes to startCheckStudy.
								if("4".equals(setting.getNotificationBook())){
									PatrolCheckReportActivity.startActivity(context, storeId, taskStoreId, "", true, 1);
								}else{
									startCheckStudy(context, storeId, taskStoreId);
								}
							}
						} else {
							startCheckStudy(context, storeId, taskStoreId);
						}
					} else {
						if(!TextUtils.isEmpty(obj.getMessage())){
							BaseToastV.getInstance(context).showToastShort(obj.getMessage());
						}
						startCheckStudy(context,storeId,taskStoreId);
					}
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				hiddenProgress();
				BaseToastV.getInstance(context).showToastShort(errMsg + "");
				startCheckStudy(context,storeId,taskStoreId);
			}
		}, PatrolCheckReportDto.class);
	}
	
}
