package com.jh.einfo.utils;

import com.jh.common.app.application.AddressConfig;

/**
 * The addresses of the services and pages the entity-information part calls. Store settle-in
 * services hang below the "IuStoreAddress" base, the entity (pharmacy, elevator) services below
 * "EntityAddress"; each base ends with "/".
 */
public class HttpUtils {

    private static final String STORE = "IuStoreAddress";
    private static final String ENTITY = "EntityAddress";

    private HttpUtils() {
    }

    /** The base address of the store services, ending with "/". */
    public static String getIuStoreAddress() {
        return AddressConfig.getInstance().getAddress(STORE);
    }

    private static String entity(String path) {
        return AddressConfig.getInstance().getAddress(ENTITY) + path;
    }

    private static String store(String path) {
        return getIuStoreAddress() + path;
    }

    /** The settle-in protocol page. */
    public static String BusinessEnterHtmlUrl() {
        return store("Businessenterhtml/BusinessEnterProtocol.html");
    }

    /** The violation page of a store; the caller appends the query parameters. */
    public static String getViolationWeb() {
        return store("Businessenterhtml/Violation.html?");
    }

    /** The violation page of the signed-in user's organisation; the caller appends the query parameters. */
    public static String get2GViolationWeb() {
        return store("Businessenterhtml/ViolationOrg.html?");
    }

    /** Whether the app may open the settle-in entrances directly (auth check). */
    public static String getAppAuth() {
        return store("Pelmedor.AMP.Store.SV.BusinessEnterQuerySV.svc/GetAppAuth");
    }

    /** Which settle-in styles the app offers. */
    public static String getSettleType() {
        return store("Pelmedor.AMP.Store.SV.BusinessEnterQuerySV.svc/GetSettleType");
    }

    /** The settle-in entrances (categories) of an area, with the used and the other ones. */
    public static String getSettleEntrances() {
        return store("Pelmedor.AMP.Store.SV.BusinessEnterQuerySV.svc/GetCooperateTypeListByArea");
    }

    /** The user's applications under a category. */
    public static String getReplyStores() {
        return store("Pelmedor.AMP.Store.SV.BusinessEnterQuerySV.svc/getCooperBusReplyLists");
    }

    /** The parent area codes of an area code (a plain array of {ParentCode}). */
    public static String getProvinceAndCityCode() {
        return store("Pelmedor.AMP.Store.SV.AreaQuerySV.svc/GetParentAreaCodes");
    }

    /** The areas of one level below a parent area. */
    public static String getLeaveAreaList() {
        return store("Pelmedor.AMP.Store.SV.AreaQuerySV.svc/GetAreaListByLevel");
    }

    /** The provinces. */
    public static String getProvinceInfo() {
        return store("Pelmedor.AMP.Store.SV.AreaQuerySV.svc/GetProvinceList");
    }

    /** The cities of a province. */
    public static String getCityInfo() {
        return store("Pelmedor.AMP.Store.SV.AreaQuerySV.svc/GetCityList");
    }

    /** The districts of a city. */
    public static String getDistrictInfo() {
        return store("Pelmedor.AMP.Store.SV.AreaQuerySV.svc/GetDistrictList");
    }

    /** The streets of a district. */
    public static String BusinessStreetInfo() {
        return store("Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/getStreetInfoList");
    }

    /** The model streets of an area. */
    public static String BusinessDemoInfo() {
        return store("Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/getDemoStreetList");
    }

    /** The operate types under a first-level category. */
    public static String getOperateTypeByFirst() {
        return store("Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/getOperateTypeListByFirst");
    }

    /** The operate type of a second-level category. */
    public static String getOperateTypeBySecond() {
        return store("Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/getOperateTypeBySecond");
    }

    /** The business hours of a store. */
    public static String getOpenTimesInfo() {
        return store("Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/getOpenTimesInfo");
    }

    /** Adds a business-hours range to a store. */
    public static String submitOpenTimesInfo() {
        return store("Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/submitOpenTimesInfo");
    }

