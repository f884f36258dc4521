/*
 * Drives a store-information form. It writes field values into the model's temporary store record,
 * starts submit, claim, admin-check and street lookups on the model, and passes their results to
 * the view callback only when one is set. It also loads operating categories and regroups them
 * into a first-level list plus a map of second-level lists keyed by first-level name, which the
 * view reads through getters. setStoreTemporData copies the temporary record into the model's info
 * object, so the field setters are meant to run before it.
 */
package com.jh.einfo.settledIn.presenter;

import com.jh.einfo.bases.BasePresenter;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.jh.einfo.bases.IBaseViewCallback;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResNewStoreInfoDto;
import com.jh.einfo.settledIn.interfaces.INewStoreInfoViewCallback;
import com.jh.einfo.settledIn.interfaces.INewStoreTempInfoCallback;
import com.jh.einfo.settledIn.model.DataModel;
import com.jh.einfo.settledIn.model.NewStoreTempInfoModel;
import com.jh.einfo.settledIn.net.resp.ResAuserAdmin;
import com.jh.einfo.settledIn.net.resp.ResCreateClaimDto;
import com.jh.einfo.settledIn.net.resp.ResStreetInfoDto;
import com.jh.einfo.settledIn.net.resp.ResTeamAdminInfo;
import com.jh.einfo.settledIn.net.resp.StoreBaseInfoOprateRes;
import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewStoreTempInfoPresenter extends BasePresenter implements INewStoreTempInfoCallback {
    private int startType;


    /**
     * Every result override checks this for null, so results that arrive before getViewCallback
     * has run are dropped silently.
     */
    private INewStoreInfoViewCallback mCallback;
    private NewStoreTempInfoModel mModel;
    //一级经营类型集合
    private ArrayList<DataModel> oneLevelOperateType = new ArrayList<>();
    //二级经营类型集合
    private Map<String, ArrayList<DataModel>> twoLevelOperateType = new HashMap<>();


    public NewStoreTempInfoPresenter(Context context, IBaseViewCallback callBack) {
        super(context, callBack);
    }

    @Override
    public void getViewCallback() {
        mCallback = (INewStoreInfoViewCallback) mBaseViewCallback;
    }

    @Override
    public void getModel() {
        mModel = new NewStoreTempInfoModel(this);
    }

    //区（县）code值
    public void setDistrictCode(String districtCode) {
        // Passes the district code to the model; despite the method's name there, the value is
        // only handed in.
        mModel.getDistrictCode(districtCode);
    }


    //企业Id
    public void setStoreId(String storeId) {
        // Each setter below writes one field on the temporary record returned by getStoreTempro,
        // not on getInfo.
        mModel.getStoreTempro().setStoreId(storeId);
    }

    //企业名称
    public void setStoreName(String storeName) {
        mModel.getStoreTempro().setStoreName(storeName);
    }

    //公司名称
    public void setCompanyName(String companyName) {
        mModel.getStoreTempro().setCompanyName(companyName);
    }

    //营业执照号
    public void setLicenceCode(String licenceCode) {
        mModel.getStoreTempro().setLicenceCode(licenceCode);
    }

    //经营类别
    public void setLicenseReplying(String licenseReplying) {
        mModel.getStoreTempro().setLicenseReplying(licenseReplying);
    }

    //经营类别Name
    public void setEatMedicine(String eatMedicine) {
        mModel.getStoreTempro().setEatMedicine(eatMedicine);
    }

    //经营类别ID
    public void setEatMedicineId(String eatMedicineId) {
        mModel.getStoreTempro().setEatMedicineId(eatMedicineId);

    }


    //营业执照号——是否认证

    public void setLicensenumFouces(boolean licensenumFouces) {

        mModel.getStoreTempro().setLicensenumFouces(licensenumFouces);
    }

    //营业执照号
    public String getLicensenum() {
        // Reads the licence code back from the temporary record, so it reflects the last
        // setLicenceCode call.
        return mModel.getStoreTempro().getLicenceCode();
    }

    //提交
    public void submitTempInfo() {
        // The outcome arrives through submitSuccessed or submitFailed.
        mModel.submitStoreTempInfo();
    }


    public void createClaimStore() {
        mModel.createClaimStore();
    }

    public void calimStore(String storeId, String lienceCode, String creditNum) {
        // The claim result comes back through the calimStore(ResAuserAdmin) override at the end of
        // this class.
        mModel.calimStore(storeId, lienceCode, creditNum);

    }

    public void IdentityTeamAdminTask(String storeId) {
        // The result returns through checkIdentityTeamAdmin(ResTeamAdminInfo).
        mModel.checkIdentityTeamAdmin(storeId);

    }


    @Override
    public void submitSuccessed(ResNewStoreInfoDto dto) {
        if (mCallback != null) {
            mCallback.infoSuccessed(dto);
        }
    }

    @Override
    public void submitFailed(String errMsg, boolean isNoNetWork) {
        if (mCallback != null) {
            mCallback.infoFailed(errMsg, isNoNetWork);
        }
    }

    public void getStreetInfo() {
        mModel.getStreetInfo();
    }

    public ArrayList<DataModel> getTitleDatas() {
        return mModel.getTitleDatas();
    }


    @Override
    public void getStreetInfoSuccessed(ResStreetInfoDto dto) {
        if (mCallback != null) {
            // Street-info results are sent to the view's requestMedicine methods, not to a
            // street-named method.
            mCallback.requestMedicineSuccessed(dto);
        }
    }

    @Override
    public void getStreetInfoFailed(String errMsg, boolean isNoNetWork) {
        if (mCallback != null) {
            mCallback.requestMedicineFailed(errMsg, isNoNetWork);
        }

    }


    //区（县）name值
    public void setDistrictName(String districtName) {
        mModel.getDistrictName(districtName);
    }


    /**
     * 获取经营类别
     */
    public void getOperateType() {
        // On success only the local lists are rebuilt and the view is not notified; on failure the
        // error goes to infoFailed, the same method that submit failures use.
        mModel.getOperateTypeList(mContext, new ICallBack<StoreBaseInfoOprateRes>() {
            @Override
            public void success(StoreBaseInfoOprateRes obj) {
                reGroupData(obj);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (mCallback != null) {
                    mCallback.infoFailed(errMsg, isNoNetWork);
                }
            }
        });
    }

    /**
     * Clears both collections first, so a null or empty response leaves them empty. For example,
     * categories A (id 1, children x and y) and B (no children) give the list [A, B] and the map
     * {A: [x, y]}. B gets no map entry, and a later category with a duplicate name replaces the
     * earlier entry's list.
     */
    private void reGroupData(StoreBaseInfoOprateRes obj) {
        oneLevelOperateType.clear();
        twoLevelOperateType.clear();
        if (obj != null && obj.getOperateTypes() != null && obj.getOperateTypes().size() > 0) {
            List<StoreBaseInfoOprateRes.OperateTypes> operateTypes = obj.getOperateTypes();
            if (operateTypes != null && operateTypes.size() > 0) {
                for (int i = 0; i < operateTypes.size(); i++) {
                    StoreBaseInfoOprateRes.OperateTypes operateType = operateTypes.get(i);
                    DataModel dataModel = new DataModel();
                    dataModel.setCode(operateType.getId());
                    dataModel.setName(operateType.getName());
                    oneLevelOperateType.add(dataModel);
                    String firstLevelName = operateType.getName();
                    if (operateType.getTwoLevelOperateTypes() != null && operateType.getTwoLevelOperateTypes().size() > 0) {
                        ArrayList<DataModel> twoLevelOperateTypeList = new ArrayList<DataModel>();
                        for (StoreBaseInfoOprateRes.OperateTypes.TwoLevelOperateTypes twoLevelType : operateType.getTwoLevelOperateTypes()) {
                            DataModel twoLevelModel = new DataModel();
                            twoLevelModel.setCode(String.valueOf(twoLevelType.getId()));
                            twoLevelModel.setName(String.valueOf(twoLevelType.getName()));
                            twoLevelOperateTypeList.add(twoLevelModel);
                        }
                        // Only added when there are children, so lookups for a childless category
                        // return null.
                        twoLevelOperateType.put(firstLevelName, twoLevelOperateTypeList);
                    }
                }
            }
        }
    }

    /**
     * 筛选出一级经营类别
     *
     * @return
     */
    public ArrayList<DataModel> getOneOperateTypeList() {
        // Returns the live list, so changes made by the caller affect the presenter and a reload
        // changes what the caller holds.
        return oneLevelOperateType;
    }

    /**
     * 筛选出二级经营类别
     *
     * @return
     */
    public Map<String, ArrayList<DataModel>> getTwoOperateTypeList() {
        return twoLevelOperateType;
    }

    /**
     * 赋值经营类别
     *
     * @param code
     */
    public void setOperateType(String code) {
        // Stores the id in the temporary record, which setStoreTemporData later copies to getInfo.
        mModel.getStoreTempro().setOpertateId(code);
    }

    /**
     * 检查营业执照
     *
     * @param licensenum
     * @return
     */
    public boolean checkLicensenum(String licensenum) {
        // The check itself is done by the model.
        return mModel.checkLicensenum(licensenum);
    }


    public void showInputMethod(Context mContext, View view) {
        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard as a response to an implicit request, not a forced
        // one.
        inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Hides the keyboard only when the input method is active and a focused view with a window
     * token exists, so calling it with nothing focused does nothing.
     */
    public void hintKeyBoard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //拿到InputMethodManager

        if (imm.isActive() && activity.getCurrentFocus() != null) {
            //如果window上view获取焦点 && view不为空
            if (activity.getCurrentFocus().getWindowToken() != null) {
                //拿到view的token 不为空
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                //表示软键盘失去焦点并隐藏
            }
        }
    }

    public void requestAreaData(String storeAreaName, String StoreAreaLevel, String storeAreaCode, TextView store_district_name) {
        // Only level "3" fills the district: it sets and locks the text view, stores the name and
        // code, and fetches streets. Level "2", any other level, or an empty name at level 3
        // leaves everything unchanged.
        if (!TextUtils.isEmpty(StoreAreaLevel) && StoreAreaLevel.equals("3")) {
            if (!TextUtils.isEmpty(storeAreaName)) {
                store_district_name.setText(storeAreaName);
                store_district_name.setEnabled(false);
                setDistrictName(storeAreaName);//区名
                setDistrictCode(storeAreaCode);//区code
                mModel.getStreetInfo();
            }
        } else if (!TextUtils.isEmpty(StoreAreaLevel) && StoreAreaLevel.equals("2")) {
        }
    }

    public void setStoreTemporData() {
        // Each non-empty field of the temporary record overwrites the matching getInfo field, and
        // an empty one keeps the old info value.
        if (!TextUtils.isEmpty(mModel.getStoreTempro().getCompanyName())) {
            mModel.getInfo().setCompanyName(mModel.getStoreTempro().getCompanyName());
        }
        if (!TextUtils.isEmpty(mModel.getStoreTempro().getEatMedicine())) {
            mModel.getInfo().setEatMedicine(mModel.getStoreTempro().getEatMedicine());
        }
        if (!TextUtils.isEmpty(mModel.getStoreTempro().getEatMedicineId())) {
            mModel.getInfo().setEatMedicineId(mModel.getStoreTempro().getEatMedicineId());
        }
        if (!TextUtils.isEmpty(mModel.getStoreTempro().getLicenceCode())) {
            mModel.getInfo().setLicenceCode(mModel.getStoreTempro().getLicenceCode());
        }else{
            // The licence code is the exception: an empty temporary value is written as "", which
            // clears any earlier code in getInfo.
            mModel.getInfo().setLicenceCode("");
        }
        if (!TextUtils.isEmpty(mModel.getStoreTempro().getOpertateId())) {
            mModel.getInfo().setOpertateId(mModel.getStoreTempro().getOpertateId());
        }
        if (!TextUtils.isEmpty(mModel.getStoreTempro().getLicenseReplying())) {
            mModel.getInfo().setLicenseReplying(mModel.getStoreTempro().getLicenseReplying());
        }
        if (!TextUtils.isEmpty(mModel.getStoreTempro().getStoreId())) {
            mModel.getInfo().setStoreId(mModel.getStoreTempro().getStoreId());
        }

        if (!TextUtils.isEmpty(mModel.getStoreTempro().getStoreName())) {
            mModel.getInfo().setStoreName(mModel.getStoreTempro().getStoreName());
        }

        // The focus flag is copied every time, whatever its value.
        mModel.getInfo().setLicensenumFouces(mModel.getStoreTempro().isLicensenumFouces());
    }

    @Override
    public void createClaimSuccessEd(ResCreateClaimDto dto) {
        if (mCallback != null) {
            mCallback.createClaimSuccessed(dto);
        }
    }

    @Override
    public void checkIdentityTeamAdmin(ResTeamAdminInfo dto) {
        if (mCallback != null) {
            mCallback.checkIdentityTeamAdmin(dto);
        }
    }

    @Override
    public void calimStore(ResAuserAdmin obj) {
        if (mCallback != null) {
            mCallback.calimStore(obj);
        }
    }
}
