/*
 * Builds and posts a notice-publishing request, and uploads images whose network URLs go into an
 * address entry. Optional lists (attachments, file entities, cycle content, link URLs, address
 * info) are staged on the model through setters and must be set before submitNoticeData. That
 * method copies the non-empty lists into a SubmitNewlyNoticeReq alongside the caller's arguments,
 * the app id, the account and the user details, then posts it. uploadPhoto first processes each
 * local image into a temp file via dealWithImage, then hands the results to an upload dialog
 * manager and reports the network URLs through a callback.
 */
package com.jh.intelligentcommunicate.model;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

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
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.dto.request.SubmitNewlyNoticeReq;
import com.jh.intelligentcommunicate.dto.result.ChooseConditionRes;
import com.jh.intelligentcommunicate.dto.result.ChoosePeopleListRes;
import com.jh.intelligentcommunicate.dto.result.SubmitNewlyNoticeRes;
import com.jh.intelligentcommunicate.entity.AttachList;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.ImgHandleUtils;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.userinfo.UserInfoController;
import com.jh.util.GUID;

import java.util.ArrayList;
import java.util.List;

public class NewlyNoticeModel {
    private List<SubmitNewlyNoticeReq.Entity> entity;//发布文件url
    private List<SubmitNewlyNoticeReq.AddressInfo> addressInfos;//  地址信息
    private List<AttachList> attachList;    //附件内容

    private List<String> cycleContent;//周期内容：如果期内容为1、2、3、4、5表示为星期，如果为1、3、5、15、30表示为号。

    private List<String> linkUrlInfo;//APP通知跳转链接

    public void setEntityList(List<SubmitNewlyNoticeReq.Entity> entity) {
        this.entity = entity;
    }

    public void setAttachList(List<AttachList> attachList) {
        this.attachList = attachList;
    }

    public void setCycleContent(List<String> cycleContent) {
        this.cycleContent = cycleContent;
    }

    public void setLinkUrlInfo(List<String> linkUrlInfo) {
        this.linkUrlInfo = linkUrlInfo;
    }

    public void setAddressInfos(List<SubmitNewlyNoticeReq.AddressInfo> addressInfos) {
        this.addressInfos = addressInfos;
    }

