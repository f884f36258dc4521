/*
 * Shows a store's devices in a list backed by DeviceListNewAdapter, with a device-type filter, a
 * history-date picker, an add button and delete-with-confirmation. onCreate reads storeId, orgId
 * and isEdit from the Intent before calling initBaseView; initView creates the adapter and starts
 * the type and device loads. DeviceListPresenter reports results through the DeviceListInterface
 * callbacks, which feed the adapter or show an empty state. choiceDelDeviceId carries the selected
 * type id into every reload, so the filter persists after selections, deletions and
 * IntelligenceDevice events.
 */
package com.jh.device.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.common.app.util.CommonUtils;
import com.jh.device.adapter.DeviceListNewAdapter;
import com.jh.device.interfaces.DeviceListInterface;
import com.jh.device.interfaces.DialogChangeInterface;
import com.jh.device.interfaces.IDeviceDeleteListener;
import com.jh.precisecontrolcom.selfexamination.interfaces.IGetPatrolPowClickBack;
import com.jh.device.model.Device;
import com.jh.device.model.DeviceNew;
import com.jh.device.model.IntelligenceDevice;
import com.jh.device.net.returndto.BaseReturnDto;
import com.jh.device.net.returndto.DeviceListDto;
import com.jh.device.net.returndto.DeviceTypeListDto;
import com.jh.device.presenter.DeviceListPresenter;
import com.jh.device.utils.AnimalUtils;
import com.jh.device.utils.PatrolDialogFrameUtils;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.device.utils.PatrolPowUtil;
import com.jh.device.view.CustomerCalendarView;
import com.jh.net.NetStatus;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceListActivity1 extends PatrolBaseListActivity implements IGetPatrolPowClickBack,
		IDeviceDeleteListener,DialogChangeInterface,CustomerCalendarView.CalendarClickInterface,DeviceListInterface {
	/**
	 * Current type selection; onResume shows its legend name.
	 */
	private Device device = null;
	private TextView device_type;
	private LinearLayout device_choice,device_month;
	private TextView tv_history;
	private String storeId = "";
	private String orgId = "";
	/**
	 * Set when the chooser is tapped before types exist, so initTypeList opens the popup once they
	 * load.
	 */
	boolean isShowPow = false;
	private boolean isEdit=true;
	private CustomerCalendarView calendarView;
	
	DeviceListPresenter mPresenter;
	/**
	 * Created once in initView with isEdit and storeId, so both must be read from the Intent
	 * before initBaseView.
	 */
	private DeviceListNewAdapter deviceAdapter;
	private List<DeviceNew> deviceList = new ArrayList<DeviceNew>();
	private List<Device> typeList = new ArrayList<Device>();
	
	/**
	 * Id held between deleteDevice and the confirm button.
	 */
	private String nowDelDeviceId="";
	/**
	 * Type filter id passed to every getList call.
	 */
	private String choiceDelDeviceId="";
	
	public void setPageNum(int mPageNum){
		pageNum = mPageNum;
	}
	/**
	 * Sends no "isEdit" extra, so edit mode applies by default.
	 */
	public static void startDeviceListActivity(Context mContext, String storeId,String orgId) {
		Intent tent = new Intent(mContext, DeviceListActivity1.class);
		tent.putExtra("storeId", storeId);
		tent.putExtra("orgId", orgId);
		mContext.startActivity(tent);

	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_device_list);
		mPresenter = new DeviceListPresenter(this);
		// Placeholder matching entry 0 that initTypeList prepends; set before initBaseView because
		// initView's load reads choiceDelDeviceId.
		device = new Device("00000000-0000-0000-0000-000000000000","00000000-0000-0000-0000-000000000000","全部设备");
		choiceDelDeviceId="00000000-0000-0000-0000-000000000000";
		storeId = getIntent().getStringExtra("storeId");
		orgId = getIntent().getStringExtra("orgId");
		isEdit=getIntent().getBooleanExtra("isEdit", true);
		initBaseView();
				
	}
	public void initView(){
		super.initView();
		device_choice = (LinearLayout) findViewById(R.id.device_choice);
		device_type = (TextView) findViewById(R.id.device_type);
		tv_history = (TextView) findViewById(R.id.tv_history);
		device_month = (LinearLayout) findViewById(R.id.device_month);
		calendarView = (CustomerCalendarView) findViewById(R.id.calendarView);
		tv_history = (TextView) findViewById(R.id.tv_history);
		device_choice.setOnClickListener(this);
		// The null check keeps the same adapter if initView runs again.
		if(deviceAdapter==null){
			deviceAdapter = new DeviceListNewAdapter(this,this,isEdit,storeId);
			device_list.setAdapter(deviceAdapter);
		}	
		if(isEdit){
			// Theme index 5 uses the grey add icon; the button appears only in edit mode.
			if(CommonUtils.getThemeIndex(this)==5){
				setRightImage(R.drawable.icon_device_add_grey);
			}else{
				setRightImage(R.drawable.icon_device_add);
			}	
		}
		tv_history.setOnClickListener(this);
		device_month.setOnClickListener(this);
		device_empty_frush.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loadData();
			}
		});
		forbidFrush(0);
		// Types load silently next to the device list so the chooser is usually ready.
		loadTypeData(false);
		loadData();
	}
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.device_choice) {
			// With no types yet, the fetch is retried with a progress dialog and the popup opens
			// from initTypeList.
			if(typeList.size()==0){
				isShowPow=true;
				loadTypeData(true);
			}else{
				PatrolPowUtil.getInStance().showPatrolPow(this, device_choice,typeList, changeToString(typeList), this);
			}
		}else if(v.getId() == R.id.tv_history){
			calendarView.setInterface(this);
			AnimalUtils.toShowViewAnimal(calendarView, device_month, 500);
		}else if(v.getId() == R.id.device_month){
			AnimalUtils.toHiddenViewAnimal(calendarView, device_month, 100);
		}

	}
	/**
	 * Names in typeList order, keeping popup positions aligned with typeList indexes.
	 */
	private List<String> changeToString(List<Device> scaleList){
		List<String> strList = new ArrayList<String>();
		for(Device result:scaleList){
			strList.add(result.getLegendName());
		}
		return strList;
	}

	public void loadData() {
		super.loadData();
		// No network shows the no-network empty state (1) and skips the request.
		if (!NetStatus.hasNet(DeviceListActivity1.this)) {
			hiddenList(1);
		} else {
			mPresenter.getList(storeId, orgId,choiceDelDeviceId);
		}

	}

	/**
	 * A non-empty result goes to the adapter; a null response, null content or empty list shows
	 * the no-data state (2).
	 */
	private void initData(DeviceListDto listDto) {
		if((listDto==null)||(listDto.getContent()==null)){
			hiddenList(2);
		}else{
			deviceList.clear();
			deviceList.addAll(listDto.getContent());
			if ((deviceList != null) && (deviceList.size() > 0)) {
				deviceAdapter.setData(deviceList);
			} else {
				hiddenList(2);
			}
		}
	}
	private void loadTypeData(boolean isShow){
		if(isShow)PatrolDialogUtils.showDialogProgress(this, "加载中，请稍后...");
		mPresenter.getTypeList();
	}
	/**
	 * Only a non-empty server list gets the placeholder at index 0; two server types give three
	 * entries.
	 */
	private void initTypeList(DeviceTypeListDto mTypeList){
		if((mTypeList!=null)&&(mTypeList.getContent()!=null)){
			typeList.clear();
			typeList.addAll(mTypeList.getContent());
			if(typeList!=null&&typeList.size()>0){
				typeList.add(0,new Device("00000000-0000-0000-0000-000000000000","00000000-0000-0000-0000-000000000000","全部设备"));
				if(isShowPow){
					PatrolPowUtil.getInStance().showPatrolPow(this, device_type, typeList, changeToString(typeList), this);
				}
				
			}
		}
	}
	@Override
	public void rightImageClick() {
		super.rightImageClick();
		// Without a storeId the bind screen is not opened and a message is shown.
		if(TextUtils.isEmpty(storeId)){
			showMessage(this, "获取门店信息异常");
		}else{
			DeviceBindActivity.startActivity(this, storeId, null,false);
		}
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onResume() {
		super.onResume();
		// The label shows the current selection; choiceDelDeviceId keeps the last selection.
		device_type.setText(device.getLegendName());
	}

	/**
	 * Stores the picked type, updates the label and reloads filtered by its id.
	 */
	@Override
	public void powClickBack(Object t, int flag) {
		device = (Device) t;
		device_type.setText(device.getLegendName());
		choiceDelDeviceId=device.getId();
		mPresenter.getList(storeId, orgId,choiceDelDeviceId);
	}

	@Override
	public void powClickCancle() {

	}
	/**
	 * Each IntelligenceDevice event reloads with the current filter once the presenter exists.
	 */
	public void onEventMainThread(IntelligenceDevice event) {
		if(mPresenter!=null){
			mPresenter.getList(storeId, orgId,choiceDelDeviceId);
		}
	}
	/**
	 * The id is kept until the user confirms in the dialog, which calls clickTrueBtn.
	 */
	@Override
	public void deleteDevice(String deviceId, int devicePosition) {
		nowDelDeviceId=deviceId;
		PatrolDialogFrameUtils patrolDialogFrameUtils = new PatrolDialogFrameUtils();
		patrolDialogFrameUtils.showDialogProgress(this, "确定删除该设备?",this);
	}
	
	@Override
	public void clickTrueBtn() {
		mPresenter.delDevice(nowDelDeviceId);
	}

	@Override
	public void clickFalseBtn() {
		
	}
	/**
	 * Reloads from the server after showing its message, rather than editing the list locally.
	 */
	private void delSussess(BaseReturnDto returnDto){
		showMessage(this, ""+returnDto.getMessage());
		mPresenter.getList(storeId, orgId,choiceDelDeviceId);
	}
	@Override
	public void onDeviceListFinished(DeviceListDto args) {
		if(this!=null){
			initData(args);
		}
	}
	@Override
	public void onDeviceTypeListFinished(DeviceTypeListDto args) {
		if(this!=null){
			initTypeList(args);
		}
	}
	@Override
	public void onDeviceDeleteFinished(BaseReturnDto args) {
		if(this!=null){
			delSussess(args);
		}
		
	}
	@Override
	public void showDialog() {
		PatrolDialogUtils.showDialogProgress(DeviceListActivity1.this,"加载中，请稍后...");
	}
	@Override
	public void hiddenDialog() {
		PatrolDialogUtils.hiddenDialogProgress();
	}
	@Override
	public void cancleChoice(String selectDate) {
		AnimalUtils.toHiddenViewAnimal(calendarView, device_month, 100);
	}
	@Override
	public void sureChoice(String selectDate) {
		AnimalUtils.toHiddenViewAnimal(calendarView, device_month, 100);
		for(DeviceNew device:deviceList){
			device.setLoadTimes(0);
			device.setChoiceDate(selectDate.replaceAll("-", ""));
		}
		deviceAdapter.notifyDataSetChanged();
	}
	@Override
	public Context getContext() {
		return this;
	}
	@Override
	public void showMessage(String message) {
		showMessage(this, message);
	}
}
