/*
 * Opens the food category screen for a logged-in user who has a network connection, passing it an
 * area code and a latitude and longitude as strings. If the user is not logged in, the login
 * screen opens instead. If there is no network, a toast asks the user to check it. The location
 * comes from the shared LocationUtils cache when that is recent. Otherwise the code waits for the
 * next fix from a one-shot listener, so the screen opens asynchronously in that case.
 */
package com.jh.live.DependencyManage;

import android.content.Context;

import com.jh.amaplocationcomponent.location.LocationUtils;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.live.activitys.DelicFoodSortActivity;
import com.jh.live.impl.StartChangeAreaImpl;
import com.jh.liveinterface.dto.AreaDto;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.locationcomponentinterface.listener.JHLocationListener;
import com.jh.netstate.NetStateUtils;

/**
 * 美食分类
 */
public class BeautyFoodSortOperation {

    public void viewActivity(final Context context) {
        if (!ILoginService.getIntance().isUserLogin()) {
            LoginActivity.startLogin(context);
        } else if (NetStateUtils.isNetworkAvailable(context)) {
            // The cache age is cut down to whole seconds by long division before the compare. For
            // example, 119,999 ms becomes 119 s, and the cache is reused. 120,000 ms becomes 120
            // s, which fails the check and waits for a fresh fix. A null cache always waits.
            final LocationInfo info = LocationUtils.getInstance().getCurrentLocationInfo();
            final StartChangeAreaImpl mImpl = new StartChangeAreaImpl();
            // reuse the cached location only if it is less than two minutes old
            if (info != null && (double) ((System.currentTimeMillis() - info.getCurrentTime()) / 1000) < 2 * 60) {
                // Prefers the parent area's code, and falls back to the fix's own adCode when
                // getParentArea returns null.
                AreaDto dto = mImpl.getParentArea(info.getAdCode());
                DelicFoodSortActivity.StartFoodSortActivity(context,
                        dto != null ? dto.getCode() : info.getAdCode(), info.getLatitude() + "",
                        info.getLongitude() + "");
            } else {
                LocationUtils.getInstance().registerListener(context, new JHLocationListener() {
                    @Override
                    public void onLocationChanged(LocationInfo location, boolean b) {
                        // Unregisters before doing any work, so later fixes cannot open the screen
                        // a second time.
                        LocationUtils.getInstance().unregisterListener(this);
                        AreaDto dto = mImpl.getParentArea(location.getAdCode());
                        DelicFoodSortActivity.StartFoodSortActivity(context,
                                dto != null ? dto.getCode() : location.getAdCode(), location.getLatitude() + "",
                                location.getLongitude() + "");
                    }

                    @Override
                    public void onComponentNotExisted() {
                    }

                    @Override
                    public void onError(String code, String s) {
                        // The error path also unregisters, so re-entering starts with a fresh
                        // listener, and the toast shows the location error code.
                        LocationUtils.getInstance().unregisterListener(this);
                        JHToastUtils.showShortToast("定位失败code:" + code + "，请重新进入");
                    }

                });
            }
        } else {
            // Reached only for logged-in users, because the login check comes before the network
            // check.
            JHToastUtils.showShortToast("请检查网络后再进入");
        }
    }

}
