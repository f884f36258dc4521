/*
 * Screen for adding a new employee to an organization or editing an existing one, chosen by
 * whether an employee id was passed in. onCreate registers a handler for three result events and
 * subscribes to the event bus. onViewCreated binds the views, and onActivityCreated then requests
 * the employee info. When that load succeeds, the handler wires the position, save-and-add,
 * complete and delete buttons, so those buttons do nothing before then. Toggle taps, department
 * selection and photo choice write the shared fields isLeader, isEnable, depId and headImgUrl,
 * which the buttons read when tapped. onDestroy removes both registrations.
 */
package com.jh.orgManage.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.albumsinterface.interfaces.IOnChoosePhotoFinishedListener;
import com.jh.albumsinterface.interfaces.IStartAlbumsInterface;
import com.jh.app.util.BaseToastV;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.integralinterface.contants.AddStoreIntegralTypeContants;
import com.jh.integralinterface.contants.IntegralContants;
import com.jh.integralinterface.interfaces.IIntegralInterface;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.orgManage.serviceProcessing.BatchDeletingEmployeeServiceProcessing;
import com.jh.orgManage.serviceProcessing.EditEmployeeInfoServiceProcessing;
import com.jh.orgManage.ui.activity.OrgManageMainActivity;
import com.jh.orgManage.utils.EventHandler;
import com.jh.orgManage.utils.FileCheckUtils;
import com.jh.orgManage.utils.HttpUtils;
import com.jh.orgManage.utils.JHWebReflection;
import com.jh.orgManageInterface.event.OrgManageEvent;
import com.jh.util.Base64Util;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工详情
 * */
public class EditEmployeeInfoFragment extends Fragment implements OnClickListener, IOnChoosePhotoFinishedListener{
	private EventHandler eventHandler;
	/**
	 * The same array is passed to both addEventHandler and removeEventHandler, so registration and
	 * removal cover the same three events.
	 */
	private EventHandler.Event []evts = new EventHandler.Event []{EventHandler.Event.onEmployeeInfoInitChanged,
			EventHandler.Event.onEditEmployeeInfoChanged,
			EventHandler.Event.onBatchDeletingEmployee};
	
	/**
	 * These four listeners are built only inside the successful info-load callback, because each
	 * one captures the processing object delivered with that result.
	 */
	private View.OnClickListener position_editText_Clicker ;//编辑员工详情的添加岗位的点击事件
	private View.OnClickListener  save_and_add_clicker ;//保存并添加的点击事件
	private View.OnClickListener  complete_clicker ;//编辑完成的点击事件
	private View.OnClickListener delete_clicker;//删除员工的点击事件
	
	private ImageView btnBack;//左箭头
	private EditText  account_editText;//帐号
	private EditText  position_editText;//岗位
	private TextView leader_textView, not_leader_textView;//是否管理员
	private TextView On_the_job_textView, Quit_job_textView;//是否离职
	private EditText  department_editText;//部门
	private TextView save_and_add;//保存并添加
	private TextView delete;//删除
	private TextView title;//标题
	private TextView complete;//编辑完成
	private ImageView iv_photo,iv_photo_icon;//头像
	private IStartAlbumsInterface iStartAlbumsInterface;//头像相册回调
	private RelativeLayout state_layout;
	
	/**
	 * Starts false and changes only on a tap: true after the on-the-job tab, false after the quit
	 * tab. It is sent only by the edit path.
	 */
	private boolean isEnable;//是否离职
	private boolean isLeader;//是否管理员
	/**
	 * Set only in showEmpImg; stays null until a photo has been shown, and is passed as-is to save
	 * and edit.
	 */
	private String headImgUrl;//头像地址
	/**
	 * Set by the add constructor, then overwritten by the loaded employee's department id when
	 * present, and again by any department-selection event.
	 */
	private String depId;//部门id
	private String depName;//部门名称
	/**
	 * Set only by the add constructor; used for the integral dialog and when reopening the add
	 * screen.
	 */
	private String storeId;//  此员工所在的组织是门店时的Id
	
