/*
 * Backs the direct-to-boss report screen. The presenter first fills this model's state through the
 * setters. getProblemData then posts the store id to fetch the report configuration, caches the
 * response in bossSuggest and hands it to the presenter. getSuggestDimenId later looks up the
 * incident list for one dimension in that cached data. submitDirectBossMsg builds a complaint from
 * the stored content, images and first label plus the logged-in user's details, and reports the
 * outcome through GetProblemDataCallBack.
 */
package com.jh.supervisecom.model;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.supervisecom.bases.BaseModel;
import com.jh.supervisecom.bases.IBasePresenterCallback;
import com.jh.supervisecom.entity.req.CreatComplaintReq;
import com.jh.supervisecom.entity.req.DirectBossCommitReq;
import com.jh.supervisecom.entity.req.GetReportConfigByOperIdReq;
import com.jh.supervisecom.entity.resp.GetReportConfigByOperIdRes;
import com.jh.supervisecom.entity.resp.IntegralBaseResp;
import com.jh.supervisecom.util.HttpUrl;
import com.jh.userinfo.UserInfoController;

import java.util.ArrayList;
import java.util.List;

public class DirectBossActivityModel extends BaseModel {


    private String content; //留言内容
    /**
     * Starts as an empty list and is replaced by setReqLabelList; submitDirectBossMsg reads only
     * element 0, which supplies the title, complaint type and event type.
     */
    private List<DirectBossCommitReq.LabelList> list = new ArrayList<>();//复杂对象模型
    /**
     * Assigned only in getPresenterCallback; each response handler reports through it.
     */
    private GetProblemDataCallBack mCallback;
    private List<String> imgPath;
    private String storeAppId;
    private String storeId;  //门店id
    private String shopAppId;
    /**
     * Overwritten by every successful getProblemData response; getSuggestDimenId reads it, so that
     * lookup depends on a fetch having succeeded first.
     */
    private GetReportConfigByOperIdRes bossSuggest;
    private String lat; //纬度
    private String lng; //经度
    private Integer integralType;


    public DirectBossActivityModel(IBasePresenterCallback pCallback) {
        super(pCallback);
    }

    /**
     * The presenter must implement this, because getPresenterCallback casts the base presenter
     * callback to this type; there is one success/fail pair per request.
     */
    public interface GetProblemDataCallBack extends IBasePresenterCallback {
        void submitBossProblemSuccess(IntegralBaseResp obj);  //报问题数据返回

        void submitBossProblemFail(String errMsg);

        void getProblemDataSuccess(GetReportConfigByOperIdRes obj);  //老板直报获取问题数据

        void getProblemDataFail(String errMsg);

    }

    /**
     * 获取问题配置列表
     */
    public void getProblemData() {
        // The configuration is requested for the current app id and the storeId given to
        // setStoreId.
        GetReportConfigByOperIdReq param = new GetReportConfigByOperIdReq();
        param.setAppId(AppSystem.getInstance().getAppId());
        param.setStoreId(storeId);
        HttpRequestUtils.postHttpData(param, HttpUrl.getReportConfigByStoreId(), new ICallBack<GetReportConfigByOperIdRes>() {
            @Override
            public void success(GetReportConfigByOperIdRes obj) {
                // Cached before the presenter is notified, so a presenter reacting to success can
                // already call getSuggestDimenId.
                bossSuggest = obj;
                mCallback.getProblemDataSuccess(obj);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // The no-network flag is dropped; only the message reaches the presenter.
                mCallback.getProblemDataFail(errMsg);
            }
        }, GetReportConfigByOperIdRes.class);


    }