    /**
     * Sends the request asynchronously, and the outcome reaches only callback. The staged lists
     * stay on the model between calls, so a second submit reuses whatever was set for the first
     * unless the setters are called again.
     */
    public void submitNoticeData(Context context, int noticeType, List<ChoosePeopleListRes.DataBean> personType,List<String> roleNames, String areaCode,
                                 List<ChooseConditionRes.BookBlockList> list, String title, String content, String isAgain, String cycleTime, String cycleNum,
                                 String isBack,String appelName,String orgId, String isSms,String isCheckAll,String storeName,ICallBack<SubmitNewlyNoticeRes> callback) {
        SubmitNewlyNoticeReq mSubmitNewlyNoticeRe = new SubmitNewlyNoticeReq();
        mSubmitNewlyNoticeRe.setAppId(AppSystem.getInstance().getAppId());
        mSubmitNewlyNoticeRe.setOrgId(orgId);
        mSubmitNewlyNoticeRe.setAppelName(appelName);
        mSubmitNewlyNoticeRe.setUserAccount(ILoginService.getIntance().getAccount());
        mSubmitNewlyNoticeRe.setUserId(ContextDTO.getCurrentUserId());
        mSubmitNewlyNoticeRe.setNoticeType(noticeType);
        mSubmitNewlyNoticeRe.setPersonType(personType);
        mSubmitNewlyNoticeRe.setRoleNames(roleNames);
        mSubmitNewlyNoticeRe.setAreaCode(areaCode);
        mSubmitNewlyNoticeRe.setList(list);
        mSubmitNewlyNoticeRe.setIsSms(isSms);
        //是否全选和门店名称
        mSubmitNewlyNoticeRe.setIsCheckAll(isCheckAll);
        mSubmitNewlyNoticeRe.setStoreName(storeName);

        // User name and head icon are sent only when basic user info is available; otherwise those
        // fields keep the request's defaults.
        if (UserInfoController.getDefault().getBasicUserInfo() != null) {
            mSubmitNewlyNoticeRe.setUserName(UserInfoController.getDefault().getBasicUserInfo().getName());
            mSubmitNewlyNoticeRe.setUserImg(UserInfoController.getDefault().getBasicUserInfo().getHeadIcon());
        }
        mSubmitNewlyNoticeRe.setContent(content);
        mSubmitNewlyNoticeRe.setCycleNum(cycleNum);
        mSubmitNewlyNoticeRe.setCycleTime(cycleTime);
        mSubmitNewlyNoticeRe.setIsAgain(isAgain);
        mSubmitNewlyNoticeRe.setIsBack(isBack);
        mSubmitNewlyNoticeRe.setTitle(title);
        // Null and empty lists are treated alike: neither is passed on, so the request's own field
        // stays unset rather than becoming an empty list.
        if ((attachList != null) && (attachList.size() > 0)) {
            mSubmitNewlyNoticeRe.setAttachList(attachList);
        }
        if ((entity != null) && (entity.size() > 0)) {
            mSubmitNewlyNoticeRe.setEntity(entity);
        }
        if ((cycleContent != null) && (cycleContent.size() > 0)) {
            mSubmitNewlyNoticeRe.setCycleContent(cycleContent);
        }
        if ((linkUrlInfo != null) && (linkUrlInfo.size() > 0)) {
            mSubmitNewlyNoticeRe.setLinkUrlInfo(linkUrlInfo);
        }
        if ((addressInfos != null) && (addressInfos.size() > 0)) {
            mSubmitNewlyNoticeRe.setAddressInfo(addressInfos);
        }
        // The request is serialized with Gson and wrapped as {"requestDto": ...} before
        // parseHttpVersionRequst handles the body; the response is parsed into
        // SubmitNewlyNoticeRes.
        HttpRequestUtils.postHttpData(TextUtil.parseHttpVersionRequst("{\"requestDto\":" + GsonUtils.format(mSubmitNewlyNoticeRe) + "}"),
                HttpUtils.releaseConvey(), callback, SubmitNewlyNoticeRes.class);
    }

