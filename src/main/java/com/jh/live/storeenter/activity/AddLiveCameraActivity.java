/*
 * Lets the user register a live-stream camera for a store by picking one of five device types,
 * filling the fields that type needs and confirming. The AddLiveCameraPresenter does the requests
 * and reports back through the IAddLiveCameraViewCallback methods below. Startup copies the intent
 * extras into the presenter, then asks for title choices and for the module list whose codes
 * decide which type buttons are shown. A radio click sets checkItem and toggles the field rows.
 * onConfimClick dispatches on checkItem; success callbacks either finish at once or open a
 * follow-up screen. mIsSaveSuccessed decides the result code that finish hands back to the caller.
 */
package com.jh.live.storeenter.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.common.dialog.CommonDialogBuilder;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.live.activitys.ChannnelListActivity;
import com.jh.live.activitys.EZiveDeviceListActivity;
import com.jh.live.activitys.StoreApplyHelpActivity;
import com.jh.live.activitys.StroreApplyBaseActivity;
import com.jh.live.storeenter.dto.entity.AddGloableCameraItem;
import com.jh.live.storeenter.dto.entity.ResStoreIdDto;
import com.jh.live.storeenter.dto.resp.GetModuleInfoRes;
import com.jh.live.storeenter.dto.resp.ResApplyCommentDto;
import com.jh.live.storeenter.interfaces.IAddLiveCameraViewCallback;
import com.jh.live.storeenter.presenter.AddLiveCameraPresenter;
import com.jh.live.storeenter.utils.StoreType;
import com.jh.live.tasks.dtos.results.ResEZiveDeviceDto;
import com.jh.live.tasks.dtos.results.ResEZiveTokenDto;
import com.jh.live.tasks.dtos.results.ResLiveBoxChannel;
import com.jh.live.tasks.dtos.results.ResLiveTitleInfos;
import com.jh.live.tasks.dtos.results.ResStoreBindingDto;
import com.jh.live.views.SelectorDialog;
import com.jh.live.views.dtos.DataModel;
import com.jh.qrcodecomponentinterface.IStartQRcodeActivity;
import com.pelmedor.commonlib.R;

import java.util.List;

/**
 * 描述：添加直播设备
 */
public class AddLiveCameraActivity extends StroreApplyBaseActivity implements View.OnClickListener, IAddLiveCameraViewCallback {
    private RadioButton rg_device_ezive;
    private RadioButton rg_device_pelmedor;
    private RadioButton rg_hard_recorder;
    private RadioButton rb_gb_equipment;
    private RadioButton rb_gb_platform;
    private LinearLayout ll_device_sn;

    private View line1;
    private View line2;
    private View line3;

    private EditText et_device_sn;
    private LinearLayout ll_live_title;
    private TextView tv_live_title_content;
    private LinearLayout ll_live_num;
    private TextView ed_live_num;
    private View v_live_line;

    private LinearLayout ll_appkey;
    private LinearLayout ll_appsecret;
    private TextView tv_appkey_secret_hint;
    private EditText et_appkey;
    private EditText et_appsecret;
    private boolean mIsSaveSuccessed=false;
    /**
     * Selected device type: 0 rg_device_pelmedor, 1 EZVIZ, 2 hard-disk recorder, 3 national-standard
     * device, 4 national-standard platform. It starts at 0, so confirming without touching a radio
     * button submits on the rg_device_pelmedor path.
     */
    private int checkItem=0;
    private TextView tv_title;
    /**
     * Request codes 1 to 3 tell results apart in onActivityResult; REQUEST_CHANNEL_LIST is passed
     * both to ChannnelListActivity and to the national-standard platform screen, so an OK from
     * either marks the save as done.
     */
    private static final int REQUEST_QRCODE=1;
    private static final int REQUEST_EZIVE_LIST=2;
    private static final int REQUEST_CHANNEL_LIST=3;
    /**
     * Both selector dialogs are built on first show and reused afterwards, so their wheel data is
     * loaded once, when the dialog is first opened.
     */
    private SelectorDialog titleDialog;
    private SelectorDialog snDialog;
    private AddLiveCameraPresenter mPresenter;
    private boolean isStoreSuccess;
    String storeId;
    private String levelId;

