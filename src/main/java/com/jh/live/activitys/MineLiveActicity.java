/*
 * Shows the live stream of one camera device passed in through the intent. It offers play and
 * stop, gallery screenshots, full screen, cloud or P2P playback, the smart pan-tilt screen, a
 * device list, a device-info screen, and replacing the store's default image with a frame from the
 * stream. initView reads the device record and chooses between an offline placeholder and
 * initData, which derives a live type, builds the key list and creates the player through
 * setLivePlayer. Presenter callbacks carry the multi-step flows: playback goes cloud storage, then
 * device ability, then the playback screen; the store image goes capture, screenCompletion,
 * upload, then submitStoreUrl. isLiving, set only by playSuccess, gates screenShotImg, and finish
 * reports RESULT_OK only after a store image was submitted.
 */
package com.jh.live.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.app.util.BaseToastV;
import com.jh.camlinterface.contants.JhCamContants;
import com.jh.camlinterface.interfaces.IGetMyCamera;
import com.jh.common.app.application.AppSystem;
import com.jh.component.getImpl.ImplerControl;
import com.jh.comuploadinterface.constants.UploadConstants;
import com.jh.comuploadinterface.dto.UploadFileInfo;
import com.jh.comuploadinterface.dto.UploadFileType;
import com.jh.comuploadinterface.interfaces.IUpLoadDialogManager;
import com.jh.comuploadinterface.interfaces.IUploadResultListener;
import com.jh.deviceinterface.constants.IntelligentDeviceContants;
import com.jh.deviceinterface.interfaces.IntelligentDeviceInterface;
import com.jh.fragment.JHFragmentActivity;
import com.jh.live.personals.MineDevicePresenter;
import com.jh.live.personals.callbacks.IGetCacheEquFileCallback;
import com.jh.live.personals.callbacks.IMineDeviceViewCallback;
import com.jh.live.personals.callbacks.IStoreImageCallback;
import com.jh.live.storeenter.activity.ShowGloableLiveCameraActivity;
import com.jh.live.tasks.dtos.ResultGetCameraDatas;
import com.jh.live.tasks.dtos.results.ResCacheQquFileDto;
import com.jh.live.tasks.dtos.results.ResEquCacheRecordsDto;
import com.jh.live.tasks.dtos.results.ResGetCloudStorageDto;
import com.jh.live.tasks.dtos.results.ResGetDeviceAbilityDto;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResNewStoreInfoDto;
import com.jh.live.tasks.dtos.results.ResStoreDetailLiveInfoDto;
import com.jh.live.views.LivePlayerViewNew_Netease;
import com.jh.liveinterface.businterface.IPlayQPResultCallBack;
import com.jh.liveinterface.businterface.IPlayResultCallBack;
import com.jh.liveinterface.contants.LiveEnum;
import com.jh.liveinterface.dto.FactoryParamDto;
import com.jh.liveinterface.dto.ResLiveKeysDto;
import com.jh.liveinterface.interfaces.IDemandPlayViewCallback;
import com.jh.liveinterface.interfaces.ILivePlayerViewNewCallback;
import com.jh.util.GUID;
import com.pelmedor.commonlib.R;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Registers itself as the player callback wherever a player view is created or given an error
 * image, and as the presenter's view, cache and image callback, so presenter results come back
 * into the methods below.
 */
public class MineLiveActicity extends JHFragmentActivity implements ILivePlayerViewNewCallback, View.OnClickListener, IMineDeviceViewCallback, IGetCacheEquFileCallback, IStoreImageCallback, IDemandPlayViewCallback {
    private RelativeLayout relative_title, live_no_status, live_player_layout;
    private TableLayout btn_table;
    /**
     * True only after the player reports playSuccess; the play/stop button sets it to false in
     * both directions, so a screenshot has to wait for the next playSuccess.
     */
    private boolean isLiving = false;
    private  ImageView bt_return;
    private TextView layout_title, recoder_time, live_play;
    private RelativeLayout device_status;
    private LivePlayerViewNew_Netease live_player;
    /**
     * Key/value list handed to the player through FactoryParamDto; rebuilt by initData with the
     * liveType entry first, followed by the device keys from setLiveKeysData.
     */
    private List<ResLiveKeysDto> keysDtos;
    private ImageView mine_full, mine_play, iv_gbinfo, mine_shot,mine_play_back,iv_device;
    private TextView  tv_gbinfo;
    /**
     * Device record read from the LIVE_DATA extra; when it is null only the error player is shown
     * and no click listeners are attached in initView.
     */
    private  ResultGetCameraDatas.Data mData;
    private  ImageView store_default_img,store_yuntai;
    /**
     * Result of the cloud-storage step, kept so getDeviceAbilitySuccessed can read its mac, number
     * and service flag once the ability step returns.
     */
    private ResGetCloudStorageDto resGetCloudStorageDto;
    /**
     * Path of the frame captured for the store image; set by the store-image click and read again
     * by screenCompletion for the upload. Empty when external storage is not mounted.
     */
    private String storeImg;
    /** 图片保存路径 */
    private String imageDir;
    /**
     * Intent extra keys written by the two startActivityForResult helpers and read back in
     * initView.
     */
    private static final String LIVE_DATA = "live_data";
    private MineDevicePresenter mPresenter;
    private IUpLoadDialogManager iUpLoadDialogManager;
    private static final String IS_EDITED_KEY="isEdited";
    /**
     * Set only by submitStoreUrlSuccessed; finish turns it into RESULT_OK, otherwise the caller
     * gets RESULT_CANCELED.
     */
    private boolean isUploadSuccess = false;
    /**
     * 是否是有管理平台进入的编辑
     */
    private boolean isEdited =false;

