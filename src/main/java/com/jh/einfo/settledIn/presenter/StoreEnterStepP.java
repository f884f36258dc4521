/*
 * Drives the step list of a store's settlement flow. initData fetches the steps from the model,
 * keeps them in mDatas and hands them to the view, while a separate request decides whether the
 * store already has an organisation. itemClick checks that earlier steps are filled before
 * gotoStepActivity opens the screen for the clicked step's code, and each launch carries one of
 * the request codes. When that screen returns, onActivityResult takes the store id from the result
 * and either reloads the steps or marks the matching step done locally. The store id, step list
 * and organisation flag are shared state that these calls read and rewrite.
 */
package com.jh.einfo.settledIn.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.jh.app.util.BaseToastV;
import com.jh.component.getImpl.ImplerControl;
import com.jh.einfo.settledIn.activity.AddSupplierListActivity;
import com.jh.einfo.settledIn.activity.BusinessNewHoursActivity;
import com.jh.einfo.settledIn.activity.QualificationsGradeActivity;
import com.jh.einfo.settledIn.activity.StoreBaseInfoActivity;
import com.jh.einfo.settledIn.activity.StoreConsumerCouponActivity;
import com.jh.einfo.settledIn.activity.StoreEnterLicenceActivity;
import com.jh.einfo.settledIn.activity.StoreExInfoActivity;
import com.jh.einfo.settledIn.activity.StorePersonActivity;
import com.jh.einfo.settledIn.activity.SubmitAuditActivity;
import com.jh.einfo.settledIn.activity.SubmitQualificationsActivity;
import com.jh.einfo.settledIn.entity.StoreEnterStepDto;
import com.jh.einfo.settledIn.interfaces.IStoreEnterStep;
import com.jh.einfo.settledIn.model.StoreEnterStepM;
import com.jh.einfo.settledIn.net.req.ReqGetStoreOrgId;
import com.jh.einfo.settledIn.net.resp.GetStoreEnterStepResp;
import com.jh.einfo.settledIn.net.resp.ResGetStoreByOrgId;
import com.jh.einfo.utils.HttpUtils;
import com.jh.einfo.utils.StoreAuditType;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.contants.StoreType;
import com.jh.liveinterface.interfaces.IStoreEnterStepInterface;
import com.jh.orgManageInterface.interfaces.IOpen;

import java.util.ArrayList;
import java.util.List;

public class StoreEnterStepP {

	/**
	 * Request codes tag each launched step screen so onActivityResult can tell which one returned;
	 * se_message and se_supplier both launch with REQUEST_CODE_SUPPLIER, so their results are
	 * handled alike.
	 */
	public static final int REQUEST_CODE_BASEINFO = 664;

	public static final int REQUEST_CODE_LICENCE = 408;

	public static final int REQUEST_CODE_STORETYPE = 1432;

	public static final int REQUEST_CODE_SUPPLIER = 1688;

	public static final int REQUEST_CODE_LIVEEQU = 920;

	public static final int REQUEST_CODE_STORETIME = 2200;

	public static final int REQUEST_CODE_AUDIT = 1944;

	public static final int REQUEST_CODE_PERSON = 2456;

	public static final int REQUEST_CODE_COUPON = 4248;

	public static final int REQUEST_CODE_CERTIFICATION = 1176;

	private Activity mContext;
	private IStoreEnterStep mIV;
	private StoreEnterStepM model;
	/**
	 * Store id sent with every request; it is replaced by the id in each successful step response
	 * and by the store_id extra of any accepted result.
	 */
	private String mStoreId = "";
	/**
	 * Steps in display order; itemClick indexes into this list by the clicked position, so it has
	 * to match what the view last received.
	 */
	private List<StoreEnterStepDto> mDatas;
	private StoreType mStoreType;
	private int isOneLevel;
	private String levelId;
	/**
	 * Licence state and its text stay empty until the first successful step load.
	 */
	private String licenceState = "";
	private String licenceStateText = "";

