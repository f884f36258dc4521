/*
 * Holds a store's business-hour state and talks to the server to load, add and delete time ranges,
 * reporting each result through IBusinessHourListsCallback. Each public request operation branches
 * on CheckBusinessType.isHaveType(levelId): when true it sends a GetQualityGradeInfoReq to the
 * GetOperatingTimeByDrug or SaveOperatingTimeByDrug endpoints, otherwise it sends a store-id
 * request to the open-times endpoints. Every request reads mStoreId, levelId, modelId and
 * cooperlayOutId when it is built, so setmStoreId and setLevelId need to run first. Replies arrive
 * asynchronously in ICallBack handlers, and only the legacy fetch rewrites the local mTimeList,
 * which addTime and deleteTime otherwise edit by hand.
 */
package com.jh.einfo.settledIn.model;

import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.einfo.bases.BaseModel;
import com.jh.einfo.settledIn.entity.ResAddBusinessHourDto;
import com.jh.einfo.settledIn.entity.ResDelBusinessHourDto;
import com.jh.einfo.settledIn.entity.ResGetBusinessHourDto;
import com.jh.einfo.settledIn.entity.ResGetBusinessHourNewDto;
import com.jh.einfo.settledIn.interfaces.IBusinessHourListsCallback;
import com.jh.einfo.settledIn.net.req.GetQualityGradeInfoReq;
import com.jh.einfo.settledIn.net.req.ReqAddBusinessHourDto;
import com.jh.einfo.settledIn.net.req.ReqAddBusinessHourInfoDto;
import com.jh.einfo.settledIn.net.req.ReqDelBusinessHourDto;
import com.jh.einfo.settledIn.net.req.ReqDelBusinessHourInfoDto;
import com.jh.einfo.settledIn.net.req.ReqGetBusinessHourDto;
import com.jh.einfo.settledIn.net.req.ReqGetBusinessHourInfoDto;
import com.jh.einfo.settledIn.net.resp.BaseResDto;
import com.jh.einfo.utils.HttpUtils;
import com.jh.einforinterface.constants.utils.CheckBusinessType;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.util.ArrayList;
import java.util.List;

public class BusinessHoursModel extends BaseModel {

    private String mStoreId;
    /**
     * Lazily created cache of time strings. A successful legacy fetch replaces its contents, and
     * addTime and deleteTime edit it locally.
     */
    private List<String> mTimeList;
    private IBusinessHourListsCallback mCallback;
    /**
     * levelId selects the request path for every operation. modelId and levelId travel only in the
     * new-style requests, and cooperlayOutId only in the new-style save.
     */
    private String levelId;
    private String modelId;
    private String cooperlayOutId;

    public BusinessHoursModel(IBusinessHourListsCallback pBasePresenterCallback) {
        super(pBasePresenterCallback);
    }

    @Override
    public void getPresenterCallback() {
        // Narrows the generic presenter callback to the business-hour interface. Every handler
        // below checks mCallback for null, so results are silently dropped if this has not run.
        mCallback = (IBusinessHourListsCallback) mBasePresenterCallback;
    }

    /**
     * 店铺Id
     */
    public String getmStoreId() {
        return mStoreId;
    }

    public void setmStoreId(String mStoreId) {
        this.mStoreId = mStoreId;
    }

    /**
     * Sets the three values used by the new-style requests together. Until this is called, all
     * three stay null and are passed to isHaveType and the requests as null.
     */
    public void setLevelId(String levelId, String modelId, String cooper) {
        this.levelId = levelId;
        this.modelId = modelId;
        this.cooperlayOutId = cooper;
    }

    /**
     * Creates the list on first access, so callers always get the same mutable instance that later
     * fetches and edits update.
     */
    public List<String> getTimeList(){
        if(mTimeList == null){
            mTimeList = new ArrayList<String>();
        }
        return mTimeList;
    }

