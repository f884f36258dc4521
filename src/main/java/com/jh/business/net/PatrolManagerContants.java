package com.jh.business.net;

import com.jh.common.app.application.AddressConfig;

/**
 * Addresses of the enforcement filter services.
 */
public class PatrolManagerContants {

    private static String getBaseUrl() {
        return AddressConfig.getInstance().getAddress("PatrolCheckRipxAddress");
    }

    /** The business types (with sub-types) the user may filter by. */
    public static String GetOperateRoleByUser() {
        return getBaseUrl() + "Pelmedor.AMP.Patrol.SV.PatrolManagerSV.svc/GetOperateRoleByUser";
    }

    /** The locations and inspection types the filter offers. */
    public static String GetInspectSearchParam() {
        return getBaseUrl() + "Pelmedor.AMP.Patrol.SV.PatrolManagerSV.svc/GetInspectSearchParam";
    }
}