	private String protocolUrl;
	
	private String name;
	/**
	 * When set to 3, itemClick skips the check that earlier steps are done; it stays 0 until
	 * setComFrom is called.
	 */
	private int comFrom;
	
	public StoreEnterStepP(Activity context, String storeId, int isOneLevel,
			String levelId, StoreType storeType, String name, IStoreEnterStep iView) {
		mContext = context;
		mIV = iView;
		model = new StoreEnterStepM();
		this.isOneLevel = isOneLevel;
		this.levelId = levelId;
		mDatas = new ArrayList<StoreEnterStepDto>();
		mStoreId = storeId;
		mStoreType = storeType;
		this.name = name;
	}
	
	public String getLicenceState() {
		return licenceState;
	}
	
	public String getLicenceStateText() {
		return licenceStateText;
	}
	
	/**
	 * Pass true to show the loading message; reloads after a result pass false. isOrg and the step
	 * request run independently, so isHaveOrgId may still be false when the steps arrive or when a
	 * se_user step is clicked before the organisation reply.
	 */
	public void initData(boolean isfist) {
		if (isfist) {
			mIV.showLoadDataMes("数据获取中...");
		}
		isOrg();
		model.GetStoreEnterSteps(isOneLevel, levelId, mStoreId,
				new ICallBack<GetStoreEnterStepResp>() {
					@Override
					public void success(GetStoreEnterStepResp obj) {
						mIV.hidenLoadDataMes();
						mDatas.clear();
						// A null response leaves mDatas empty and the view's setData is not
						// called, so itemClick then finds no steps.
						if (obj == null) {
						} else {
							protocolUrl = obj.getProtocolUrl();
							mStoreId = obj.getStoreId();
							licenceState = obj.getLicenceState();
							licenceStateText = obj.getLicenceStateText();
							mDatas.addAll(obj.getSteps());
							mIV.setData(obj.getSteps());
						}
					}

					@Override
					public void fail(String errMsg, boolean isNoNetWork) {
						mIV.hidenLoadDataMes();
						mDatas.clear();
						mIV.showLoadDataFailView(errMsg, isNoNetWork);
					}
				});
	}

	/**
	 * Positions beyond the list are ignored. The status passed on is the one from the last step
	 * whose code contains se_review, or -1 if there is none; it is not the clicked step's own
	 * status.
	 */
	public void itemClick(int pos) {
		if (mDatas.size() > pos) {
			StoreEnterStepDto dto = mDatas.get(pos);
			int status = -1;
			boolean isCanGoto = true;
			if (pos == 0) {
				for (int i = 0; i < mDatas.size(); i++) {
					if (mDatas.get(i).getCode().contains("se_review")) {
						status = mDatas.get(i).getStatus();
					}
				}
				gotoStepActivity(dto.getCode(), dto.getId(),
						dto.getCooperlayOutId(), dto.getStatus(),
						dto.getName(), status);//第一项直接进入
			} else {
				for (int i = 0; i < mDatas.size(); i++) {
					if (mDatas.get(i).getCode().contains("se_review")) {
						status = mDatas.get(i).getStatus();
					}
				}
				// Every earlier step must have a status other than 0. For example, clicking
				// position 2 when step 1 has status 0 shows a toast naming step 1 and opens
				// nothing; position 0 skips this check.
				if(comFrom != 3){
					for (int i = 0; i < pos; i++) {
						// 跳转之前必须完成前面各项
						if (mDatas.get(i).getStatus() == 0) {
							isCanGoto = false;
							Toast.makeText(mContext,
									"请先填写" + mDatas.get(i).getName(),
									Toast.LENGTH_SHORT).show();
							break;
						}
					}
				}
				if (isCanGoto) {
					gotoStepActivity(dto.getCode(), dto.getId(),
							dto.getCooperlayOutId(), dto.getStatus(),
							dto.getName(), status);
				}

			}
		}
	}

