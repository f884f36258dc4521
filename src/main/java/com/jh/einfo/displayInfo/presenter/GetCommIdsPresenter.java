/*
 * Opens the store picker from a component looked up at runtime and reacts to its outcome only with
 * toasts. A null store shows a no-permission message, and a picker failure shows a no-network
 * message. Nothing happens at all when no picker implementation is registered.
 */
package com.jh.einfo.displayInfo.presenter;

import android.content.Context;
import android.widget.Toast;

import com.jh.component.getImpl.ImplerControl;
import com.jh.einfo.displayInfo.interfaces.IGetCommunityIdView;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.IGetStoreList;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;

public class GetCommIdsPresenter {

    private Context context;
    private IGetCommunityIdView callback;

    public GetCommIdsPresenter(Context context, IGetCommunityIdView callback) {
        this.context = context;
        this.callback = callback;
    }

    public void requestGetCommIds() {
        ISelectStoreCallback inter = (ISelectStoreCallback) ImplerControl.getInstance().
                getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
        if (inter != null) {
            // The picker runs asynchronously; this method returns before either callback below
            // fires.
            inter.startNetStoreListActivity(context, "选择门店", false, false, 7, new IGetStoreList() {
                @Override
                public void getStoreListSuccess(StoreBaseInfo infos) {
                    if (infos == null) {
                        Toast.makeText(context,"没有权限进入",0).show();
                    }
                }

                @Override
                public void getStoreListFail(String errMsg, boolean isNoNetWork) {
                    // This toast is shown whatever errMsg and isNoNetWork say.
                    Toast.makeText(context,"无网络连接，请检查网络！", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
