/*
 * Loads store-entry options and, for a chosen level, the user's existing store replies, then opens
 * whichever screen fits the result. initData fills the view with the entrance list. getReplyStores
 * shows a loading message and then dispatches on levelId: either to the model's legacy query or to
 * getReplyStoresNew, which posts a quality-grade request over HTTP. Both paths hide the loading
 * message in their callbacks and branch the same way. isSimple picks the easy-settle screens or
 * the recruitment and step screens, and an empty or null result picks the input or step screen
 * instead of a list.
 */
package com.jh.einfo.settledIn.presenter;

import android.content.Context;
import android.widget.Toast;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.einfo.settledIn.activity.EasySettleInputActivity;
import com.jh.einfo.settledIn.activity.EasySettleListActivity;
import com.jh.einfo.settledIn.activity.RecruitmentListActivity;
import com.jh.einfo.settledIn.activity.StoreEnterStepActivity;
import com.jh.einfo.settledIn.entity.ResBusinessReplyData;
import com.jh.einfo.settledIn.entity.StoreEnterEntranceDto;
import com.jh.einfo.settledIn.interfaces.IStoreEnterEntrances;
import com.jh.einfo.settledIn.model.StoreEnterEntrancesM;
import com.jh.einfo.settledIn.net.req.GetQualityGradeInfoReq;
import com.jh.einfo.settledIn.net.resp.GetStoreEnterEntrancesResp;
import com.jh.einfo.settledIn.net.resp.ResBusinessReplyLists;
import com.jh.einfo.settledIn.net.resp.ResGetCompanyStationList;
import com.jh.einfo.utils.HttpUtils;
import com.jh.einforinterface.constants.utils.CheckBusinessType;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.liveinterface.contants.StoreType;

import java.util.ArrayList;
import java.util.List;

public class StoreEnterEntrancesP {
    private StoreEnterEntrancesM model;
    private Context mContext;
    private IStoreEnterEntrances mIV;

    /**
     * The presenter builds its own model, so every request here goes through this instance's
     * context and view.
     */
    public StoreEnterEntrancesP(Context context, IStoreEnterEntrances mIV) {
        this.mContext = context;
        this.mIV = mIV;
        this.model = new StoreEnterEntrancesM();
    }

    public void initData() {
        mIV.showLoadDataMes("入口数据获取中...");
        model.GetStoreEnterEntrances(mContext,new ICallBack<GetStoreEnterEntrancesResp>() {
            @Override
            public void success(GetStoreEnterEntrancesResp objectBeanResponse) {
                mIV.hidenLoadDataMes();
                // Whatever cooperates list the response holds is handed to the view unchanged.
                mIV.setData(objectBeanResponse.getCooperates());
            }

            @Override
            public void fail(String errorCode, boolean timeout) {
                mIV.hidenLoadDataMes();
                mIV.showLoadDataFailView(errorCode, timeout);
            }
        });
    }

