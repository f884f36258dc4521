/*
 * Holds the editable extended info of one store and moves it to and from the server: the selected
 * category codes, a size option, two on/off flags and the store-binding inputs. Loading and saving
 * each have two paths. Loading picks its path with CheckBusinessType.isHaveType(levelId), and
 * saving picks it by which submit method the caller uses: either a queued task that builds its
 * request in initRequest from this model's fields, or a direct HttpRequestUtils post. Every result
 * goes to the presenter callback narrowed in getPresenterCallback. Setters must have run before a
 * load or submit for their values to be sent.
 */
package com.jh.einfo.settledIn.model;

import android.text.TextUtils;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.einfo.bases.BaseModel;
import com.jh.einfo.bases.IBasePresenterCallback;
import com.jh.einfo.settledIn.interfaces.IStoreExInfoCallback;
import com.jh.einfo.settledIn.net.GetBusinessExInfoTask;
import com.jh.einfo.settledIn.net.SubmitBusinessExInfoTask;
import com.jh.einfo.settledIn.net.req.GetQualityGradeInfoReq;
import com.jh.einfo.settledIn.net.req.ReqBusniessBaseInfo;
import com.jh.einfo.settledIn.net.req.ReqSubmitBusinessExInfo;
import com.jh.einfo.settledIn.net.req.ReqSubmitBusinessExInfoNew;
import com.jh.einfo.settledIn.net.resp.BaseResDto;
import com.jh.einfo.settledIn.net.resp.ResBusinessCategory;
import com.jh.einfo.settledIn.net.resp.ResBusinessStoreSizeTypes;
import com.jh.einfo.settledIn.net.resp.ResBusniessExInfo;
import com.jh.einfo.settledIn.net.resp.StoreExInfoDto;
import com.jh.einfo.settledIn.net.resp.StoreExInfoRes;
import com.jh.einfo.utils.HttpUtils;
import com.jh.einforinterface.constants.utils.CheckBusinessType;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.util.ArrayList;
import java.util.List;

public class StoreExInfoModel extends BaseModel {

    private String moduleId;
    /**
     * Full tag list from the last load; setCategorys replaces it wholesale.
     */
    private List<ResBusinessCategory> mCategoryTags = new ArrayList<ResBusinessCategory>();
    /**
     * Codes of the selected categories, and the live list both submit paths send. It is only added
     * to or removed from and never cleared, so a reload merges newly checked codes with the
     * earlier selection.
     */
    private List<String> mCategoryIds = new ArrayList<String>();
    private IStoreExInfoCallback mCallback;
    private List<String> bindStoreId = new ArrayList<String>();
    /**
     * mStoreState is what requests send and mStoreStateReal is what getStoreState returns;
     * setStoreState, the only shown writer, sets both to the same value.
     */
    private int mStoreState;
    private int mStoreStateReal;
    private String mDistrictCode;
    private List<String> entrustStoreIds = new ArrayList<String>();
    private String inputName;
    private String inputImageUrl;
    private String levelId;
    private String mStoreId = "00000000-0000-0000-0000-000000000000";
    private int mRestaurSize;
    /**
     * Kept as 0/1 ints to match the request fields. The boolean setters write 1 or 0, and the
     * getters treat only 1 as true, so a loaded value of 2 would read as false.
     */
    private int mBusNet = 0;
    private int mCollDistr = 0;
    private String cooperlayOutId;
    private int isCanUserInsurance = 0;
    private int OperationMode;
    private String mOperItem;
    private ArrayList<DataModel> restaurSizeDatas = new ArrayList<DataModel>();

    public StoreExInfoModel(IBasePresenterCallback pCallback) {
        super(pCallback);
    }