	private String employeeId;//员工id
	private String orgId;//公司组织id
	private String orgName;//公司组织名称
	public View mainView;
	
	/**
	 * Leaves every id null, so initView and the complete handler treat the screen as add mode.
	 */
	public EditEmployeeInfoFragment() {
		
	}
	
	/**
	 * 编辑员工
	 * */
	@SuppressLint("ValidFragment")
	public EditEmployeeInfoFragment(String orgId, String orgName, String employeeId) {
		this.orgId = orgId;
		this.employeeId = employeeId;
		this.orgName=orgName;
	}
	
	/**
	 * 添加员工
	 * */
	@SuppressLint("ValidFragment")
	public EditEmployeeInfoFragment(String orgId, String orgName,String depId, String depName,String storeId) {
		this.orgId = orgId;
		this.orgName=orgName;
		this.depId = depId;
		this.depName = depName;
		this.storeId=storeId;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		// In every callback args[0] is a status: 0 means success with a processing object in
		// args[1], 1 means failure with a message string in args[1]. Any other value is ignored,
		// and the first and third callbacks then leave the loading indicator showing.
		eventHandler = new EventHandler(){
			public void onEmployeeInfoInitChanged(Object... args) {
				// The cast requires the host to be OrgManageMainActivity; any other host throws
				// ClassCastException.
				final JHFragmentActivity mActivity = (OrgManageMainActivity)getActivity();
				if((Integer)args[0] == 0){//获取员工详情
					mActivity.hideLoading();
					final EditEmployeeInfoServiceProcessing processing = (EditEmployeeInfoServiceProcessing)args[1];
					// The processing object writes the loaded values into mainView's widgets.
					processing.processingData(mainView);
					
					if(processing.getEmployeeInfo() != null){
						depId = processing.getEmployeeInfo().getDeptId();
					}
					
					position_editText_Clicker = new OnClickListener(){
						@Override
						public void onClick(View v) {
							processing.processingPosition((EditText)v);
						}
					};
					
					save_and_add_clicker = new OnClickListener(){
						@Override
						public void onClick(View v) {
							processing.save_and_add(mainView, orgId, depId, isLeader,headImgUrl);
						}
					};

					complete_clicker = new OnClickListener(){
						@Override
						public void onClick(View v) {
							// employeeId is read when the button is tapped, not when the listener
							// is built. An empty id creates a new employee, otherwise the existing
							// one is edited with the current on-job state.
							if(TextUtils.isEmpty(employeeId)){
								processing.complete(mainView, orgId, depId, isLeader,headImgUrl);
							}else{
							processing.edit(mainView, orgId, depId, isLeader, isEnable,headImgUrl);
							}
						}
					};
					
					delete_clicker = new OnClickListener(){
						@Override
						public void onClick(View v) {
							BatchDeletingEmployeeServiceProcessing.deletingEmployee((OrgManageMainActivity)getActivity(), orgId, employeeId);
						}
					};

					position_editText.setOnClickListener(position_editText_Clicker);
					save_and_add.setOnClickListener(save_and_add_clicker);
					complete.setOnClickListener(complete_clicker);
					delete.setOnClickListener(delete_clicker);
					// An existing head icon is shown through showEmpImg, which also stores it in
					// headImgUrl so an unchanged photo is sent back on save.
					if (processing.getEmployeeInfo() != null && !TextUtils.isEmpty(processing.getEmployeeInfo().getHeaderIcon())){
						showEmpImg(processing.getEmployeeInfo().getHeaderIcon());
					}

				}else if((Integer)args[0] == 1){
					mActivity.hideLoading();
					BaseToastV.getInstance(mActivity).showToastShort((String)args[1]);
				}
			};
			
			@SuppressLint("NewApi")
			public void onEditEmployeeInfoChanged(Object... args) {
				final JHFragmentActivity mActivity = (OrgManageMainActivity)getActivity();
				// Here loading is hidden before the status check, so any status hides it.
				mActivity.hideLoading();
				if((Integer)args[0] == 0){//编辑、保存员工
					EditEmployeeInfoServiceProcessing processing = (EditEmployeeInfoServiceProcessing)args[1];
					// Signs 1 to 3 just close the screen. Sign 4 closes it, then opens a new add
					// screen for the same department, labelled with orgName when depName is empty.
					// Any other sign leaves the screen open.
					if(processing.getServiceSign() == 1 || processing.getServiceSign() == 2|| processing.getServiceSign() == 3){
						btnBack.callOnClick();
					}else if(processing.getServiceSign() == 4){//返回后继续添加员工
						btnBack.callOnClick();
						((OrgManageMainActivity)getActivity()).startAddEmployeeActivity(orgId, orgName, depId,TextUtils.isEmpty(depName)?orgName:depName,storeId);
					}
					// The integral component is looked up at run time and may be absent. When it
					// is null the dialog is skipped; otherwise it is shown after every successful
					// save or edit.
					IIntegralInterface integralInterface = (IIntegralInterface) ImplerControl.getInstance().getImpl(IntegralContants.INTEGRALCOMCONTANTS, "IIntegralInterface", null);
                    if (integralInterface != null) {
                        integralInterface.showStoreIntegralDialog(getActivity()).showIntegralView(AddStoreIntegralTypeContants.AddEmployee,storeId,orgId,null);
                    }
					processing.processingData(mainView);
				}else if((Integer)args[0] == 1){
					BaseToastV.getInstance(mActivity).showToastShort((String)args[1]);
				}
		    };
		    
		    @SuppressLint("NewApi")
			public void onBatchDeletingEmployee(Object... args) {
		    	final JHFragmentActivity mActivity = (OrgManageMainActivity)getActivity();
				if((Integer)args[0] == 0){//删除员工
					mActivity.hideLoading();
					BatchDeletingEmployeeServiceProcessing processing = (BatchDeletingEmployeeServiceProcessing)args[1];
					// Closing uses the back button's own click path, so the fragment is removed
					// and the keyboard hidden just as on a manual tap.
					processing.processingData(mainView);
					btnBack.callOnClick();
				}else if((Integer)args[0] == 1){
					mActivity.hideLoading();
					BaseToastV.getInstance(mActivity).showToastShort((String)args[1]);
				}
		    };
		};
		
		// Registering with EventControler is what routes OrgManageEvent to onEventMainThread
		// below.
		EventHandler.addEventHandler(evts, eventHandler);
		EventControler.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
		// Inflated without a parent, so layout params on the root element are not applied.
		mainView = (getActivity().getLayoutInflater()).inflate(R.layout.edit_employee_info_fragment, null);
		return mainView;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Views are bound here, before onActivityCreated, so initDatas and the load callbacks find
		// them set.
		initView();
	}
	
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initDatas();
	}

	/**
	 * @Description: 初始化UI
	 */
	private void initView() {
		btnBack = (ImageView)mainView.findViewById(R.id.btnBack);              //返回按钮
		btnBack.setOnClickListener(this);
		account_editText = (EditText)mainView.findViewById(R.id.account_editText);        //帐号
		position_editText = (EditText)mainView.findViewById(R.id.position_editText);        //岗位
		// Making the field non-focusable means a tap acts like a button press without opening the
		// keyboard; the department field below is handled the same way.
		position_editText.setCursorVisible(false);
		position_editText.setFocusable(false);
		position_editText.setFocusableInTouchMode(false);
		save_and_add = (TextView)mainView.findViewById(R.id.save_and_add);      //保存并添加
		leader_textView = (TextView)mainView.findViewById(R.id.leader_textView);        //是否管理员
		not_leader_textView = (TextView)mainView.findViewById(R.id.not_leader_textView);        //否管理员
		leader_textView.setOnClickListener(this);
		not_leader_textView.setOnClickListener(this);
		On_the_job_textView = (TextView)mainView.findViewById(R.id.On_the_job_textView);        //是否离职
		Quit_job_textView = (TextView)mainView.findViewById(R.id.Quit_job_textView);        //是否离职
		On_the_job_textView.setOnClickListener(this);
		Quit_job_textView.setOnClickListener(this);
		department_editText = (EditText)mainView.findViewById(R.id.department_editText);        //部门
		department_editText.setOnClickListener(this);
		department_editText.setCursorVisible(false);
		department_editText.setFocusable(false);
		department_editText.setFocusableInTouchMode(false);
		complete = (TextView)mainView.findViewById(R.id.complete);            //编辑完成
		
		iv_photo = (ImageView)mainView.findViewById(R.id.iv_photo);  //头像
		iv_photo_icon = (ImageView)mainView.findViewById(R.id.iv_photo_icon);//覆盖头像的icon
		iv_photo_icon.setOnClickListener(this);
		iv_photo.setOnClickListener(this);
		delete = (TextView)mainView.findViewById(R.id.delete);                  //删除
		
		state_layout = (RelativeLayout)mainView.findViewById(R.id.state_layout);        //离职和入职
		title= (TextView)mainView.findViewById(R.id.title); //标题
		// In add mode only save-and-add is shown, with no delete button or employment-state row.
		// In edit mode the account field is locked, because an existing account cannot be changed
		// here.
		if(TextUtils.isEmpty(employeeId)){
			save_and_add.setVisibility(View.VISIBLE);
			delete.setVisibility(View.GONE);
			state_layout.setVisibility(View.GONE);
			title.setText("添加员工");
		}else{
			save_and_add.setVisibility(View.GONE);
			delete.setVisibility(View.VISIBLE);
			account_editText.setEnabled(false);
			state_layout.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * @Description: 初始化数据
	 */
	private void initDatas() {
		// In add mode the department passed to the constructor is shown before the load finishes.
		if(!TextUtils.isEmpty(depName)){
			department_editText.setText(depName.trim());
		}
		
		((OrgManageMainActivity)getActivity()).showLoading("加载中...", true);
		// Runs in both modes, with a null employeeId when adding; the result comes back through
		// onEmployeeInfoInitChanged, which hides the loading indicator.
		EditEmployeeInfoServiceProcessing.employeeInfoInit(orgId, employeeId);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Both registrations made in onCreate must be removed, or callbacks would reach a
		// destroyed fragment.
		EventHandler.removeEventHandler(evts, eventHandler);
		EventControler.getDefault().unregister(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	public void onClick(View v) {
		// Also triggered from code via callOnClick after save, edit or delete succeed.
		if(v.getId() == R.id.btnBack){//回退
			((OrgManageMainActivity)getActivity()).removeCurrentFragment(EditEmployeeInfoFragment.this);
			
			InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE );
		    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
		}else if(v.getId() == R.id.leader_textView){//是管理员
			// Each pair behaves as a two-way switch: the tapped view is styled selected, its
			// partner unselected, and the matching flag is set.
			setSelected_background(v);
			setNotSelected_background(not_leader_textView);
			isLeader = true;
		}else if(v.getId() == R.id.not_leader_textView){//否管理员
			setSelected_background(v);
			setNotSelected_background(leader_textView);
			isLeader = false;
		}else if(v.getId() == R.id.On_the_job_textView){//入职
			setSelected_background(v);
			setNotSelected_background(Quit_job_textView);
			isEnable = true;
		}else if(v.getId() == R.id.Quit_job_textView){//离职
			setSelected_background(v);
			setNotSelected_background(On_the_job_textView);
			isEnable = false;
		}else if(v.getId() == R.id.department_editText){//部门
			// Both orgId and orgName are needed to build the URL; if either is empty the tap does
			// nothing. orgName's bytes in the platform default charset are Base64-encoded into the
			// URL, and the choice returns as an OrgManageEvent.
			if(TextUtils.isEmpty(orgId) || TextUtils.isEmpty(orgName)){
				return;
			}
			String url = HttpUtils.getOrganizationStructureInfoUrl(orgId, Base64Util.encode(orgName.getBytes()));
			JHWebViewData webViewData=new JHWebViewData(url,"部门选择");
			JHWebReflection.startJHWebview(v.getContext(),webViewData);
		}else if (v.getId() == R.id.iv_photo) {//头像 上传相册选择
			choicePhoto();
		} else if (v.getId() == R.id.iv_photo_icon) {//头像 重新上传相册选择
			choicePhoto();
		}
	}

	/**
	 * The album component is looked up on first use and cached. If none is available, tapping the
	 * photo does nothing.
	 */
	private void choicePhoto(){
		//IStartAlbumsInterface在第一次使用的时候再去获取实现类
		if (iStartAlbumsInterface == null) {
			iStartAlbumsInterface=(IStartAlbumsInterface) ImplerControl.getInstance().getImpl(
					"jhalbums", "IStartAlbumsInterface", null);
		}
		if(iStartAlbumsInterface != null) {
			AlbumsAttrs attrs = new AlbumsAttrs();
			// Upload is automatic and at most one photo may be chosen, so the returned list holds
			// a web path ready to use as headImgUrl.
			attrs.isAutoUpload = true;
			attrs.isSingleChoose = false;
			attrs.isPhotoZoom = false;
			attrs.max_choose_count = 1;
			iStartAlbumsInterface.showAlbumsDialog(getActivity(), attrs, this);
		}
	}

	@Override
	public void choosePhotoFinished(AlbumsAttrs attrs) {
		// Every selected photo's web path is collected, but only the first is checked and shown.
		// An empty or null selection changes nothing.
		List<PhotoModel> photos = attrs.selectedPhoto;
		if (photos != null && photos.size() > 0) {
			ArrayList<String> pics = new ArrayList<>();
			for (PhotoModel model : photos) {
				pics.add(model.getWebPath());
			}
			if (FileCheckUtils.isAvilablePic(getActivity(), pics.get(0))){
				if (!TextUtils.isEmpty(pics.get(0))) {
					showEmpImg(pics.get(0));
				}
			}else {
				FileCheckUtils.showMessage(getActivity(),"图片上传失败");
			}
		}
	}

	/**
	 * Empty paths are ignored, so headImgUrl keeps its previous value.
	 */
	private void showEmpImg(String imagePath) {
		if (!TextUtils.isEmpty(imagePath)) {
			headImgUrl = imagePath;
			JHImageLoader.with(getActivity()).url(imagePath)
					.placeHolder(R.drawable.icon_emp_def_photo)
					.rectRoundCorner(8).into(iv_photo);
			iv_photo_icon.setVisibility(View.VISIBLE);
			// After a photo is shown, the photo itself stops responding to taps, and picking again
			// goes through the overlay icon made visible above.
			iv_photo.setClickable(false);
		}
	}

	@Override
	public void choosePhotoCanceled() {}
	@Override
	public void cantTakePhoto(String error) {}

	@SuppressLint("ResourceAsColor")
	private void setNotSelected_background(TextView v){
		v.setBackgroundResource(R.drawable.emp_apply_btn_attrs_normal);
		v.setTextColor(getActivity().getResources().getColor(R.color.color_6E738C));
	}
	
	@SuppressLint("ResourceAsColor")
	private void setSelected_background(View v){
		v.setBackgroundResource(R.drawable.emp_apply_btn_attrs_check);
		((TextView)v).setTextColor(getActivity().getResources().getColor(R.color.color_2CD773));
	}
	
	/*********************************部门选择回调*********************************/
	public void onEventMainThread(OrgManageEvent event) {
		// Both fields are replaced by the event values even when empty; the text field is only
		// updated when the new name is non-empty.
		depId = event.deptId;
		depName=event.depName;
		if(!TextUtils.isEmpty(depName)){
			department_editText.setText(depName.trim());
		}
	}
}