    public void getReplyStores(int isOneLevel, final String levelId, final String name, final boolean isSimple) {
        mIV.showLoadDataMes("门店数据获取中...");
        // Level ids that CheckBusinessType recognises use the newer station-list endpoint; all
        // others use the model's reply-list call.
        if (CheckBusinessType.isHaveType(levelId)) {
            getReplyStoresNew(isOneLevel,levelId,name,isSimple);
        }else {
            model.getReplyStores(mContext, isOneLevel, levelId, new ICallBack<ResBusinessReplyLists>() {
                @Override
                public void success(ResBusinessReplyLists resResBusinessReplyLists) {
                    mIV.hidenLoadDataMes();
                    // When the call returns but reports failure, the loading message is already
                    // hidden and only a toast is shown.
                    if (resResBusinessReplyLists.isIsSuccess()) {
                        List<ResBusinessReplyData> dtos = resResBusinessReplyLists.getBusReplyListsRes();
                        if (isSimple) {
                            StoreEnterEntranceDto currentData = new StoreEnterEntranceDto();
                            // An isOneLevel of 1 stores levelId as the first level; any other
                            // value stores it as the second, e.g. isOneLevel 0 with levelId "a"
                            // sets only the second level.
                            currentData.setIsOneLevel(isOneLevel);
                            if (isOneLevel == 1) {
                                currentData.setOneLevel(levelId);
                            } else {
                                currentData.setTwoLevel(levelId);
                            }
                            // A null list and an empty list are treated alike and lead to the
                            // input screen, not the list screen.
                            if (dtos != null && dtos.size() > 0) {
                                mContext.startActivity(EasySettleListActivity.getIntent(mContext, GsonUtils.format(dtos), currentData));
                            } else {
                                mContext.startActivity(EasySettleInputActivity.getIntent(mContext, currentData));
                            }
                        } else {
                            if (dtos != null && dtos.size() > 0) {
                                // The reply list is passed to the next screen as a JSON string
                                // produced by GsonUtils.
                                RecruitmentListActivity.startActiviy(mContext, GsonUtils.format(resResBusinessReplyLists.getBusReplyListsRes()),
                                        isOneLevel, levelId, name);
                            } else {
                                // With no existing replies, the step screen opens with the fixed
                                // id shown, the AUDIT store state and a trailing argument of 1.
                                StoreEnterStepActivity.startActivity(mContext, "00000000-0000-0000-0000-000000000000", isOneLevel,
                                        levelId, StoreType.AUDIT.getState(), name, 1);
                            }
                        }

                    } else {
                        Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void fail(String errorCode, boolean timeout) {
                    mIV.hidenLoadDataMes();
                    Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * This method never shows the loading message itself but always hides it in both callbacks, so
     * it depends on getReplyStores having shown it first.
     */
    public void getReplyStoresNew(final int isOneLevel, final String levelId, final String name, final boolean isSimple) {
        GetQualityGradeInfoReq req = new GetQualityGradeInfoReq();
        req.setUserId(ContextDTO.getCurrentUserId());
        req.setOperateTypeId(levelId);
        req.setFromGroupId(AppSystem.getInstance().getAppId());
        String url = HttpUtils.GetCompanyStationedList();
        // The response body is parsed into ResGetCompanyStationList, and the request carries the
        // current user, the level id and the app id.
        HttpRequestUtils.postHttpData(req, url,new ICallBack<ResGetCompanyStationList>() {

            @Override
            public void success(ResGetCompanyStationList objectBeanResponse) {
                mIV.hidenLoadDataMes();
                // Unlike the legacy path, a null response is checked here and counts as a failure.
                if (objectBeanResponse !=null && objectBeanResponse.isSuccess()) {
                    if (isSimple) {
                        StoreEnterEntranceDto currentData = new StoreEnterEntranceDto();
                        currentData.setIsOneLevel(isOneLevel);
                        if (isOneLevel == 1) {
                            currentData.setOneLevel(levelId);
                        } else {
                            currentData.setTwoLevel(levelId);
                        }
                        // In simple mode the raw station records are serialised directly, without
                        // conversion to reply data.
                        if (objectBeanResponse.getData() != null && objectBeanResponse.getData().size() > 0) {
                            mContext.startActivity(EasySettleListActivity.getIntent(mContext, GsonUtils.format(objectBeanResponse.getData()), currentData));
                        } else {
                            mContext.startActivity(EasySettleInputActivity.getIntent(mContext, currentData));
                        }
                    } else {
                        ResBusinessReplyLists objNew = new ResBusinessReplyLists();
                        objNew.setIsSuccess(objectBeanResponse.isSuccess());
                        objNew.setMessage(objectBeanResponse.getMessage());
                        // In full mode the stations are converted into the same
                        // ResBusinessReplyData shape the legacy path yields, so
                        // RecruitmentListActivity receives one format from both paths.
                        if (objectBeanResponse.getData() !=null && objectBeanResponse.getData().size() > 0) {
                            List<ResBusinessReplyData> datas = new ArrayList<>();
                            for (ResGetCompanyStationList.CompanyStation companyStation : objectBeanResponse.getData()) {
                                // Each station's entity state is remapped through getStatus, and
                                // every entry is given the same levelId and isOneLevel as the
                                // request.
                                ResBusinessReplyData data = new ResBusinessReplyData(getStatus(companyStation.getEntityState()),
                                        companyStation.getId(), companyStation.getStoreName(),levelId,isOneLevel);
                                datas.add(data);
                            }
                            objNew.setBusReplyListsRes(datas);
                            RecruitmentListActivity.startActiviy(mContext, GsonUtils.format(datas),
                                    isOneLevel, levelId, name);
                        } else {
                            // This empty-result branch matches the legacy path, with the same
                            // arguments to the step screen.
                            StoreEnterStepActivity.startActivity(mContext, "00000000-0000-0000-0000-000000000000", isOneLevel,
                                    levelId, StoreType.AUDIT.getState(), name, 1);
                        }
                    }
                } else {
                    Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void fail(String errorCode, boolean timeout) {
                mIV.hidenLoadDataMes();
                // A network failure or timeout gets the same toast as an unsuccessful reply, and
                // the error code is not shown.
                Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
            }
        }, ResGetCompanyStationList.class);
    }

    // Maps a station's entity state to the reply status used by the list screens
    private int getStatus(int state) {
        // States 1 and 2 swap to 2 and 1, 3 becomes 0 and 4 becomes 3. Any other value also falls
        // back to 0, so state 3 and, for example, state 7 both yield 0.
        switch (state) {
            case 1:
                return 2;
            case 2:
                return 1;
            case 3:
                return 0;
            case 4:
                return 3;
            default:
                return 0;
        }
    }
}
