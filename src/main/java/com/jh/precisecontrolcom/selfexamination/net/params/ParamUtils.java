package com.jh.precisecontrolcom.selfexamination.net.params;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;

import java.util.Calendar;

/**
 * The common request values: app id, organisation id (from the appId.xml asset), the signed-in
 * user's id, the client type and the current year.
 */
public class ParamUtils {

    /** Client type sent by this app (the mobile client). */
    public static final String CLIENT_TYPE = "0";

    public static String getAppId() {
        return AppSystem.getInstance().getAppId();
    }

    public static String getOrgId() {
        return AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId");
    }

    public static String getUserId() {
        return ContextDTO.getCurrentUserId();
    }

    public static String getClientType() {
        return CLIENT_TYPE;
    }

    public static String getYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }
}