	/**
	 * Chooses the screen by exact step code, and a code that matches no branch opens nothing.
	 * stepStatus is the clicked step's own status, while status is the review status from
	 * itemClick.
	 */
	private void gotoStepActivity(String stepCode, String stepId,
			String cooperlayOutId, int stepStatus, String moduleName, int status) {
		if (stepCode.equals("se_coupon")) {
			StoreConsumerCouponActivity.startActivity(mContext, moduleName,
					mStoreId, stepId, cooperlayOutId, stepCode, levelId,
					isOneLevel, REQUEST_CODE_COUPON);
		} else if (stepCode.equals("se_licence")) {
			StoreEnterLicenceActivity.startActivityForResult(mContext,
					REQUEST_CODE_LICENCE, stepCode, mStoreId, cooperlayOutId,
					stepId, moduleName, levelId, isOneLevel, status,
					mStoreType, stepStatus);
		} else if (stepCode.equals("se_baseinfo")) {
			StoreBaseInfoActivity.startActiviy(mContext, stepCode, mStoreId,
					mStoreType, isOneLevel, name, levelId, stepId,
					cooperlayOutId, moduleName, status);
		} else if (stepCode.equals("se_equipment")) {

			// The live-equipment screen comes from a component looked up at runtime; if it is not
			// available, the click does nothing.
			ImplerControl impl = ImplerControl.getInstance();
			IStoreEnterStepInterface liveInterface = (IStoreEnterStepInterface) impl
					.getImpl(LiveContants.LIVECOMCONTANTS,
							"IStoreEnterStepInterface", null);
			if (liveInterface != null) {
				liveInterface
						.toAddLiveListActivity(mContext, REQUEST_CODE_LIVEEQU,
								stepCode, stepId, mStoreType, mStoreId,
								cooperlayOutId, stepStatus, moduleName,
								levelId, isOneLevel, status);
			}
		} else if (stepCode.equals("se_aptitude")) {
			SubmitQualificationsActivity.StartActivity(mContext, mStoreId,
					mStoreType, stepId, cooperlayOutId,
					REQUEST_CODE_CERTIFICATION, moduleName,status);
		} else if (stepCode.equals("se_storetype")) {
			StoreExInfoActivity.startActiviy(mContext, mStoreId, mStoreType,
					StoreAuditType.getStoreAuditTypte(status), stepId,
					cooperlayOutId, REQUEST_CODE_STORETYPE, moduleName, levelId);
		} else if (stepCode.equals("se_message")) {
			QualificationsGradeActivity.startActivity(mContext, levelId,
					mStoreId, mStoreType, stepId, cooperlayOutId,
					REQUEST_CODE_SUPPLIER, stepCode,status,stepStatus);
		} else if (stepCode.equals("se_supplier")) {
			AddSupplierListActivity.startActivity(mContext, mStoreId,
					mStoreType, stepId, cooperlayOutId, REQUEST_CODE_SUPPLIER,
					moduleName, status,stepStatus);
		} else if (stepCode.equals("se_review")) {
			SubmitAuditActivity.startActivity(mContext, mStoreId,
					StoreAuditType.getStoreAuditTypte(status),
					REQUEST_CODE_AUDIT, moduleName, protocolUrl, levelId);
		} else if (stepCode.equals("se_time")) {
			BusinessNewHoursActivity.startActivity(mContext, mStoreId, levelId,
					stepId, cooperlayOutId, REQUEST_CODE_STORETIME);
		} else if (stepCode.equals("se_user")) {
			// isHaveOrgId and orgId are filled asynchronously by isOrg. When an organisation is
			// known, the org management component opens for orgId; otherwise the store person
			// screen opens.
			if (isHaveOrgId) {
				ImplerControl impl = ImplerControl.getInstance();
				IOpen mManage = (IOpen) impl.getImpl("OrgManager",
						"IOpen", null);
				if (null != mManage) {

					mManage.startOrgManage(mContext, orgId, "", mStoreId);
				} else {
					BaseToastV.getInstance(mContext).showToastShort("请联系示例科技客服");
				}
			} else {
				StorePersonActivity.startStorePersonActivity(mContext,
						mStoreId, cooperlayOutId, stepId, status,
						REQUEST_CODE_PERSON);
			}
		}
	}

