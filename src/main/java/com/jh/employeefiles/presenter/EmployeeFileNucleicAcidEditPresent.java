/*
 * Drives the nucleic-acid test record edit screen. uploadHealth opens the album component for a
 * single image, which the component uploads itself. It then hands the image's thumbnail URL and
 * local path back to the view. submitINucleicAcid posts the record fields, including an image path
 * the caller supplies, to the insert endpoint. Every outcome ends in a view callback or a toast,
 * and the context field serves both for toasts and for the screen width.
 */
package com.jh.employeefiles.presenter;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.jh.albumsinterface.contants.AlbumsContants;
import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.albumsinterface.interfaces.IOnChoosePhotoFinishedListener;
import com.jh.albumsinterface.interfaces.IStartAlbumsInterface;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.component.getImpl.ImplerControl;
import com.jh.employeefiles.R;
import com.jh.employeefiles.inter.IEmployeeNucleicAcidEditView;
import com.jh.employeefiles.tasks.req.InsertHsDetectInfoReq;
import com.jh.employeefiles.tasks.res.InsertHsDetectInfoRes;
import com.jh.employeefiles.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.FrescoUtils;

import java.util.List;

/**
 * 核酸检测记录编辑
 */
public class EmployeeFileNucleicAcidEditPresent  {
    private IEmployeeNucleicAcidEditView view;
    private Context context;
    private String userId;
    public EmployeeFileNucleicAcidEditPresent(IEmployeeNucleicAcidEditView view, Context context, String userId) {
        this.view= view;
        this.userId=userId;
        this.context =context;
    }

    /**
     * Builds one insert request from the arguments and posts it asynchronously. The dates go into
     * btime and etime unchanged, so their format is whatever the caller passes. The userId sent is
     * this parameter, not the one given to the constructor.
     */
    public void submitINucleicAcid(String startDate, String endDate, String path, String userId, String orgId, String result, String detectId){
        InsertHsDetectInfoReq requst = new InsertHsDetectInfoReq();
        InsertHsDetectInfoReq.RequestDtoBean requestDtoBean = new InsertHsDetectInfoReq.RequestDtoBean();
        requestDtoBean.setAppId(AppSystem.getInstance().getAppId());
        requestDtoBean.setOrgId(orgId);
        requestDtoBean.setUserId(userId);
        // TextUtils.isEmpty is true for both null and "", so either case sends the fixed all-zero
        // id below instead of an empty value.
        if (TextUtils.isEmpty(detectId)){
            requestDtoBean.setDetectId("00000000-0000-0000-0000-000000000000");
        }else {
            requestDtoBean.setDetectId(detectId);
        }

        requestDtoBean.setImgurl(path);
        requestDtoBean.setResult(result);
        requestDtoBean.setBtime(startDate);
        requestDtoBean.setEtime(endDate);
        // Every record sent through this method carries type "1".
        requestDtoBean.setType("1");
        requst.setRequestDto(requestDtoBean);
        HttpRequestUtils.postHttpData(requst, HttpUtils.InsertHsDetectInfo(), new ICallBack<InsertHsDetectInfoRes>() {

            @Override
            public void success(InsertHsDetectInfoRes insertHsDetectInfoRes) {
                // The dialog is dismissed before the result is checked, so it closes both on
                // success and on a server-side rejection.
                view.disMissDialog();
                // Only an isSuccess flag of true reaches setSaveSuccessView. A false flag gives a
                // save-failed toast and leaves the screen as it is.
                if (insertHsDetectInfoRes.isIsSuccess()) {
                    view.setSaveSuccessView();
                } else {
                    Toast.makeText(context, "保存失败，稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                view.disMissDialog();
                // Every transport failure gets the same network-error toast; errMsg and
                // isNoNetWork are not shown.
                Toast.makeText(context, "网络错误，稍后重试", Toast.LENGTH_SHORT).show();

            }
        }, InsertHsDetectInfoRes.class);
    }







    /**
     * Looks up the album component by its registry names. If the lookup returns null, nothing
     * happens and the user sees no message.
     */
    public void uploadHealth() {
        IStartAlbumsInterface mAlbums = (IStartAlbumsInterface)
                ImplerControl.getInstance().getImpl(
                        "jhalbums", "IStartAlbumsInterface", null);
        if(mAlbums != null) {
            AlbumsAttrs attrs = new AlbumsAttrs();
            // One photo at most, with auto-upload on, so the listener receives photos the
            // component has already tried to upload.
            attrs.isSingleChoose = true;
            attrs.max_choose_count = 1;
            attrs.isAutoUpload = true;
            attrs.dialogType = AlbumsContants.AlbumsDialogType.Scan;
            attrs.scanAttrs.picPath = Environment.getExternalStorageDirectory().getPath();
            attrs.scanAttrs.fuzziness = 8;
            // The capture size is the screen width with a 16:9 height. For example, a
            // 1080-pixel-wide screen gives 1080 * 9 / 16 = 607, because integer division drops the
            // .5. Both values are final because the listener below reuses them for the thumbnail
            // size.
            final int width = context.getResources().getDisplayMetrics().widthPixels;
            final int height = width * 9 / 16;

            attrs.isPhotoZoom= true;
            attrs.takePhotoHeight=height;
            attrs.takePhotoWidth=width;
            mAlbums.showAlbumsDialog(context,attrs, new IOnChoosePhotoFinishedListener() {
                @Override
                public void choosePhotoFinished(AlbumsAttrs albumsAttrs) {
                    List<PhotoModel> photoList = albumsAttrs.selectedPhoto;
                    // A null or empty selection does nothing, and only the first photo is used.
                    if(photoList!=null && photoList.size()>0){
                        PhotoModel model = photoList.get(0);
                        // Failures are handled in two ways. A failed upload shows a toast from
                        // string resources. A reported success with an empty web path goes to
                        // nucleicAcidUploadFail instead.
                        if(model.isUploadSuccessed()){
                            String remotePath = model.getWebPath();
                            String localPath = model.getLocalPath();
                            if(!TextUtils.isEmpty(remotePath)){
                                // The view gets a thumbnail URL derived from the remote path at
                                // the capture width and height, not the raw web path.
                                String imageUrl = FrescoUtils.getImageThumbnail(remotePath, width, height);
                                view.nucleicAcidUploadSuccess(imageUrl, localPath);
                            }else{
                                view.nucleicAcidUploadFail();
                            }
                        }else{
                            BaseToastV.getInstance(context)
                                    .showToastShort(context.getString(R.string.emoloy_toast_upload_nuclein_pic_failed));
                        }
                    }
                }

                @Override
                public void choosePhotoCanceled() {
                }

                @Override
                public void cantTakePhoto(String hintText) {
                    // The hint is shown with the application context from AppSystem rather than
                    // the presenter's context.
                    BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort(hintText);
                }
            });
        }
    }

}
