/*
 * Drives the new-store and store-claim screens: it holds two form objects the view fills in,
 * checks them, and posts them to the store service. Results go back through the presenter's
 * INewStoreTempInfoCallback. The district code and name come in through getDistrictCode and
 * getDistrictName. The code feeds getStreetInfo, which rebuilds the street list read with
 * getTitleDatas. The name is only checked as a required field before either submit. Licence-number
 * format rules live in checkLicensenum and its helpers.
 */
package com.jh.einfo.settledIn.model;

import android.content.Context;
import android.text.TextUtils;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.einfo.bases.BaseModel;
import com.jh.einfo.bases.IBasePresenterCallback;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResNewStoreInfoDto;
import com.jh.einfo.settledIn.interfaces.INewStoreTempInfoCallback;
import com.jh.einfo.settledIn.net.req.GetBaseInfoOpreateReq;
import com.jh.einfo.settledIn.net.req.ReqAuserAdmin;
import com.jh.einfo.settledIn.net.req.ReqGetSteetInfoEatDto;
import com.jh.einfo.settledIn.net.req.ReqTeamAdminDto;
import com.jh.einfo.settledIn.net.resp.ReqCreateClaimDto;
import com.jh.einfo.settledIn.net.resp.ReqSubmitStoreTempInfoDto;
import com.jh.einfo.settledIn.net.resp.ResAuserAdmin;
import com.jh.einfo.settledIn.net.resp.ResCreateClaimDto;
import com.jh.einfo.settledIn.net.resp.ResStreetInfoDto;
import com.jh.einfo.settledIn.net.resp.ResTeamAdminInfo;
import com.jh.einfo.settledIn.net.resp.StoreBaseInfoOprateRes;
import com.jh.einfo.settledIn.net.resp.StreetInfo;
import com.jh.einfo.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能描述：新建门店相关逻辑实现数据处理
 * 
 */
public class NewStoreTempInfoModel extends BaseModel {
	/**
	 * Set in getPresenterCallback by casting the base callback; every response path checks it for
	 * null, so results that arrive with no presenter attached are dropped.
	 */
	private INewStoreTempInfoCallback mCallback;
	/**
	 * Street choices rebuilt by reGroupData on each street response; getTitleDatas hands out this
	 * same list instance, so holders see later rebuilds.
	 */
	private ArrayList<DataModel> titleDatas = new ArrayList<>();
	/**
	 * Form state for the plain new-store submission; the view fills it through getInfo() and
	 * submitStoreTempInfo checks and sends it.
	 */
	private ReqSubmitStoreTempInfoDto.StoreTempInfoDTO infoDto = new ReqSubmitStoreTempInfoDto.StoreTempInfoDTO();
	/**
	 * Separate form state for createClaimStore, filled through getStoreTempro(); values here do
	 * not affect infoDto.
	 */
	private ReqCreateClaimDto.StoreTempor storeTempor =new  ReqCreateClaimDto.StoreTempor();
	public NewStoreTempInfoModel(IBasePresenterCallback pCallback) {
		super(pCallback);
	}

	@Override
	public void getPresenterCallback() {
		this.mCallback = (INewStoreTempInfoCallback) mBasePresenterCallback;
	}

	/**
	 * districtCode is read by getStreetInfo; districtName is only tested for non-empty in both
	 * submit methods and is never sent.
	 */
	private String districtCode;
	private String districtName;

	/**
	 * Stores the code; it must be called before getStreetInfo, or the request goes out with
	 * whatever code was stored last (null at first).
	 */
	public void getDistrictCode(String code) {
		this.districtCode = code;
	}

	/**
	 * 获取信息
	 * @return
	 */
	public ReqSubmitStoreTempInfoDto.StoreTempInfoDTO getInfo(){
		return infoDto;
	}
	
