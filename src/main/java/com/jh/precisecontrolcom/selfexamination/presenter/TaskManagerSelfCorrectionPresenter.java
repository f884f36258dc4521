/*
 * Fetches a store overview and per-type store counts for the manager-side rectification screen and
 * hands both to a registered listener. initTaskList sends a single request, and its result goes to
 * onGetTask. getStoreDesc starts a two-request chain: it first loads the task-type menu, then
 * calls getStoreNumber only if that menu is non-empty. getStoreNumber merges its counts into the
 * menu entries and delivers them through onGetNumber. The listener field is read only when a
 * response arrives, so if it is not set by then the result is dropped; failures in the chain hide
 * the progress dialog and toast the error.
 */
package com.jh.precisecontrolcom.selfexamination.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.jh.app.util.BaseToastV;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.selfexamination.model.BaseConditionBean;
import com.jh.precisecontrolcom.selfexamination.model.TaskStaticMenuBean;
import com.jh.precisecontrolcom.selfexamination.model.TaskStaticMenuContentBean;
import com.jh.precisecontrolcom.selfexamination.net.dto.TMSelfTaskSelectDto;
import com.jh.precisecontrolcom.selfexamination.net.dto.TMSelfTypeStoreSumDto;
import com.jh.precisecontrolcom.selfexamination.net.params.BaseOutParam;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolcom.selfexamination.net.params.TMStoreListBySekfParam;
import com.jh.precisecontrolcom.selfexamination.net.params.TMStoresOverviewParam;
import com.jh.precisecontrolcom.selfexamination.net.params.TMTaskTypeStoreSumParam;
import com.jh.precisecontrolcom.selfexamination.utils.InspectSelfDialogUtils;
import com.jh.precisecontrolcom.selfexamination.utils.TaskUrlManagerContants;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理端整改任务类型数据展示界面
 *
 */
public class TaskManagerSelfCorrectionPresenter {
	
	/**
	 * Used only to build the failure toast.
	 */
	private Context mContext;
	/**
	 * Null until setOnTaskManagerSelfCorrectionListener is called; every delivery checks it first.
	 */
	private OnTaskManagerSelfCorrectionListener listener;
	
	public TaskManagerSelfCorrectionPresenter(Context context) {
		super();
		this.mContext = context;
	}
	
	/**
	 * 初始化页面列表数据
	 */
	public void initTaskList(TMStoreListBySekfParam mParticipateParam) {
		// Identity fields always come from ParamUtils; the filter fields are copied only when
		// mParticipateParam is non-null and are otherwise left unset.
		TMStoresOverviewParam param = new TMStoresOverviewParam();
		param.setAppId(ParamUtils.getAppId());
		param.setUserId(ParamUtils.getUserId());
		param.setOrgId(ParamUtils.getOrgId());
		if (mParticipateParam != null) {
			param.setCityCode(mParticipateParam.getCityCode());
			param.setCommunityId(mParticipateParam.getCommunityId());
			param.setDistrictCode(mParticipateParam.getDistrictCode());
			param.setLocationId(mParticipateParam.getLocationId());
			param.setProvinceCode(mParticipateParam.getProvinceCode());
			param.setStoreSecTypeId(mParticipateParam.getStoreSecTypeId());
			param.setStoreTypeId(mParticipateParam.getStoreTypeId());
			param.setMinFinishRate(mParticipateParam.getMinFinishRate());
			param.setMaxFinishRate(mParticipateParam.getMaxFinishRate());
		}
		// The body is the param wrapped in BaseOutParam, unlike the menu request in getStoreDesc,
		// which sends its param unwrapped.
		String json = GsonUtils.format(new BaseOutParam(param));
		HttpRequestUtils.postHttpData(json, TaskUrlManagerContants.selfGetTaskSelect(), new ICallBack<TMSelfTaskSelectDto>() {
			@Override
			public void success(TMSelfTaskSelectDto obj) {
				// A response with null content never reaches the listener.
				if (obj != null && obj.getContent() != null && listener != null) {
					listener.onGetTask(obj);
				}
			}

			// Failures of this request are ignored: no toast, no dialog change, no listener call.
			@Override
			public void fail(String error, boolean isNetError) {
				
			}
		}, TMSelfTaskSelectDto.class);
	}
	
	/**
	 * 查询任务类型描述数据，内部调用getStoreNumber调用后台接口获取数据
	 * @param inputStr
	 */
	public void getStoreDesc(final String inputStr, final TMStoreListBySekfParam mParticipateParam) {
		TMTaskTypeStoreSumParam param = new TMTaskTypeStoreSumParam();
		param.setUserId(ParamUtils.getUserId());
		param.setAppId(ParamUtils.getAppId());
		param.setOrgId(ParamUtils.getOrgId());
		// This body carries only user, app and org ids; inputStr and the filter are not sent here
		// but passed on to getStoreNumber.
		String json = GsonUtils.format(param);
		HttpRequestUtils.postHttpData(json, TaskUrlManagerContants.GetTaskTypeDesc(), new ICallBack<TaskStaticMenuBean>() {
			@Override
			public void success(TaskStaticMenuBean obj) {
				// A missing or empty menu ends the chain with no listener call and no dialog
				// change.
				if (obj!=null&&obj.getContent()!=null&&obj.getContent().size()>0) {
					getStoreNumber(inputStr,mParticipateParam,obj.getContent());
				}
			}

			@Override
			public void fail(String error, boolean isNetError) {
				InspectSelfDialogUtils.hiddenDialogProgress();
				// Concatenating with "" turns a null error into the text "null" instead of
				// failing.
				BaseToastV.getInstance(mContext).showToastShort(error + "");
			}
		}, TaskStaticMenuBean.class);
	}
	