    /**
     * 上传单张或者多张图片
     *
     * @param context
     * @param iUpLoadDialogManager    上传管理类
     * @param upLoadImgPathList       上传的集合
     * @param uploadUrl               上传地址
     * @param addressInfo             地址信息
     * @param addressInfoiCallBack    回调
     */
    public void uploadPhoto(Activity context, final IUpLoadDialogManager iUpLoadDialogManager, final List<String> upLoadImgPathList,
                            String uploadUrl, SubmitNewlyNoticeReq.AddressInfo addressInfo, final ICallBack<List<String>> addressInfoiCallBack) {
        //遍历集合找到需要插入的数据

        List<String> scaledPhotoPaths = new ArrayList<String>();
        // Each image is scaled into a temp file bounded by 188 x 315. Paths that come back null
        // are dropped, so scaledPhotoPaths can be shorter than upLoadImgPathList.
        for (String cameraPath : upLoadImgPathList) {
            String path = dealWithImage(context, cameraPath, 188, 315);
            if (path != null) {
                scaledPhotoPaths.add(path);
            }
        }
        // Without an upload manager only a toast appears, and addressInfoiCallBack is never
        // invoked in that case.
        if (iUpLoadDialogManager == null) {
            //暂未集成上传组件
            BaseToastV.getInstance(context).showToastShort(context.getString(R.string.error_no_upload));
        } else {
            // Dialog setup, upload type, optional URL and listener are all configured before any
            // file is added, so the listener is registered before files are queued.
            iUpLoadDialogManager.initUploadDialog(context);
            iUpLoadDialogManager.setUploadType(UploadConstants.UploadType.Old);
            // A null or empty uploadUrl skips setUploadUrl, leaving whatever URL the manager
            // already has.
            if (!TextUtils.isEmpty(uploadUrl)) {
                iUpLoadDialogManager.setUploadUrl(uploadUrl);

            }
            iUpLoadDialogManager.setUploadResultListener(new IUploadResultListener() {

                @Override
                public void onSuccess(List<UploadFileInfo> fileInfo) {

                    List<String> networkUrl = new ArrayList<String>();
                    // networkUrl keeps the order of fileInfo. setAddressUrl runs for every file,
                    // so addressInfo ends holding the last file's URL: with uploads A then B it
                    // ends as B.
                    for (UploadFileInfo uploadFileInfo : fileInfo) {
                        networkUrl.add(uploadFileInfo.getFileNetUrl());
                        Log.e("wlj", "插入的图片:---" + uploadFileInfo.getFileNetUrl());
                        addressInfo.setAddressUrl(uploadFileInfo.getFileNetUrl());
                    }
                    if (addressInfoiCallBack != null) {
                        addressInfoiCallBack.success(networkUrl);
                    }
                }

                @Override
                public void onFail(String error) {
                    Log.e("wlj", "---------onFail:" + error);
                    if (addressInfoiCallBack != null) {
                        addressInfoiCallBack.fail(error, false);
                    }
                }

                // Cancelling reports nothing to addressInfoiCallBack, so the caller gets neither
                // success nor fail.
                @Override
                public void onCancle() {

                }
            });
            //需要上传的文件的路径(可多张)
            List<UploadFileInfo> uploadFiles = new ArrayList<UploadFileInfo>();
            for (String path : scaledPhotoPaths) {
                UploadFileInfo uploadFileInfo = new UploadFileInfo();
                uploadFileInfo.setFileLocalPath(path);
                uploadFileInfo.setUploadFileType(UploadFileType.picture);
                // Each file gets a fresh GUID-based name, so two uploads of the same local image
                // do not share a file name.
                uploadFileInfo.setFileName("Img_" + GUID.getGUID() + ".jpg");
                uploadFiles.add(uploadFileInfo);
            }

            // Files are queued only when at least one image was processed. If every one failed,
            // nothing uploads and the callback receives a failure.
            if (uploadFiles.size() != 0) {
                iUpLoadDialogManager.addUploadFiles(uploadFiles);
            } else if (!upLoadImgPathList.isEmpty() && addressInfoiCallBack != null) {
                addressInfoiCallBack.fail("image processing failed", false);
            }
        }

    }

    /**
     * Returns the temp path that ImgHandleUtils.dealWithImage was asked to write. It returns null
     * when cameraPath is null or empty, or when any exception is thrown while naming or
     * processing. The temp name joins the login user id with the current time in milliseconds, so
     * user u1 at millisecond 123 gives u1123.
     */
    private String dealWithImage(Activity activity, String cameraPath, int maxWidth, int maxHeight) {
        String cametaPathTemp = null;
        if (!TextUtils.isEmpty(cameraPath)) {
            try {
                cametaPathTemp = FileCache.getInstance(activity).getLocalFileAbsoluteName(
                        ILoginService.getIntance().getLoginUserId() + String.valueOf(System.currentTimeMillis()),
                        FileCache.FileEnum.TEMP);
                ImgHandleUtils.dealWithImage(cameraPath, cametaPathTemp, maxWidth, maxHeight);
            } catch (Exception e) {
                Log.e("wlj", "---------dealWithImage:" + cameraPath, e);
                // Reset here because the temp path may already be assigned when processing throws;
                // without this a path to a failed file would be returned.
                cametaPathTemp = null;
            }
        }
        return cametaPathTemp;
    }

}