    @Override
    public void getPresenterCallback() {
        // Until this runs mCallback is null, and every network result below is dropped by the null
        // checks.
        mCallback = (IStoreExInfoCallback) mBasePresenterCallback;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public void setStoreId(String storeId) {
        this.mStoreId = storeId;
    }

    public void setStoreState(int storeState) {
        this.mStoreStateReal = storeState;
        this.mStoreState = storeState;
    }

    public void setBindStoreId(List<String> bindStoreId) {
        this.bindStoreId = bindStoreId;
    }

    public void setInputName(String inputName) {
        this.inputName = inputName;
    }

    public void setInputImageUrl(String inputImageUrl) {
        this.inputImageUrl = inputImageUrl;
    }

    public List<String> getEntrustStoreIds() {
        return entrustStoreIds;
    }

    public void setEntrustStoreIds(List<String> entrustStoreIds) {
        this.entrustStoreIds = entrustStoreIds;
    }

    /**
     * Categories are merged only when the response has a non-empty list. Size and both flags are
     * always overwritten with the response's raw ints.
     */
    private void setData(ResBusniessExInfo obj) {
        if (obj != null && obj.getCategories() != null && obj.getCategories().size() > 0) {
            setCategorys(obj.getCategories());
        }
        this.mRestaurSize = obj.getRestaurSize();
        this.mBusNet = obj.getBusNet();
        this.mCollDistr = obj.getCollDistr();
    }

    /**
     * Clears first so repeated loads don't stack options, and a null or empty restList leaves it
     * empty. Each size type becomes a DataModel from String.valueOf of key and value, e.g. key 2
     * gives code "2".
     */
    private void reGroupData(ResBusniessExInfo obj) {
        restaurSizeDatas.clear();
        if (obj != null && obj.getRestList() != null && obj.getRestList().size() > 0) {
            for (ResBusinessStoreSizeTypes temp : obj.getRestList()) {
                DataModel dataModel = new DataModel();
                dataModel.setCode(String.valueOf(temp.getKey()));
                dataModel.setName(String.valueOf(temp.getValue()));
                restaurSizeDatas.add(dataModel);
            }
        }
    }

    public ArrayList<DataModel> getRestaurSizeDatas() {
        return restaurSizeDatas;
    }

    /**
     * Replaces the tag list but only appends to mCategoryIds, adding each tag with isChecked == 1
     * whose code is not already present. Tags with 0 are never removed from an existing selection:
     * ids [A] with tags A(1), B(1), C(0) yield [A, B].
     */
    public void setCategorys(List<ResBusinessCategory> categoryTags) {
        mCategoryTags = categoryTags;
        for (ResBusinessCategory resBusinessCategory : categoryTags) {
            if (resBusinessCategory.getIsChecked() == 1 && !mCategoryIds.contains(resBusinessCategory.getCategoryCode())) {
                mCategoryIds.add(resBusinessCategory.getCategoryCode());
            }
        }
    }

    public List<ResBusinessCategory> getCategoryTags() {
        return mCategoryTags;
    }

    /**
     * List.remove drops only the first matching code; an absent code leaves the list unchanged.
     */
    public void removeCategory(String categoryCode) {
        synchronized (mCategoryIds) {
            mCategoryIds.remove(categoryCode);
        }
    }

    /**
     * Appends with no duplicate check, so the same code added twice appears twice in the submitted
     * list.
     */
    public void addCategory(String categoryCode) {
        synchronized (mCategoryIds) {
            mCategoryIds.add(categoryCode);
        }
    }

    /**
     * Returns the live list, so a caller's edits change what gets submitted.
     */
    public List<String> getCategoryIds() {
        return mCategoryIds;
    }

    public void setDistrictCode(String mDistrictCode) {
        this.mDistrictCode = mDistrictCode;
    }

    public String getDistrictCode() {
        return mDistrictCode;
    }

    public void setRestaurSize(int mRestaurSize) {
        this.mRestaurSize = mRestaurSize;
    }

    public int getRestaurSize() {
        return mRestaurSize;
    }

    public void setBusNet(boolean isOpen) {
        this.mBusNet = isOpen ? 1 : 0;
    }

    public boolean getBusNet() {
        return mBusNet == 1;
    }

    public void setCollDistr(boolean isOpen) {
        this.mCollDistr = isOpen ? 1 : 0;
    }

    public boolean getCollDistr() {
        return mCollDistr == 1;
    }

    public int getStoreState() {
        return this.mStoreStateReal;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getCooperlayOutId() {
        return cooperlayOutId;
    }

    public void setCooperlayOutId(String cooperlayOutId) {
        this.cooperlayOutId = cooperlayOutId;
    }

    public void setOperItem(String operItem) {
        mOperItem = operItem;
    }

    public int getOperationMode() {
        return OperationMode;
    }

    public void setOperationMode(int operationMode) {
        OperationMode = operationMode;
    }

    public int getIsCanUserInsurance() {
        return isCanUserInsurance;
    }

    public void setIsCanUserInsurance(boolean isCanUserInsurance) {
        this.isCanUserInsurance = isCanUserInsurance ? 1 : 0;
    }

    public void getBusinessExInfo() {
        // Recognised level ids use the newer endpoint, which hands back a StoreExInfoDto and
        // updates none of this model's fields.
        if (CheckBusinessType.isHaveType(levelId)) {
            getBusinessExInfoNew();
        } else {
            GetBusinessExInfoTask task = new GetBusinessExInfoTask(AppSystem.getInstance().getContext(), new ICallBack<ResBusniessExInfo>() {
                @Override
                public void success(ResBusniessExInfo obj) {
                    // The size options and fields are refreshed before successed fires, so the
                    // presenter can read getRestaurSizeDatas and the getters inside that callback.
                    reGroupData(obj);
                    setData(obj);
                    if (mCallback != null) {
                        mCallback.successed(obj);
                    }
                }

                @Override
                public void fail(String errMsg, boolean isNoNetWork) {
                    if (mCallback != null) {
                        mCallback.failed(errMsg, isNoNetWork);
                    }
                }
            }) {

                @Override
                public ReqBusniessBaseInfo initRequest() {
                    ReqBusniessBaseInfo info = new ReqBusniessBaseInfo();
                    info.setStoreId(mStoreId);
                    info.setStoreStatus(mStoreState);
                    info.setAppId(AppSystem.getInstance().getAppId());
                    info.setUserId(ContextDTO.getCurrentUserId());
                    return info;
                }

            };
            JHTaskExecutor.getInstance().addTask(task);
        }
    }

    /**
     * fromGroupId is set to the app id as well. The result is passed through unchanged and nothing
     * is stored on the model.
     */
    public void getBusinessExInfoNew() {
        GetQualityGradeInfoReq req = new GetQualityGradeInfoReq(mStoreId, AppSystem.getInstance().getAppId(),
                ContextDTO.getCurrentUserId(), levelId, moduleId);
        req.setFromGroupId(AppSystem.getInstance().getAppId());
        HttpRequestUtils.postHttpData(req, HttpUtils.GetStoreClassByDrug(), new ICallBack<StoreExInfoDto>() {
            @Override
            public void success(StoreExInfoDto obj) {
                if (mCallback != null) {
                    mCallback.successed(obj);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (mCallback != null) {
                    mCallback.failed(errMsg, isNoNetWork);
                }
            }
        }, StoreExInfoDto.class);
    }

    /**
     * Legacy save sends the selected codes, size, 0/1 flags, operation item and mode through a
     * queued task. It reports through submitSuccessed/submitFailed rather than the load callbacks.
     */
    public void submitExInfo() {
        SubmitBusinessExInfoTask task = new SubmitBusinessExInfoTask(AppSystem.getInstance().getContext(),
                new ICallBack<StoreExInfoRes>() {
                    @Override
                    public void success(StoreExInfoRes obj) {
                        if (mCallback != null) {
                            mCallback.submitSuccessed(obj);
                        }
                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        if (mCallback != null) {
                            mCallback.submitFailed(errMsg, isNoNetWork);
                        }

                    }
                }) {
            @Override
            public ReqSubmitBusinessExInfo initRequest() {
                ReqSubmitBusinessExInfo exInfo = new ReqSubmitBusinessExInfo();
                exInfo.setAppId(AppSystem.getInstance().getAppId());
                exInfo.setCategories(mCategoryIds);
                exInfo.setStoreId(mStoreId);
                exInfo.setStoreStatus(mStoreState);
                exInfo.setAppName(AppSystem.getInstance().getAPPName());
                exInfo.setCooperlayOutId(cooperlayOutId);
                exInfo.setModuleId(moduleId);
                exInfo.setUserId(ContextDTO.getCurrentUserId());
                exInfo.setRestaurSize(mRestaurSize);
                exInfo.setBusNet(mBusNet);
                exInfo.setCollDistr(mCollDistr);
                exInfo.setOperItem(mOperItem);
                exInfo.setOperationMode(OperationMode);
                // A typed-in store name takes precedence over binding. With a name, the request
                // carries it and inputImageUrl with a null bind list. With an empty or null name,
                // it carries empty name and image strings plus the bindStoreId list.
                if (!TextUtils.isEmpty(inputName)) {
                    exInfo.setInName(inputName);
                    exInfo.setImgUrl(inputImageUrl);
                    exInfo.setBindStoreId(null);
                } else {
                    exInfo.setInName("");
                    exInfo.setImgUrl("");
                    exInfo.setBindStoreId(bindStoreId);
                }
                return exInfo;
            }

        };
        JHTaskExecutor.getInstance().addTask(task);
    }

    /**
     * The caller builds the whole request; this only overwrites its scope ids with the live
     * selection list before posting.
     */
    public void submitExInfoNew(ReqSubmitBusinessExInfoNew exInfo) {
        exInfo.setScopeIds(mCategoryIds);
        HttpRequestUtils.postHttpData(exInfo, HttpUtils.SaveStoreClassByDrug(), new ICallBack<BaseResDto>() {
            @Override
            public void success(BaseResDto obj) {
                if (mCallback != null) {
                    mCallback.submitSuccessed(obj);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (mCallback != null) {
                    mCallback.submitFailed(errMsg, isNoNetWork);
                }
            }
        }, BaseResDto.class);
    }


}
