package com.jh.supervisecom.util;

import com.jh.common.app.application.AddressConfig;

/**
 * URLs of the supervision (complaint) service. Every path hangs off the "IuStoreAddress" base,
 * which must end with a slash.
 */
public class HttpUrl {

    private static String base() {
        return AddressConfig.getInstance().getAddress("IuStoreAddress") + "Pelmedor.AMP.Supervise.SV.ComplaintSV.svc/";
    }

    /** Problem classes of a store, each with its events. */
    public static String getReportConfigByStoreId() {
        return base() + "GetReportConfigByStoreId";
    }

    /** Creates a complaint (a letter to the person in charge). */
    public static String submitStoreExpos() {
        return base() + "CreatComplaint";
    }

    /** One complaint as the store sees it. */
    public static String GetWorkComplaintDetail() {
        return base() + "GetWorkComplaintDetail";
    }

    /** One complaint as its author sees it. */
    public static String GetUserComplaintDetail() {
        return base() + "GetUserComplaintDetail";
    }

    /** The store's reply to a complaint. */
    public static String StoreWorkComplaint() {
        return base() + "StoreWorkComplaint";
    }

    /** Counts of the user's complaints by state, for the tab titles. */
    public static String getUserTitle() {
        return base() + "GetUserTitle";
    }

    /** One page of the user's complaints of one state. */
    public static String getUserComplaintSummary() {
        return base() + "GetUserComplaintSummary";
    }

    /** Counts of a store's complaints by state, for the tab titles. */
    public static String GetStoreTitle() {
        return base() + "GetStoreTitle";
    }

    /** One page of the complaints a store shows in public. */
    public static String GetStoreComplaintShow() {
        return base() + "GetStoreComplaintShow";
    }

    /** One page of a store's complaints of one state. */
    public static String getWorkComplaintSummary() {
        return base() + "GetWorkComplaintSummary";
    }

    /** The author's evaluation of how a complaint was handled. */
    public static String SubComment() {
        return base() + "SubComment";
    }
}