    /**
     * 提交直联老板数据
     */
    public void submitDirectBossMsg() {
        CreatComplaintReq dto = new CreatComplaintReq();
        dto.setAppId(AppSystem.getInstance().getAppId());
        dto.setComplaintDescription(content);
        dto.setStoreId(storeId);
        // Sender identity comes from the logged-in user id and account; name and avatar are added
        // only when basic user info is available.
        dto.setUserId(ContextDTO.getCurrentUserId());
        dto.setFromAccount(ILoginService.getIntance().getAccount());
        if (UserInfoController.getDefault().getBasicUserInfo() != null) {
            dto.setFromImg(UserInfoController.getDefault().getBasicUserInfo().getHeadIcon());
            dto.setFromName(UserInfoController.getDefault().getBasicUserInfo().getName());
        }
        // A null list leaves the request's image field unset.
        if (imgPath != null) {
            dto.setImgUrls(imgPath);
        }
        // Needs at least one label set through setReqLabelList; only the first is sent, with its
        // dimension id as complaint type and its label id as event type.
        DirectBossCommitReq.LabelList labelList = list.get(0);
        dto.setTitle(labelList.getTitle());
        dto.setComplaintType(labelList.getDimenId());
        dto.setEventType(labelList.getLabelId());
        HttpRequestUtils.postHttpData(dto, HttpUrl.submitStoreExpos(), new ICallBack<IntegralBaseResp>() {
            @Override
            public void success(IntegralBaseResp obj) {
                // There are three outcomes. A non-null body with isIsSuccess true is a success. A
                // non-null body flagged unsuccessful forwards the server message. A null body
                // fails with the fixed text 数据异常. Each outcome is skipped when no callback is set.
                if (obj != null) {
                    if (mCallback != null) {
                        if (obj.isIsSuccess()) {
                            mCallback.submitBossProblemSuccess(obj);
                        } else {
                            mCallback.submitBossProblemFail(obj.getMessage());
                        }
                    }
                } else {
                    if (mCallback != null) {
                        mCallback.submitBossProblemFail("数据异常");
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (mCallback != null) {
                    mCallback.submitBossProblemFail(errMsg);
                }
            }
        }, IntegralBaseResp.class);

    }


    /**
     * 设置提交Req标签
     */
    public void setReqLabelList(List<DirectBossCommitReq.LabelList> list) {
        this.list = list;

    }

    /**
     * 获取图片
     */
    public void getImgPath(List<String> imgPath) {
        // Stores the list as given; submitDirectBossMsg reads it when it runs.
        this.imgPath = imgPath;
    }

    /**
     * 设置appId
     */
    public void setStoreAppId(String mStoreAppId) {
        this.storeAppId = mStoreAppId;

    }

    /**
     * 设置门店appId
     *
     * @param shopAppId
     */
    public void setShopAppId(String shopAppId) {
        this.shopAppId = shopAppId;
    }

    /**
     * 设置门店id
     *
     * @param storeId
     */
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * 设置留言内容
     *
     * @param suggest
     */
    public void setContent(String suggest) {
        this.content = suggest;
    }

    /**
     * 获得纬度
     *
     * @param lat
     */
    public void getLat(String lat) {
        this.lat = lat;
    }

    /**
     * 获得经度
     *
     * @param lng
     */
    public void getLng(String lng) {
        this.lng = lng;
    }

    /**
     * 设置积分状态
     */
    public void setIntegralType(Integer integralType) {
        this.integralType = integralType;
    }


    @Override
    public void getPresenterCallback() {
        // Throws ClassCastException if the presenter callback does not implement
        // GetProblemDataCallBack.
        mCallback = (GetProblemDataCallBack) mBasePresenterCallback;
    }

    /**
     * 获得维度
     */
    public List<GetReportConfigByOperIdRes.DataBean.IncidListBean> getSuggestDimenId(String dimenId) {

        // Reads the cached configuration, so getProblemData must have succeeded before this is
        // called; the matching is done by specificData.
        return specificData(bossSuggest.getData(), dimenId);
    }

    /**
     * 返回指定维度下的事件列表
     */
    private List<GetReportConfigByOperIdRes.DataBean.IncidListBean> specificData(List<GetReportConfigByOperIdRes.DataBean> list, String dimenId) {

        // Returns the incident list of the first entry whose classId equals dimenId. For example,
        // entries with classIds "1" and "2" and dimenId "2" give the second entry's list. A
        // dimenId of "3", a null or empty list, or a null first entry give a new empty list.
        if (list != null && list.size() > 0 && list.get(0) != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getClassId().equals(dimenId)) {

                    return list.get(i).getIncidList();
                }
            }
        }
        return new ArrayList<>();
    }
}
