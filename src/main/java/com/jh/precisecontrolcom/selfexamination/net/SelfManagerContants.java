package com.jh.precisecontrolcom.selfexamination.net;

import com.jh.common.app.application.AddressConfig;

/**
 * Addresses of the self-inspection endpoints (check items, saving results and pictures,
 * calendars), all on the patrol REST host "PatrolCheckAddress", looked up on every call.
 */
public class SelfManagerContants {

    private static String base() {
        return AddressConfig.getInstance().getAddress("PatrolCheckAddress");
    }

    /** The check-item classes of a store's self-inspection (reply PatrolCheckOptionDto). */
    public static String GetComInspectTaskList() {
        return base() + "api/ComInspect/GetComInspectTaskList";
    }

    /** Saves the result and pictures of one check item (reply PatrolBackBaseDto). */
    public static String SaveComInspectOption() {
        return base() + "api/ComInspect/SaveComInspectOption";
    }

    /** Replaces one picture of a saved check item (reply PatrolBackBaseDto). */
    public static String ComInspectOptionResultPicturesEditPicSrc() {
        return base() + "api/ComInspect/ComInspectOptionResultPicturesEditPicSrc";
    }

    /** The days of a month the user self-inspected a store (reply ReturnCheckMonthDto). */
    public static String GetMyselfCheckCalent() {
        return base() + "api/ComInspect/GetMyselfCheckCalent";
    }

    /** The days of a month a store was self-inspected (reply ReturnCheckMonthDto). */
    public static String GetCalendarTaskByStoreId() {
        return base() + "api/ComInspect/GetCalendarTaskByStoreId";
    }

    /** The days of a month a store did one self-inspection task (reply ReturnCheckMonthDto). */
    public static String GetCalendarTaskByIdAndStoreId() {
        return base() + "api/ComInspect/GetCalendarTaskByIdAndStoreId";
    }
}
