/*
 * Composes a photo from the model's background bitmap, text parameters and a face-detection frame,
 * then saves it locally, uploads it and registers it with a remote info service. start calls
 * mergerPhoto, which checks the model, adds a preview container on the UI thread and starts face
 * detection. On success the merged bitmap is written on a worker thread and handed to
 * saveAndUpData, which uploads the file and records the outcome in the local database through
 * monitorOperate. A finished upload goes to saveData, whose success path deletes the record and
 * file and calls checkDb. checkDb resumes the next pending record at its upload or save step, so
 * pending photos are retried one after another.
 */
package com.jh.video.commoncontrol;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.common.upload.UploadFileListener;
import com.jh.common.upload.UploadMultipartService;
import com.jh.common.upload.UploadResultEntity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.comuploadinterface.interfaces.IUpLoadDialogManager;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.monitorvideointerface.bean.AddFiveInfoParamsV2;
import com.jh.monitorvideointerface.bean.AddFiveInfoResultV2;
import com.jh.monitorvideointerface.bean.FiveViewModel;
import com.jh.monitorvideointerface.bean.OnFaceBack;
import com.jh.monitorvideointerface.interpackage.IFiveInfo;
import com.jh.system.application.AppSystem;
import com.jh.util.GUID;
import com.jh.video.db.DbModel;
import com.jh.video.db.MonitorOperate;
import com.jh.video.impl.MonitorVideoImp;
import com.jh.video.utils.BitmapUtils;
import com.jh.video.utils.GoogleDetectImpl;
import com.jh.video.utils.VideoFileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FivePhotoControl {

    /**
     * The caller's model supplies the source bitmap, text parameters, coordinates, view group and
     * callback; checkDb creates a new one if it is null.
     */
    private FiveViewModel fiveViewModel;
    /**
     * Local database access for pending photo records, shared by the upload callbacks, saveData
     * and checkDb.
     */
    private MonitorOperate monitorOperate;

    public FivePhotoControl(FiveViewModel fiveViewModel){
        this.fiveViewModel = fiveViewModel ;
        // A missing business type id is replaced with a fixed default so records and server
        // requests carry one; saveData applies the same fallback.
        if(TextUtils.isEmpty(this.fiveViewModel.getBusinessTypeId())){
            this.fiveViewModel.setBusinessTypeId("c90169cb-fb08-44e0-b095-37641411b3d8");
        }

        monitorOperate = new MonitorOperate();
    }

    /**
     * Entry point; the work runs asynchronously and results arrive only through the model's
     * callback.
     */
    public void start(){
        mergerPhoto();
    }

    /**
     * 加水印合并
     */
    public void mergerPhoto(){
        // 校验传参
        if(fiveViewModel.getBackUrlImg() != null &&
                AppSystem.getInstance().getContext() != null && fiveViewModel.getOnFiveViewCallBack() != null && fiveViewModel.getViewGroup() != null) {
        } else {
            // Missing parameters are reported through the callback when there is one, otherwise as
            // a short toast, and nothing else runs.
            if(fiveViewModel.getOnFiveViewCallBack() != null) {
                fiveViewModel.getOnFiveViewCallBack().errow("传参错误");
            }else{
                JHToastUtils.showShortToast("五定合成传参错误");
            }

            return;
        }

        // 五定文件保存路径设置
        VideoFileUtils.setFileDir("","qrcode/",false);

        // 切到主线程添加预览视图
        fiveViewModel.getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // 预览窗口宽为屏宽三分之一，按720x1280比例计算高
                int width = fiveViewModel.getContext().getResources().getDisplayMetrics().widthPixels / 3;
                // For example, on a 1080-pixel-wide screen the width is 360 and the height is
                // 360*1280/720 = 640; integer division truncates any remainder.
                int height = width * 1280 / 720;

                RelativeLayout relativeLayout = new RelativeLayout(fiveViewModel.getContext());
                ViewGroup.LayoutParams layoutparemes = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The wrapper spans the full width, so the right-aligned frame below sits at the
                // right edge of the given view group.
                fiveViewModel.getViewGroup().addView(relativeLayout,layoutparemes);

                FrameLayout frameLayout = new FrameLayout(fiveViewModel.getContext());
               RelativeLayout.LayoutParams layoutParams =  new RelativeLayout.LayoutParams(width, height ) ;
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                frameLayout.setLayoutParams(layoutParams);
                // The frame is attached before it is handed to startFace below as the detector's
                // preview container.
                relativeLayout.addView(frameLayout);

                // 验证调用谷歌解析
                GoogleDetectImpl googleDetect = new GoogleDetectImpl(fiveViewModel.getContext());
                // On success the detector returns a foreground bitmap and a state value; the state
                // is carried into the database record, the server request's face image type and
                // the final callback.
                googleDetect.startFace(new OnFaceBack() {
                    @Override
                    public void onSuccess(Bitmap bitmapFore, final int state) {
                        // 未传时间时填入当前时间
                        if(fiveViewModel.getFiveParame().length > 0 && TextUtils.isEmpty(fiveViewModel.getFiveParame()[0])) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                            String timeFlag = sdf.format(new Date());
                            fiveViewModel.getFiveParame()[0] = timeFlag;
                        }

                        // Drawing happens on a mutable ARGB_8888 copy, which leaves the model's
                        // source bitmap untouched; the copy is what gets saved and then recycled.
                        final Bitmap bitmapBack = fiveViewModel.getBackUrlImg().copy(Bitmap.Config.ARGB_8888, true);
                        // 合成五定照片
                        Bitmap fiveParameBp = BitmapUtils.getFiveBitmap(fiveViewModel.getContext(),bitmapBack
                                , fiveViewModel.getFiveParame(),bitmapBack.getWidth(),bitmapBack.getHeight());
                        // 五定照片和抓脸结果合成
                        BitmapUtils.MergeFiveBitmap(fiveParameBp,bitmapFore);
                        // 合成成功回调
                        fiveViewModel.getOnFiveViewCallBack().success(0,"");

                        // 照片保存
                        new Thread(){
                            // Saving and uploading run off the UI thread. Code 0 has already been
                            // reported; this thread reports code 1 after a successful save, or an
                            // error otherwise.
                            @Override
                            public void run() {
                                super.run();
                                // The file name is the default directory, the current millisecond
                                // timestamp and a "_five.png" suffix, so two photos taken in the
                                // same millisecond would share a path.
                                String mLocalFivePhoto = VideoFileUtils.DEFAULT_DIR + System.currentTimeMillis() + "_five.png";

                                if(VideoFileUtils.saveZipBitmap(fiveViewModel.getContext(),
                                        mLocalFivePhoto,bitmapBack))
                                {
                                    // 保存成功回调
                                    fiveViewModel.getOnFiveViewCallBack().success(1,"");
                                }else{
                                    fiveViewModel.getOnFiveViewCallBack().errow("合成保存失败");
                                }

                                // The copy is recycled once it has been written, because nothing
                                // after this point draws it.
                                bitmapBack.recycle();

                                Log.e("FivePhotoControl","merge_success");

                                // isOld is false here, so the upload callbacks insert a new
                                // database record instead of updating an existing one.
                                saveAndUpData(mLocalFivePhoto,state,false,fiveViewModel.getFiveParame());

                            }
                        }.start();
                    }

                    @Override
                    public void onErrow(Exception errow) {
                        // A detection failure is reported with the same message as a failed save.
                        fiveViewModel.getOnFiveViewCallBack().errow("合成保存失败");
                    }
                }, true, frameLayout) ;
            }
        });
    }

    /**
     * 上传照片，保存数据
     * @param mLocalFivePhoto
     * @param state
     * @param fiveParame 时间、名称、地址（下标2）
     */
    private void saveAndUpData(final String mLocalFivePhoto, final int state , final boolean isOld, final String[] fiveParame) {
        Log.e("FivePhotoControl","saveAndUpData");
        // The upload runs only when an upload dialog manager implementation can be resolved;
        // otherwise the method does nothing and no record is written.
        IUpLoadDialogManager iUpLoadDialogManager = (IUpLoadDialogManager) ImplerControl.getInstance().getImpl(
                "upload", "IUpLoadDialogManager", null);
        if (iUpLoadDialogManager != null) {
            // The remote name is a fresh GUID with a fixed prefix and a .png suffix, so each retry
            // of the same local file uploads under a new name.
            String fileId = "android_five_" + GUID.getGUID();

            final String fileIdPng = fileId + ".png";
            UploadMultipartService.getInstance()
                    .executeUploadTask("", "", mLocalFivePhoto,
                            fileIdPng, new UploadFileListener() {
                                @Override
                                public void setUploadedSize(float size) {

                                }

                                @Override
                                public void setUpAllSize(float size) {

                                }

                                @Override
                                public void success(String filePath, String netUrl) {
                                    // The listener acts only when the reported path matches this
                                    // file and ignores callbacks for any other path.
                                    if (filePath.trim().equals(mLocalFivePhoto.trim())) {
                                        // A retry already has a record, so only its uploaded state
                                        // is updated. A first attempt inserts a record that holds
                                        // the returned URL.
                                        if(isOld) {
                                            monitorOperate.updateUpLoadSuccess(AppSystem.getInstance().getContext(),mLocalFivePhoto);
                                        }else {
                                            DbModel dbModel = new DbModel();
                                            dbModel.setLocalUrl(mLocalFivePhoto);
                                            dbModel.setBusinessId(fiveViewModel.getBusinessTypeId());
                                            dbModel.setState(state);
                                            // Type 1 marks the upload as done, so checkDb resumes
                                            // such records at saveData instead of uploading them
                                            // again.
                                            dbModel.setType(1);
                                            dbModel.setHttpUrl(netUrl);
                                            // The address is read from index 2, so fiveParame must
                                            // hold at least three entries on this path.
                                            dbModel.setAddress(fiveParame[2]);
                                            dbModel.setLng(fiveViewModel.getLng()+"");
                                            dbModel.setLat(fiveViewModel.getLat()+"");
                                            dbModel.setTime(System.currentTimeMillis());
                                            dbModel.setUserId(ContextDTO.getCurrentUserId());
                                            monitorOperate.insertSystemMessage(AppSystem.getInstance().getContext(),dbModel);
                                        }

                                        // The chain continues to the server save with the network
                                        // URL, the face state and the local path used to clean up
                                        // afterwards.
                                        saveData(netUrl, state,mLocalFivePhoto,fiveParame);

                                    }
                                }

                                @Override
                                public void failed(String filePath, Exception e) {
                                    Log.e("FivePhotoControl","up_success:"+e.toString());
                                    // A failed first attempt is stored with type 0 and no URL, so
                                    // checkDb will upload it again; a failed retry leaves the
                                    // existing record as it is.
                                    if(!isOld) {
                                        DbModel dbModel = new DbModel();
                                        dbModel.setLocalUrl(mLocalFivePhoto);
                                        dbModel.setBusinessId(fiveViewModel.getBusinessTypeId());
                                        dbModel.setState(state);
                                        dbModel.setType(0);
                                        dbModel.setAddress(fiveParame[2]);
                                        dbModel.setLng(fiveViewModel.getLng() + "");
                                        dbModel.setLat(fiveViewModel.getLat() + "");
                                        dbModel.setTime(System.currentTimeMillis());
                                        dbModel.setUserId(ContextDTO.getCurrentUserId());
                                        monitorOperate.insertSystemMessage(AppSystem.getInstance().getContext(), dbModel);
                                    }
                                }

                                // This result-entity form of success is left empty; only the
                                // path/URL form drives the flow.
                                @Override
                                public void success(String fileId,
                                                    UploadResultEntity entity) {
                                }
                            });

        }
    }

    /**
     * 保存五定数据
     * @param netUrl 拼接照片地址
     * @param state  正脸 抓拍
     * @param localUrl 抓拍照片原地址
     * @param fivedate 时间、名称、地址（下标2）
     */
    private void saveData(String netUrl,final int state, final String localUrl, String[] fivedate) {
        // The request carries one location entry holding the uploaded URL, and the thumbnail,
        // original and face image paths are sent as empty strings.
        IFiveInfo info = new MonitorVideoImp().getFiveInfo();
        AddFiveInfoParamsV2 addFiveInfoParams = new AddFiveInfoParamsV2();
        String faceImg  = "";
        String origImg = "" ;
        String smallImg = "";
        List<AddFiveInfoParamsV2.FlLocationPathListBean> fives = new ArrayList<>();

        addFiveInfoParams.setFlType(1);
        addFiveInfoParams.setFlFaceImageType(state);
        AddFiveInfoParamsV2.FlLocationPathListBean flLocationPathListBean = new AddFiveInfoParamsV2.FlLocationPathListBean();
        fives.add(flLocationPathListBean);
        flLocationPathListBean.setVideoPath(netUrl);
        if (fiveViewModel != null) {
            // The location is set only when the array has an index 2; latitude, longitude and
            // business type come from the model.
            if(fivedate != null && fivedate.length >= 3) {
                addFiveInfoParams.setFlLocation(fivedate[2]);
            }
            addFiveInfoParams.setFlLatitude(fiveViewModel.getLat());
            addFiveInfoParams.setFlLongitude(fiveViewModel.getLng());
            addFiveInfoParams.setBusinessTypeId(fiveViewModel.getBusinessTypeId());
        }
        // Falls back to the same default business type id as the constructor, which also covers a
        // model that checkDb created empty.
        if(addFiveInfoParams != null && TextUtils.isEmpty(addFiveInfoParams.getBusinessTypeId())){
            addFiveInfoParams.setBusinessTypeId("c90169cb-fb08-44e0-b095-37641411b3d8");
        }

        addFiveInfoParams.setFlThumbnaiPath(smallImg);
        addFiveInfoParams.setFlOriginalImagePath(origImg);
        addFiveInfoParams.setFlFaceImagePath(faceImg);
        addFiveInfoParams.setFlLocationPathList(fives);
        // The organization id is read from an assets XML file; the app id, user id and account
        // come from the app and login services.
        addFiveInfoParams.setOrgId(com.jh.common.app.application.AppSystem.getInstance().readXMLFromAssets("appId.xml","orgId"));
        addFiveInfoParams.setAppId(AppSystem.getInstance().getAppId());
        addFiveInfoParams.setUserId(ILoginService.getIntance().getLastUserId());
        // The display name falls back to the account when the login user name is empty.
        String name =  ContextDTO.getInstance().getLoginUserName();
        if(TextUtils.isEmpty(name)){
            name = ILoginService.getIntance().getAccount();
        }
        addFiveInfoParams.setUserName(name);
        addFiveInfoParams.setUserAccount(ILoginService.getIntance().getAccount());
        info.AddFiveInfoV2(addFiveInfoParams,
                new IFiveInfo.AddFiveInfoCallbackV2() {
                    @Override
                    public void addFiveInfoV2Success(AddFiveInfoResultV2 addFiveInfo) {
                        // An item is completed only when the result reports success and a callback
                        // exists: the callback receives the state and the returned data, and then
                        // the local record and file are removed.
                        if (addFiveInfo != null && addFiveInfo.isIsSuccess() && fiveViewModel != null
                                && fiveViewModel.getOnFiveViewCallBack() != null) {
                            Log.e("FivePhotoControl","save_success:"+localUrl);
                            fiveViewModel.getOnFiveViewCallBack().success(state,addFiveInfo.getData());

                            // Removal uses the local path, which is the key used for both the
                            // insert and the update.
                            monitorOperate.delete(AppSystem.getInstance().getContext(),localUrl);
                            File file = new File(localUrl);
                            if(file.exists()){
                                file.delete();
                            }
                            // The next pending record is then processed, so successful saves work
                            // through the backlog one record per call.
                            checkDb();
                        }
                    }

                    @Override
                    public void addFiveInfoV2Fail(String msg) {
                        // A failed save only logs. The record stays in the database for a later
                        // checkDb pass, and a type 1 record resumes here without a new upload.
                        Log.e("FivePhotoControl"," save_fail:"+localUrl);
                    }
                });
    }

    /**
     * 判断数据库是否存在未上传或未拼接的数据
     */
    private void checkDb(){
        // Only one record is handled per call; another is picked up only after this one succeeds
        // in saveData.
        DbModel dbModel = monitorOperate.getMsgLastDto(fiveViewModel.getBusinessTypeId());
        if(dbModel != null) {
            long time = dbModel.getTime();
            // Seven days is 7*24*60*60*1000 = 604,800,000 ms, which fits in an int. A record at or
            // beyond that age, or one without a local path, is not retried.
            if(time > (System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000)
                    && !TextUtils.isEmpty(dbModel.getLocalUrl())) {
                File file = new File(dbModel.getLocalUrl());
                if (file.exists()) {
                    Log.e("FivePhotoControl", " getlast_success:" + dbModel.getLocalUrl());
                    if (fiveViewModel == null) {
                        fiveViewModel = new FiveViewModel();
                    }
                    // Stored coordinates are parsed back to long; a value that does not parse
                    // leaves the model's coordinate unchanged.
                    try {
                        fiveViewModel.setLng(Long.parseLong(dbModel.getLng()));
                    }catch (Exception e){}
                    try {
                        fiveViewModel.setLat(Long.parseLong(dbModel.getLat()));
                    }catch (Exception e){}
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                    // The time string is rebuilt from the record's stored milliseconds in the same
                    // format used by mergerPhoto.
                    String timeFlag = sdf.format(new Date(time));
                    // The array is rebuilt in the same order as elsewhere: time, business name,
                    // address at index 2. It is passed down rather than set on the model, so the
                    // caller's array is left for the next photo.
                    String[] retryParame = new String[]{timeFlag, dbModel.getBusinessName(), dbModel.getAddress()};

                    // Type 1 records were already uploaded and go straight to saveData with the
                    // stored URL. Other records re-enter saveAndUpData as retries, so a successful
                    // upload updates them instead of inserting new ones.
                    if(dbModel.getType() == 1) {
                        saveData(dbModel.getHttpUrl(),dbModel.getState(),dbModel.getLocalUrl(),retryParame);
                    }else {
                        saveAndUpData(dbModel.getLocalUrl(),dbModel.getState(),true,retryParame);
                    }
                    // Returning here keeps the record; only saveData's success path deletes it.
                    return;

                }else{
                    Log.e("FivePhotoControl", " getlast_file: 不存在");
                }
            }
            // Reached for a stale record, a record with no path or a missing file. The record is
            // deleted by its local path, and no other record is processed in this call.
            Log.e("FivePhotoControl", " getlast_success: 无数据");
            monitorOperate.delete(AppSystem.getInstance().getContext(),dbModel.getLocalUrl());
        }

    }

}
