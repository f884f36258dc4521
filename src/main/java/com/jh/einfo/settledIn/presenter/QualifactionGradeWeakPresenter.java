/*
 * Drives a pharmacy quality-grade form. It loads a saved grade record, loads two option lists
 * (grade and class) from one endpoint by type code, uploads up to two licence images through an
 * albums component, and submits the form. Each option list is cached in a field after a successful
 * load, so later requests answer from memory while that list is non-empty. Uploaded image web
 * paths are kept in two fields chosen by businessType, which hasBusinessLicenceImg reads and
 * deleteLicence clears. The one-argument constructor must be used, because every request method
 * calls the view.
 */
package com.jh.einfo.settledIn.presenter;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.jh.albumsinterface.contants.AlbumsContants;
import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.albumsinterface.interfaces.IOnChoosePhotoFinishedListener;
import com.jh.albumsinterface.interfaces.IStartAlbumsInterface;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.component.getImpl.ImplerControl;
import com.jh.einfo.R;
import com.jh.einfo.settledIn.contractor.QualificationsGradeContract;
import com.jh.einfo.settledIn.entity.ResBusinessReplyData;
import com.jh.einfo.settledIn.model.DataModel;
import com.jh.einfo.settledIn.net.req.GetQualityGradeInfoReq;
import com.jh.einfo.settledIn.net.req.GetQualityGradeReq;
import com.jh.einfo.settledIn.net.req.GetQualityReq;
import com.jh.einfo.settledIn.net.resp.BaseResDto;
import com.jh.einfo.settledIn.net.resp.QualityInfoDto;
import com.jh.einfo.settledIn.net.resp.QualitySelectListDto;
import com.jh.einfo.utils.DisplayUtils;
import com.jh.einfo.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.util.ArrayList;
import java.util.List;

public class QualifactionGradeWeakPresenter extends BaseWeakPresenter<QualificationsGradeContract.View> {

    QualificationsGradeContract.View view;
    /**
     * The albums component is looked up by name in the constructor. While it is null,
     * uploadLicence does nothing.
     */
    private IStartAlbumsInterface mAlbums;
    /**
     * These hold the web paths of uploaded images. gpsImageUrl holds businessType 1. thridImageUrl
     * holds any other type in uploadLicence, but only type 2 in the check and delete methods.
     */
    private String gpsImageUrl, thridImageUrl;
    /**
     * Option caches filled in place by resetList. A non-empty cache is returned without a request,
     * so a list is fetched again only while it is still empty, for example after the server
     * returned no items.
     */
    private ArrayList<DataModel> gradeDatas = new ArrayList<>();
    private ArrayList<DataModel> classDatas = new ArrayList<>();

    public QualifactionGradeWeakPresenter() {

    }

    public QualifactionGradeWeakPresenter(QualificationsGradeContract.View rootView) {
        this.view = rootView;
        mAlbums = (IStartAlbumsInterface) ImplerControl.getInstance().getImpl("jhalbums",
                "IStartAlbumsInterface", null);
    }

    public void loadData(int pagerIndex) {
        view.showLoading();
    }

    /**
     * Like the other success handlers, it hides the loading indicator only when the list is
     * non-null.
     */
    public void onInteractionSuccess(List<ResBusinessReplyData> dataBean) {
        if (dataBean != null) {
            view.onInteractionSuccess(dataBean);
            view.hideLoading();
        }
    }

    /**
     * Shows errorMsg only when isNoNetWork is true. The error code, message and flag are always
     * passed to the view, and loading is then hidden.
     */
    public void onInteractionFail(int errorCode, String errorMsg, boolean isNoNetWork) {
        if (isNoNetWork) {
            view.showMessage(errorMsg);
        }
        view.onInteractionFail(errorCode, errorMsg, isNoNetWork);
        view.hideLoading();
    }

    @Override
    public void onDestory() {
    }


