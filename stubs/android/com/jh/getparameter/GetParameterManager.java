/* Stand-in for the maker's parameter component: com.jh.getparameter.GetParameterManager, the app-wide parameter (a fixed store app) chosen for the current layout. */
package com.jh.getparameter;

import android.text.TextUtils;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;

/**
 * The parameter app the layout runs for, read from the settings (address.properties):
 * "parameter.appId" (empty: no parameter app) and "parameter.layoutId".
 */
public class GetParameterManager {

    /** True when the layout runs for a fixed parameter app. */
    public static boolean isResetVigorous() {
        return !TextUtils.isEmpty(AddressConfig.getInstance().getSetting("parameter.appId", ""));
    }

    /** The parameter of the layout, or null when there is none. */
    public static GetParameterResponseDTO getParameter() {
        String appId = AddressConfig.getInstance().getSetting("parameter.appId", "");
        if (TextUtils.isEmpty(appId)) {
            return null;
        }
        GetParameterResponseDTO dto = new GetParameterResponseDTO();
        dto.setAppId(appId);
        dto.setLayoutId(getmLayoutID());
        return dto;
    }

    public static String getmLayoutID() {
        return AddressConfig.getInstance().getSetting("parameter.layoutId", "");
    }

    /** The app id the layout works for: the parameter app, else the app's own id. */
    public static String getAppId(String layoutId) {
        String appId = AddressConfig.getInstance().getSetting("parameter.appId", "");
        return TextUtils.isEmpty(appId) ? AppSystem.getInstance().getAppId() : appId;
    }
}