	/**
	 * 获取任务类型的数量
	 * @param inputStr
	 * @param mParticipateParam
	 * @param menuContentBeans
	 */
	public void getStoreNumber(final String inputStr, final TMStoreListBySekfParam mParticipateParam, final List<TaskStaticMenuContentBean> menuContentBeans) {
		// No org id is set on this request, unlike the other two.
		TMTaskTypeStoreSumParam param = new TMTaskTypeStoreSumParam();
		param.setUserId(ParamUtils.getUserId());
		param.setAppId(ParamUtils.getAppId());
		// Store name defaults to inputStr, or "" when inputStr is null or empty.
		if(!TextUtils.isEmpty(inputStr)) {
			param.setStoreName(inputStr);
		} else {
			param.setStoreName("");
		}
		if (mParticipateParam != null) {
			param.setTaskId(mParticipateParam.getTaskId());
			// When a filter object is given, its store name replaces the one taken from inputStr,
			// so inputStr applies only when mParticipateParam is null.
			param.setStoreName(mParticipateParam.getStoreName());
			param.setCommunityId(mParticipateParam.getCommunityId());
			param.setLocationId(mParticipateParam.getLocationId());
			param.setStoreSecTypeId(mParticipateParam.getStoreSecTypeId());
			param.setDistrictCode(mParticipateParam.getDistrictCode());
			param.setProvinceCode(mParticipateParam.getProvinceCode());
			param.setCityCode(mParticipateParam.getCityCode());
			param.setMinFinishRate(mParticipateParam.getMinFinishRate());
			param.setMaxFinishRate(mParticipateParam.getMaxFinishRate());
		}
		String json = GsonUtils.format(new BaseOutParam(param));
		HttpRequestUtils.postHttpData(json, TaskUrlManagerContants.GetTaskTypeCount(), new ICallBack<TMSelfTypeStoreSumDto>() {
			@Override
			public void success(TMSelfTypeStoreSumDto obj) {
				// Counts are merged with the menu list captured from getStoreDesc's response.
				if (obj!=null&&obj.getContent()!=null) {
					dealRetpatrolTaskTypeStoreSum(obj.getContent(),menuContentBeans);
				}
			}

			@Override
			public void fail(String error, boolean isNetError) {
				InspectSelfDialogUtils.hiddenDialogProgress();
				BaseToastV.getInstance(mContext).showToastShort(error + "");
			}
		}, TMSelfTypeStoreSumDto.class);
	}
	
	/**
	 * 处理获取任务类型数据数量
	 * @param obj
	 * @param menuContentBeans
	 */
	private void dealRetpatrolTaskTypeStoreSum(TMSelfTypeStoreSumDto.ContentDto obj, List<TaskStaticMenuContentBean> menuContentBeans) {
		// Builds one BaseConditionBean per menu entry in menu order, so the output has exactly
		// menuContentBeans.size() items.
		List<BaseConditionBean> list = new ArrayList<BaseConditionBean>();
		for (int i = 0; i < menuContentBeans.size(); i++) {
			BaseConditionBean baseConditionBean = new BaseConditionBean();
			baseConditionBean.setId(menuContentBeans.get(i).getType());
			baseConditionBean.setTitle(menuContentBeans.get(i).getTitle());
			// Wraps the subtitle in parentheses, e.g. "all" becomes "(all)"; a null subtitle
			// yields "(null)".
			StringBuffer stringBuffer = new StringBuffer();
			stringBuffer.append("(").append(menuContentBeans.get(i).getSubTitle()).append(")");
			baseConditionBean.setDescContent(stringBuffer.toString());
			// The type string picks which count fills the right-hand text, followed by 家. "2" uses
			// normalCount and is also marked selected; "3" uses overTaskCount, "1"
			// suggestSupervise, "0" suggestPatrol and "4" noTask. A normal count of 12 gives
			// "12家", and any other type leaves the right-hand text unset.
			if ("2".equals(menuContentBeans.get(i).getType())) {
				baseConditionBean.setSelecte(true);
				baseConditionBean.setRightDesc(obj.getNormalCount() + "家");
			} else if ("3".equals(menuContentBeans.get(i).getType())) {
				baseConditionBean.setRightDesc(obj.getOverTaskCount() + "家");
			} else if ("1".equals(menuContentBeans.get(i).getType())) {
				baseConditionBean.setRightDesc(obj.getSuggestSupervise() + "家");
			} else if ("0".equals(menuContentBeans.get(i).getType())) {
				baseConditionBean.setRightDesc(obj.getSuggestPatrol() + "家");
			} else if ("4".equals(menuContentBeans.get(i).getType())) {
				baseConditionBean.setRightDesc(obj.getNoTask() + "家");
			}
			list.add(baseConditionBean);
		}
		if (listener != null) {
			listener.onGetNumber(list);
		}
	}
	
	/**
	 * 设置监听
	 * @param listener
	 */
	public void setOnTaskManagerSelfCorrectionListener(
			OnTaskManagerSelfCorrectionListener listener) {
		this.listener = listener;
	}
	
	/**
	 * onGetTask receives the overview from initTaskList, and onGetNumber the merged type list from
	 * the getStoreDesc chain.
	 */
	public interface OnTaskManagerSelfCorrectionListener {

		void onGetTask(TMSelfTaskSelectDto dto);

		void onGetNumber(List<BaseConditionBean> list);
	}

}