    /**
     * Removes only the first entry equal to time, so any duplicates remain. It does nothing if the
     * list was never created, and it only changes the local list without sending a request.
     */
    public void deleteTime(String time){
        if(mTimeList != null){
            for(int i=0; i<mTimeList.size();i++){
                if(mTimeList.get(i).equals(time)){
                    mTimeList.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Appends locally without sending a request. The time is dropped if mTimeList is still null,
     * that is, before getTimeList or a successful legacy fetch has created it.
     */
    public void addTime(String time){
        if(mTimeList != null){
            mTimeList.add(time);
        }
    }

    /**
     * Loads the current hours by the path levelId selects. On the legacy path, a null response
     * leaves mTimeList untouched but is still passed to getSuccessed.
     */
    public void getBusinessHours() {
        if (CheckBusinessType.isHaveType(levelId)) {
            getBusinessHoursNew();
        } else {
            ReqGetBusinessHourInfoDto info = new ReqGetBusinessHourInfoDto();
            info.setStoreId(mStoreId);

            ReqGetBusinessHourDto returnDto = new ReqGetBusinessHourDto();
            returnDto.setInfo(info);

            HttpRequestUtils.postHttpData(returnDto, HttpUtils.getOpenTimesInfo(),
                    new ICallBack<ResGetBusinessHourDto>() {
                        @Override
                        public void success(ResGetBusinessHourDto o) {
                            if (o != null) {
                                if (mTimeList == null) {
                                    mTimeList = new ArrayList<String>();
                                }
                                // Clearing and refilling keeps the instance that getTimeList
                                // handed out, so holders see the new contents. A reply with no
                                // time list leaves the cache empty rather than stale.
                                mTimeList.clear();
                                if (o.getTimeList() != null) {
                                    mTimeList.addAll(o.getTimeList());
                                }
                            }
                            if (mCallback != null) {
                                mCallback.getSuccessed(o);
                            }
                        }

                        @Override
                        public void fail(String error, boolean isNetFaild) {
                            // An empty error message is replaced with the fixed fetch-failure
                            // text, so the presenter always gets something to show.
                            if (mCallback != null) {
                                mCallback.getFailed(
                                        TextUtils.isEmpty(error) ? "获取经营时间失败" : error, isNetFaild);
                            }
                        }
                    }, ResGetBusinessHourDto.class);
        }
    }

    /**
     * Sends the store id, app id, current user, levelId and modelId, with the app id also set as
     * the from-group. The response goes straight to getSuccessed and mTimeList is not changed.
     */
    public void getBusinessHoursNew() {
        GetQualityGradeInfoReq getQualityGradeInfoReq = new GetQualityGradeInfoReq(mStoreId,
                AppSystem.getInstance().getAppId(),
                ContextDTO.getCurrentUserId(),
                levelId,
                modelId);
        getQualityGradeInfoReq.setFromGroupId(AppSystem.getInstance().getAppId());
        HttpRequestUtils.postHttpData(getQualityGradeInfoReq,
                HttpUtils.GetOperatingTimeByDrug(), new ICallBack<ResGetBusinessHourNewDto>() {
                    @Override
                    public void success(ResGetBusinessHourNewDto o) {
                        if (mCallback != null) {
                            mCallback.getSuccessed(o);
                        }
                    }

                    @Override
                    public void fail(String error, boolean isNetFaild) {
                        if (mCallback != null) {
                            mCallback.getFailed(TextUtils.isEmpty(error) ? "获取经营时间失败" : error, isNetFaild);
                        }
                    }
                }, ResGetBusinessHourNewDto.class);
    }

    /**
     * Saves an already formatted range string through the new-style save and reports it through
     * the add callbacks, whatever levelId is.
     */
    public void addRangeTime(String time) {
        addBusinessHoursNew(time, true);
    }

    /**
     * Adds one range from hour and minute parts. On the new path the parts are joined as
     * start:sBranch-end:eBranch, so 08, 30, 18, 00 gives 08:30-18:00. On the legacy path they are
     * sent as separate fields along with the store id. Neither path changes mTimeList.
     */
    public void addBusinessHours(final String start, final String sBranch, final String end,
                                 final String eBranch) {
        if (CheckBusinessType.isHaveType(levelId)) {
            String time = start + ":" + sBranch + "-" + end + ":" + eBranch;
            addBusinessHoursNew(time, true);
        } else {
            ReqAddBusinessHourInfoDto info = new ReqAddBusinessHourInfoDto();
            info.setBeginHour(start);
            info.setBeginMintu(sBranch);
            info.setEndHour(end);
            info.setEndMintu(eBranch);
            info.setStoreId(mStoreId);

            ReqAddBusinessHourDto returnDto = new ReqAddBusinessHourDto();
            returnDto.setInfo(info);

            HttpRequestUtils.postHttpData(returnDto, HttpUtils.submitOpenTimesInfo(),
                    new ICallBack<ResAddBusinessHourDto>() {
                        @Override
                        public void success(ResAddBusinessHourDto o) {
                            if (mCallback != null) {
                                mCallback.addSuccessed(o);
                            }
                        }

                        @Override
                        public void fail(String error, boolean isNetFaild) {
                            if (mCallback != null) {
                                mCallback.addFailed(
                                        TextUtils.isEmpty(error) ? "添加经营时间失败" : error, isNetFaild);
                            }
                        }
                    }, ResAddBusinessHourDto.class);
        }
    }

    /**
     * Saves a business time; isAdd selects whether the add or delete callbacks are reported.
     */
    public void addBusinessHoursNew(final String time, final boolean isAdd) {
        // Deleting also goes through this same save endpoint, with isAdd false. On success the
        // callback receives the time string rather than the server response, so the presenter can
        // match it against its list. Unlike the new-style fetch, this request also carries
        // cooperlayOutId.
        GetQualityGradeInfoReq getQualityGradeInfoReq = new GetQualityGradeInfoReq(mStoreId,
                AppSystem.getInstance().getAppId(),
                ContextDTO.getCurrentUserId(),
                levelId,
                modelId);
        getQualityGradeInfoReq.setCooperlayOutId(cooperlayOutId);
        getQualityGradeInfoReq.setFromGroupId(AppSystem.getInstance().getAppId());
        getQualityGradeInfoReq.setBusinessTime(time);

        HttpRequestUtils.postHttpData(getQualityGradeInfoReq,
                HttpUtils.SaveOperatingTimeByDrug(), new ICallBack<BaseResDto>() {
                    @Override
                    public void success(BaseResDto o) {
                        if (mCallback != null) {
                            if (isAdd) {
                                mCallback.addSuccessedNew(time);
                            } else {
                                mCallback.deleteSuccessed(time);
                            }
                        }
                    }

                    @Override
                    public void fail(String error, boolean isNetFaild) {
                        if (mCallback != null) {
                            if (isAdd) {
                                mCallback.addFailed(
                                        TextUtils.isEmpty(error) ? "添加经营时间失败" : error, isNetFaild);
                            }else{
                                mCallback.deleteFailed(
                                        TextUtils.isEmpty(error) ? "删除经营时间失败" : error, isNetFaild);
                            }
                        }
                    }
                }, BaseResDto.class);
    }

    /**
     * Deletes one range. The new path reuses addBusinessHoursNew with isAdd false. The legacy path
     * posts the raw time text as timeInfo with the store id and passes the response object to
     * deleteSuccessed.
     */
    public void delBusinessHours(String time) {
        if (CheckBusinessType.isHaveType(levelId)) {
            addBusinessHoursNew(time, false);
        } else {
            ReqDelBusinessHourInfoDto info = new ReqDelBusinessHourInfoDto();
            info.setStoreId(mStoreId);
            info.setTimeInfo(time);
            ReqDelBusinessHourDto returnDto = new ReqDelBusinessHourDto();
            returnDto.setInfo(info);

            HttpRequestUtils.postHttpData(returnDto, HttpUtils.delOpenTimesInfo(),
                    new ICallBack<ResDelBusinessHourDto>() {
                        @Override
                        public void success(ResDelBusinessHourDto o) {
                            if (mCallback != null) {
                                mCallback.deleteSuccessed(o);
                            }
                        }

                        @Override
                        public void fail(String error, boolean isNetFaild) {
                            if (mCallback != null) {
                                mCallback.deleteFailed(
                                        TextUtils.isEmpty(error) ? "删除经营时间失败" : error, isNetFaild);
                            }
                        }
                    }, ResDelBusinessHourDto.class);
        }
    }
}