    /**
     * Starts the screen for a result. The StoreType is sent as its int state and rebuilt in
     * initData; the caller gets RESULT_OK only when a camera was saved (see finish).
     */
    public static void StartActivity(Activity activity, String storeId, StoreType storeType, String moduleId,
                                     String cooperlayOutId,int requestCode,String levelId){
        Intent intent=new Intent(activity,AddLiveCameraActivity.class);
        intent.putExtra("storeId",storeId);
        intent.putExtra("storeType",storeType.getState());
        intent.putExtra("moduleId",moduleId);
        intent.putExtra("cooperlayOutId",cooperlayOutId);
        intent.putExtra("levelId",levelId);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_live_camera);
        // Registration lets onEventMainThread receive AddGloableCameraItem; it is undone in
        // onDestroy so events stop reaching a destroyed screen.
        EventControler.getDefault().register(this);
        // Views are bound first because initListener and the presenter callbacks started in
        // initData use these fields.
        initView();
        initListener();
        initData();
    }

    @Override
    public void onDestroy() {
        EventControler.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView(){
        tv_title=(TextView)findViewById(R.id.tv_title);
        tv_title.setText(R.string.lbl_title_add_camera);
        rg_device_ezive=(RadioButton)findViewById(R.id.rb_ezive);
        rg_device_pelmedor=(RadioButton)findViewById(R.id.rb_pelmedor);
        rb_gb_equipment = (RadioButton)findViewById(R.id.rb_gb_equipment);
        rg_hard_recorder=(RadioButton)findViewById(R.id.rb_live_box);
        rb_gb_platform = (RadioButton)findViewById(R.id.rb_gb_platform);
        ll_device_sn=(LinearLayout)findViewById(R.id.ll_device_sn);
        et_device_sn=(EditText)findViewById(R.id.et_device_sn);
        ll_live_title=(LinearLayout)findViewById(R.id.ll_live_title);
        tv_live_title_content = (TextView)findViewById(R.id.tv_live_title_content);
        ll_appkey=(LinearLayout)findViewById(R.id.ll_appkey);
        et_appkey=(EditText)findViewById(R.id.et_appkey);
        ll_appsecret=(LinearLayout)findViewById(R.id.ll_appsecret);
        et_appsecret=(EditText)findViewById(R.id.et_appsecret);
        tv_appkey_secret_hint=(TextView)findViewById(R.id.tv_appkey_secret_hint);
        line1=findViewById(R.id.v_line1);
        line2=findViewById(R.id.v_line2);
        line3=findViewById(R.id.v_line3);
        v_live_line=findViewById(R.id.v_live_line);
        ed_live_num= (TextView) findViewById(R.id.ed_live_num);
        ll_live_num= (LinearLayout) findViewById(R.id.ll_live_num);
    }

    private void initListener(){
        findViewById(R.id.iv_return).setOnClickListener(this);
        findViewById(R.id.iv_qrcode).setOnClickListener(this);
        tv_live_title_content.setOnClickListener(this);
        tv_appkey_secret_hint.setOnClickListener(this);
        findViewById(R.id.iv_group_add).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confim).setOnClickListener(this);
        rg_device_ezive.setOnClickListener(this);
        rg_device_pelmedor.setOnClickListener(this);
        rg_hard_recorder.setOnClickListener(this);
        rb_gb_equipment.setOnClickListener(this);
        rb_gb_platform.setOnClickListener(this);
    }

    private void initData(){
        // getExtras() expects the launch to carry extras, as StartActivity does; a launch without
        // any would throw NullPointerException here.
        storeId=getIntent().getExtras().getString("storeId");
        int storeType=getIntent().getExtras().getInt("storeType");
        String moduleId=getIntent().getExtras().getString("moduleId");
        String cooperlayOutId=getIntent().getExtras().getString("cooperlayOutId");
        levelId=getIntent().getStringExtra("levelId");
        mPresenter=new AddLiveCameraPresenter(this, this);
        mPresenter.getModel();
        mPresenter.setmStoreId(storeId);
        // Claim-type states are sent to the presenter as AUDIT; for example CLAIM, PERFECTED and
        // CLAIMED all become AUDIT, and any other state passes through unchanged.
        int status = storeType;
        if (storeType == StoreType.CLAIM.getState() ){
            status = StoreType.AUDIT.getState();
        }else if (storeType == StoreType.PERFECTED.getState()){
            status = StoreType.AUDIT.getState();
        }else if (storeType == StoreType.CLAIMED.getState()){
            status = StoreType.AUDIT.getState();
        }
        mPresenter.setmStoreStatus(status);
        mPresenter.setModuleId(moduleId,levelId);
        mPresenter.setCooperlayOutId(cooperlayOutId);
        // The title list feeds showTitleDialog; the module info decides which device-type buttons
        // are visible in getModuleInfoSuccessed.
        mPresenter.getLiveTitleInfo();
        mPresenter.getModuleInfo();
    }

    @Override
    public void finish() {
        // The result is set before super.finish so it reaches the caller. The back icon, cancel,
        // the event and submitCameraSuccessed all close the screen through this method.
        setResult(mIsSaveSuccessed ? RESULT_OK : RESULT_CANCELED);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed child screens are ignored, leaving the SN field and the saved flag
        // untouched.
        if(resultCode==RESULT_OK){

            switch(requestCode){
                case REQUEST_QRCODE:
                    if(data!=null){
                        // An empty scan result leaves whatever SN was already typed.
                        String sn=data.getStringExtra("result_qrcode");
                        if(!TextUtils.isEmpty(sn)){
                            et_device_sn.setText(sn);
                        }
                    }
                    break;
                case REQUEST_EZIVE_LIST:
                    // An OK from the child screen only marks the save; this screen stays open
                    // until the user leaves, and finish then returns RESULT_OK.
                    mIsSaveSuccessed =true;
                    break;
                case REQUEST_CHANNEL_LIST:
                    mIsSaveSuccessed =true;
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_return) {
            finish();
        } else if (id == R.id.iv_qrcode) {
            gotoQRCodeActivity();
        } else if (id == R.id.tv_live_title_content) {
            showTitleDialog();
        } else if (id == R.id.tv_appkey_secret_hint) {
            StoreApplyHelpActivity.startActiviy(this,"page_obtain_key");
        } else if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_confim) {
            onConfimClick();
        } else if (id == R.id.rb_pelmedor) {
            rg_device_ezive.setChecked(false);
            rg_hard_recorder.setChecked(false);
            rb_gb_platform.setChecked(false);
            rb_gb_equipment.setChecked(false);
            rg_device_pelmedor.setChecked(true);
            checkItem=0;
            et_device_sn.setText("");
            ll_device_sn.setVisibility(View.VISIBLE);
            ll_live_title.setVisibility(View.VISIBLE);
            ll_appkey.setVisibility(View.GONE);
            ll_appsecret.setVisibility(View.GONE);
            tv_appkey_secret_hint.setVisibility(View.GONE);
            line3.setVisibility(View.VISIBLE);
            changeLiveNumLineUi(false);
        } else if (id == R.id.rb_gb_equipment) {
            rg_device_ezive.setChecked(false);
            rg_hard_recorder.setChecked(false);
            rb_gb_platform.setChecked(false);
            rg_device_pelmedor.setChecked(false);
            rb_gb_equipment.setChecked(true);
            checkItem=3;
            et_device_sn.setText("");
            ll_device_sn.setVisibility(View.VISIBLE);
            ll_live_title.setVisibility(View.VISIBLE);
            ll_appkey.setVisibility(View.GONE);
            ll_appsecret.setVisibility(View.GONE);
            tv_appkey_secret_hint.setVisibility(View.GONE);
            line3.setVisibility(View.VISIBLE);
            changeLiveNumLineUi(false);
        } else if (id == R.id.rb_ezive) {
            rg_device_pelmedor.setChecked(false);
            rb_gb_equipment.setChecked(false);
            rg_hard_recorder.setChecked(false);
            rb_gb_platform.setChecked(false);
            rg_device_ezive.setChecked(true);
            checkItem=1;
            et_appkey.setText("");
            et_appsecret.setText("");
            line3.setVisibility(View.VISIBLE);
            ll_device_sn.setVisibility(View.GONE);
            ll_live_title.setVisibility(View.GONE);
            ll_appkey.setVisibility(View.VISIBLE);
            ll_appsecret.setVisibility(View.VISIBLE);
            tv_appkey_secret_hint.setVisibility(View.VISIBLE);
            changeLiveNumLineUi(false);
        } else if (id == R.id.rb_live_box) {
            rg_device_pelmedor.setChecked(false);
            rb_gb_equipment.setChecked(false);
            rg_device_ezive.setChecked(false);
            rg_hard_recorder.setChecked(true);
            rb_gb_platform.setChecked(false);
            checkItem=2;
            et_device_sn.setText("");
            ll_device_sn.setVisibility(View.VISIBLE);
            ll_live_title.setVisibility(View.GONE);
            ll_appkey.setVisibility(View.GONE);
            ll_appsecret.setVisibility(View.GONE);
            tv_appkey_secret_hint.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            changeLiveNumLineUi(false);
        } else if (id == R.id.rb_gb_platform) {
            rg_device_pelmedor.setChecked(false);
            rb_gb_equipment.setChecked(false);
            rg_device_ezive.setChecked(false);
            rg_hard_recorder.setChecked(false);
            rb_gb_platform.setChecked(true);
            checkItem=4;
            et_device_sn.setText("");
            ll_device_sn.setVisibility(View.VISIBLE);
            ll_live_title.setVisibility(View.GONE);
            ll_appkey.setVisibility(View.GONE);
            ll_appsecret.setVisibility(View.GONE);
            tv_appkey_secret_hint.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            changeLiveNumLineUi(true);
        } else if (id == R.id.iv_group_add) {
            showLoading();
            mPresenter.getStoreBindInfo();
        }
    }

    /**
     * Divider and channel-count row are always shown or hidden together.
     */
    private void changeLiveNumLineUi(boolean isShow){
        int visible = isShow ? View.VISIBLE : View.GONE;
        v_live_line.setVisibility(visible);
        ll_live_num.setVisibility(visible);
    }

    private void gotoQRCodeActivity() {
        // The scanner is looked up at runtime by component name; when it is not integrated the
        // lookup yields null and a toast is shown instead.
        Object obj = ImplerControl.getInstance().getImpl("qrcode","IStartQRcodeActivity", null);
        if(obj!=null){
            ((IStartQRcodeActivity)obj).startQRcodeActivityForResult(this,REQUEST_QRCODE);
        }else{
            BaseToastV.getInstance(this).showToastShort("未集成二维码扫描功能！");
        }
    }

    /**
     * The event is delivered on the main thread and closes the screen; the result code still
     * follows mIsSaveSuccessed.
     */
    public void onEventMainThread(AddGloableCameraItem obj) {
        finish();
    }

    private void onConfimClick(){
        // The loading indicator stays up until a result callback below calls dismissLoading.
        showLoading();
        if(checkItem==0){
            // The title is sent untrimmed, exactly as shown in the text view.
            mPresenter.submitLiveCameraJH(et_device_sn.getText().toString().trim(),
                    tv_live_title_content.getText().toString());
        }else if(checkItem==1){
            // EZVIZ first exchanges key and secret for an access token; device selection continues
            // in getEZiveTokenSuccessed.
            mPresenter.getEZiveToken(et_appkey.getText().toString().trim(),
                    et_appsecret.getText().toString().trim());
        }else if(checkItem==2){
            // getHardDiskBox takes no arguments, so the serial number is handed to the presenter
            // before it is called.
            mPresenter.setDVRSERNO(et_device_sn.getText().toString().trim());
            mPresenter.getHardDiskBox();
        } else if (checkItem==3) {
            //国标设备
            mPresenter.setmStoreId(storeId);
            // Type "1" sends the device with its title and an empty channel count; type "2" below
            // sends the platform with an empty title and the typed count. The same type string
            // comes back in submitGbCameraSuccessed.
            mPresenter.submitGloableLiveCameraJH(et_device_sn.getText().toString().trim(),
                    tv_live_title_content.getText().toString(),"1", "");
        } else if (checkItem==4) {
            //国标平台
            mPresenter.setmStoreId(storeId);
            mPresenter.submitGloableLiveCameraJH(et_device_sn.getText().toString().trim(),
                    "","2", ed_live_num.getText().toString().trim());
        }
    }

    @Override
    public void submitCameraSuccessed(ResApplyCommentDto data) {
        dismissLoading();
        if (!checkThisIsDestory()) {
            mIsSaveSuccessed = true ;
            BaseToastV.getInstance(this).showToastShort(data.getMessage());
            finish();
        }
    }

    @Override
    public void submitGbCameraSuccessed(ResApplyCommentDto data, String type) {
        dismissLoading();
        if (!checkThisIsDestory()) {
            mIsSaveSuccessed = true ;
            BaseToastV.getInstance(this).showToastShort(data.getMessage());

            // Only "1" takes the device path; any other type is handled as a platform.
            if (type.equals("1")) {
                // 国标设备
                ShowGloableLiveCameraActivity.StartActivity(this,et_device_sn.getText().toString().trim(), true,1);
            } else {
                // 国标平台
                mPresenter.setDVRSERNO(et_device_sn.getText().toString().trim());
                // The platform screen gets the store context and REQUEST_CHANNEL_LIST; this screen
                // stays open, and an OK result there marks the save in onActivityResult.
                ShowGloableLiveCameraActivity.StartActivity(this,et_device_sn.getText().toString().trim(), true,2, ed_live_num.getText().toString().trim(), storeId,
                        mPresenter.getmStoreStatus(),mPresenter.getModuleId(),mPresenter.getCooperlayOutId(),REQUEST_CHANNEL_LIST, levelId);
            }
        }
    }

    @Override
    public void submitCameraFailed(String msg,boolean isNoNetWork) {
        dismissLoading();
        // Without network the message is a short toast; any other failure is shown in a dialog the
        // user must confirm.
        if(isNoNetWork){
            if (!checkThisIsDestory()) {
                BaseToastV.getInstance(this).showToastShort(msg);
            }
        }else{
            showDialog(msg);
        }
    }

    @Override
    public void getEZiveTokenSuccessed(ResEZiveTokenDto data) {
        dismissLoading();
        // Opens the EZVIZ device list with the key, secret and the token from the response, plus
        // the store context the presenter holds.
        EZiveDeviceListActivity.StartActivity(this,mPresenter.getmStoreId(),
                mPresenter.getmStoreStatus(),
                et_appkey.getText().toString().trim(),
                et_appsecret.getText().toString().trim(),
                data.getData().getAccessToken(),2,mPresenter.getModuleId(),
                mPresenter.getCooperlayOutId(),levelId);
    }

    @Override
    public void getEZiveTokenFailed(String msg, boolean isNoNetWork) {
        dismissLoading();
        if (!checkThisIsDestory()) {
            BaseToastV.getInstance(this).showToastShort(msg);
        }
    }

    @Override
    public void getEZiveListSuccessed(ResEZiveDeviceDto data) {

    }

    @Override
    public void getEZiveListFailed(String msg, boolean isNoNetWork) {

    }

    /**
     * The dialog is only built while the activity is alive, so no window is shown on a finishing
     * screen.
     */
    private void showDialog(String msg){
        if (!checkThisIsDestory()) {
            CommonDialogBuilder normalDialog = new CommonDialogBuilder(this);
            normalDialog.setMessage(msg);
            normalDialog.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            normalDialog.show();
        }
    }

    @Override
    public void getLiveTitleSuccessed(ResLiveTitleInfos data) {
        // A response can arrive here and still carry isIsSuccess false; only then is its message
        // shown.
        if(!data.isIsSuccess()){
            if (!checkThisIsDestory()) {
                BaseToastV.getInstance(this).showToastShort(data.getMessage());
            }
        }
    }

    @Override
    public void getLiveTitleFailed(String msg, boolean isNoNetWork) {
        if (!checkThisIsDestory()) {
            BaseToastV.getInstance(this).showToastShort(msg);
        }
    }

    private void showTitleDialog(){
        if(titleDialog==null){
            titleDialog = new SelectorDialog(this);
            titleDialog.setTitle("直播标题");
            Point size = new Point();
            // The dialog is sized to the full display width in pixels.
            getWindowManager().getDefaultDisplay().getSize(size);
            titleDialog.setDisplayWidth(size.x);
            titleDialog.setCls(1);
            titleDialog.setFristWheelData(mPresenter.getTitleDatas(),tv_live_title_content.getText().toString().trim());
            titleDialog.setOnAddressChangedListener(new SelectorDialog.OnAddressChangedListener() {
                @Override
                public void onCanceled() {
                    titleDialog.dismiss();
                }

                @Override
                public void onConfirmed(DataModel mSelectedFrist, DataModel mSelectedSecond, DataModel mSelectedThreet) {
                    titleDialog.dismiss();
                    // A null selection leaves the current title unchanged.
                    if(mSelectedFrist!=null){
                        tv_live_title_content.setText(mSelectedFrist.getName());

                    }
                }
            });
        }

        titleDialog.show();
    }

    private void showSnDialog(){
        if(snDialog==null){
            snDialog = new SelectorDialog(this);
            snDialog.setTitle("SN号");
            Point size = new Point();
            getWindowManager().getDefaultDisplay().getSize(size);
            snDialog.setDisplayWidth(size.x);
            snDialog.setCls(1);
            // Choices come from the presenter's binding data, with the currently typed SN
            // preselected.
            snDialog.setFristWheelData(mPresenter.getBindingDatas(),et_device_sn.getText().toString().trim());
            snDialog.setOnAddressChangedListener(new SelectorDialog.OnAddressChangedListener() {
                @Override
                public void onCanceled() {
                    snDialog.dismiss();
                }

                @Override
                public void onConfirmed(DataModel mSelectedFrist, DataModel mSelectedSecond, DataModel mSelectedThreet) {
                    snDialog.dismiss();
                    if(mSelectedFrist!=null){
                        et_device_sn.setText(mSelectedFrist.getName());
                    }
                }
            });
        }
        snDialog.show();
    }

    @Override
    public void getDVRAisleDataSuccessed(ResLiveBoxChannel data) {
        dismissLoading();
        if (!checkThisIsDestory()) {
            // A null response or a total count of "0" means no channels were found, and the user
            // is asked for the SER NO; otherwise the channel list opens.
            if(data==null || "0".equals(data.getTotalCount())){
                BaseToastV.getInstance(this).showToastShort("请输入设备的SER NO号");
            }else{
                ChannnelListActivity.startActivity(this,mPresenter.getmStoreId(),
                        StoreType.getStoreType(mPresenter.getmStoreStatus()),

                        mPresenter.getModuleId(),mPresenter.getCooperlayOutId(),data,REQUEST_CHANNEL_LIST, levelId);
            }
        }
    }

    @Override
    public void getDVRAisleDataFailed(String msg, boolean isNoNetWork) {
        dismissLoading();
        if (!checkThisIsDestory()) {
            BaseToastV.getInstance(this).showToastShort(msg);
        }
    }

    @Override
    public void getStoreBindingSuccessed(ResStoreBindingDto dto) {
        dismissLoading();
        if (!checkThisIsDestory()) {
            showSnDialog();
        }
    }

    @Override
    public void getStoreBindingFailed(String msg, boolean isNoNetWork) {
        dismissLoading();
        if (!checkThisIsDestory()) {
            BaseToastV.getInstance(this).showToastShort(msg);
        }
    }

    @Override
    public void submitEZiveTokenSuccessed(ResStoreIdDto dto) {

    }

    @Override
    public void getModuleInfoSuccessed(GetModuleInfoRes res) {
        dismissLoading();
        if (!checkThisIsDestory()) {
            // All five buttons are hidden first and each listed module code turns one back on; for
            // example a list of liveEZVIZ and liveGbDevice shows only those two. An empty list
            // leaves no type visible, while checkItem stays at its last value.
            rg_device_pelmedor.setVisibility(View.GONE);
            rb_gb_equipment.setVisibility(View.GONE);
            rg_device_ezive.setVisibility(View.GONE);
            rg_hard_recorder.setVisibility(View.GONE);
            rb_gb_platform.setVisibility(View.GONE);
            List<GetModuleInfoRes.InfoList> list =  res.getList();
            for (int i = 0; i <list.size(); i++) {
                String moduleCode = list.get(i).getModuleCode();
                if (moduleCode.equals("liveJHCamera")) {
                    //摄像头
                    rg_device_pelmedor.setVisibility(View.VISIBLE);
                }
                if (moduleCode.equals("liveEZVIZ")) {
                    //萤石摄像头
                    rg_device_ezive.setVisibility(View.VISIBLE);
                }
                if (moduleCode.equals("liveJHRecorder")) {
                    //硬盘录像机
                    rg_hard_recorder.setVisibility(View.VISIBLE);
                }
                if (moduleCode.equals("liveGbTerrace")) {
                    //国标平台
                    rb_gb_platform.setVisibility(View.VISIBLE);
                }
                if (moduleCode.equals("liveGbDevice")) {
                    //国标设备
                    rb_gb_equipment.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    @Override
    public void getModuleInfoFail(String errMsg, boolean isNoNetWork) {
        dismissLoading();
        if (!checkThisIsDestory()) {
            BaseToastV.getInstance(this).showToastShort(errMsg);
        }
    }
}
