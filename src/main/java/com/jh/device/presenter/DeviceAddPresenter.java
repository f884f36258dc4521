/*
 * Drives an add-device screen: it saves a device, loads device types and address entries, fetches
 * one device's details and deletes a device, passing each result to a DeviceAddInterface view.
 * Every request except the address load with isShow false calls showDialog on the view first, and
 * every response handler calls hiddenDialog before reporting the result. The view is held through
 * a WeakReference and dereferenced each time it is used. Transport failures are shown with
 * showMessage, while each success handler decides for itself how to treat an empty or unsuccessful
 * reply.
 */
package com.jh.device.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.jh.common.bean.ContextDTO;
import com.jh.device.interfaces.DeviceAddInterface;
import com.jh.device.model.DeviceType;
import com.jh.device.net.PatrolManagerContants;
import com.jh.device.net.param.BaseParam;
import com.jh.device.net.param.CommonParam;
import com.jh.device.net.param.DeviceDeleteOneParam;
import com.jh.device.net.param.DeviceInfoParam;
import com.jh.device.net.returndto.BaseReturnDto;
import com.jh.device.net.returndto.DeviceAddressListDto;
import com.jh.device.net.returndto.DeviceNewTypeListDto;
import com.jh.device.net.returndto.DeviceOneDto;
import com.jh.device.net.returndto.DeviceTypeListDto;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.system.application.AppSystem;

import java.lang.ref.WeakReference;

public class DeviceAddPresenter{
    private WeakReference<DeviceAddInterface> weakReference;
    private Context context;
    private String storeId;
    private String storeName;

    public DeviceAddPresenter(DeviceAddInterface ninthPlaceView) {
        weakReference = new WeakReference<DeviceAddInterface>(ninthPlaceView);
        // The view must be non-null here, since its context is read immediately.
        context = weakReference.get().getContext();
    }
    
    /**
     * 方法描述：添加智能设备
     * @return void
     */
    public void getSaveDevice(DeviceType saveData){
    	weakReference.get().showDialog();  
		 // The DeviceType object itself is posted as the request body, with no extra fields added.
		 HttpRequestUtils.postHttpData(saveData, PatrolManagerContants.saveOrUpdateIntelligentDeviceInfo(), new ICallBack<BaseReturnDto>() {

			@Override
			public void success(BaseReturnDto obj) {
				weakReference.get().hiddenDialog();  
				// The raw reply, possibly null, is handed to the view unchecked, so the view
				// decides what counts as success.
				weakReference.get().onDeviceSaveFinished(obj);
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				weakReference.get().hiddenDialog();  
				weakReference.get().showMessage(errMsg); 
			}
		}, BaseReturnDto.class);
    }
    
    /**
     * 方法描述：获取设备类型
     * @return void
     */
    public void getTypeList(){
    	// Sends only the common parameters wrapped in BaseParam.
    	BaseParam<CommonParam> experienceReleaseReq = new BaseParam<CommonParam>(CommonParam.getCommonParam());
    	weakReference.get().showDialog();  
		 // Same endpoint as getTypeNewList; only the parse target differs, here DeviceTypeListDto
		 // with a list of Device entries.
		 HttpRequestUtils.postHttpData(experienceReleaseReq, PatrolManagerContants.GetDeviceTypeList(), new ICallBack<DeviceTypeListDto>() {

			@Override
			public void success(DeviceTypeListDto obj) {
				weakReference.get().hiddenDialog();  
				weakReference.get().onDeviceTypeListFinished(obj);
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				weakReference.get().hiddenDialog();  
				weakReference.get().showMessage(errMsg); 
			}
		}, DeviceTypeListDto.class);
    }
    