	/**
	 * Results without a store_id extra are ignored. Equipment, supplier and licence results reload
	 * the whole step list from the server; the others only mark their step done locally, which
	 * refreshes the view without a reload.
	 */
	public void onActivityResult(int reqCode, Intent data) {
		if (data == null
				|| TextUtils.isEmpty(data
						.getStringExtra("store_id"))) {
			return;
		}
		mStoreId = data.getStringExtra("store_id");
		if (reqCode == REQUEST_CODE_LIVEEQU) {
			initData(false);
		} else if (reqCode == REQUEST_CODE_SUPPLIER) {
			initData(false);
		} else if (reqCode == REQUEST_CODE_LICENCE) {
			updateStepStatus("se_licence");
			initData(false);
		} else if (reqCode == REQUEST_CODE_AUDIT) {
			updateStepStatus("se_review");
		} else if (reqCode == REQUEST_CODE_STORETYPE) {
			updateStepStatus("se_storetype");
		} else if (reqCode == REQUEST_CODE_STORETIME) {
			updateStepStatus("se_time");
		} else if (reqCode == REQUEST_CODE_BASEINFO) {
			updateStepStatus("se_baseinfo");
		} else if (reqCode == REQUEST_CODE_PERSON) {
			updateStepStatus("se_user");
		} else if (reqCode == REQUEST_CODE_COUPON) {
			updateStepStatus("se_coupon");
		}else if(reqCode == REQUEST_CODE_CERTIFICATION){
			updateStepStatus("se_aptitude");
		}
	}

	/**
	 * Sets status 1 on the first step with exactly this code and pushes the whole list to the
	 * view; an unknown code changes nothing, but the view is still refreshed.
	 */
	public void updateStepStatus(String stepCode) {
		for (StoreEnterStepDto dto : mDatas) {
			if (dto.getCode().equals(stepCode)) {
				dto.setStatus(1);
				break;
			}
		}
		mIV.setData(mDatas);
	}

	/**
	 * True only when at least one step is loaded and the first step has status 1.
	 */
	public boolean checkbooleanSubmitData() {
			return (mDatas != null && mDatas.size() > 0) && (mDatas.get(0)
					.getStatus() == 1);
	}
	
	private boolean isHaveOrgId;
	private String orgId;
	/**
	 * Asks the server for the organisation of the current mStoreId. A failed call or an
	 * unsuccessful response sets isHaveOrgId to false. orgId is only overwritten on a positive
	 * reply, so an older value may remain, but it is not read while the flag is false.
	 */
	private void isOrg(){
		ReqGetStoreOrgId req = new ReqGetStoreOrgId();
		req.setStoreId(mStoreId);
		req.setType("1");
		HttpRequestUtils.postHttpData(req, HttpUtils.getStoreOrgByIdInfo(), new ICallBack<ResGetStoreByOrgId>() {

			@Override
			public void success(ResGetStoreByOrgId res) {
				if (!res.isIsSuccess() || res.getOrgId().equals("00000000-0000-0000-0000-000000000000")) {
					// 未设置组织
					isHaveOrgId = false;
				} else {
					// 已设置组织
					orgId = res.getOrgId();
					isHaveOrgId = true;
				}

			}

			@Override
			public void fail(String msg, boolean isNetError) {
				isHaveOrgId = false;
			}
		}, ResGetStoreByOrgId.class);
	}

	public String getStoreId(){
		return mStoreId;
	}
	
	public void setComFrom(int comFrom) {
		this.comFrom=comFrom;
	}

	
}
