/*
 * Fetches one page of elevators for a role type and an optional name filter. For role type 0 the
 * request is posted straight away. For any other type, the user first picks a store through a
 * store-list screen from a component looked up at runtime. The chosen store's id becomes the
 * request's company id before posting. The request lives in a field, so the picker callback and
 * postElevatorList work on the same object.
 */
package com.jh.einfo.displayInfo.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.jh.component.getImpl.ImplerControl;
import com.jh.einfo.R;
import com.jh.einfo.displayInfo.interfaces.IElevatorListView;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqElevatorList;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResElevatorList;
import com.jh.einfo.utils.HttpUtils;
import com.jh.einfo.utils.ParamUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.IGetStoreList;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;

public class ElevatorListPresenter {

    private Context context;
    private IElevatorListView callback;
    /**
     * Built anew by each requestElevatorList call and read by postElevatorList; a second call
     * before the picker returns replaces it, so the pending picker posts the newer request.
     */
    private ReqElevatorList reqElevatorList;

    public ElevatorListPresenter(Context context, IElevatorListView viewCallback) {
        this.context = context;
        this.callback = viewCallback;
    }

    /**
     * 获取电梯列表
     *
     * @param type      角色类型
     * @param searchKsy 搜索关键字
     * @param index     分页页码
     */
    public void requestElevatorList(int type, String searchKsy, int index) {
        reqElevatorList = new ReqElevatorList();
        reqElevatorList.setRoleType(type);
        // Pages are fixed at 20 rows; index is passed through unchanged.
        reqElevatorList.setPageSize(20);
        reqElevatorList.setPageIndex(index);
        reqElevatorList.setUserId(ParamUtils.getUserId());
        reqElevatorList.setOrgId(ParamUtils.getOrgId());

        // An empty or null keyword leaves the name field unset rather than sending an empty
        // string.
        if (!TextUtils.isEmpty(searchKsy)) {
            reqElevatorList.setName(searchKsy);
        }

        // 角色类型不为0时需要选择门店
        if (type != 0) {
            // If no ISelectStoreCallback implementation is registered, inter is null and the code
            // falls through to post without a company id, the same as for type 0.
            ISelectStoreCallback inter = (ISelectStoreCallback) ImplerControl.getInstance().
                    getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
            if (inter != null) {
                inter.startNetStoreListActivity(context, "选择门店", false, false, 7, new IGetStoreList() {
                    @Override
                    public void getStoreListSuccess(StoreBaseInfo infos) {
                        // A null store shows a toast, and the request is still posted, without a
                        // company id.
                        if (infos != null) {
                            reqElevatorList.setCompanyId(infos.getStoreId());
                        } else {
                            Toast.makeText(context, "没有权限进入", Toast.LENGTH_SHORT).show();
                        }
                        postElevatorList();
                    }

                    @Override
                    public void getStoreListFail(String errMsg, boolean isNoNetWork) {
                        // A picker failure reports the generic error, and no request is posted.
                        callback.getElevatorListError(context.getString(R.string.entity_getdata_error));
                    }
                });
                // Returning here means the post happens later, from the picker callback, not from
                // this method.
                return;
            }
        }

        postElevatorList();
    }

    private void postElevatorList() {
        HttpRequestUtils.postHttpData(reqElevatorList, HttpUtils.getElevators(), new ICallBack<ResElevatorList>() {
            @Override
            public void success(ResElevatorList obj) {
                // A refusal passes the server message on; a transport failure uses
                // entity_getdata_error instead.
                if (obj.isIsSuccess()) {
                    if (callback != null) {
                        callback.getElevatorListSuccess(obj);
                    }
                } else {
                    callback.getElevatorListError(obj.getMessage());
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (callback != null) {
                    callback.getElevatorListError(context.getString(R.string.entity_getdata_error));
                }
            }
        }, ResElevatorList.class);
    }
}
