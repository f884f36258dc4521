/*
 * Presenter for the store-entry licence step that loads, edits and submits a store's food,
 * business and device licence data. initData fetches the saved data through StoreEnterLicenceM and
 * hands each part to the IStoreEnterLicence view, keeping the module list and image URLs in
 * fields. uploadLicence overwrites those URLs after an album upload, and setNewField and
 * setDeviceLicence store the extra values that submitData reads. Call initData before submitData
 * so moduleList and the loaded image URLs are present; otherwise they are sent as null. The device
 * qualification scope lists (gradeDatas, mCategoryIds) are filled either from a network lookup or
 * from a list the caller passes in.
 */
package com.jh.einfo.settledIn.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.jh.albumsinterface.contants.AlbumsContants;
import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.albumsinterface.interfaces.IOnChoosePhotoFinishedListener;
import com.jh.albumsinterface.interfaces.IStartAlbumsInterface;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.component.getImpl.ImplerControl;
import com.jh.einfo.R;
import com.jh.einfo.settledIn.entity.BusinessLicenceDto;
import com.jh.einfo.settledIn.entity.DeviceBusinessLicenceDto;
import com.jh.einfo.settledIn.entity.FoodBusinessLicenceDto;
import com.jh.einfo.settledIn.entity.LicenceBaseInfoDto;
import com.jh.einfo.settledIn.interfaces.IStoreEnterLicence;
import com.jh.einfo.settledIn.model.DataModel;
import com.jh.einfo.settledIn.model.StoreEnterLicenceM;
import com.jh.einfo.settledIn.net.req.GetQualityReq;
import com.jh.einfo.settledIn.net.resp.GetStoreEnterLicenceNewResp;
import com.jh.einfo.settledIn.net.resp.GetStoreEnterLicenceResp;
import com.jh.einfo.settledIn.net.resp.QualitySelectListDto;
import com.jh.einfo.settledIn.net.resp.ResBusinessCategory;
import com.jh.einfo.settledIn.net.resp.SubmitStoreEnterLicenceResp;
import com.jh.einfo.utils.DisplayUtils;
import com.jh.einfo.utils.HttpUtils;
import com.jh.einforinterface.constants.utils.CheckBusinessType;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.liveinterface.contants.StoreType;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StoreEnterLicenceP {

    /**
     * View that receives every result of this presenter: loading state, loaded data, upload
     * outcomes and submit success.
     */
    private IStoreEnterLicence mIV;
    private Context mContext;
    /**
     * Album component looked up by name in the constructor; uploadLicence does nothing while it is
     * null.
     */
    private IStartAlbumsInterface mAlbums;
    /**
     * 当前模块编号
     */
    private String stepCode;
    /**
     * 当前店铺编号
     */
    private String storeId;
    /**
     * 企业类型(店铺状态)
     */
    private int storeStatus;
    /**
     * 企业类型 0：非认领 1：认领
     */
    private int isClaim;
    /**
     * 布局编号
     */
    private String layoutId;
    /**
     * 模块编号
     */
    private String moduleId;
    /**
     * 分类编号
     */
    private String levelId;
    /**
     * 分类级别
     */
    private int isOneLevel;
    /**
     * Model that performs the load and submit requests.
     */
    private StoreEnterLicenceM licenceM;
    //食品经营许可证
    private String foodLicenceImageUrl;
    /**
     * Set on load only when both the base info and the business licence come back, or by an upload
     * of type 2; submitData sends it whether or not the business licence is marked as uploaded.
     */
    private String businessLicenceImageUrl;
    /**
     * Module list from the last successful load, sent back unchanged on submit; null until a load
     * succeeds.
     */
    private List<String> moduleList;
    /**
     * Set only by an upload of type 3 or by the setter; submitData does not read it.
     */
    private String deviceLicenceImageUrl;

    /**
     * Device licence passed as-is to submit; stays null unless setDeviceLicence is called.
     */
    DeviceBusinessLicenceDto dto = null;
    /**
     * Device qualification scope options shown to the user; the third constructor argument of each
     * entry is 1 for selected and 0 otherwise.
     */
    private ArrayList<ResBusinessCategory> gradeDatas = new ArrayList<>();
    /**
     * Ids of the selected scope options; the getter returns this same list instance.
     */
    private List<String> mCategoryIds = new ArrayList<>();
    /**
     * Grade options, built the first time getGradeList is called.
     */
    private ArrayList<DataModel> gradeList = new ArrayList<>();
    /**
     * This field and the eight below it are set only by setNewField and read only by submitData.
     */
    private String creditNum;
    private String abode;
    private String proposer;
    private String signer;
    private String signDate;
    private String registAuth;
    private String supervisor;
    private String supervisoryAgency;
    private String creditCode;

    public StoreEnterLicenceP(Context context, String stepCode, String storeId, int storeType, String layoutId, String moduleId, String levelId, int isOneLevel, IStoreEnterLicence iV) {
        mContext = context;
        mIV = iV;
        this.stepCode = stepCode;
        this.storeId = storeId;

        // Claim-related states are collapsed into the audit state: for example, a storeType equal
        // to StoreType.CLAIMED gives storeStatus = AUDIT and isClaim = 1, while any other value is
        // kept unchanged with isClaim = 0.
        storeStatus = storeType;
        isClaim = 0;

        // 认领相关状态均按审核状态提交，并标记为认领
        if (storeType == StoreType.CLAIM.getState()) {
            storeStatus = StoreType.AUDIT.getState();
            isClaim = 1;
        } else if (storeType == StoreType.PERFECTED.getState()) {
            storeStatus = StoreType.AUDIT.getState();
            isClaim = 1;
        } else if (storeType == StoreType.CLAIMED.getState()) {
            storeStatus = StoreType.AUDIT.getState();
            isClaim = 1;
        }

        this.layoutId = layoutId;
        this.moduleId = moduleId;
        this.levelId = levelId;
        this.isOneLevel = isOneLevel;
        mAlbums = (IStartAlbumsInterface) ImplerControl.getInstance().
                getImpl("jhalbums", "IStartAlbumsInterface", null);
        licenceM = new StoreEnterLicenceM();
    }

    /**
     * Shows the loading indicator, then loads the licence data from one of two endpoints that
     * carry the same payload.
     */
    public void initData() {
        mIV.showLoadData("数据获取中...");
        // When CheckBusinessType does not recognise levelId, the older endpoint returns the
        // licence object directly; otherwise the newer endpoint wraps it and the payload is read
        // from getData().
        if (!CheckBusinessType.isHaveType(levelId)) {
            licenceM.getStoreEnterLicence(stepCode, storeId, storeStatus,
                    levelId, isOneLevel, moduleId,
                    new ICallBack<GetStoreEnterLicenceResp>() {

                        @Override
                        public void success(GetStoreEnterLicenceResp obj) {
                            mIV.hidnLoadData();
                            // On this path the response object itself is not null-checked before
                            // use, unlike the newer path.
                            if (obj.isIsSuccess()) {
                                moduleList = obj.getModuleList();

                                mIV.contrlModuleShowStatus(obj.getModuleList());
                                mIV.showModuleDatas(obj.getLicenceFblicence(),
                                        obj.getLicenceBlicence(),
                                        obj.getLicenceBinfo());
                                if (obj.getLicenceFblicence() != null)
                                    foodLicenceImageUrl = obj.getLicenceFblicence()
                                            .getLicenseUrl();

                                // The business image URL is kept only when both the base info and
                                // the business licence are present; otherwise the previous value
                                // stays.
                                if (obj.getLicenceBinfo() != null && obj.getLicenceBlicence() != null)
                                    businessLicenceImageUrl = obj.getLicenceBlicence()
                                            .getBusinessLicenseImg();
                                // The view always receives a device licence call, with null when
                                // none was returned, so it can clear that section.
                                if (obj.getLicenceBMaintenance() != null)
                                    mIV.getDeviceBusinessLicence(obj.getLicenceBMaintenance());
                                else
                                    mIV.getDeviceBusinessLicence(null);
                            } else {
                                mIV.getLicenceInfosFail("数据获取失败", false);
                            }
                        }

                        @Override
                        public void fail(String errMsg, boolean isNoNetWork) {
                            // A failed request only hides the loading indicator; no message is
                            // shown.
                            mIV.hidnLoadData();
                        }
                    });
        } else {
            licenceM.getStoreEnterLicenceNew(stepCode, storeId, storeStatus,
                    levelId, isOneLevel, moduleId,
                    new ICallBack<GetStoreEnterLicenceNewResp>() {

                        @Override
                        public void success(GetStoreEnterLicenceNewResp objNew) {
                            mIV.hidnLoadData();
                            // A null wrapper, a failed flag or missing data all fall through to
                            // the same failure callback.
                            if (objNew != null && objNew.isSuccess() && objNew.getData() != null) {
                                GetStoreEnterLicenceResp obj = objNew.getData();
                                moduleList = obj.getModuleList();

                                mIV.contrlModuleShowStatus(obj.getModuleList());
                                mIV.showModuleDatas(obj.getLicenceFblicence(),
                                        obj.getLicenceBlicence(),
                                        obj.getLicenceBinfo());
                                if (obj.getLicenceFblicence() != null)
                                    foodLicenceImageUrl = obj.getLicenceFblicence()
                                            .getLicenseUrl();

                                if (obj.getLicenceBinfo() != null && obj.getLicenceBlicence() != null)
                                    businessLicenceImageUrl = obj.getLicenceBlicence()
                                            .getBusinessLicenseImg();

                                // May pass null, which matches the explicit null branch of the
                                // older endpoint.
                                mIV.getDeviceBusinessLicence(obj.getLicenceBMaintenance());
                            } else {
                                mIV.getLicenceInfosFail("数据获取失败", false);
                            }
                        }

                        @Override
                        public void fail(String errMsg, boolean isNoNetWork) {
                            mIV.hidnLoadData();
                        }
                    });
        }
    }

    /***
     * 验证电话号码
     *
     * @param tel 电话号码
     */
    public boolean checkTel(String tel) {
        // Needs a leading digit followed by any mix of digits, commas and hyphens: "010-1234"
        // matches, while "-1234" and "12 34" do not. A null tel throws.
        Pattern pattern = Pattern.compile("^[0-9]+[0-9,-]*");
        Matcher isNum = pattern.matcher(tel);
        return isNum.matches();
    }

    public boolean checkIDNumber(String creditNum) {
        // Accepts exactly 15 digits, or 17 digits followed by one more digit or an uppercase X (18
        // characters); a lowercase x is rejected.
        Pattern pattern = Pattern.compile("(^\\d{15}$)|(^\\d{17}([0-9]|X)$)");
        Matcher isNum = pattern.matcher(creditNum);
        return isNum.matches();
    }

    /**
     * Stores the values that submitData copies into the base info and food licence DTOs; call it
     * before submitting, or those fields go out as null.
     */
    public void setNewField(String abode,
                            String creditNum,
                            String proposer,
                            String signer,
                            String signDate,
                            String registAuth,
                            String supervisor,
                            String supervisoryAgency,
                            String creditCode) {
        this.abode = abode;
        this.creditNum = creditNum;
        this.proposer = proposer;
        this.signer = signer;
        this.signDate = signDate;
        this.registAuth = registAuth;
        this.supervisor = supervisor;
        this.supervisoryAgency = supervisoryAgency;
        this.creditCode = creditCode;
    }

    /**
     * 设置设备经营许可信息
     *
     * @param mdto
     */
    public void setDeviceLicence(DeviceBusinessLicenceDto mdto) {
        // Stored reference is sent unchanged by submitData.
        this.dto = mdto;
    }

    /**
     * 提交商家资质信息
     *
     * @param fbCode   食品经营许可证号
     * @param fbTime   食品经营许可证有效期
     * @param companyName 企业名称
     * @param pName    企业法人
     * @param pTel     企业法人联系电话
     */
    public void submitData(boolean isFBUpload, final String fbCode, final String fbTime,
                           boolean isBUpload,
                           final String companyName, final String pName, final String pTel) {

        // Builds the base info, business licence and food licence DTOs from the arguments and
        // stored fields, then submits them.
        LicenceBaseInfoDto licenceBinfo = new LicenceBaseInfoDto();
        licenceBinfo.setCompanyName(companyName);
        licenceBinfo.setLegalPerson(pName);

        // An empty phone is allowed and left unset; a non-empty one shorter than 11 characters
        // shows a toast and returns before anything is sent. For example, a 10-character phone is
        // rejected, while 11 or more characters pass without a format check.
        if (!TextUtils.isEmpty(pTel)) {
            if (pTel.length() < 11) {
                Toast.makeText(mContext, "请填写正确的电话", Toast.LENGTH_SHORT).show();
                return;

            } else {
                licenceBinfo.setLegalTel(pTel);
            }
        }
        licenceBinfo.setAbode(abode);
        licenceBinfo.setCreditNum(creditNum);
        licenceBinfo.setCreditCode(creditCode);
        BusinessLicenceDto bLicence = new BusinessLicenceDto();
        // The replying flag is the inverse of the upload flag: uploaded gives 0, not uploaded
        // gives 1.
        bLicence.setBusinessLicenseReplying(isBUpload ? 0 : 1);
        bLicence.setBusinessLicenseImg(businessLicenceImageUrl);
        FoodBusinessLicenceDto fbLicence = new FoodBusinessLicenceDto();
        fbLicence.setLicenseReplying(isFBUpload ? 0 : 1);
        // Code, expiry and image are sent only when the food licence is marked uploaded; the
        // remaining food fields below are always sent.
        if (isFBUpload) {
            fbLicence.setLicenseCode(fbCode);
            fbLicence.setLicenseExpire(fbTime);
            fbLicence.setLicenseUrl(foodLicenceImageUrl);
        }
        fbLicence.setCreditCode(creditCode);
        fbLicence.setProposer(proposer);
        fbLicence.setSigner(signer);
        fbLicence.setSignDate(signDate);
        fbLicence.setRegistAuth(registAuth);
        fbLicence.setSupervisor(supervisor);
        fbLicence.setSupervisoryAgency(supervisoryAgency);
        mIV.showLoadData("数据提交中...");
        // Submits the claim flag and audit-mapped status from the constructor together with the
        // stored device licence and the module list.
        licenceM.submitStoreEnterLicence(isClaim, dto, licenceBinfo, bLicence,
                fbLicence, moduleList, storeId, storeStatus, layoutId,
                moduleId, levelId, new ICallBack<SubmitStoreEnterLicenceResp>() {

                    @Override
                    public void success(SubmitStoreEnterLicenceResp obj) {
                        mIV.hidnLoadData();
                        // A null response shows the duplicate licence number message instead of a
                        // generic error.
                        if (obj != null) {
                            if (obj.isIsSuccess()) {
                                // When the server reports the store as already claimed, only its
                                // message is shown and the view's success callback is not called.
                                if (obj.getIsClaimed() == 1) {
                                    Toast.makeText(mContext, obj.getClaimMessage(), Toast.LENGTH_SHORT).show();
                                } else {
                                    // Passes the returned store id, or the detail text when the id
                                    // is empty.
                                    mIV.submitLicenceInfosSuccess(TextUtils.isEmpty(obj.getStoreId()) ? obj.getDetail() : obj.getStoreId());
                                }
                            } else {
                                Toast.makeText(mContext, obj.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, "许可证编号已存在，请重新输入", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        mIV.hidnLoadData();
                        Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 上传证照图片
     */
    public void uploadLicence(final int businessType) {
        if (mAlbums != null) {
            AlbumsAttrs attrs = new AlbumsAttrs();
            // Only one photo can be picked, and it is uploaded automatically before the callback
            // runs.
            attrs.isSingleChoose = true;
            attrs.max_choose_count = 1;
            attrs.isAutoUpload = true;
            attrs.dialogType = AlbumsContants.AlbumsDialogType.ScanLand;
            attrs.scanAttrs.picPath = Environment
                    .getExternalStorageDirectory().getPath();
            attrs.scanAttrs.fuzziness = 8;
            mAlbums.showAlbumsDialog(mContext, attrs,
                    new IOnChoosePhotoFinishedListener() {
                        @Override
                        public void choosePhotoFinished(AlbumsAttrs chosenAttrs) {
                            List<PhotoModel> photos = chosenAttrs.selectedPhoto;
                            // An empty selection does nothing and sends no callback to the view.
                            if (photos != null && photos.size() > 0) {
                                PhotoModel model = photos.get(0);
                                // When the upload failed, only a toast is shown; the view is told
                                // of a failure only when the upload succeeded but returned an
                                // empty web path.
                                if (model.isUploadSuccessed()) {
                                    String path = model.getWebPath();
                                    if (!TextUtils.isEmpty(path)) {
                                        if (businessType == 1) {
                                            foodLicenceImageUrl = path;
                                        } else if (businessType == 2) {
                                            businessLicenceImageUrl = path;
                                        } else if (businessType == 3) {
                                            deviceLicenceImageUrl = path;
                                        }
                                        // The full web path is stored for submission, while the
                                        // view gets a thumbnail path sized to 456 x 276 dp
                                        // converted to pixels.
                                        path = DisplayUtils.getImageThumbnail(
                                                path,
                                                DisplayUtils.dip2px(mContext,
                                                        456),
                                                DisplayUtils.dip2px(mContext,
                                                        276));
                                        mIV.licenceUploadSuccess(businessType,
                                                path);
                                    } else {

                                        mIV.licenceUploadFail(businessType);
                                    }
                                } else {
                                    BaseToastV
                                            .getInstance(mContext)
                                            .showToastShort(
                                                    mContext.getString(R.string.entity_toast_upload_license_pic_failed));

                                }
                            }
                        }

                        @Override
                        public void choosePhotoCanceled() {

                        }

                        @Override
                        public void cantTakePhoto(String msg) {
                            // Uses the application context instead of mContext.
                            BaseToastV.getInstance(
                                    AppSystem.getInstance().getContext())
                                    .showToastShort(msg);
                        }
                    });
        }
    }

    public ArrayList<ResBusinessCategory> getGradeDatas() {
        return gradeDatas;
    }

    public List<String> getmCategoryIds() {
        return mCategoryIds;
    }

    /**
     * List.remove drops only the first matching entry; addCategory does not check for duplicates.
     */
    public void removeCategory(String categoryCode) {
        synchronized (mCategoryIds) {
            mCategoryIds.remove(categoryCode);
        }
    }

    public void addCategory(String categoryCode) {
        synchronized (mCategoryIds) {
            mCategoryIds.add(categoryCode);
        }
    }

    /**
     * 设备类
     */
    public void getDeviceList(List<DeviceBusinessLicenceDto.DeviceLicence> categoryIds, final boolean isShow) {
        // Local data is used when isShow is true and options are cached, or when the caller passes
        // a non-empty list. For example, isShow = false with a null list always goes to the
        // network, and the result is cached but not shown.
        if (((isShow == true) && (gradeDatas.size() > 0)) || ((categoryIds != null) && (categoryIds.size() > 0))) {
            changeCheckData(categoryIds);
            mIV.getDeviceRangeListSuccess(gradeDatas);
            return;
        }

        GetQualityReq req = new GetQualityReq();
        // Fixed type code that selects the qualification scope list on the server.
        req.setTypeCode("zizhifanwei");
        HttpRequestUtils.postHttpData(req, HttpUtils.GetSecondTypesByCode(), new ICallBack<QualitySelectListDto>() {

            @Override
            public void success(QualitySelectListDto obj) {
                if (mIV != null && obj != null) {
                    if (obj.isSuccess() && obj.getData() != null) {
                        // The cache is replaced on each successful fetch, and every entry starts
                        // unselected.
                        gradeDatas.clear();
                        for (QualitySelectListDto.SelectModel model : obj.getData()) {
                            gradeDatas.add(new ResBusinessCategory(model.getId(), model.getName(), 0));
                        }
                        // Results reach the view only when isShow was requested.
                        if (isShow && gradeDatas.size() > 0) {
                            mIV.getDeviceRangeListSuccess(gradeDatas);
                        }
                    } else {
                        BaseToastV.getInstance(mContext).showToastShort(obj.getMessage());
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // Network failures only show the error text.
                BaseToastV.getInstance(mContext).showToastShort(errMsg);
            }
        }, QualitySelectListDto.class);
    }

    /**
     * Rebuilds the selected ids from the given list and appends one option per item to gradeDatas,
     * marking it selected when getIsSelected is true; an empty or null list changes nothing.
     */
    private void changeCheckData(List<DeviceBusinessLicenceDto.DeviceLicence> categoryIds) {
        if (categoryIds != null && categoryIds.size() > 0) {
            mCategoryIds.clear();
            for (DeviceBusinessLicenceDto.DeviceLicence str : categoryIds) {
                gradeDatas.add(new ResBusinessCategory(str.getId(), str.getName(), str.getIsSelected() ? 1 : 0));
                if (str.getIsSelected()) {
                    mCategoryIds.add(str.getId());
                }
            }
        }
    }

    public ArrayList<DataModel> getGradeList() {
        // Filled once with grades A, B and C; each DataModel receives the same label for all three
        // arguments.
        if (gradeList.size() == 0) {
            gradeList.add(new DataModel("A级", "A级", "A级"));
            gradeList.add(new DataModel("B级", "B级", "B级"));
            gradeList.add(new DataModel("C级", "C级", "C级"));
        }
        return gradeList;
    }

    public void deleteLicence(boolean isFoodLicence) {
        // false clears the business licence image; the device image has its own method below.
        if (isFoodLicence)
            foodLicenceImageUrl = null;
        else
            businessLicenceImageUrl = null;
    }

    public void deleteDeviceLicence() {
        deviceLicenceImageUrl = null;
    }

    public String getDeviceLicenceImageUrl() {
        return deviceLicenceImageUrl;
    }

    public void setDeviceLicenceImageUrl(String img) {
        deviceLicenceImageUrl = img;
    }

    public boolean hasFoodBusLicenceImg() {
        // Null and empty URLs both count as no image.
        return !TextUtils.isEmpty(foodLicenceImageUrl);
    }

    public boolean hasDeviceBusLicenceImg() {
        return !TextUtils.isEmpty(deviceLicenceImageUrl);
    }

    public boolean hasBusinessLicenceImg() {
        return !TextUtils.isEmpty(businessLicenceImageUrl);
    }

    /**
     * Returns true for any non-empty string; there is no format check.
     */
    public boolean indentityLicensenum(String licensenum) {
        if (!TextUtils.isEmpty(licensenum))
            return true;

        return false;
    }

    /**
     * 判断字符串是否包含数字
     *
     * @param content 待校验字符串
     * @return true 包含数字 false 不包含数字
     */
    public boolean HasDigit(String content) {
        boolean flag = false;
        // matches() must cover the whole string, and '.' does not match line breaks, so content
        // containing a newline returns false even when it has digits. "ab3" returns true.
        Pattern p = Pattern.compile(".*\\d+.*");
        Matcher m = p.matcher(content);
        if (m.matches())
            flag = true;
        return flag;
    }

    //判断是否是数字
    public static boolean isAllDigits(String strNum) {
        // Needs at least one ASCII digit and nothing else: "" and "12a" return false, "007"
        // returns true.
        Pattern pattern = Pattern.compile("[0-9]{1,}");
        Matcher matcher = pattern.matcher(strNum);
        return matcher.matches();
    }

    /**
     * 校验许可证编号
     */

    public boolean checkLicensenum(String licensenum) {

        // Empty input returns true, and non-empty input goes to indentityLicensenum, which is also
        // true, so every value passes.
        if (TextUtils.isEmpty(licensenum))
            return true;

        return indentityLicensenum(licensenum);
    }

    /**
     * 显示软件盘
     */
    public void showInputMethod(Context mContext, View view) {
        // Uses the context passed in, which shadows the field of the same name.
        InputMethodManager m = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        m.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 关闭键盘
     *
     * @param activity
     */
    public void hintKeyBoard(Activity activity) {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) activity.getSystemService
                (Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && activity.getCurrentFocus() != null) {
            // The focused view may not be attached to a window yet; hiding is skipped when it has
            // no token.
            if (activity.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }
    }
}