	public ReqCreateClaimDto.StoreTempor getStoreTempro(){
		return storeTempor;
	}
	/**
	 * 获取街道信息
	 */
	public void getStreetInfo() {
		ReqGetSteetInfoEatDto dto = new ReqGetSteetInfoEatDto();
		dto.setDistrictCode(districtCode);
		HttpRequestUtils.postHttpData(dto, HttpUtils.getStreetInfos(), new ICallBack<ResStreetInfoDto>() {

			@Override
			public void success(ResStreetInfoDto obj) {
				// Runs before the null check, so the list always reflects this response: its infos
				// are used even when isIsSuccess is false. A null response clears the list and
				// notifies neither callback method.
				reGroupData(obj);
				if (obj != null) {
					if (obj.isIsSuccess()) {
						if (mCallback != null) {
							mCallback.getStreetInfoSuccessed(obj);
						}
					} else {
						if (mCallback != null) {
							mCallback.getStreetInfoFailed(obj.getMessage(), false);
						}
					}
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				// A transport failure clears the list so no stale streets stay selectable;
				// isNoNetWork is not forwarded and false is passed instead.
				reGroupData(null);
				if (mCallback != null) {
					mCallback.getStreetInfoFailed(errMsg, false);
				}
			}
		}, ResStreetInfoDto.class);
	}

	/**
	 * 提交新建门店信息
	 */
	public void submitStoreTempInfo() {

		// Checks run only when a callback is attached. The first failing check reports its message
		// and stops; with no callback the request is sent unchecked.
		if (mCallback != null) {

			if (TextUtils.isEmpty(infoDto.getStoreName())) {
				mCallback.submitFailed("请输入门店名称", false);
				return;
			}

			if (TextUtils.isEmpty(infoDto.getCompanyName())) {
				mCallback.submitFailed("请输入单位名称", false);
				return;
			}
			
			// The licence code is required only when LicenseReplying is "0".
			if("0".equals(infoDto.getLicenseReplying()) && TextUtils.isEmpty(infoDto.getLicenceCode())){
				mCallback.submitFailed("请输入许可证编号", false);
				return;
			}
			// A format check applies only when this flag is set; an empty code still passes here,
			// because checkLicensenum accepts empty.
			if(infoDto.isLicensenumFouces()){
				if(!checkLicensenum(infoDto.getLicenceCode())){
					mCallback.submitFailed("弹出框", false);
					return;
				}
			}
			if (TextUtils.isEmpty(districtName)) {
				mCallback.submitFailed("请选择行政区域", false);
				return;
			}
			if (TextUtils.isEmpty(infoDto.getEatMedicine())) {
				mCallback.submitFailed("请选择街道/镇", false);
				return;
			}
			
			if (TextUtils.isEmpty(infoDto.getOpertateId())) {
				mCallback.submitFailed("请选择经营类型", false);
				return;
			}
		
		}
		final ReqSubmitStoreTempInfoDto dto = new ReqSubmitStoreTempInfoDto();
		// App and user ids are written into the shared infoDto just before sending, so each submit
		// overwrites them.
		infoDto.setAppId(AppSystem.getInstance().getAppId());
		infoDto.setUserId(ContextDTO.getCurrentUserId());
		dto.setStoreTempor(infoDto);
		HttpRequestUtils.postHttpData(dto, AddressConfig.getInstance().getAddress("IuStoreAddress") + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/SubmitStoreTempInfoTwo", new ICallBack<ResNewStoreInfoDto>() {

			@Override
			public void success(ResNewStoreInfoDto obj) {
				// A null response reaches neither submitSuccessed nor submitFailed.
				if (obj != null) {
					if (obj.isIsSuccess()) {
						if (mCallback != null) {
							mCallback.submitSuccessed(obj);
						}
					} else {
						if (mCallback != null) {
							mCallback.submitFailed(obj.getMessage(), false);
						}
					}
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				if (mCallback != null) {
					mCallback.submitFailed(errMsg, false);
				}
			}
		}, ResNewStoreInfoDto.class);
	}
	
	
	/**
	 * 提交新建门店信息
	 */
	public void createClaimStore() {

		// Same checks and order as submitStoreTempInfo, but with no licence-format check.
		if (mCallback != null) {

			if (TextUtils.isEmpty(storeTempor.getStoreName())) {
				mCallback.submitFailed("请输入门店名称", false);
				return;
			}

			if (TextUtils.isEmpty(storeTempor.getCompanyName())) {
				mCallback.submitFailed("请输入单位名称", false);
				return;
			}

			if("0".equals(storeTempor.getLicenseReplying()) && TextUtils.isEmpty(storeTempor.getLicenceCode())){
				mCallback.submitFailed("请输入许可证编号", false);
				return;
			}

			if (TextUtils.isEmpty(districtName)) {
				mCallback.submitFailed("请选择行政区域", false);
				return;
			}
			
			if (TextUtils.isEmpty(storeTempor.getEatMedicine())) {
				mCallback.submitFailed("请选择街道/镇", false);
				return;
			}
			
			if (TextUtils.isEmpty(storeTempor.getOpertateId())) {
				mCallback.submitFailed("请选择经营类型", false);
				return;
			}
		
		}
		final ReqCreateClaimDto dto = new ReqCreateClaimDto();
		storeTempor.setAppId(AppSystem.getInstance().getAppId());
		storeTempor.setUserId(ContextDTO.getCurrentUserId());
		dto.setStoreTempor(storeTempor);
		HttpRequestUtils.postHttpData(dto, AddressConfig.getInstance().getAddress("IuStoreAddress") + "Pelmedor.AMP.Store.SV.StoreQuerySV.svc/SubmitStoreTempInfoMap", new ICallBack<ResCreateClaimDto>() {

			@Override
			public void success(ResCreateClaimDto obj) {
				if (obj != null) {
					// Success goes to createClaimSuccessEd, while every failure shares
					// submitFailed with the plain submit.
					if (obj.getIsSuccess()) {
						if (mCallback != null) {
							mCallback.createClaimSuccessEd(obj);
						}
					} else {
						if (mCallback != null) {
							mCallback.submitFailed(obj.getMessage(), false);
						}
					}
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				if (mCallback != null) {
					mCallback.submitFailed(errMsg, false);
				}
			}
		}, ResCreateClaimDto.class);
	}
	/**
	 * 查询用户是否为门店管理员
	 * @param storeId 
	 */
	public void checkIdentityTeamAdmin(String storeId){
		ReqTeamAdminDto reqTeamAdminDto = new ReqTeamAdminDto();
		reqTeamAdminDto.setStoreId(storeId);
		// Takes the user from ILoginService, unlike the submit methods, which use ContextDTO.
		reqTeamAdminDto.setUserId(ILoginService.getIntance().getLoginUserId());
		reqTeamAdminDto.setUserAccount(ILoginService.getIntance().getCurrentAccount());
		HttpRequestUtils.postHttpData(reqTeamAdminDto, HttpUtils.getTeamAdminUrl(), new ICallBack<ResTeamAdminInfo>() {
			@Override
			public void success(ResTeamAdminInfo obj) {
				// The whole response is passed on without an isIsSuccess check, so the receiver
				// must inspect it.
				if(obj!=null){
					if(mCallback!=null){
						mCallback.checkIdentityTeamAdmin(obj);
					}
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				// Failures come back through submitFailed, so the view cannot tell them apart from
				// a submit failure.
				if (mCallback != null) {
					mCallback.submitFailed(errMsg, false);
				}
			}
		}, ResTeamAdminInfo.class);
	}
	
	/**
	 * 门店认领
	 * @param storeId 
	 */
	public void calimStore(String storeId,String lienceCode,String creditNum){
		ReqAuserAdmin req = new ReqAuserAdmin();
		req.setUserAccount(ILoginService.getIntance().getCurrentAccount());
		req.setUserName(ILoginService.getIntance().getLoginUserName());
		req.setLienceCode(lienceCode);
		req.setStoreId(storeId);
		req.setUserId(ILoginService.getIntance().getLoginUserId());
		req.setCreditNum(creditNum);
		req.setAppId(AppSystem.getInstance().getAppId());
		// Success is reported via calimStore; a server-side refusal uses submitFailed with the
		// server message.
		HttpRequestUtils.postHttpData(req, HttpUtils.subtimeUserAdmin(), new ICallBack<ResAuserAdmin>() {
			@Override
			public void success(ResAuserAdmin obj) {
				if (obj != null) {
					if (obj.isIsSuccess()) {
						if (mCallback != null) {
							mCallback.calimStore(obj);
						}
					} else {
						if (mCallback != null) {
							mCallback.submitFailed(obj.getMessage(), false);
						}
					}
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				if (mCallback != null) {
					mCallback.submitFailed(errMsg, false);
				}
			}
		}, ResAuserAdmin.class);
	}

	/**
	 * 格式化数据
	 * 
	 * @param resStreetInfoDto
	 */
	private void reGroupData(ResStreetInfoDto resStreetInfoDto) {
		// Clears first, so a response with no infos leaves an empty list rather than the previous
		// streets.
		titleDatas.clear();
		// Order is kept: two StreetInfo entries give two DataModel entries, each with its street
		// code and name.
		if (resStreetInfoDto != null && resStreetInfoDto.getInfos() != null && resStreetInfoDto.getInfos().size() > 0) {
			for (StreetInfo info : resStreetInfoDto.getInfos()) {
				DataModel dataModel = new DataModel();
				dataModel.setCode(info.getStreetCode());
				dataModel.setName(info.getStreetName());
				titleDatas.add(dataModel);
			}
		}

	}

	public ArrayList<DataModel> getTitleDatas() {
		return titleDatas;
	}

	public void getDistrictName(String title) {
		districtName = title;
	}
	/**
	 *  经营类别二级分类
	 * @param context 
	 * @param callback
	 */
	public void getOperateTypeList(Context context,final ICallBack<StoreBaseInfoOprateRes> callback){
		GetBaseInfoOpreateReq req = new GetBaseInfoOpreateReq();
		req.setAppId(AppSystem.getInstance().getAppId());
		req.setUserId(ContextDTO.getCurrentUserId());
		req.setOperateType("00000000-0000-0000-0000-000000000000");
		// The caller's callback receives the result directly; mCallback plays no part here.
		HttpRequestUtils.postHttpData(req, AddressConfig.getInstance().getAddress("IuStoreAddress")+ "Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/getTwoLevelOperateTypeList", callback, StoreBaseInfoOprateRes.class);
	} 
	/**
	 * 许可证编号输入规则
	 * @param licensenum
	 * @return
	 */
	public boolean indentityLicensenum(String licensenum){
		// "JY123" and "jY7" pass (any-case JY prefix, digits after); "JY" fails because the rest
		// is empty; "JY12a" fails; "x餐1" passes via the 餐 plus a digit branch. Null input throws,
		// which checkLicensenum avoids.
		if(((licensenum.startsWith("jy") || licensenum.startsWith("JY")
				|| licensenum.startsWith("Jy") || licensenum.startsWith("jY"))
				&& isAllDigits(licensenum.substring(2, licensenum.length())))
				|| (licensenum.contains("餐") && HasDigit(licensenum))){
			return true;
		}
		return false;
	}
	
	
	 /**
	  *  判断字符串是否包含数字
	  * @param content
	  * @return
	  */
	 public  boolean HasDigit(String content) {  
            boolean flag = false;  
            // matches() tests the whole string, so the leading and trailing .* let a digit appear
            // anywhere: "餐A1" gives true.
            Pattern p = Pattern.compile(".*\\d+.*");  
            Matcher m = p.matcher(content);  
            if (m.matches())  
                    flag = true;  
            return flag;  
    }  
	 /**
	  *  判断字符串是否全为数字
	  * @param strNum
	  * @return
	  */
	public static boolean isAllDigits(String strNum) {
			// Needs at least one ASCII digit and nothing else, so an empty string gives false.
			Pattern pattern = Pattern.compile("[0-9]{1,}");
			Matcher matcher = pattern.matcher(strNum);
			return matcher.matches();
	}
	
	/**
	 * 校验许可证编号，为空时视为通过
	 * @param licensenum
	 * @return
	 */
	public boolean checkLicensenum(String licensenum){
		// "" or null gives true, "JY12" gives true, "AB12" gives false.
		if(!TextUtils.isEmpty(licensenum)){
			if(indentityLicensenum(licensenum)){
				return true;
			}
		}else{
			return true;
		}
		return false;
	}
}
