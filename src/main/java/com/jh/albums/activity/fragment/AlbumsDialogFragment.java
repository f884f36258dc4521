/*
 * Lets the user take or pick images, either from a bottom sheet with take, choose and cancel
 * entries or, in Take and Choose modes, by jumping straight to the camera or picker while the
 * sheet stays invisible. Results come back through onActivityResult, dispatched by request code,
 * and each accepted image is re-encoded by dealWithImage into a temporary cache file and added to
 * mAttrs.selectedPhoto. uploadPhoto then either passes mAttrs straight to the listener or, with
 * auto upload on, sends the photos that still lack a web path through the manager found in
 * initUpload, and reports to the listener after a successful upload. cameraPath is the shared
 * state linking the camera launch, the crop step and the result handling.
 */
package com.jh.albums.activity.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.jh.albums.R;
import com.jh.albums.activity.ScanRectActivity;
import com.jh.albums.utils.ImgHandleUtils;
import com.jh.albumsinterface.contants.AlbumsContants;
import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.albumsinterface.interfaces.IOnChoosePhotoFinishedListener;
import com.jh.app.util.BaseToast;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.cache.FileCache;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.comuploadinterface.dto.UploadFileInfo;
import com.jh.comuploadinterface.dto.UploadFileType;
import com.jh.comuploadinterface.interfaces.IUpLoadDialogManager;
import com.jh.comuploadinterface.interfaces.IUploadResultListener;
import com.jh.jhpicture.imagealbum.PickOrTakeImageActivity;
import com.jh.permission.JHPermission;
import com.jh.permission.PermissionListener;
import com.jh.permission.PermissionOptions;
import com.jh.util.GUID;
import com.jh.utils.TextUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册弹框和裁切：dialogType 为 Take 时直接拍照，为 Choose 时直接选照片，否则弹框
 * 用户选中照片文件后，会处理图片并在需要时自动上传
 */