    /** Removes a business-hours range of a store. */
    public static String delOpenTimesInfo() {
        return store("Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/delOpenTimesInfo");
    }

    /** The coupon settings of a store. */
    public static String getCouponByIdInfo() {
        return store("Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/getStoreCouponInfo");
    }

    /** Saves the coupon settings of a store. */
    public static String submitCouponByIdInfo() {
        return store("Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/submitStoreCouponInfo");
    }

    /** The responsible persons of a store. */
    public static String getCrewList() {
        return store("Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/getCrewList");
    }

    /** Saves the responsible persons of a store. */
    public static String submitCrewList() {
        return store("Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/submitCrewList");
    }

    /** The organisation of a store. */
    public static String getStoreOrgByIdInfo() {
        return store("Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/getStoreOrgById");
    }

    /** One page of the stores a store may distribute to. */
    public static String getStoreOperList() {
        return store("Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/getStoreOperList");
    }

    /** One page of the stores a store may entrust. */
    public static String getEntrustStoreList() {
        return store("Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/getEntrustStoreList");
    }

    /** The service agreement page of the quick form. */
    public static String getServiceUrl() {
        return store("Pelmedor.AMP.Store.SV.EasySettleSV.svc/GetServiceUrl");
    }

    /** Submits the quick settle-in form. */
    public static String commit() {
        return store("Pelmedor.AMP.Store.SV.EasySettleSV.svc/CommitEasySettle");
    }

    /** Whether the store of a quick application is created. */
    public static String checkCreateResult() {
        return store("Pelmedor.AMP.Store.SV.EasySettleSV.svc/CheckCreateResult");
    }

    /** Creates the store of a quick application again. */
    public static String regenerate() {
        return store("Pelmedor.AMP.Store.SV.EasySettleSV.svc/Regenerate");
    }

    /** The streets of a district (new store form). */
    public static String getStreetInfos() {
        return store("Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetStreetInfos");
    }

    /** Whether the signed-in user administers a store. */
    public static String getTeamAdminUrl() {
        return store("Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetTeamAdmin");
    }

    /** Claims a store for the signed-in user. */
    public static String subtimeUserAdmin() {
        return store("Pelmedor.AMP.Store.SV.StoreQuerySV.svc/SubmitUserAdmin");
    }

    /** The stores related to the user. */
    public static String getLiveStoreList() {
        return store("Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetBusStoreRelatList");
    }

    /** The stores the user may check. */
    public static String getCkoStoreRelatLists() {
        return store("Pelmedor.AMP.Store.SV.StoreQuerySV.svc/GetCkoStoreRelatLists");
    }

    /** Stores found by name. */
    public static String getSearchStoreRelatList() {
        return store("Pelmedor.AMP.Store.SV.StoreQuerySV.svc/SearchStoreRelatList");
    }

    /** Records that a store bought something. */
    public static String addPurchaseInfo() {
        return store("Pelmedor.AMP.Store.SV.StoreQuerySV.svc/AddPurchaseRecord");
    }

    /** One page of a store's comments. */
    public static String LiveStoreCommentListUrl() {
        return store("Pelmedor.AMP.Store.SV.CommentQuerySV.svc/GetStoreCommentList");
    }

    /** One page of a store's comments, for its manager. */
    public static String LiveStoreCommentManagerListUrl() {
        return store("Pelmedor.AMP.Store.SV.CommentQuerySV.svc/GetStoreCommentManageList");
    }

    /** Praises a comment or withdraws the praise. */
    public static String LiveStoreCommentPraise() {
        return store("Pelmedor.AMP.Store.SV.CommentQuerySV.svc/SetCommentGreate");
    }

    /** Replies to a comment. */
    public static String LiveStoreCommentReply() {
        return store("Pelmedor.AMP.Store.SV.CommentQuerySV.svc/AnswerComment");
    }

    /** Pins or unpins a comment. */
    public static String LiveStoreCommentTop() {
        return store("Pelmedor.AMP.Store.SV.CommentQuerySV.svc/SetCommentTop");
    }

    /** Which comments the user has praised. */
    public static String getGreateStatusStoreCommentUrl() {
        return store("Pelmedor.AMP.Store.SV.CommentQuerySV.svc/GetCommentGreateStatus");
    }