    public void getQualityGradeInfo(String Id, String OperateTypeId, String ModuleId, String ModuleCode) {

        // The request carries the record id, app id, current user id, operate type and module id.
        // fromGroupId is then set to the same app id, and the module code is added separately.
        GetQualityGradeInfoReq req = new GetQualityGradeInfoReq(Id, AppSystem.getInstance().getAppId(),
                ContextDTO.getCurrentUserId(), OperateTypeId, ModuleId);
        req.setFromGroupId(AppSystem.getInstance().getAppId());
        req.setModuleCode(ModuleCode);
        view.showLoading();
        HttpRequestUtils.postHttpData(req, HttpUtils.GetLevelByDrug(), new ICallBack<QualityInfoDto>() {
            @Override
            public void success(QualityInfoDto obj) {
                // A null body shows an empty message and an unsuccessful body shows the server's
                // message. Only a successful body reaches getQualityInfo, even when its data is
                // null.
                if (view != null) {
                    view.hideLoading();
                    if (obj != null) {
                        if (obj.isSuccess()) {
                            view.getQualityInfo(obj.getData());
                        } else {
                            view.showMessage(obj.getMessage());
                        }
                    } else {
                        view.showMessage("");
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                view.hideLoading();
                view.showMessage(errMsg);
            }
        }, QualityInfoDto.class);
    }

    /**
     * Posts a request built by the caller. On success it shows a fixed confirmation text and then
     * calls killMyself, so the view is closed only after a successful save.
     */
    public void submitQualityGrade(GetQualityGradeReq req) {
        view.showLoading();
        HttpRequestUtils.postHttpData(req, HttpUtils.SaveLevelByDrug(), new ICallBack<BaseResDto>() {
            @Override
            public void success(BaseResDto obj) {
                if (view != null) {
                    view.hideLoading();
                    if (obj != null) {
                        if (obj.isSuccess()) {
                            view.showMessage("提交成功");
                            view.killMyself();
                        } else {
                            view.showMessage(obj.getMessage());
                        }
                    } else {
                        view.showMessage("");
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                view.hideLoading();
                view.showMessage(errMsg);
            }
        }, BaseResDto.class);
    }

    public void getQualityGrade() {
        // Cached grade options are delivered right away with no loading indicator. Otherwise they
        // are requested by type code and stored through resetList with businessType 2, which
        // routes them to onInteractionGradeSuccess.
        if (gradeDatas.size() > 0) {
            view.onInteractionGradeSuccess(gradeDatas);
        } else {
            view.showLoading();
            GetQualityReq req = new GetQualityReq();
            req.setTypeCode("yaodianfenji");
            HttpRequestUtils.postHttpData(req, HttpUtils.GetSecondTypesByCode(), new ICallBack<QualitySelectListDto>() {
                @Override
                public void success(QualitySelectListDto obj) {
                    if (view != null) {
                        view.hideLoading();
                        if (obj != null) {
                            // A successful response with null data is handled like a failure and
                            // shows the server message, so the cache stays empty.
                            if (obj.isSuccess() && obj.getData() != null) {
                                resetList(obj.getData(), gradeDatas, 2);
                            } else {
                                view.showMessage(obj.getMessage());
                            }
                        } else {
                            view.showMessage("");
                        }
                    }
                }

                @Override
                public void fail(String errMsg, boolean isNoNetWork) {
                    view.hideLoading();
                    view.showMessage(errMsg);
                }
            }, QualitySelectListDto.class);
        }
    }

    /**
     * Works like getQualityGrade, but for the class options: they are stored in classDatas and
     * delivered through businessType 1.
     */
    public void getQualityClass() {
        if (classDatas.size() > 0) {
            view.onInteractionClassSuccess(classDatas);
        } else {
            view.showLoading();
            GetQualityReq req = new GetQualityReq();
            req.setTypeCode("yaodianfenlei");
            HttpRequestUtils.postHttpData(req, HttpUtils.GetSecondTypesByCode(), new ICallBack<QualitySelectListDto>() {
                @Override
                public void success(QualitySelectListDto obj) {
                    if (view != null) {
                        view.hideLoading();
                        if (obj != null) {
                            if (obj.isSuccess() && obj.getData() != null) {
                                resetList(obj.getData(), classDatas, 1);
                            } else {
                                view.showMessage(obj.getMessage());
                            }
                        } else {
                            view.showMessage("");
                        }
                    }
                }

                @Override
                public void fail(String errMsg, boolean isNoNetWork) {
                    view.hideLoading();
                    view.showMessage(errMsg);
                }
            }, QualitySelectListDto.class);
        }

    }

    /**
     * Replaces the contents of whichever list the caller passes, so the field handed in
     * (gradeDatas or classDatas) becomes the cache. The parameter name shadows the field.
     * businessType 1 goes to the class callback and any other value to the grade callback. For
     * example, two server items yield two DataModel entries, each built from that item's id, name
     * and code.
     */
    private void resetList(List<QualitySelectListDto.SelectModel> selectList, ArrayList<DataModel> gradeDatas,
                           int businessType) {
        if (selectList != null) {
            gradeDatas.clear();
            for (QualitySelectListDto.SelectModel model : selectList) {
                gradeDatas.add(new DataModel(model.getId(), model.getName(), model.getCode()));
            }
            if (businessType == 1) {
                view.onInteractionClassSuccess(gradeDatas);
            } else {
                view.onInteractionGradeSuccess(gradeDatas);
            }
        }
    }

    /**
     * 上传营业执照.
     */
    public void uploadLicence(final Context mContext, final int businessType) {
        // Opens a single-choice album dialog that uploads automatically. Scanning is configured
        // with the external storage root as the picture path.
        if (mAlbums != null) {
            AlbumsAttrs attrs = new AlbumsAttrs();
            attrs.isSingleChoose = true;
            attrs.max_choose_count = 1;
            attrs.isAutoUpload = true;
            attrs.dialogType = AlbumsContants.AlbumsDialogType.ScanLand;
            attrs.scanAttrs.picPath = Environment.getExternalStorageDirectory().getPath();
            attrs.scanAttrs.fuzziness = 8;
            mAlbums.showAlbumsDialog(mContext, attrs, new IOnChoosePhotoFinishedListener() {
                @Override
                public void choosePhotoFinished(AlbumsAttrs attrs) {
                    List<PhotoModel> photos = attrs.selectedPhoto;
                    // Only the first selected photo is used. An empty or null selection does
                    // nothing.
                    if (null != photos && photos.size() > 0) {
                        PhotoModel model = photos.get(0);
                        // A failed upload shows a toast and leaves both stored paths unchanged. A
                        // successful upload without a web path reports licenceUploadFail instead.
                        if (model.isUploadSuccessed()) {
                            String path = model.getWebPath();
                            if (!TextUtils.isEmpty(path)) {
                                if (businessType == 1) {
                                    gpsImageUrl = path;
                                } else {
                                    thridImageUrl = path;
                                }
                                // The stored field keeps the full web path. The view receives the
                                // string that getImageThumbnail builds from that path and from 456
                                // by 276 dp converted to pixels.
                                String image = DisplayUtils.getImageThumbnail(path, DisplayUtils.dip2px(mContext, 456),
                                        DisplayUtils.dip2px(mContext, 276));
                                view.licenceUploadSuccess(businessType, image);
                            } else {
                                view.licenceUploadFail(businessType);
                            }
                        } else {
                            BaseToastV.getInstance(mContext).showToastShort(mContext.getString(R.string.entity_toast_upload_license_pic_failed));
                        }
                    }
                }

                @Override
                public void choosePhotoCanceled() {
                }

                @Override
                public void cantTakePhoto(String msg) {
                    BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort(msg);
                }
            });
        }
    }

    /**
     * 提交时是否有营业执照.
     */
    public boolean hasBusinessLicenceImg(int businessType) {
        if (businessType == 1) {
            return !TextUtils.isEmpty(gpsImageUrl);
        } else if (businessType == 2) {
            return !TextUtils.isEmpty(thridImageUrl);
        }
        return false;
    }

    /**
     * 删除营业执照照片.
     */
    public void deleteLicence(int businessType) {
        if (businessType == 1) {
            gpsImageUrl = null;
        } else if (businessType == 2) {
            thridImageUrl = null;
        }
    }

    public String getGpsImageUrl() {
        return gpsImageUrl;
    }

    public void setGpsImageUrl(String gpsImageUrl) {
        this.gpsImageUrl = gpsImageUrl;
    }

    public void setThridImageUrl(String thridImageUrl) {
        this.thridImageUrl = thridImageUrl;
    }

    public String getThridImageUrl() {
        return thridImageUrl;
    }
}
