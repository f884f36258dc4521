/*
 * Opens the chef list for a logged-in user with a network connection, passing an area code and
 * coordinates as strings. A missing login opens the login screen. A missing network shows a toast.
 * A location cached in LocationUtils is reused when it is recent. Otherwise the code registers a
 * one-shot listener and opens the list when the next fix arrives.
 */
package com.jh.live.DependencyManage;

import android.content.Context;

import com.jh.amaplocationcomponent.location.LocationUtils;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.live.chefin.ui.ChefSortActivity;
import com.jh.live.impl.StartChangeAreaImpl;
import com.jh.liveinterface.dto.AreaDto;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.locationcomponentinterface.listener.JHLocationListener;
import com.jh.netstate.NetStateUtils;

/**
 * 厨师列表
 */
public class ChefListOperation {


    public void viewActivity(final Context context) {
        if (!ILoginService.getIntance().isUserLogin()) {
            LoginActivity.startLogin(context);
        } else if (NetStateUtils.isNetworkAvailable(context)) {
            // The cache age is turned into whole seconds by long division. For example, 119,999 ms
            // counts as 119 s, which passes. 120,000 ms counts as 120 s, which fails and waits for
            // a new fix. A null cache also waits.
            final LocationInfo info = LocationUtils.getInstance().getCurrentLocationInfo();
            final StartChangeAreaImpl mImpl = new StartChangeAreaImpl();
            // reuse the cached location only if it is less than two minutes old
            if (info != null && (double) ((System.currentTimeMillis() - info.getCurrentTime()) / 1000) < 2 * 60) {
                // Uses the parent area's code when one is found, and otherwise the location's own
                // adCode.
                AreaDto dto = mImpl.getParentArea(info.getAdCode());
                ChefSortActivity.StartChefSortActivity(context,
                        dto != null ? dto.getCode() : info.getAdCode(), info.getLatitude() + "",
                        info.getLongitude() + "");
            } else {
                LocationUtils.getInstance().registerListener(context, new JHLocationListener() {
                    @Override
                    public void onLocationChanged(LocationInfo location, boolean b) {
                        // Unregistering first means only the first fix opens the chef list.
                        LocationUtils.getInstance().unregisterListener(this);
                        AreaDto dto = mImpl.getParentArea(location.getAdCode());
                        ChefSortActivity.StartChefSortActivity(context,
                                dto != null ? dto.getCode() : location.getAdCode(), location.getLatitude() + "",
                                location.getLongitude() + "");
                    }

                    @Override
                    public void onComponentNotExisted() {
                    }

                    @Override
                    public void onError(String code, String s) {
                        // Unregisters on error as well, so re-entering registers a new listener,
                        // and the toast shows the location error code.
                        LocationUtils.getInstance().unregisterListener(this);
                        JHToastUtils.showShortToast("定位失败code:" + code + "，请重新进入");
                    }

                });
            }
        } else {
            // Only logged-in users reach this branch, because login is checked before the network.
            JHToastUtils.showShortToast("请检查网络后再进入");
        }
    }

}