public class AlbumsDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Holds both the input options and the output list selectedPhoto; the same object is filled in
     * place and handed to the listener, so the caller sees the photos added here.
     */
    private AlbumsAttrs mAttrs;

    /**
     * Root of the inflated sheet; it is hidden in Take and Choose modes so only the launched
     * screen is visible.
     */
    private View currentView;
    private TextView tv_take_photo;
    private TextView tv_choose_photo;
    private Button choose_head_dialog_cancel;
    private TextView tv_title;

    private IOnChoosePhotoFinishedListener mCallback;
    /**
     * Set by gotoTakePhoto before the camera starts, replaced by getCameraPath when the file is
     * missing, and reused as the crop output file, so a crop overwrites the captured image.
     */
    private String cameraPath;//照片原路径

    /**
     * onActivityResult picks its branch by comparing against these values, so they must stay
     * distinct.
     */
    private static final int REQUE_CODE_TAKE_PHOTO = 0;
    private static final int REQUE_CODE_ALBUM_RETURN = 1;// 相册返回的数据
    private static final int REQUE_CODE_CROP = 2;
    private static final int REQUE_CODE_SCAN = 3;

    /**
     * Stays null unless isAutoUpload is set and the component lookup returns an implementation;
     * uploadPhoto shows an error toast when it is still null.
     */
    private IUpLoadDialogManager iUpLoadDialogManager;

    /**
     * When the framework re-creates the fragment through this constructor, mAttrs and mCallback
     * are null and onViewCreated skips all setup.
     */
    public AlbumsDialogFragment() {
    }

    /**
     * Stores the options and listener by reference; nothing is read from them until onViewCreated.
     */
    public AlbumsDialogFragment(AlbumsAttrs attrs, IOnChoosePhotoFinishedListener callback) {
        this.mAttrs = attrs;
        this.mCallback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is null when the fragment is not shown as a dialog, and the window changes are
        // skipped then.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());

            Window window = dialog.getWindow();
            if (window != null) {
                View decor = window.getDecorView();
                // Clearing the decor padding, together with full width and bottom gravity, makes
                // the sheet run edge to edge along the bottom of the screen.
                decor.setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.BOTTOM;
                window.setAttributes(attributes);
                window.setBackgroundDrawable(new BitmapDrawable());
            }
        }

        // With a null parent the root's own layout params are not applied, so the window
        // attributes set above decide the sheet's size.
        currentView = inflater.inflate(R.layout.albums_dialog_fragment, null);
        tv_take_photo = currentView.findViewById(R.id.tv_take_photo);
        tv_choose_photo = currentView.findViewById(R.id.tv_choose_photo);
        choose_head_dialog_cancel = currentView.findViewById(R.id.choose_head_dialog_cancel);
        tv_title = currentView.findViewById(R.id.tv_title);
        return currentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mAttrs != null) {
            tv_title.setText(mAttrs.title);
            // initUpload must run before uploadPhoto can find a manager; every dialog type needs it.
            initUpload();
            if (AlbumsContants.AlbumsDialogType.Take == mAttrs.dialogType) {
                // In the direct modes the view and window background are made invisible, so only
                // the camera or picker screen shows while the fragment waits for a result.
                currentView.setVisibility(View.GONE);
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
                gotoPhoto();//直接拍照
            } else if (AlbumsContants.AlbumsDialogType.Choose == mAttrs.dialogType) {
                currentView.setVisibility(View.GONE);
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
                gotoChoosePhoto();//直接选照片
            } else//弹Dialog
            {
                // Click listeners are attached only in this sheet branch, which also covers
                // ScanLand, so onClick cannot fire in Take or Choose mode.
                tv_take_photo.setVisibility(View.VISIBLE);
                tv_choose_photo.setVisibility(View.VISIBLE);
                tv_take_photo.setOnClickListener(this);
                tv_choose_photo.setOnClickListener(this);
                choose_head_dialog_cancel.setOnClickListener(this);
            }
        }
    }

    private void initUpload() {
        // The looked-up object is stored as returned; a null result is dealt with later in
        // uploadPhoto.
        if (mAttrs.isAutoUpload) {
            iUpLoadDialogManager = (IUpLoadDialogManager) ImplerControl.getInstance().getImpl("upload", "IUpLoadDialogManager", null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result, such as the user backing out of the camera or picker, goes to the
        // cancel branch at the end.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUE_CODE_ALBUM_RETURN) {// 相册
                ArrayList<String> selectPaths = data.getStringArrayListExtra("ALBUM_RESULT_DATA");
                if (selectPaths != null) {
                    // Clearing first makes a new album choice replace earlier photos, whereas the
                    // camera, crop and scan branches append to the list.
                    mAttrs.selectedPhoto.clear();
                    List<PhotoModel> photoModels = new ArrayList<>();
                    for (String path : selectPaths) {
                        PhotoModel photoModel = new PhotoModel();
                        // Paths whose conversion yields null are skipped, so picking 3 images with
                        // one failure gives 2 models.
                        String temp = dealWithImage(path, 0, 0);
                        if (TextUtils.isEmpty(temp)) {
                            continue;
                        }
                        photoModel.setLocalPath(temp);
                        photoModels.add(photoModel);
                    }
                    mAttrs.selectedPhoto.addAll(photoModels);
                    // uploadPhoto runs before dismiss, while getActivity still returns the host
                    // used to build the upload dialog.
                    uploadPhoto();//照片上传
                    dismiss();//移除弹框
                }
            } else if (requestCode == REQUE_CODE_TAKE_PHOTO) {// 拍照成功
                // If the camera did not write to cameraPath, the file is absent and getCameraPath
                // tries to recover a path from the returned intent instead.
                File f = new File(cameraPath);
                if (f == null || !f.exists()) {
                    if (data == null) {
                        BaseToast.getInstance(AppSystem.getInstance().getContext(), "拍照异常").show();
                        dismiss();//移除弹框
                        return;
                    } else {
                        cameraPath = getCameraPath(data);
                    }
                }


                // With isPhotoZoom the capture is sent to the system crop screen and the crop
                // branch finishes the work; otherwise it is converted here with 0 for height and
                // width.
                if (mAttrs.isPhotoZoom) {
                    startPhotoZoom(getActivity(), cameraPath, REQUE_CODE_CROP);
                } else {
                    String temp = dealWithImage(cameraPath, 0, 0);
                    if (!TextUtils.isEmpty(temp)) {
                        PhotoModel photoModel = new PhotoModel();
                        photoModel.setLocalPath(temp);
                        mAttrs.selectedPhoto.add(photoModel);
                        uploadPhoto();//照片上传
                    } else if (mCallback != null) {
                        mCallback.choosePhotoCanceled();
                    }
                    dismiss();//移除弹框
                }
            } else if (requestCode == REQUE_CODE_CROP) {// 裁剪返回
                // Reads cameraPath because startPhotoZoom wrote the crop output there; height
                // comes before width, matching dealWithImage's parameter order.
                String temp = dealWithImage(cameraPath, mAttrs.takePhotoHeight, mAttrs.takePhotoWidth);
                if (!TextUtils.isEmpty(temp)) {
                    PhotoModel photoModel = new PhotoModel();
                    photoModel.setLocalPath(temp);
                    mAttrs.selectedPhoto.add(photoModel);
                    uploadPhoto();//照片上传
                } else if (mCallback != null) {
                    mCallback.choosePhotoCanceled();
                }
                dismiss();//移除弹框
            } else if (requestCode == REQUE_CODE_SCAN) {// 扫描返回
                // The scan screen returns a finished file path, so unlike the other branches it is
                // not passed through dealWithImage.
                String picPath = data.getStringExtra("picPath");
                if (!TextUtils.isEmpty(picPath)) {
                    PhotoModel photoModel = new PhotoModel();
                    photoModel.setLocalPath(picPath);
                    mAttrs.selectedPhoto.add(photoModel);
                    uploadPhoto();//照片上传
                } else if (mCallback != null) {
                    mCallback.choosePhotoCanceled();
                }
                dismiss();//移除弹框
            }

        } else {
            boolean retakePhoto = false;

            if (retakePhoto)//为真时重新拍照
            {
                gotoTakePhoto();
            } else {
                // A non-OK result for any request code reports a cancel and closes the fragment.
                if (mCallback != null) {
                    mCallback.choosePhotoCanceled();
                }
                dismiss();
            }
        }
    }

    /**
     * 安卓自带截图
     *
     * @param uri
     */
    private void startPhotoZoom(Uri uri, int REQUE_CODE_CROP) {
        // The same uri is both the crop input and the output, so the cropped image replaces the
        // source.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");// 才能出剪辑的小方框，不然没有剪辑功能，只能选取图片
        intent.putExtra("scale", true);
//不黑边
        intent.putExtra("scaleUpIfNeeded", true);
        // The aspect and output extras take the configured width and height directly, so 300 by
        // 400 gives a 3:4 box and a 300x400 result.
        intent.putExtra("aspectX", mAttrs.takePhotoWidth);// 裁剪框比例
        intent.putExtra("aspectY", mAttrs.takePhotoHeight);
        intent.putExtra("outputX", mAttrs.takePhotoWidth);// 输出图片大小
        intent.putExtra("outputY", mAttrs.takePhotoHeight);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());//格式
        intent.putExtra("noFaceDetection", true); // no face detection
        intent.putExtra("output", uri);// 保存地址
        intent.putExtra("return-data", false);// 不将数据保留在Bitmap中返回
        startActivityForResult(intent, REQUE_CODE_CROP);// 裁剪
    }

    private void startPhotoZoom(Context mContext, String imgPath, int REQUE_CODE_CROP) {
        // The output always goes to the file at cameraPath, whichever imgPath is cropped, which is
        // where the crop branch of onActivityResult reads it.
        File outPutImgFile = new File(cameraPath);
        {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(TextUtil.getUriForFile(mContext, new File(imgPath)), "image/*");
            intent.putExtra("crop", "true");// 才能出剪辑的小方框，不然没有剪辑功能，只能选取图片
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                //添加这一句表示对目标应用临时授权该Uri所代表的文件
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.putExtra("aspectX", mAttrs.takePhotoWidth);
            intent.putExtra("aspectY", mAttrs.takePhotoHeight);
            intent.putExtra("outputX", mAttrs.takePhotoWidth);
            intent.putExtra("outputY", mAttrs.takePhotoHeight);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", false);// 是否将数据保留在Bitmap中返回
            intent.putExtra("output", Uri.fromFile(outPutImgFile));// 设置输出路径
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());//设置输出格式
            intent.putExtra("noFaceDetection", true); // no face detection
            startActivityForResult(intent, REQUE_CODE_CROP);// 裁剪
        }
    }

    /**
     * Skips the upload entirely when auto upload is off and gives mAttrs to the listener at once.
     */
    private void uploadPhoto() {
        if (mAttrs.isAutoUpload) {
            if (iUpLoadDialogManager == null) {
                BaseToastV.getInstance(getActivity()).showToastShort(getString(R.string.error_no_upload));
            } else {
                iUpLoadDialogManager.initUploadDialog(getActivity());
                iUpLoadDialogManager.setUploadType(mAttrs.uploadType);
                if (!TextUtils.isEmpty(mAttrs.uploadUrl)) {
                    iUpLoadDialogManager.setUploadUrl(mAttrs.uploadUrl);
                }
                iUpLoadDialogManager.setUploadResultListener(new IUploadResultListener() {
                    @Override
                    public void onSuccess(List<UploadFileInfo> successPaths) {
                        // Results are matched to photos by local path; a photo with no matching
                        // result keeps its empty web path and its previous upload flag.
                        for (UploadFileInfo success : successPaths) {
                            for (PhotoModel photo : mAttrs.selectedPhoto) {
                                if (photo.getLocalPath().equals(success.getFileLocalPath())) {
                                    photo.setWebPath(success.getFileNetUrl());
                                    if (success.getFileNetUrl().contains("=%3C%21DOCTYPE+HTML"))//返回的地址是错误页面时视为上传失败
                                    {
                                        photo.setUploadSuccessed(false);
                                    } else {
                                        photo.setUploadSuccessed(true);
                                    }
                                }
                            }
                        }
                        // The listener hears back only on success; onFail and onCancle just close
                        // the upload dialog.
                        if (mCallback != null) {
                            mCallback.choosePhotoFinished(mAttrs);
                        }
                        dissmissDialogByCallback();
                    }

                    @Override
                    public void onFail(String errorMsgs) {
                        dissmissDialogByCallback();
                    }

                    @Override
                    public void onCancle() {
                        dissmissDialogByCallback();
                    }
                });
                List<UploadFileInfo> addfiles = new ArrayList<>();
                // Photos that already carry a web path are left out, so reused attrs send only
                // newly added files.
                for (PhotoModel photo : mAttrs.selectedPhoto) {
                    if (TextUtils.isEmpty(photo.getWebPath()))//网络地址不为空认为已经上传
                    {
                        UploadFileInfo file = new UploadFileInfo();
                        file.setFileLocalPath(photo.getLocalPath());
                        file.setUploadFileType(UploadFileType.picture);
                        // Each upload gets a fresh GUID-based name, independent of the local cache
                        // file name.
                        file.setFileName("Img_" + GUID.getGUID() + ".jpg");
                        addfiles.add(file);
                    }
                }
                // With nothing to send, for example when the list is empty or every photo already
                // has a web path, the dialog is closed and the listener is told at once.
                if (addfiles.size() == 0) {
                    dissmissDialogByCallback();
                    if (mCallback != null) {
                        mCallback.choosePhotoFinished(mAttrs);
                    }
                } else {
                    iUpLoadDialogManager.addUploadFiles(addfiles);
                    // Outside touches are turned off so a stray tap does not close the upload
                    // dialog mid-upload.
                    iUpLoadDialogManager.setCanceledOnTouchOutside(false);
                    iUpLoadDialogManager.showUploadDialog();
                }
            }
        } else {
            if (mCallback != null) {
                mCallback.choosePhotoFinished(mAttrs);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_take_photo) {//照相
            gotoPhoto();
        } else if (i == R.id.tv_choose_photo) {//选择图片
            gotoChoosePhoto();
        } else if (i == R.id.choose_head_dialog_cancel) {
            // Cancel only dismisses; unlike the result paths it does not call choosePhotoCanceled.
            dismiss();
        }
    }

    private void gotoPhoto() {
        // On denial the sheet stays shown; in Take mode the caller hears a cancel and the fragment closes.
        JHPermission.getInstance(getActivity()).request(new PermissionOptions.Builder()
                .setPermissions(Manifest.permission.CAMERA).build(), new PermissionListener() {
            @Override
            public void onGranted() {
                // ScanLand shares the camera permission with Take but opens the scan screen
                // instead of the system camera.
                if (mAttrs.dialogType == AlbumsContants.AlbumsDialogType.ScanLand) {
                    gotoScanPhoto();
                } else {
                    gotoTakePhoto();
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                if (mAttrs.dialogType == AlbumsContants.AlbumsDialogType.Take) {
                    if (mCallback != null) {
                        mCallback.choosePhotoCanceled();
                    }
                    dismiss();
                }
            }
        });
    }

    private void gotoScanPhoto() {
        // The result comes back under REQUE_CODE_SCAN with the file path in the picPath extra.
        ScanRectActivity.startActForResult(this, "", REQUE_CODE_SCAN);
    }

    private void gotoTakePhoto() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The file is named after the current time in milliseconds inside the app directory's
        // .image folder, and the path is stored before launching so onActivityResult can find the
        // file.
        cameraPath = AppSystem.getInstance().getAppDirPath() + ".image/" + System.currentTimeMillis() + ".jpg";
        File aFile = new File(AppSystem.getInstance().getAppDirPath() + ".image/");
        // The .image folder is created before the camera is asked to write into it.
        if (!aFile.exists()) {
            aFile.mkdirs();
        }
        File file = new File(cameraPath);
        Uri uri;

        // The read and write grants below give the camera app access to the uri passed as
        // EXTRA_OUTPUT.
        uri = TextUtil.getUriForUri(getActivity(), Uri.fromFile(file));

        //添加这一句表示对目标应用临时授权该Uri所代表的文件
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUE_CODE_TAKE_PHOTO);
    }


    private void gotoChoosePhoto() {
        // Only max_choose_count is passed; the chosen paths come back through onActivityResult in
        // the ALBUM_RESULT_DATA extra.
        PickOrTakeImageActivity.startResultActivity(AlbumsDialogFragment.this, mAttrs.max_choose_count);
    }

    /**
     * 从拍照界面返回的数据中获得图片路径
     *
     * @param data
     * @return 图片路径，获取失败时为null
     */
    private String getCameraPath(Intent data) {
        // Tries three sources in order: the intent's data uri, its data string, and finally a
        // bitmap under the data extra, which is written as JPEG at quality 100 to cameraPath.
        String ret = null;
        if (data != null) {
            Uri uri = data.getData();
            if (uri == null) {
                String stringUri = data.getDataString();
                if (stringUri == null) {
                    Bitmap bitmap;
                    try {
                        // Missing extras or a missing bitmap end in null; without zoom that null
                        // reaches dealWithImage, which returns null for an empty path, so the
                        // caller reports a cancel.
                        bitmap = (Bitmap) data.getExtras().get("data");
                        FileOutputStream fileOutputStream = new FileOutputStream(cameraPath);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.close();
                        ret = cameraPath;
                    } catch (Exception e) {
                        ret = null;
                    }
                } else {
                    uri = Uri.parse(stringUri);
                    ret = ImgHandleUtils.getImagePathFromUri(getActivity(), uri);
                }
            } else {
                ret = ImgHandleUtils.getImagePathFromUri(getActivity(), uri);
            }
        }
        return ret;
    }

    /**
     * 照片统一处理
     *
     * @param path
     * @param height
     * @param width
     * @return 返回处理后的图片地址
     */
    private String dealWithImage(String path, int height, int width) {

        String cametaPathTemp;
        // A null or empty path returns null, which every caller treats as a failed image.
        if (TextUtils.isEmpty(path)) {
            cametaPathTemp = null;
        } else {
            try {
                // The target name joins the login user id with the current milliseconds in the
                // TEMP cache, so each call writes a new file and the source is not modified.
                cametaPathTemp = FileCache.getInstance(getActivity())
                        .getLocalFileAbsoluteName(ILoginService.getIntance().getLoginUserId()
                                + String.valueOf(System.currentTimeMillis()), FileCache.FileEnum.TEMP);

                ImgHandleUtils.dealWithImage(path, cametaPathTemp, height, width);
            } catch (Exception e) {
                // Any exception while naming or converting gives null rather than a path to a
                // possibly incomplete file.
                cametaPathTemp = null;
            }
        }

        return cametaPathTemp;
    }


    /**
     * Checks for a manager because it stays null when auto upload is off or the lookup found
     * nothing.
     */
    private void dissmissDialogByCallback() {
        if (iUpLoadDialogManager != null) {
            iUpLoadDialogManager.dismissUploadDialog(getActivity());
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Plain delegation; only the FragmentManager overload below catches state errors.
        return super.show(transaction, tag);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Showing commits a fragment transaction, which throws IllegalStateException once the
            // host has saved its state; catching it means the dialog simply does not appear in
            // that case.
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            // 忽略弹窗时的状态异常
        }
    }

}
