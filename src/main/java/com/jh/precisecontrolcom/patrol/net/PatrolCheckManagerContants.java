package com.jh.precisecontrolcom.patrol.net;

/**
 * Endpoints of the patrol (inspection) screens: check items and their dictionary, the inspection
 * notice and its settings, the check results, the enforcement outcome and the on-site check.
 * ".svc" services live on PatrolBusinessAddress, "api/..." on PatrolCheckAddress.
 */
public class PatrolCheckManagerContants {

    private static String svc(String service, String method) {
        return PatrolManagerContants.GetPIPAddress() + "Pelmedor.AMP.RIP.SV." + service + "SV.svc/" + method;
    }

    private static String api(String area, String method) {
        return PatrolManagerContants.GetPIPCheckAddress() + "api/" + area + "/" + method;
    }

    /** Check classes and items of a store's patrol task. */
    public static String GetInspectOptionList() {
        return svc("InspectOption", "GetInspectOptionList");
    }

    /** Results, handling choices and importance degrees offered for the check items. */
    public static String GetInspectDictionaryData() {
        return svc("InspectOption", "GetInspectDictionaryData");
    }

    /** How the patrol photos are taken (per item, per list, enforcement). */
    public static String loadPatrolPhotoSetting() {
        return svc("InspectOption", "GetPatrolPhotoSetting");
    }

    /** Saves the entered check results of a store. */
    public static String SaveInspectInfo() {
        return svc("Inspect", "SaveInspectInfo");
    }

    /** The user's patrol settings (inspection notice on/off, study page). */
    public static String GetReportSettingUrl() {
        return api("InspectSetting", "GetReportSetting");
    }

    public static String InsertPatrolSettings() {
        return api("InspectSetting", "InsertPatrolSettings");
    }

    /** The inspection notice of a store (signatures, persons). */
    public static String GetInspectNotice() {
        return api("InspectNotice", "GetInspectNotice");
    }

    public static String GetCheckGaozhis() {
        return api("InspectNotice", "GetCheckGaozhis");
    }

    public static String InsertCheckGaozhis() {
        return api("InspectNotice", "InsertCheckGaozhis");
    }

    /** Address of the shareable inspection notice document. */
    public static String InspectNaticeExprot() {
        return api("InspectNotice", "InspectNaticeExprot");
    }

    /** Whether a store's patrol already has an inspection notice. */
    public static String getNoticeStatus() {
        return api("InspectNotice", "GetNoticeStatus");
    }

    public static String addInspectNotice() {
        return api("InspectNotice", "AddInspectNotice");
    }

    /** Address of the shareable check result record. */
    public static String ExprotResultRecordForm() {
        return api("InspectRecord", "ExprotResultRecordForm");
    }

    /** Outcome choices of a finished patrol (pass, rectify, ...). */
    public static String GetPatrolEnforceInfo() {
        return api("InspectEnforce", "GetPatrolEnforceInfo");
    }

    public static String GetRectificationList() {
        return api("InspectEnforce", "GetRectificationList");
    }

    public static String SaveInspectResult() {
        return api("InspectEnforce", "SaveInspectResult");
    }

    /** The on-site verification sheet of a store's patrol. */
    public static String loadSceneCheckData() {
        return api("SceneCheck", "GetSceneCheck");
    }
}
