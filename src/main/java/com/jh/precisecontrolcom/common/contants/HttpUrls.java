package com.jh.precisecontrolcom.common.contants;

import com.jh.common.app.application.AddressConfig;

/**
 * Base addresses and endpoint addresses of the precise-control component. Each base address is
 * looked up in AddressConfig on every call and ends with "/", so paths are appended directly.
 * ".svc/Method" paths belong to the service hosts, "api/..." paths to the REST hosts.
 */
public class HttpUrls {

    /** Store service host (Store .svc services and the store H5 pages). */
    public static String getStoreBaseAddress() {
        return AddressConfig.getInstance().getAddress("IuStoreAddress");
    }

    /** Patrol REST host ("api/PatrolTask/...", "api/ComInspectTask/..."). */
    public static String getBaseAddress() {
        return AddressConfig.getInstance().getAddress("PatrolCheckAddress");
    }

    /** Patrol service host (the RIP .svc services). */
    public static String getBusinessBaseAddress() {
        return AddressConfig.getInstance().getAddress("PatrolBusinessAddress");
    }

    /** Host of the patrol H5 pages. */
    public static String getBaseHtmlAddress() {
        return AddressConfig.getInstance().getAddress("PatrolCheckRipxAddress");
    }

    /** Ripx REST host (areas, user management). */
    public static String getBaseRipxAddress() {
        return AddressConfig.getInstance().getAddress("PatrolCheckRipxAddress");
    }

    /** Footprint host ("api/QuestionFootPrint/..."). */
    public static String getBaseReportAddress() {
        return AddressConfig.getInstance().getAddress("PatrolReportAddress");
    }

    /** Statistics host ("api/Stats/...", "api/Basics/..."). */
    public static String getReportBaseAddress() {
        return AddressConfig.getInstance().getAddress("PatrolStatsAddress");
    }

    /** Task engine host ("api/TaskDefinition/...", "api/TaskAppForm/..."). */
    public static String getBaseTepAddress() {
        return AddressConfig.getInstance().getAddress("TaskEngineAddress");
    }

    /** Self-inspection and patrol counts of the government manager's map. */
    public static String getGoverManagerSelfAndPatrolUrl() {
        return getBusinessBaseAddress() + "Pelmedor.AMP.RIP.SV.InspectAssistantSV.svc/GetSelfAndPatrolBusiness";
    }

    /** Business types that can be filtered on the map. */
    public static String getBusinessType() {
        return getBusinessBaseAddress() + "Pelmedor.AMP.RIP.SV.InspectAssistantSV.svc/GetBusinessType";
    }

    /** Detail of one store shown in the map card. */
    public static String getStoreInfo() {
        return getBusinessBaseAddress() + "Pelmedor.AMP.RIP.SV.InspectSV.svc/GetStoreInfo";
    }

    /** Communities of a location a store can join. */
    public static String getCommunityListByLocationId() {
        return getStoreBaseAddress() + "Pelmedor.AMP.Store.SV.CommunitySV.svc/GetCommunityListByLocationId";
    }

    /** Puts a store into a community. */
    public static String addToCommunity() {
        return getStoreBaseAddress() + "Pelmedor.AMP.Store.SV.CommunitySV.svc/AddStoreToCommunity";
    }

    /** Detail of a government department shown in the map card. */
    public static String getGovernmentDetail() {
        return getStoreBaseAddress() + "Pelmedor.AMP.Store.SV.GovernmentSV.svc/GetGovernmentDetail";
    }

    /** Tabs of the single-store view. */
    public static String getSingleViewTab() {
        return getBaseAddress() + "api/SingleView/GetSingleViewTab";
    }

    /** Tasks of one store in the single-store view. */
    public static String getSingleStoreTask() {
        return getBaseAddress() + "api/SingleView/GetSingleStoreTask";
    }

    /** Role of the user in an organisation (decides the map configuration). */
    public static String getRoleUrl() {
        return getBaseRipxAddress() + "api/UserManage/GetRole";
    }

    /** Icon of a business type on the map; name is the file name, e.g. "1.png". */
    public static String getMapIcon(String name) {
        return getBaseHtmlAddress() + "Content/images/mapicon/" + name;
    }

    /** Detail of a patrol task opened from a message. */
    public static String getPatrolMsgDetailUrl() {
        return getBaseAddress() + "api/PatrolTask/GetPatrolTaskDetail";
    }

    /** Last footprint of each patrol person. */
    public static String getLastFootPrintUrl() {
        return getBaseReportAddress() + "api/QuestionFootPrint/v3/GetLastFootPrint";
    }

    /** Task statistics of the patrol persons. */
    public static String getEmployeeTaskStatUrl() {
        return getBaseReportAddress() + "api/QuestionFootPrint/v3/GetEmployeeTaskStat";
    }

    /** Counts of patrol persons by state. */
    public static String GetFootPrintUserCountUrl() {
        return getBaseReportAddress() + "api/QuestionFootPrint/v3/GetFootPrintUserCount";
    }

    /** Departments of the organisation. */
    public static String GetDepartmentList() {
        return getReportBaseAddress() + "api/Basics/GetDepartmentList";
    }

    /** Footprints of one person on one day. */
    public static String getDayFootPrintUrl() {
        return getBaseReportAddress() + "api/QuestionFootPrint/v3/GetDayFootPrint";
    }

    /** Detail of one patrol person. */
    public static String getEmployeeInfoUrl() {
        return getBaseReportAddress() + "api/QuestionFootPrint/v3/GetEmployeeInfo";
    }

    /** Statistics of one patrol person. */
    public static String getStatisticalDataUrl() {
        return getReportBaseAddress() + "api/Stats/v3/GetStatisticalData";
    }

    /** Patrol task counts by task type and store. */
    public static String GetRetpatrolTaskTypeStoreSum() {
        return getBaseAddress() + "api/PatrolTask/GetRetpatrolTaskTypeStoreSum";
    }

    /** Questions (problems found) by state. */
    public static String getByQuestionStatusUrl() {
        return getBaseAddress() + "api/Question/GetByQuestionStatus";
    }

    /** Patrol tasks of the user. */
    public static String GetPatrolTaskList() {
        return getBaseAddress() + "api/PatrolTask/GetPatrolTaskList";
    }

    /** The user's own stores for the self-inspection home. */
    public static String getShopSelfStore() {
        return getStoreBaseAddress() + "Pelmedor.AMP.Store.SV.StoreSV.svc/GetShopSelfStore";
    }

    /** Stores the user may switch to (self-inspection and patrol store switch). */
    public static String getChangeStoreUrl() {
        return getStoreBaseAddress() + "Pelmedor.AMP.Store.SV.StoreSV.svc/GetUserStores";
    }
    /** Stores of a supervision mode inside the map's area (the map's markers). */
    public static String getMapStoreList() {
        return getBusinessBaseAddress() + "Pelmedor.AMP.RIP.SV.InspectAssistantSV.svc/GetMapStoreData";
    }

    /** Current patrol tasks of a store. */
    public static String getStorePatrolTaskList() {
        return getBaseAddress() + "api/PatrolSubTask/GetStoreCurrentTaskList";
    }

    /** Pictures and videos taken at a store during patrols. */
    public static String getStorePatrolImgList() {
        return getBusinessBaseAddress() + "Pelmedor.AMP.RIP.SV.InspectSV.svc/GetStorePatrolImgList";
    }

    /** Sets a store's state (normal, abnormal, closed) with the pictures that prove it. */
    public static String updateStoreState() {
        return getBusinessBaseAddress() + "Pelmedor.AMP.RIP.SV.InspectSV.svc/UpdateStoreState";
    }
}
