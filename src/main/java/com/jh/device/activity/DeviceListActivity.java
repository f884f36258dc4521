/*
 * Shows a store's devices as a scrolling column of DeviceListItem views, with a device-type
 * filter, a history-date picker, an add button and delete-with-confirmation. onCreate reads
 * storeId, orgId and isEdit from the launching Intent before calling initBaseView, and initView
 * wires the clicks and starts both loads. DeviceListPresenter answers through the
 * DeviceListInterface callbacks, which rebuild or refresh the item views. choiceDelDeviceId holds
 * the selected type id and is sent with every list reload, so the filter survives selection
 * changes, deletions and IntelligenceDevice events.
 */
package com.jh.device.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.common.app.util.CommonUtils;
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
import com.jh.device.view.DeviceListItem;
import com.jh.net.NetStatus;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备列表
 * 
 */
public class DeviceListActivity extends PatrolBaseFrushListActivity
		implements IGetPatrolPowClickBack, IDeviceDeleteListener,DialogChangeInterface,CustomerCalendarView.CalendarClickInterface,DeviceListInterface {
	/**
	 * Currently selected type; starts as the placeholder built in onCreate, and onResume copies
	 * its legend name into device_type.
	 */
	private Device device = null;
	private TextView device_type;
	private LinearLayout device_choice,device_month;
	private TextView tv_history;
	private LinearLayout device_content;
	private String storeId = "";
	private String orgId = "";
	/**
	 * Joined asset values built in onCreate and handed to every DeviceListItem.
	 */
	private String code="";
	/**
	 * Set when the chooser is tapped before any types are loaded, so initTypeList opens the popup
	 * when the types arrive.
	 */
	boolean isShowPow = false;
	/**
	 * Defaults to true when the Intent has no "isEdit" extra; it gates the add button and is
	 * passed to each item.
	 */
	private boolean isEdit=true;
	private ScrollView device_scrollview;
	private CustomerCalendarView calendarView;
	
	DeviceListPresenter mPresenter;
	/**
	 * Kept index-aligned with deviceList: initData clears and refills both together, and frushView
	 * depends on equal sizes.
	 */
	private List<DeviceListItem> itemViewList = new ArrayList<DeviceListItem>();
	private List<DeviceNew> deviceList = new ArrayList<DeviceNew>();
	private List<Device> typeList = new ArrayList<Device>();
	
	/**
	 * Id waiting for delete confirmation; written in deleteDevice and read in clickTrueBtn.
	 */
	private String nowDelDeviceId="";
	/**
	 * Selected type id sent with every getList call.
	 */
	private String choiceDelDeviceId="";
	
	public void setPageNum(int mPageNum){
		pageNum = mPageNum;
	}
	/**
	 * Puts no "isEdit" extra, so the screen opens in edit mode.
	 */
	public static void startDeviceListActivity(Context mContext, String storeId,String orgId) {
		Intent tent = new Intent(mContext, DeviceListActivity.class);
		tent.putExtra("storeId", storeId);
		tent.putExtra("orgId", orgId);
		mContext.startActivity(tent);

	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_device_list1);
		mPresenter = new DeviceListPresenter(this);
		// Uses the same id and label that initTypeList prepends as entry 0, so the default
		// selection matches the first popup entry; both fields are set before initBaseView because
		// loads and onResume read them.
		device = new Device("00000000-0000-0000-0000-000000000000","00000000-0000-0000-0000-000000000000","全部设备");
		choiceDelDeviceId="00000000-0000-0000-0000-000000000000";
		// Example: if StoreAreaLevel reads "2" and storeArea reads "A", code becomes "2-A".
		code = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "StoreAreaLevel")+"-"+AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "storeArea");
		storeId = getIntent().getStringExtra("storeId");
		orgId = getIntent().getStringExtra("orgId");
		// Read before initBaseView, because initView uses isEdit for the add button.
		isEdit=getIntent().getBooleanExtra("isEdit", true);
		initBaseView();
				
	}
	public void initView(){
		super.initView();
		device_scrollview = (ScrollView) findViewById(R.id.device_scrollview);
		device_choice = (LinearLayout) findViewById(R.id.device_choice);
		device_type = (TextView) findViewById(R.id.device_type);
		tv_history = (TextView) findViewById(R.id.tv_history);
		device_month = (LinearLayout) findViewById(R.id.device_month);
		calendarView = (CustomerCalendarView) findViewById(R.id.calendarView);
		tv_history = (TextView) findViewById(R.id.tv_history);
		
		device_content = (LinearLayout) findViewById(R.id.device_content);
		
		device_choice.setOnClickListener(this);
		// Only edit mode shows the add button; theme index 5 gets the grey icon.
		if(isEdit){
			if(CommonUtils.getThemeIndex(this)==5){
				setRightImage(R.drawable.icon_device_add_grey);
			}else{
				setRightImage(R.drawable.icon_device_add);
			}	
		}
		tv_history.setOnClickListener(this);
		device_month.setOnClickListener(this);
		// Retry button on the empty view repeats the network check and request.
		device_empty_frush.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loadData();
			}
		});
		forbidFrush(0);
		// Types are fetched without a progress dialog alongside the device list, so the chooser
		// usually has entries on first tap.
		loadTypeData(false);
		loadData();
	}
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.device_choice) {
			// An empty typeList means types never arrived or came back empty; the fetch is retried
			// with a dialog and isShowPow makes initTypeList open the popup.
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
	 * Legend names in typeList order, so popup entry i corresponds to typeList entry i.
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
		// Without a network the no-network empty state (type 1) is shown and no request is made.
		if (!NetStatus.hasNet(DeviceListActivity.this)) {
			hiddenDeviceList(1);
		} else {
			mPresenter.getList(storeId, orgId,choiceDelDeviceId);
		}

	}

	/**
	 * A null response or null content shows the no-data state; otherwise all item views are
	 * discarded and rebuilt, one per DeviceNew.
	 */
	private void initData(DeviceListDto listDto) {
		if((listDto==null)||(listDto.getContent()==null)){
			hiddenDeviceList(2);
		}else{
			deviceList.clear();
			deviceList.addAll(listDto.getContent());
			if ((deviceList != null) && (deviceList.size() > 0)) {
				device_scrollview.setVisibility(View.VISIBLE);
				device_list_empty.setVisibility(View.GONE);
				itemViewList.clear();
				device_content.removeAllViews();
				for (DeviceNew device : deviceList) {
					DeviceListItem itemView = new DeviceListItem(DeviceListActivity.this);
					itemView.initView(DeviceListActivity.this,DeviceListActivity.this, isEdit,code,storeId, device);
					itemViewList.add(itemView);
					device_content.addView(itemView);
				}
				// Returns to the top after each rebuild.
				device_scrollview.smoothScrollTo(0, 0);
			} else {
				hiddenDeviceList(2);
			}
		}
	}
	/**
	 * Type 1 shows the no-network message; any other value shows the no-data message.
	 */
	public void hiddenDeviceList(int type){
		if(this!=null){
			hiddenFrushUi();
			device_list_empty.setVisibility(View.VISIBLE);
			if(type==1){
				device_list_empty_nonet.setVisibility(View.VISIBLE);
				device_list_empty_nodata.setVisibility(View.GONE);
			}else{
				device_list_empty_nonet.setVisibility(View.GONE);
				device_list_empty_nodata.setVisibility(View.VISIBLE);
			}
			device_scrollview.setVisibility(View.GONE);
		}
		
	}
	/**
	 * Pushes deviceList entries into the existing views by index without rebuilding; if the sizes
	 * differ, nothing is updated.
	 */
	private void frushView(){
		if(itemViewList!=null&&itemViewList.size()>0){
			if(deviceList!=null&&deviceList.size()>0){
				if(itemViewList.size()==deviceList.size()){
					for(int i=0;i<deviceList.size();i++){
						itemViewList.get(i).updateData(deviceList.get(i));
					}
				}
			}
		}
	}
	private void loadTypeData(boolean isShow){
		if(isShow)PatrolDialogUtils.showDialogProgress(this, "加载中，请稍后...");
		mPresenter.getTypeList();
	}
	/**
	 * The placeholder is prepended only when the server list is non-empty; for example three
	 * server types give four entries, with the placeholder at index 0. An empty content leaves
	 * typeList empty, so the next tap fetches again.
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
		// The label is refreshed from the current selection on each resume; choiceDelDeviceId keeps
		// the last selection, so reloads still use it.
		device_type.setText(device.getLegendName());
	}

	/**
	 * Saves the chosen type, shows its name and reloads the list filtered by its id.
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
	 * Any IntelligenceDevice event reloads the list with the current filter; the null check covers
	 * calls arriving before onCreate.
	 */
	public void onEventMainThread(IntelligenceDevice event) {
		if(mPresenter!=null){
			mPresenter.getList(storeId, orgId,choiceDelDeviceId);
		}
	}
	/**
	 * Remembers the id, then opens a confirm dialog whose buttons call back into clickTrueBtn or
	 * clickFalseBtn.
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
	 * Shows the server message and reloads from the server instead of removing the item locally,
	 * keeping both lists consistent.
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
		PatrolDialogUtils.showDialogProgress(DeviceListActivity.this,"加载中，请稍后...");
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
		frushView();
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