    /**
     * Same device values as keysDtos under the same names, plus title, play way, image, online
     * status and PPID; handed to the pan-tilt component. Filled only when initData runs, so it
     * stays empty for a device that was offline at start.
     */
    private HashMap<String,Object> liveData = new HashMap<String, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_live);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // The presenter and its cache callback exist before initView runs, so the click listeners
        // attached there and the playback chain they start can use it.
        mPresenter = new MineDevicePresenter(this,this);
        mPresenter.setCacheCallback(this);
        initView();
    }

    /**
     * Needs a non-null mData for key building; a null record falls through to the error player
     * instead.
     */
    private void initData() {
        ResStoreDetailLiveInfoDto liveInfoDto = new ResStoreDetailLiveInfoDto();
        if(mData != null){
            liveInfoDto.setLiveImgUrl(mData.getDefaulImg());

            // Live type rule: the numeric play way, 0 when it does not parse, and 6 for equipment
            // types 3 and 4. Example: play way "3" with equipment type 1 gives 3; equipment type 4
            // gives 6 whatever the play way.
            int type = 0;
            try{
                type=Integer.valueOf(mData.getPlayWay()) ;
            }catch(Exception e){
                //如果装换出现问题，肯定不是p2p
            }

            if(3==mData.getEquipmentType()||4==mData.getEquipmentType()){
                type = 6;
            }

            liveInfoDto.setLiveType(type);
            liveInfoDto.setLiveId("");
            liveInfoDto.setLiveName(mData.getLiveTitle());
            // liveData receives the general fields here; setLiveKeysData writes the key fields
            // again with the same values.
            initLiveData();
            // A fresh list on each call, so keys from an earlier run do not remain; setLiveType
            // then puts the liveType entry first.
            keysDtos = new ArrayList<ResLiveKeysDto>();//keys
            setLiveType(type);
            // A player is built only for play way 3 or 4 or equipment type 3 or 4; other devices
            // keep the placeholder player from initView. Play type "6" takes precedence over "3"
            // for equipment types 3 and 4.
            if("3".equals(mData.getPlayWay()) || "4".equals(mData.getPlayWay()) || 3 == mData.getEquipmentType()|| 4 == mData.getEquipmentType()){
                if(3==mData.getEquipmentType()||4==mData.getEquipmentType()){
                    liveInfoDto.setPlayType("6");
                }else{
                    liveInfoDto.setPlayType("3");
                }
                setLiveKeysData();
                liveInfoDto.setLiveKeys(keysDtos);
                // setLivePlayer builds the real player only when the play way is "3"; for example
                // play way "4" on equipment type 1 reaches its error branch and the
                // unsupported-type toast.
                setLivePlayer(liveInfoDto, true);
            }
        }else{
            playErr();
        }
    }

    /**
     * Copies the device fields the pan-tilt component reads; live_id is empty, as it is in the
     * live info built by initData.
     */
    private void initLiveData() {
        liveData.put("live_title",mData.getLiveTitle());
        liveData.put("play_way",mData.getPlayWay());
        liveData.put("defaul_img",mData.getDefaulImg());
        liveData.put("on_line",mData.getOnlineStatus());
        liveData.put("live_id","");
        liveData.put("jh_mac",mData.getJHmac());
        liveData.put("jh_authkey",mData.getAuthKey());
        liveData.put("jh_no",mData.getChannelNo());
        liveData.put("jh_applyName",mData.getApplyName());
        liveData.put("jh_domain",mData.getLiveDomain());
        liveData.put("p2p_uId",mData.getUID());
        liveData.put("ppid",mData.getPPID());
        liveData.put("p2p_account",mData.getDeviceName());
        liveData.put("p2p_password",mData.getDevicePwd());
        liveData.put("playFlvUrl",mData.getPlayFlvUrl());
        liveData.put("playHlsUrl",mData.getPlayHlsUrl());
        liveData.put("playRtmpUrl",mData.getPlayRtmpUrl());
        liveData.put("p2p_serialnumber",mData.getSerialNumber());

    }

    /**
     * Builds a placeholder through the null branch of setLivePlayer, then shows the error image on
     * it and registers this activity as its callback again.
     */
    private void playErr() {
        setLivePlayer(null, false);
        live_player.setErrorImg(R.drawable.live_store_error, false);
        live_player.setILivePlayerViewCallback(this);
    }

    /**
     * 无视频状态显示图片
     * @param aurl 默认图片地址
     * @param onlineStatus 在线状态
     */
    private void noNetPlayErr(String aurl,String onlineStatus) {
        // Does nothing before a player exists. aurl must be non-null because equals is called on
        // it; a non-empty url wins, status "0" or "1" fall back to the large default image, and
        // any other status keeps the current image.
        if(live_player != null){
            if(!aurl.equals("")){
                live_player.setDefaultImg(aurl);
            }else if("0".equals(onlineStatus)){
                live_player.setErrorImg(R.drawable.live_store_defult_big_image,true);
            }else if("1".equals(onlineStatus)){
                live_player.setErrorImg(R.drawable.live_store_defult_big_image,true);
            }
            // Hides the controls and re-attaches the player so the layout holds only this view.
            live_player.mineLeaveLiveHideControlView(true);
            live_player_layout.removeAllViews();
            live_player_layout.addView(live_player);
        }
    }

    /**
     * A null dto builds a control-less placeholder from default parameters; a non-null dto builds
     * the real player, supported only for play way "3". In each branch the player ends up as the
     * single child of live_player_layout.
     */
    private  void setLivePlayer(ResStoreDetailLiveInfoDto liveInfoDto,boolean isAuotPlay){
        FactoryParamDto param;
        if (liveInfoDto == null) {
            live_player = new LivePlayerViewNew_Netease(MineLiveActicity.this);
            live_player.mineLiveHideControlView(true);
            param = getLiveFactoryParamByLiveKeys(-1, -1, null, null);
            int type = 0;
            // Same type rule as initData. With mData null the call throws inside the try, so type
            // stays 0 and the null check below leaves it there.
            try{
                type=Integer.valueOf(mData.getPlayWay()) ;
            }catch(Exception e){
                //如果装换出现问题，默认不是p2p
            }
            if(mData != null && (3==mData.getEquipmentType()||4==mData.getEquipmentType())){
                type = 6;
            }
            // Empty image and strings with autoplay passed through: online devices arrive here
            // with true, offline ones and playErr with false.
            live_player.setData(param,LiveEnum.LiveType.valueOf(type),false,false,"","","",isAuotPlay);
        } else {
            if ("3".equals(mData.getPlayWay())) {
                // Equipment types 3 and 4 switch the player to type 6, matching play type "6" set
                // in initData.
                LiveEnum.LiveType liveType  = LiveEnum.LiveType.valueOf(3);
                if(3==mData.getEquipmentType()||4==mData.getEquipmentType()){
                    liveType  = LiveEnum.LiveType.valueOf(6);
                }
                live_player = new LivePlayerViewNew_Netease(MineLiveActicity.this, liveType);
                live_player.mineLiveHideControlView(true);
                // Negative width and height leave the size to the live module; no quality or play
                // callbacks are passed.
                param =  getLiveFactoryParam(liveInfoDto, -1, -1, null, null);
                live_player.setData(param,liveType,false,false,mData.getDefaulImg(),"","",isAuotPlay);
                live_player.setDefaultImg(mData.getDefaulImg());
                live_player.setBarrageAndPlayBack(false,false);
            } else {
                // playErr builds and attaches a placeholder; the lines after this branch then
                // register and attach that same player.
                playErr();
                Toast.makeText(MineLiveActicity.this,"暂不支持该类型直播",Toast.LENGTH_SHORT).show();
            }
        }
            // Runs after every branch, so placeholder, real and error players all get this
            // callback and become the layout's only child.
            live_player.setILivePlayerViewCallback(this);
            live_player_layout.removeAllViews();
            live_player_layout.addView(live_player);
    }

    private  void initView() {
        relative_title = (RelativeLayout) findViewById(R.id.mine_live_title);
        btn_table = (TableLayout) findViewById(R.id.mine_live_table);
        recoder_time = (TextView) findViewById(R.id.mine_recoder_time);
        device_status= (RelativeLayout) findViewById(R.id.mine_recoder_layout);
        live_player_layout = (RelativeLayout) findViewById(R.id.mine_live_player_layout);
        layout_title = (TextView) findViewById(R.id.tv_title);
        bt_return = (ImageView) findViewById(R.id.iv_return);

        live_no_status = (RelativeLayout) findViewById(R.id.mine_live_noStatus);
        mine_play = (ImageView) findViewById(R.id.mine_play);
        mine_shot = (ImageView) findViewById(R.id.mine_screen_shot);
        mine_play_back = (ImageView) findViewById(R.id.mine_play_back);
        iv_device = (ImageView) findViewById(R.id.iv_device);
        iv_gbinfo = (ImageView) findViewById(R.id.iv_gbinfo);
        tv_gbinfo = (TextView) findViewById(R.id.tv_gbinfo);
        mine_full = (ImageView) findViewById(R.id.mine_full_screen);
        live_play = (TextView) findViewById(R.id.mine_live_play);
        store_default_img = (ImageView) findViewById(R.id.store_default_img);
        store_yuntai = (ImageView) findViewById(R.id.store_yuntai);
        // imageDir becomes a full file path, not a directory: DCIM/Camera plus a 17-digit name
        // from the yyyyMMddhhmmssSSS pattern and .jpg. It is computed once here, so all gallery
        // screenshots of this visit target this path; with no mounted storage it is empty and
        // screenShotImg reports the missing card.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            imageDir = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/DCIM/Camera/";
            java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat("yyyyMMddhhmmssSSS");
            String fileName = simpleDateFormat.format(new Date())+ ".jpg";
            imageDir = imageDir = imageDir +fileName;
        }else{
            imageDir = "";
        }

        mData = (ResultGetCameraDatas.Data) getIntent().getSerializableExtra(LIVE_DATA);
        // A launch without the flag counts as not edited; the value is only passed on by the
        // device-list button.
        isEdited = getIntent().getBooleanExtra(IS_EDITED_KEY, false);
        if(mData == null){
            playErr();
        }else{
            // An empty title is replaced before display, and the replacement is also stored in
            // mData.
            if(TextUtils.isEmpty(mData.getLiveTitle())){
                mData.setLiveTitle("直播");
            }
            layout_title.setText(mData.getLiveTitle());
            bt_return.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            mine_play.setOnClickListener(this);
            mine_shot.setOnClickListener(this);
            mine_play_back.setOnClickListener(this);
            mine_full.setOnClickListener(this);
            store_default_img.setOnClickListener(this);
            store_yuntai.setOnClickListener(this);
            iv_device.setOnClickListener(this);
            iv_gbinfo.setOnClickListener(this);
            // Status "0" shows the offline layout with the default image and starts nothing. Any
            // other status autoplays a placeholder and lets initData replace it with the real
            // player.
            if("0".equals(mData.getOnlineStatus())){
                setLivePlayer(null, false);
                noNetPlayErr(mData.getDefaulImg(),mData.getOnlineStatus());
                btn_table.setVisibility(View.GONE);
                device_status.setVisibility(View.GONE);
                live_no_status.setVisibility(View.VISIBLE);
            }else {
                setLivePlayer(null, true);
                btn_table.setVisibility(View.VISIBLE);
                device_status.setVisibility(View.VISIBLE);
                live_no_status.setVisibility(View.GONE);
                initData();
            }
            // Equipment types 3 and 4 get the device-info icon and label; others get an empty icon
            // and label, while the click listener stays attached.
            if(3==mData.getEquipmentType()||4==mData.getEquipmentType()){
                iv_gbinfo.setImageResource(R.drawable.icon_live_gbinfo);
                tv_gbinfo.setText("国标信息");
            } else {
                iv_gbinfo.setImageResource(0);
                tv_gbinfo.setText("");
            }
        }


    }

    @Override
    public boolean onKeyGoBack() {
        // Back-key handling is delegated to the player; false when no player exists.
        return live_player != null ? live_player.onKeyGoBack() : false;
    }

    @Override
    public void goBackFromLivePlayer() {//当直播间出现服务错误或无网络时
        return;
    }

    @Override
    public void changeFullScreen(boolean isFullScreen) {
        super.changeFullScreen(isFullScreen);
        if (isFullScreen) {
            relative_title.setVisibility(View.VISIBLE);
        } else {
            relative_title.setVisibility(View.GONE);
        }
    }

    @Override
    public void playSuccess() {
        // The only place isLiving becomes true, which unlocks both the gallery screenshot and the
        // store-image capture.
        isLiving = true;
    }

    @Override
    public void onClickShare() {

    }

    @Override
    public void getNewLiveUrl() {
        if ("3".equals(mData.getPlayWay())) {//换源
        }
    }

    @Override
    public void setPraiseNum(boolean isPraise) {

    }

    @Override
    public void gotoH5DetailActivity() {

    }

    @Override
    public void playFailed() {//直播流有问题，货网络问题
        // Keeps the same player instance, shows the error image on it and re-attaches it as the
        // layout's only child.
        live_player.setErrorImg(R.drawable.live_store_error, false);
        live_player.setILivePlayerViewCallback(this);
        live_player_layout.removeAllViews();
        live_player_layout.addView(live_player);
    }

    @Override
    public void onClick(View view) {
        // Play and stop toggle on the button label text. isLiving stays false after both, so
        // captures wait for playSuccess.
        if(view.getId() == R.id.mine_play){
            if("播放".equals(live_play.getText().toString())){
                live_player.contralLive(true);
                live_player.setDefaultImg(mData.getDefaulImg());
                live_play.setText("停止");
                isLiving = false;//防止开始就截图 false开始播放的状态逻辑一样在后面
            }else if("停止".equals(live_play.getText().toString())){
                live_player.contralLive(false);
                live_play.setText("播放");
                isLiving = false;
            }
        }else if(view.getId() == R.id.mine_screen_shot){
            //直播截图
            screenShotImg(imageDir,true);
        }else if(view.getId() == R.id.mine_full_screen){
            live_player.clickFullScreen(false);
        }else if(view.getId() == R.id.mine_play_back){
            UmengUtils.onEvent(this, UmengConstant.hdygcy_task ,UmengConstant.hdygcy_mine_device_playback);
            if(mData != null){
                // Playback runs as a chain: cloud storage, then device ability, then the playback
                // screen, each started from the previous callback. The loading dialog is hidden in
                // getDeviceAbilitySuccessed, or in the failure callback of the step that fails.
                showLoading("加载中");
                // Mac and channel number, plus the store id when present, must be on the presenter
                // before setCloudStorageService starts the chain.
                mPresenter.setMac(mData.getJHmac());
                mPresenter.setNo(mData.getChannelNo());
                if(!TextUtils.isEmpty(mData.getStoreId()))
                    mPresenter.setNewStoreId(mData.getStoreId());
                mPresenter.setCloudStorageService();
            }
        }else if(view.getId() == R.id.store_default_img){
            // The loading dialog shows before the capture; it is hidden here when the capture
            // fails, or later by the upload or submit callbacks.
            showLoading("上传中...");
            //上传首页
            if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                // The old deviceDefault.jpg is deleted first so the file present after capture is
                // the new frame, which uploadImg checks for. With no mounted storage the path is
                // empty, which makes screenShotImg return false.
                storeImg = Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/jhDevice/";
                File file = new File(storeImg);
                if(!file.exists()){
                    file.mkdir();
                }
                //移除图片
                storeImg = storeImg = storeImg + "deviceDefault.jpg";
                File jpgfile = new File(storeImg);
                if(jpgfile.exists()){
                    jpgfile.delete();
                }
            }else{
                storeImg = "";
            }
            // On success the flow continues in screenCompletion, which uploads storeImg.
            boolean hasScreenShotImg = screenShotImg(storeImg,false);
            if(!hasScreenShotImg){
                hideLoading();
            }
        }else if(view.getId() == R.id.store_yuntai){
            UmengUtils.onEvent(this, UmengConstant.hdygcy_task ,UmengConstant.hdygcy_mine_device_intelligent);
            //智能云台
            //如果集成了智能云台工厂
            IGetMyCamera getCamera = (IGetMyCamera)ImplerControl.getInstance().getImpl(JhCamContants.JHCAMTOOLCOMCONTANTS,"IGetMyCamera",null);
            if(getCamera != null){
                showLoading("加载中");
                getCamera.gotoYunTai(this,mData.getPPID(), mData.getJHmac(),
                        mData.getChannelNo(),mData.getSerialNumber(),mData.getDeviceName(),
                        mData.getDevicePwd(),mData.getDeviceModel(),liveData);
            }else{
                BaseToastV.getInstance(MineLiveActicity.this).showToastShort("未集成示例摄像机组件");
            }
        }else if(view.getId() == R.id.iv_device) {
            //设备
            if(!TextUtils.isEmpty(mData.getStoreId())
                    && !mData.getStoreId().equals("00000000-0000-0000-0000-000000000000")){
                IntelligentDeviceInterface igsi = (IntelligentDeviceInterface) ImplerControl.getInstance().getImpl(
                        IntelligentDeviceContants.DEVICECOMPONENTNAME,
                        "IntelligentDeviceInterface", null);
                if (igsi != null) {
                    igsi.gotoStartDeviceListActivity(MineLiveActicity.this,isEdited,mData.getStoreId());
                }else{
                    BaseToastV.getInstance(MineLiveActicity.this).
                            showToastShort("未集成相关组件");
                }
            }else{
                BaseToastV.getInstance(MineLiveActicity.this).showToastShort(getString(R.string.live_device_non_device));
            }

        }else if(view.getId()==R.id.iv_gbinfo){
            // Opens the device-info screen by serial number for any device; only the icon and
            // label differ by equipment type.
            if (mData != null){
                ShowGloableLiveCameraActivity.StartActivity(this, mData.getSerialNumber(), false, 3);
            }
        }
    }

    /**
     * Returns true only when the stream is live, imgUrl is non-empty and the player wrote the
     * file. isOnlyScreen selects the gallery flow (toast and media scan of imageDir) over the
     * store-image flow, which gives the presenter this callback plus serial and channel for the
     * later submit. Failures only show a toast.
     */
    private  boolean screenShotImg(String imgUrl,boolean isOnlyScreen){
        boolean isSaveSuccess =false;
        if(!isLiving){
            if(isOnlyScreen){
                Toast.makeText(MineLiveActicity.this,"在播放状态下，才能截屏",Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(MineLiveActicity.this,"请在视频播放中进行操作！",Toast.LENGTH_SHORT).show();
            }
        }else{
            if(!"".equals(imgUrl)){
                // The player writes the current frame to imgUrl and reports whether that worked.
                boolean isScreen = live_player.screenShot(imgUrl);
                if(isScreen){
                    if(isOnlyScreen){
                        Toast.makeText(MineLiveActicity.this,"保存成功",Toast.LENGTH_SHORT).show();
                        //更新图库
                        filePathByContentResolver = imageDir;
                        msc.connect();
                    }else{
                        mPresenter.setImageCallBack(this);
                        mPresenter.setSn(mData.getSerialNumber());
                        mPresenter.setNo(mData.getChannelNo());
                    }
                    isSaveSuccess = true;
                }else{
                    Toast.makeText(MineLiveActicity.this,"保存失败",Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(MineLiveActicity.this,"SD卡不存在",Toast.LENGTH_SHORT).show();
            }
        }
        return  isSaveSuccess;
    }

    /**
     * Path handed to the media scanner when msc connects; empty means nothing is scanned.
     */
    private String filePathByContentResolver;

    /**
     * Scans the saved screenshot once the scanner connects and disconnects after the scan
     * completes, so each connect call scans filePathByContentResolver one time.
     */
    final MediaScannerConnection msc = new MediaScannerConnection(AppSystem.getInstance().getContext(), new MediaScannerConnection.MediaScannerConnectionClient() {
        public void onMediaScannerConnected() {
            if (!TextUtils.isEmpty(filePathByContentResolver)) {
                msc.scanFile(filePathByContentResolver, "image/jpeg");
            }
        }

        public void onScanCompleted(String path, Uri uri) {
            msc.disconnect();
        }
    });

    //上传图片
    private void uploadImg(final String path){
        // A missing file ends the flow here with the loading dialog hidden.
        File file = new File(path);
        if(!file.exists()){
            hideLoading();
            return;
        }
        // The upload component is looked up by name on each call; null means it is not integrated.
        iUpLoadDialogManager = (IUpLoadDialogManager) ImplerControl.getInstance().getImpl("upload", "IUpLoadDialogManager", null);
        // 判断平台是否集成的上传组件 如果没有集成 对调用操作时候要提示用户
        if (iUpLoadDialogManager == null) {
            hideLoading();
            BaseToastV.getInstance(MineLiveActicity.this).showToastShort("未集成上传组件");
            return;
        }
        // 需要在进入调用方法的时候初始化一下上传组件的UploadDialog
        iUpLoadDialogManager.initUploadDialog(this);
        // 设置上传文件的类型
        iUpLoadDialogManager.setUploadType(UploadConstants.UploadType.Old);
        final PhotoModel model = new PhotoModel();
        model.setLocalPath(path);
        // 设置上传回调
        IUploadResultListener uploadResultListener = new IUploadResultListener() {
            @Override
            public void onSuccess(List<UploadFileInfo> fileInfos) {//fileInfos是所有上传文件回调，必须要遍历找到自己需要的
                // The listener receives all uploaded files, so the one whose local path equals
                // this path is picked out; no match counts as a failure.
                boolean found = false;
                for(UploadFileInfo file :fileInfos){
                    if(path.equals(file.getFileLocalPath())){//找到本次上传的文件进行处理
                        found = true;
                        //链接返回路径
                        Log.e("MineLive","上传网络地址:"+file.getFileNetUrl());
                        model.setWebPath(file.getFileNetUrl());

                        // Three outcomes: an empty url fails, a url containing an encoded HTML
                        // page fails, and anything else is submitted as the store image through
                        // the presenter, whose callbacks hide the loading dialog.
                        if(file.getFileNetUrl()== null || TextUtils.isEmpty(file.getFileNetUrl())){
                            hideLoading();
                            BaseToastV.getInstance(MineLiveActicity.this).showToastShort("上传失败");
                        }else if (file.getFileNetUrl().contains("=%3C%21DOCTYPE+HTML")) {
                            // 返回地址中包含HTML页面时视为上传失败
                            model.setUploadSuccessed(false);//上传失败
                            hideLoading();
                            BaseToastV.getInstance(MineLiveActicity.this).showToastShort("上传失败");
                        } else {
                            model.setUploadSuccessed(true);//上传成功
                            mPresenter.setImageUrl(file.getFileNetUrl());
                            mPresenter.submitStoreUrl();
                            // 上传后的数据，删除
                            File file1 = new File(path);
                            // The local capture is deleted once the submit has started; the next
                            // store-image click captures a new one.
                            file1.delete();
                        }
                    }
                }
                if(!found){
                    hideLoading();
                    BaseToastV.getInstance(MineLiveActicity.this).showToastShort("上传失败");
                }
            }

            @Override
            public void onFail(String msg) {
                hideLoading();
                // Upload errors show the component's own message through the application context.
                BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort(msg);
            }

            @Override
            public void onCancle() {

            }
        };
        iUpLoadDialogManager.setUploadResultListener(uploadResultListener);
        // 上传所需的参数 List<UploadFileInfo>
        List<UploadFileInfo> uploadFileInfos = new ArrayList<UploadFileInfo>();

        // Queues one picture entry while the model has no web path; the remote file name is Img_
        // plus a GUID and .jpg.
        if (TextUtils.isEmpty(model.getWebPath())) {
            UploadFileInfo fileInfo = new UploadFileInfo();
            fileInfo.setFileLocalPath(model.getLocalPath());
            fileInfo.setUploadFileType(UploadFileType.picture);
            fileInfo.setFileName( "Img_" + GUID.getGUID() + ".jpg");
            uploadFileInfos.add(fileInfo);
        }
        // 设置上传的参数模型并发起上传调用
        iUpLoadDialogManager.addUploadFiles(uploadFileInfos);
        iUpLoadDialogManager.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Devices with status "1" are reset to the default image with hidden controls on each
        // resume.
        if(mData != null && "1".equals(mData.getOnlineStatus())){
            noNetPlayErr(mData.getDefaulImg(), mData.getOnlineStatus());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the stream and resets the button to 播放 so its label matches the stopped player
        // before the screen is left.
        if(live_player != null && mData != null){
            live_play.setText("播放");
            noNetPlayErr(mData.getDefaulImg(), mData.getOnlineStatus());
            live_player.stopLiveForHomeKey();
            live_player.clickFullScreen(true);
        }
    }

    private void setLiveKeysData() {
        // Adds the device keys in a fixed order after the liveType entry, writing each value both
        // to keysDtos for the player and to liveData under the same name.
        ResLiveKeysDto mac = new ResLiveKeysDto();
        mac.setKeyName("jh_mac");
        mac.setKeyValue(mData.getJHmac());
        keysDtos.add(mac);
        liveData.put("jh_mac",mData.getJHmac());

        ResLiveKeysDto authyKey = new ResLiveKeysDto();
        authyKey.setKeyName("jh_authkey");
        authyKey.setKeyValue(mData.getAuthKey());
        keysDtos.add(authyKey);
        liveData.put("jh_authkey",mData.getAuthKey());

        ResLiveKeysDto no = new ResLiveKeysDto();
        no.setKeyName("jh_no");
        no.setKeyValue(mData.getChannelNo());
        keysDtos.add(no);
        liveData.put("jh_no",mData.getChannelNo());

        ResLiveKeysDto applyName = new ResLiveKeysDto();
        applyName.setKeyName("jh_applyName");
        applyName.setKeyValue(mData.getApplyName());
        keysDtos.add(applyName);
        liveData.put("jh_applyName",mData.getApplyName());

        ResLiveKeysDto domain = new ResLiveKeysDto();
        domain.setKeyName("jh_domain");
        domain.setKeyValue(mData.getLiveDomain());
        keysDtos.add(domain);
        liveData.put("jh_domain",mData.getLiveDomain());

        ResLiveKeysDto p2p_uId = new ResLiveKeysDto();
        p2p_uId.setKeyName("p2p_uId");
        p2p_uId.setKeyValue(mData.getUID());
        keysDtos.add(p2p_uId);
        liveData.put("p2p_uId",mData.getUID());

        ResLiveKeysDto p2p_account = new ResLiveKeysDto();
        p2p_account.setKeyName("p2p_account");
        p2p_account.setKeyValue(mData.getDeviceName());
        keysDtos.add(p2p_account);
        liveData.put("p2p_account",mData.getDeviceName());

        ResLiveKeysDto p2p_password = new ResLiveKeysDto();
        p2p_password.setKeyName("p2p_password");
        p2p_password.setKeyValue(mData.getDevicePwd());
        keysDtos.add(p2p_password);
        liveData.put("p2p_password",mData.getDevicePwd());

        ResLiveKeysDto playFlvUrl = new ResLiveKeysDto();
        playFlvUrl.setKeyName("playFlvUrl");
        playFlvUrl.setKeyValue(mData.getPlayFlvUrl());
        keysDtos.add(playFlvUrl);
        liveData.put("playFlvUrl",mData.getPlayFlvUrl());

        ResLiveKeysDto playHlsUrl = new ResLiveKeysDto();
        playHlsUrl.setKeyName("playHlsUrl");
        playHlsUrl.setKeyValue(mData.getPlayHlsUrl());
        keysDtos.add(playHlsUrl);
        liveData.put("playHlsUrl",mData.getPlayHlsUrl());


        ResLiveKeysDto playRtmpUrl = new ResLiveKeysDto();
        playRtmpUrl.setKeyName("playRtmpUrl");
        playRtmpUrl.setKeyValue(mData.getPlayRtmpUrl());
        keysDtos.add(playRtmpUrl);
        liveData.put("playRtmpUrl",mData.getPlayRtmpUrl());

        ResLiveKeysDto serialnumber = new ResLiveKeysDto();
        serialnumber.setKeyName("p2p_serialnumber");
        serialnumber.setKeyValue(mData.getSerialNumber());
        keysDtos.add(serialnumber);
        liveData.put("p2p_serialnumber",mData.getSerialNumber());

    }

    public void setLiveType(int liveType) {
        // Appends liveType as a string key, so 6 becomes "6". keysDtos must already exist;
        // initData creates it just before calling this.
        ResLiveKeysDto serialnumber = new ResLiveKeysDto();
        serialnumber.setKeyName("liveType");
        serialnumber.setKeyValue(liveType+"");
        keysDtos.add(serialnumber);
        liveData.put("liveType",liveType+"");
    }


    /**
     * 获取直播参数
     *
     * @param data         所有数据结构
     * @param nWidth       指定显示视频宽,小于0以直播模块默认宽为准
     * @param nHeight      指定显示视频高,小于0以直播模块默认宽高为准
     * @param qPCallBack   清晰度响应
     * @param playCallBack 播放响应
     * @return FactoryParamDto
     */
    private FactoryParamDto getLiveFactoryParam(ResStoreDetailLiveInfoDto data, int nWidth, int nHeight,
                                                final IPlayQPResultCallBack qPCallBack, final IPlayResultCallBack playCallBack) {
        // Builds player parameters from a live-info dto: its image, keys, id and name, with a
        // fixed quality level of 4 and an empty store id.
        FactoryParamDto dto = new FactoryParamDto();
        dto.setDefImgUrl(data.getLiveImgUrl());// 默认图片
        dto.setWidthAndHeight(nWidth, nHeight);// 可设置指定的视频宽高
        dto.setiPlayQPResultCallBack(qPCallBack);// 设置清晰度响应回调
        dto.setiPlayResultCallBack(playCallBack);// 设置播放响应回调
        dto.setKeys(data.getLiveKeys());//这个参数是直播当前视频显示配置信息
        dto.setViedoQP(4);// 设置视频的清晰度
        //直播参数
        dto.setLiveId(data.getLiveId());
        dto.setLiveName(data.getLiveName());
        dto.setStoreId("");
        return dto;

    }

    /**
     * 获取直播参数
     *
     * @param nWidth       指定显示视频宽,小于0以直播模块默认宽为准
     * @param nHeight      指定显示视频高,小于0以直播模块默认宽高为准
     * @param qPCallBack   清晰度响应
     * @param playCallBack 播放响应
     * @return FactoryParamDto
     */
    private FactoryParamDto getLiveFactoryParamByLiveKeys(int nWidth, int nHeight,
                                                          final IPlayQPResultCallBack qPCallBack, final IPlayResultCallBack playCallBack) {
        // Placeholder parameters with only size, callbacks and quality, and no keys or image; used
        // by the null branch of setLivePlayer.
        FactoryParamDto dto = new FactoryParamDto();
        dto.setWidthAndHeight(nWidth, nHeight);// 可设置指定的视频宽高
        dto.setiPlayQPResultCallBack(qPCallBack);// 设置清晰度响应回调
        dto.setiPlayResultCallBack(playCallBack);// 设置播放响应回调
        dto.setViedoQP(4);// 设置视频的清晰度
        return dto;
    }

    /**
     * mine页面进入直播
     * @param mineDeviceActivity 发起页面
     * @param data 设备数据
     */
    public static void startActivityForResult(Activity mineDeviceActivity, ResultGetCameraDatas.Data data, int REQ_CODE) {
        // Launches without the is-edited flag, so initView reads false.
        Intent intent = new Intent(mineDeviceActivity, MineLiveActicity.class);
        intent.putExtra(LIVE_DATA,data);
        mineDeviceActivity.startActivityForResult(intent,REQ_CODE);
    }

    /**
     * mine页面进入直播
     * @param mineDeviceActivity 发起页面
     * @param data 设备数据
     */
    public static void startActivityForResult(Activity mineDeviceActivity, ResultGetCameraDatas.Data data,boolean  isEdited, int REQ_CODE) {
        // Carries isEdited, which the device-list button passes on.
        Intent intent = new Intent(mineDeviceActivity, MineLiveActicity.class);
        intent.putExtra(IS_EDITED_KEY, isEdited);
        intent.putExtra(LIVE_DATA,data);
        mineDeviceActivity.startActivityForResult(intent,REQ_CODE);
    }

    @Override
    public void getCamerasDataSuccess(ResultGetCameraDatas data) {

    }

    @Override
    public void getCamerasDatafail(String msg, boolean isNetworkError) {

    }

    @Override
    public void getCloudStorageSuccessed(ResGetCloudStorageDto dto) {
        // Second step of the playback chain: keeps the cloud-storage result and asks the presenter
        // for the abilities of this device model. Skipped once the activity is finishing or
        // destroyed.
        if(!checkThisIsDestory()){
            resGetCloudStorageDto = dto;
            mPresenter.setDeviceAbilityHash(mData.getDeviceModel());
            mPresenter.setDeviceAbility();
        }
    }

    @Override
    public void getCloudStorageFailed(String msg, boolean isNetworkError) {
        // A failed step ends the chain, so the loading dialog from the playback click is hidden
        // here.
        if(!checkThisIsDestory()){
            hideLoading();
            Toast.makeText(MineLiveActicity.this,msg,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getDeviceAbilitySuccessed(ResGetDeviceAbilityDto dto) {
        // Last step: hides loading, then picks the playback mode. P2P-capable devices open
        // playback in P2P mode directly; others need cloud storage with service flag "1", else a
        // toast. Before leaving, the live player gets contralLive(true), the same call the play
        // button makes.
        hideLoading();
        if(dto.isP2PControl()){
            if(live_player != null)
                live_player.contralLive(true);
            int channel  = 0;
            try {
                // Channel number as an int: "2" gives 2, and a null or non-numeric value gives 0.
                channel = Integer.parseInt(mData.getChannelNo());

            } catch (NumberFormatException e) {

            }

            // Without a PPID the UID is passed in the device position; otherwise the PPID is
            // passed there.
            if(TextUtils.isEmpty(mData.getPPID())){
                MinePlayBackActivity.startActivity(MineLiveActicity.this,resGetCloudStorageDto.getMac(),
                        resGetCloudStorageDto.getNo(), mData.getStoreId(), mData.getUID(),
                        mData.getDeviceName(),mData.getDevicePwd(),true,
                        mData.getP2PDomain(),mData.getSerialNumber(),channel);
            }else{
                MinePlayBackActivity.startActivity(MineLiveActicity.this,resGetCloudStorageDto.getMac(),
                        resGetCloudStorageDto.getNo(), mData.getStoreId(), mData.getPPID(),
                        mData.getDeviceName(),mData.getDevicePwd(),true,
                        mData.getP2PDomain(),mData.getSerialNumber(),channel);

            }
        }else{
            // A null cloud-storage result and any flag other than "1" both lead to the no-service
            // toast.
            if(resGetCloudStorageDto != null){
                if("1".equals(resGetCloudStorageDto.getIsServiceing())){
                    if(live_player != null)
                        live_player.contralLive(true);
                    int channel  = 0;
                    try {
                        channel = Integer.parseInt(mData.getChannelNo());
                    } catch (NumberFormatException e) {
                    }
                    MinePlayBackActivity.startActivity(MineLiveActicity.this,resGetCloudStorageDto.getMac(),
                            resGetCloudStorageDto.getNo(),mData.getStoreId(),
                            mData.getPPID(),mData.getDeviceName(),mData.getDevicePwd(),
                            false,mData.getP2PDomain(),mData.getSerialNumber(),
                            channel);
                }else{
                    Toast.makeText(MineLiveActicity.this,"您未购买云存储服务或服务已经过期",Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(MineLiveActicity.this,"您未购买云存储服务或服务已经过期",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void getDeviceAbilityFailed(String msg, boolean isNetworkError) {
        if(!checkThisIsDestory()){
            hideLoading();
            Toast.makeText(MineLiveActicity.this,msg,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getCacheRecordsSuccessed(ResEquCacheRecordsDto dto) {

    }

    @Override
    public void getCacheRecordsFailed(String msg, boolean isNetworkError) {

    }

    @Override
    public void getCacheFileSuccessed(ResCacheQquFileDto dto) {

    }

    @Override
    public void getCacheFileFailed(String msg, boolean isNetworkError) {

    }
    /**
     * 校验当前界面是否已经销毁
     *
     * @return true为已经销毁了 false为没有销毁
     **/
    @SuppressLint("NewApi")
    private boolean checkThisIsDestory() {
        // isFinishing works on all API levels; isDestroyed exists only from API 17, so older
        // devices rely on isFinishing alone.
        boolean isFinish = false;
        //是否正在结束
        isFinish = this == null || isFinishing();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            //是否已销毁
            isFinish = isFinish || isDestroyed();
        }
        return isFinish;
    }

    @Override
    public void submitStoreUrlSuccessed(ResNewStoreInfoDto dto) {
        // End of the store-image flow: hides loading and records the success so finish returns
        // RESULT_OK.
        if(!checkThisIsDestory()){
            hideLoading();
            isUploadSuccess = true;
            BaseToastV.getInstance(MineLiveActicity.this).showToastShort(dto.getMessage());
        }
    }

    @Override
    public void submitStoreUrlFailed(String msg, boolean isNetWorkError) {
        if(!checkThisIsDestory()){
            hideLoading();
            BaseToastV.getInstance(MineLiveActicity.this).showToastShort(msg);
        }
    }

    @Override
    public void playCompletion() {
    }

    @Override
    public void playCarlton() {
    }

    @Override
    public void screenCompletion() {
        // Called after the store-image capture; continues with the upload, so storeImg must still
        // hold that capture's path.
        uploadImg(storeImg);
    }

    @Override
    public void finish() {
        // RESULT_OK only after a successful store-image submit during this visit; any other close
        // through finish gives RESULT_CANCELED.
        setResult(isUploadSuccess?RESULT_OK: RESULT_CANCELED);
        super.finish();
    }
}