    /**
     * 方法描述：获取新的设备类型－新增设备的时候
     * @return void
     */
    public void getTypeNewList(){
    	BaseParam<CommonParam> experienceReleaseReq = new BaseParam<CommonParam>(CommonParam.getCommonParam());
    	weakReference.get().showDialog();  
		 // Parses the same type-list reply into DeviceNewTypeListDto, whose Content holds
		 // DeviceType entries, and reports it through the onDeviceTypeListFinished form that takes
		 // this type.
		 HttpRequestUtils.postHttpData(experienceReleaseReq, PatrolManagerContants.GetDeviceTypeList(), new ICallBack<DeviceNewTypeListDto>() {

			@Override
			public void success(DeviceNewTypeListDto obj) {
				weakReference.get().hiddenDialog();  
				weakReference.get().onDeviceTypeListFinished(obj);
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				weakReference.get().hiddenDialog();  
				weakReference.get().showMessage(errMsg); 
			}
		}, DeviceNewTypeListDto.class);
    }
    
    
    /**
     * 方法描述：更新获取设备的地址信息
     * @return void
     */
    public void getDeviceAdressList(boolean isShow){
    	BaseParam<CommonParam> experienceReleaseReq = new BaseParam<CommonParam>(CommonParam.getCommonParam());
    	// With isShow false the load runs without a progress dialog, yet the handlers still call
    	// hiddenDialog.
    	if(isShow){
    		weakReference.get().showDialog();  
    	}
		HttpRequestUtils.postHttpData(experienceReleaseReq, PatrolManagerContants.getLiveTitleInfo(), new ICallBack<DeviceAddressListDto>() {

			@Override
			public void success(DeviceAddressListDto obj) {
				weakReference.get().hiddenDialog();  
				// A non-null infos list wins even when it is empty; the message is shown only when
				// infos is missing and the text is non-empty, and in any other case nothing is
				// reported.
				if(obj!=null && obj.getInfos()!=null)
				{
					weakReference.get().onDeviceAddressFinished(obj.getInfos());
				}else if(obj!=null && !TextUtils.isEmpty(obj.getMessage())){
			            weakReference.get().showMessage(obj.getMessage()); 
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				weakReference.get().hiddenDialog();  
				weakReference.get().showMessage(errMsg); 
			}
		}, DeviceAddressListDto.class);
    }
    
    /**
     * 方法描述：获取单独的某一条数据
     * @return void
     */
    public void getIntelligentDeviceById(String Id){
    	// Request carries the device id, the app id and the current user id.
    	DeviceInfoParam param = new DeviceInfoParam(Id, AppSystem.getInstance().getAppId(), ContextDTO.getCurrentUserId());
    	weakReference.get().showDialog(); 
    	HttpRequestUtils.postHttpData(param, PatrolManagerContants.getIntelligentDeviceById(), new ICallBack<DeviceOneDto>() {

			@Override
			public void success(DeviceOneDto obj) {
				weakReference.get().hiddenDialog(); 
				// Only a missing reply is shown as an error; an unsuccessful reply still goes to
				// onGetDeviceInfoFinished.
				if(obj!=null)
				{
					weakReference.get().onGetDeviceInfoFinished(obj);
				}else{
					weakReference.get().showMessage("获取数据异常"); 
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				// On failure the message is shown before the dialog is hidden, the reverse of the
				// other handlers.
				weakReference.get().showMessage(errMsg); 
				weakReference.get().hiddenDialog();  
			}
		}, DeviceOneDto.class);
    }
    
    
	public void delDevice(String Id){
		DeviceDeleteOneParam experienceReleaseReq = new DeviceDeleteOneParam(Id);
    	weakReference.get().showDialog();
		HttpRequestUtils.postHttpData(experienceReleaseReq, PatrolManagerContants.DeleteIntelligentDeviceById(), new ICallBack<BaseReturnDto>() {

			@Override
			public void success(BaseReturnDto obj) { 
				weakReference.get().hiddenDialog();  
				if(obj!=null)
				{
					// On success the view is told first and then shown the fixed success text; an
					// unsuccessful reply shows the server message, and no reply shows the fixed
					// failure text.
					if(obj.isIsSuccess())
					{
						weakReference.get().onDeviceDeleteFinished(obj);
						weakReference.get().showMessage("删除成功"); 
					}else {
						weakReference.get().showMessage(obj.getMessage()); 
					}
				}else{
					weakReference.get().showMessage("删除失败"); 
				}
				                
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				weakReference.get().hiddenDialog();  
				weakReference.get().showMessage(errMsg); 
			}
		}, BaseReturnDto.class);
    }
	
	
	
	/**
	 * 方法描述：获取屏幕宽度
	 * 
	 * @return int
	 */
	public int getSyswidthPixels(Context mContext) {
		// mContext must be an Activity, since it is cast to one to reach its window manager; the
		// width is read from the default display in pixels.
		DisplayMetrics dm ;
		dm = new DisplayMetrics();
		((Activity) mContext).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		return dm.widthPixels;

	}
}
