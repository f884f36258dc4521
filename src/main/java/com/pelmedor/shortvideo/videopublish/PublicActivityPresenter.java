/*
 * Sends the activity lookup and activity publish requests and uploads picture files, reporting the
 * outcomes to the PublicActivityView given at construction. Both request methods fill in the app
 * id, the org id read from the appId.xml asset and the current user id, post the request
 * asynchronously through HttpRequestUtils, and pass success or failure on to the view. uploadPhoto
 * first runs each local path through dealWithImage to make a temporary copy. It then configures
 * the supplied upload manager, registers a result listener and hands over the files. The listener
 * turns the uploaded files into network URLs, tagged with the caller's startId.
 */
package com.pelmedor.shortvideo.videopublish;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.cache.FileCache;
import com.jh.common.login.ILoginService;
import com.jh.comuploadinterface.constants.UploadConstants;
import com.jh.comuploadinterface.dto.UploadFileInfo;
import com.jh.comuploadinterface.dto.UploadFileType;
import com.jh.comuploadinterface.interfaces.IUpLoadDialogManager;
import com.jh.comuploadinterface.interfaces.IUploadResultListener;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.ImgHandleUtils;
import com.jh.util.GUID;
import com.pelmedor.shortvideo.R;
import com.pelmedor.shortvideo.network.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public class PublicActivityPresenter {

    /**
     * The view that receives every result; the two request callbacks skip it when it is null,
     * while the upload listener calls it directly.
     */
    private PublicActivityView mCallback;
    private Context mContext;

    public PublicActivityPresenter(Context context, PublicActivityView activityView) {
        mCallback = activityView;
        mContext = context;
    }

    /**
     * 获取活动数据
     * @param id
     */
    public void getActivityInfo(String id) {
        ActivityInfoRequest request = new ActivityInfoRequest();
        request.setAppId(AppSystem.getInstance().getAppId());
        // The org id comes from the orgId entry of the bundled appId.xml asset, read the same way
        // in publishActivityInfo.
        request.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
        request.setUserId(ContextDTO.getCurrentUserId());
        request.setId(id);

        // The response body is parsed into ActivityInfoBean and passed through unchanged; on
        // failure the view method takes isCanRetry before the message, the reverse of the
        // callback's order.
        HttpRequestUtils.postHttpData(request, HttpUtils.getActivityInfo(),
                new ICallBack<ActivityInfoBean>() {
                    @Override
                    public void success(ActivityInfoBean activityInfoBean) {
                        if (mCallback != null) {
                            mCallback.getActivityInfoSuccess(activityInfoBean);
                        }
                    }

                    @Override
                    public void fail(String errorMessage, boolean isCanRetry) {
                        if (mCallback != null) {
                            mCallback.getActivityInfoFail(isCanRetry, errorMessage);
                        }
                    }
                }, ActivityInfoBean.class);
    }

    /**
     * 设置活动信息
     * @param logoUrl
     * @param startDate
     * @param endDate
     * @param name
     * @param path
     */
    public void publishActivityInfo(String logoUrl, String startDate, String endDate, String name,
                                    String path) {
        ActivityPublishRequest request = new ActivityPublishRequest();
        request.setAppId(AppSystem.getInstance().getAppId());
        request.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
        request.setUserId(ContextDTO.getCurrentUserId());
        request.setUserName(ILoginService.getIntance().getLoginNickName());
        request.setActivityImagePath(logoUrl);
        request.setActivityStartDate(startDate);
        request.setActivityEndDate(endDate);
        request.setActivityName(name);
        request.setActivityPath(path);

        HttpRequestUtils.postHttpData(request, HttpUtils.publishActivity(),
                new ICallBack<ActivityPublishResponse>() {
                    @Override
                    public void success(ActivityPublishResponse response) {
                        if (mCallback != null) {
                            // A reply can arrive and still report failure; that case reaches the
                            // view as a non-retryable failure with an empty message.
                            if (response.isSuccess()) {
                                mCallback.publishActivityInfoSuccess(response);
                            } else {
                                mCallback.publishActivityInfoFail(false, "");
                            }
                        }
                    }

                    @Override
                    public void fail(String errorMessage, boolean isCanRetry) {
                        if (mCallback != null) {
                            mCallback.publishActivityInfoFail(isCanRetry, errorMessage);
                        }
                    }
                }, ActivityPublishResponse.class);
    }

    /**
     * 上传文件
     * @param startId
     * @param context
     * @param upload
     * @param list
     * @param uploadUrl
     */
    public void uploadPhoto(final int startId, Activity context, IUpLoadDialogManager upload,
                            List<String> list, String uploadUrl) {
        // Each path is replaced by its processed temp copy, or kept as given when dealWithImage
        // returns null; for example ["", "/sd/a.jpg"] keeps the empty entry and becomes ["",
        // tempPath] if processing a.jpg succeeds.
        List<String> processed = new ArrayList<String>();
        for (String batItem : list) {
            String path = dealWithImage(context, batItem, 0, 0);
            processed.add(path != null ? path : batItem);
        }
        list = processed;
        if (upload == null) {
            BaseToastV.getInstance(context)
                    .showToastShort(context.getString(R.string.error_no_upload));
            return;
        }
        upload.initUploadDialog(context);
        upload.setUploadType(UploadConstants.UploadType.Old);
        // The upload URL is only overridden when non-empty; otherwise the manager keeps whatever
        // URL it already has.
        if (!TextUtils.isEmpty(uploadUrl)) {
            upload.setUploadUrl(uploadUrl);
        }
        // The listener is set before addUploadFiles, the call that hands over the files.
        upload.setUploadResultListener(new IUploadResultListener() {
            @Override
            public void onSuccess(List<UploadFileInfo> uploadFileInfos) {
                // URLs follow the order of the reported UploadFileInfo list, and startId is
                // returned unchanged with both success and failure.
                List<String> netUrls = new ArrayList<>();
                for (UploadFileInfo uploadFileInfo : uploadFileInfos) {
                    String netUrl = uploadFileInfo.getFileNetUrl();
                    netUrls.add(netUrl);
                }
                mCallback.uploadFileSuccess(startId, netUrls);
            }

            @Override
            public void onCancle() {
            }

            //当前网络异常,请检查您的网络状态
            @Override
            public void onFail(String errorMsg) {
                // The uploader's errorMsg is dropped and replaced by a fixed network-error text.
                mCallback.uploadFileFail(startId, "当前网络异常,请检查您的网络状态");
            }
        });
        List<UploadFileInfo> uploadFiles = new ArrayList<UploadFileInfo>();
        for (String batItem : list) {
            UploadFileInfo info = new UploadFileInfo();
            info.setFileLocalPath(batItem);
            info.setUploadFileType(UploadFileType.picture);
            // Each file gets a fresh GUID-based name with a .jpg suffix, whatever the source
            // extension.
            info.setFileName("Img_" + GUID.getGUID() + ".jpg");
            uploadFiles.add(info);
        }
        // With an empty list nothing is queued, though the dialog and listener have already been
        // set up.
        if (uploadFiles.size() == 0) {
            return;
        }
        upload.addUploadFiles(uploadFiles);
    }

    /**
     * Writes a processed copy of img to a new temp file and returns its path, or null for an empty
     * img or any exception; dengX and dengY go straight to ImgHandleUtils and are 0 from
     * uploadPhoto.
     */
    private String dealWithImage(Activity context, String img, int dengX, int dengY) {
        String path = null;
        if (TextUtils.isEmpty(img)) {
            return null;
        }
        try {
            // The temp name is the login user id followed by the current time in milliseconds,
            // placed in the FileCache TEMP area.
            path = FileCache.getInstance(context).getLocalFileAbsoluteName(
                    ILoginService.getIntance().getLoginUserId() + String.valueOf(System.currentTimeMillis()),
                    FileCache.FileEnum.TEMP);
            ImgHandleUtils.dealWithImage(img, path, dengX, dengY);
        } catch (Exception e) {
            path = null;
        }
        return path;
    }
}