    /** The companies the user has settled in under an operate type. */
    public static String GetCompanyStationedList() {
        return entity("Pelmedor.AMP.Entity.SV.EntityInfoSV.svc/GetCompanyStationedList");
    }

    /** The base information of a company. */
    public static String GetCompanyInfo() {
        return entity("Pelmedor.AMP.Entity.SV.EntityInfoSV.svc/GetCompanyInfo");
    }

    /** Saves the base information of a company. */
    public static String SaveCompanyInfo() {
        return entity("Pelmedor.AMP.Entity.SV.EntityInfoSV.svc/SaveCompanyInfo");
    }

    /** The licence step of a company. */
    public static String GetCertiInfoNew() {
        return entity("Pelmedor.AMP.Entity.SV.EntityInfoSV.svc/GetCertiInfo");
    }

    /** Saves the licence step of a company. */
    public static String SaveCertiInfoNew() {
        return entity("Pelmedor.AMP.Entity.SV.EntityInfoSV.svc/SaveCertiInfo");
    }

    /** The extended information (class) of a pharmacy. */
    public static String GetStoreClassByDrug() {
        return entity("Pelmedor.AMP.Entity.SV.EntityInfoSV.svc/GetStoreClassByDrug");
    }

    /** Saves the extended information of a pharmacy. */
    public static String SaveStoreClassByDrug() {
        return entity("Pelmedor.AMP.Entity.SV.EntityInfoSV.svc/SaveStoreClassByDrug");
    }

    /** The business hours of a company. */
    public static String GetOperatingTimeByDrug() {
        return entity("Pelmedor.AMP.Entity.SV.EntityInfoSV.svc/GetOperatingTime");
    }

    /** Saves the business hours of a company. */
    public static String SaveOperatingTimeByDrug() {
        return entity("Pelmedor.AMP.Entity.SV.EntityInfoSV.svc/SaveOperatingTime");
    }

    /** The grade record of a pharmacy. */
    public static String GetLevelByDrug() {
        return entity("Pelmedor.AMP.Entity.SV.EntityInfoSV.svc/GetLevelByDrug");
    }

    /** Saves the grade record of a pharmacy. */
    public static String SaveLevelByDrug() {
        return entity("Pelmedor.AMP.Entity.SV.EntityInfoSV.svc/SaveLevelByDrug");
    }

    /** Sends a company's application for review. */
    public static String SubmitAudit() {
        return entity("Pelmedor.AMP.Entity.SV.EntityInfoSV.svc/SubmitAudit");
    }

    /** The area, street and community of a store. */
    public static String GetStoreArea() {
        return entity("Pelmedor.AMP.Entity.SV.EntityInfoSV.svc/GetStoreArea");
    }

    /** The pharmacy chains whose name holds a text. */
    public static String getChainDrugList() {
        return entity("Pelmedor.AMP.Entity.SV.EntityInfoSV.svc/GetChainDrugList");
    }

    /** The pharmacists of a store. */
    public static String GetPharmacistCerts() {
        return entity("Pelmedor.AMP.Entity.SV.EntityInfoSV.svc/GetPharmacistCerts");
    }

    /** The pharmacists of a store's chain. */
    public static String getChainPharmacistCerts() {
        return entity("Pelmedor.AMP.Entity.SV.EntityInfoSV.svc/GetChainPharmacistCerts");
    }

    /** One page of the pharmacy directory. */
    public static String getDrugstores() {
        return entity("Pelmedor.AMP.Entity.SV.EntityInfoSV.svc/GetDrugstores");
    }

    /** The values of a dictionary type (grades, classes, elevator types, brands ...). */
    public static String GetSecondTypesByCode() {
        return entity("Pelmedor.AMP.Entity.SV.CommonTypeSV.svc/GetSecondTypesByCode");
    }

    /** The sub-types of a dictionary value. */
    public static String GetSecondTypesByRelationId() {
        return entity("Pelmedor.AMP.Entity.SV.CommonTypeSV.svc/GetSecondTypesByRelationId");
    }

    /** The buildings of a unit. */
    public static String getBuildingList() {
        return entity("Pelmedor.AMP.Entity.SV.BuildingSV.svc/GetBuildingList");
    }

    /** One building. */
    public static String GetBuildingById() {
        return entity("Pelmedor.AMP.Entity.SV.BuildingSV.svc/GetBuildingById");
    }

    /** Saves a building. */
    public static String SaveBuilding() {
        return entity("Pelmedor.AMP.Entity.SV.BuildingSV.svc/SaveBuilding");
    }

    /** Deletes a building. */
    public static String DeleteBuildingById() {
        return entity("Pelmedor.AMP.Entity.SV.BuildingSV.svc/DeleteBuildingById");
    }

    /** Which parts of an elevator's record are filled. */
    public static String getElevatorStatusList() {
        return entity("Pelmedor.AMP.Entity.SV.ElevatorSV.svc/GetElevatorStatusList");
    }

    /** Saves the basic record of an elevator. */
    public static String saveBasicByEM() {
        return entity("Pelmedor.AMP.Entity.SV.ElevatorSV.svc/SaveBasicByEM");
    }

    /** The basic record of an elevator. */
    public static String getBasicByEM() {
        return entity("Pelmedor.AMP.Entity.SV.ElevatorSV.svc/GetBasicByEM");
    }

    /** Saves the extended record of an elevator. */
    public static String saveExtendByEM() {
        return entity("Pelmedor.AMP.Entity.SV.ElevatorSV.svc/SaveExtendByEM");
    }

    /** The extended record of an elevator. */
    public static String getExtendByEM() {
        return entity("Pelmedor.AMP.Entity.SV.ElevatorSV.svc/GetExtendByEM");
    }

    /** Saves the factory record of an elevator. */
    public static String saveFactoryByEM() {
        return entity("Pelmedor.AMP.Entity.SV.ElevatorSV.svc/SaveFactoryByEM");
    }

    /** The factory record of an elevator. */
    public static String getFactoryByEM() {
        return entity("Pelmedor.AMP.Entity.SV.ElevatorSV.svc/GetFactoryByEM");
    }

    /** One page of an elevator list (using unit, supervisor or maintenance unit). */
    public static String getElevators() {
        return entity("Pelmedor.AMP.Entity.SV.ElevatorSV.svc/GetElevators");
    }

    /** The details of an elevator. */
    public static String getElevatorInfo() {
        return entity("Pelmedor.AMP.Entity.SV.ElevatorSV.svc/GetElevatorInfo");
    }

    /** The extended details of an elevator. */
    public static String getElevatorExtendInfo() {
        return entity("Pelmedor.AMP.Entity.SV.ElevatorSV.svc/GetElevatorExtendInfo");
    }

    /** The factory details of an elevator. */
    public static String getElevatorOutFactoryInfo() {
        return entity("Pelmedor.AMP.Entity.SV.ElevatorSV.svc/GetElevatorOutFactoryInfo");
    }

    /** One page of the maintenance unit directory. */
    public static String getMaintains() {
        return entity("Pelmedor.AMP.Entity.SV.ElevatorSV.svc/GetMaintains");
    }

    /** The staff of a maintenance unit. */
    public static String getMaintainUsers() {
        return entity("Pelmedor.AMP.Entity.SV.ElevatorSV.svc/GetMaintainUsers");
    }

    /** The elevators that may be linked to a maintenance unit. */
    public static String getRelatElevators() {
        return entity("Pelmedor.AMP.Entity.SV.ElevatorSV.svc/GetRelatElevators");
    }

    /** Links elevators to a maintenance unit. */
    public static String mainteRelatElevators() {
        return entity("Pelmedor.AMP.Entity.SV.ElevatorSV.svc/MainteRelatElevators");
    }

    /** Removes an elevator from a unit. */
    public static String removeElevator() {
        return entity("Pelmedor.AMP.Entity.SV.ElevatorSV.svc/RemoveElevator");
    }
}
