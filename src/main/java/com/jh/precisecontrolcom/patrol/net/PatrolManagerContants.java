/*
 * Builds the endpoint URLs that the patrol code calls, and defines four integer codes. Each URL
 * method looks up a base address in the AddressConfig singleton by key and appends a fixed
 * relative path. Nothing is cached, so the address is read again on every call. Most endpoints use
 * the business base from GetPIPAddress. Enforcement lists and store filtering use
 * GetPIPCheckAddress, one operator lookup uses GetRipxCheckAddress, and getPatrolStoreAppId reads
 * a fourth key directly. These methods only return strings; none of them sends a request.
 */
package com.jh.precisecontrolcom.patrol.net;

import com.jh.common.app.application.AddressConfig;

public class PatrolManagerContants {
    /**
     * The four codes are the distinct values 1001 to 1004. They are static but not final, so they
     * are not compile-time constants. A switch cannot use them as case labels, and any code can
     * reassign them at run time.
     */
    public static int PATROL_CHECK_BACK = 1001;
    public static int PATROL_SHOP_BACK = 1002;
    public static int PATROL_SHOP_SEARCH_BACK = 1003;
    public static int PATROL_CHECK_ITEM_BACK = 1004;


    /**
     * This is the base for the service-style endpoints, whose paths are a service file name
     * followed by /Method. The path is appended with no separator, so the configured value must
     * end with one. For example, a base ending in '/' plus 'X.svc/Save' gives '.../X.svc/Save'.
     */
    public static String GetPIPAddress() {

        // If this lookup yielded null, concatenation in the callers would not throw. It would
        // produce a URL that begins with the text null, so a missing key shows up as a failed
        // request rather than an exception here.
        return AddressConfig.getInstance().getAddress("PatrolBusinessAddress");
    }
    /**
     * This is the base for the api/InspectEnforce routes: enforce options, store filtering, the
     * enforcement lists, reform list and state updates.
     */
    public static String GetPIPCheckAddress() {

        return AddressConfig.getInstance().getAddress("PatrolCheckAddress");
    }
    /**
     * Only getPatrolStoreTypeList uses this base, for its api/UserManage/v2 route.
     */
    public static String GetRipxCheckAddress() {

        return AddressConfig.getInstance().getAddress("PatrolCheckRipxAddress");
    }

    public static  String getPatrolBasicOptionsUrl(){
        return  GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectOptionSV.svc/GetBasicOptions";}

    /**
     * Unlike its neighbours, this reads the check base, not the business base, so changing the
     * business address will not move it.
     */
    public static  String getGetEnforceOptionsUrl(){
        return  GetPIPCheckAddress() + "api/InspectEnforce/GetEnforceOptions";}

    public static  String getPatrolInspectOptionsUrl(){
        return  GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectOptionSV.svc/GetInspectOptions";}

    /**
     * The path text is sent verbatim, so any edit must match the server route character for
     * character.
     */
    public static  String getPatrolInspectOptionsForReformUrl(){
        return  GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectOptionSV.svc/GetInspenctOptionForReform";}

    /**
     * Creating a reform task goes to the option service, not to the reform service that
     * getInspectReformDetailUrl uses.
     */
    public static String getCreateReformTaskUrl(){
        return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectOptionSV.svc/CreateReformTask";
    }

    public static  String getInspectReformDetailUrl(){
        return  GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectReformSV.svc/GetInspectReformDetail";}


    public static  String getPatrolStoresUrl(){
        return  GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectAssistantSV.svc/GetStores";}

    /**
     * Save here and ElectronicSave in getPatrolOnLineSaveUrl are two separate actions on the same
     * service path.
     */
    public static String getPatrolSaveUrl() {
        return GetPIPAddress()+ "Pelmedor.AMP.RIP.SV.InspectSV.svc/Save";
    }
    public static String getPatrolList() {
        return GetPIPAddress()+ "Pelmedor.AMP.RIP.SV.InspectSV.svc/GetInspectRecordList";
    }
    public static String getPatrolLowList() {
        return GetPIPAddress()+ "Pelmedor.AMP.RIP.SV.InspectSV.svc/GetUserManageInspectRecord";
    }
    public static String getPatrolRecondsInfo() {
        return GetPIPAddress()+ "Pelmedor.AMP.RIP.SV.InspectSV.svc/GetInspectRecordDetail";
    }
    public static String getPatrolRuleList() {
        return GetPIPAddress()+ "Pelmedor.AMP.RIP.SV.InspectOptionSV.svc/GetInspectResultRule";
    }
    /**
     * getPatrolMapList and searchPatrolMapList target QueryStores and SearchStores respectively,
     * which are separate from GetStores in getPatrolStoresUrl.
     */
    public static String getPatrolMapList() {
        return GetPIPAddress()+ "Pelmedor.AMP.RIP.SV.InspectAssistantSV.svc/QueryStores";
    }
    public static String searchPatrolMapList() {
        return GetPIPAddress()+ "Pelmedor.AMP.RIP.SV.InspectAssistantSV.svc/SearchStores";
    }

    public static String getPatrolLastReconds() {
        return GetPIPAddress()+ "Pelmedor.AMP.RIP.SV.InspectSV.svc/GetStoreLastInspectRecord";
    }

    public static String  getPatrolOnLineSaveUrl() {
        return GetPIPAddress()+ "Pelmedor.AMP.RIP.SV.InspectSV.svc/ElectronicSave";
    }

    public static String getPatrolOneStoreReconds() {
        return GetPIPAddress()+ "Pelmedor.AMP.RIP.SV.InspectSV.svc/GetStoreInspectRecordList";
    }

    public static String getPatrolOneStorePower() {
        return GetPIPAddress()+ "Pelmedor.AMP.RIP.SV.InspectSV.svc/GetStoreInfo";
    }
    /**
     * Store filtering goes to the check base as StoreFilterNew, while the location list and store
     * detail below stay on the business base.
     */
    public static  String getPatrolStoreList(){
        return  GetPIPCheckAddress()+"api/InspectEnforce/StoreFilterNew";}

    public static  String getPatrolStoreTypeList(){
        return  GetRipxCheckAddress()+"api/UserManage/v2/GetOperateInfo";}

    public static  String getPatrolStorelocationList(){
        return  GetPIPAddress()+"Pelmedor.AMP.RIP.SV.InspectAssistantSV.svc/GetAllLocations";}

    public static  String getPatrolStoreDetail(){
        return  GetPIPAddress()+"Pelmedor.AMP.RIP.SV.InspectAssistantSV.svc/GetStoreDetail";}

    public static  String getPatrolInspectTimesInfo(){
        return  GetPIPAddress()+"Pelmedor.AMP.RIP.SV.InspectSV.svc/GetInspectTimesInfo";}

    public static  String getGetStoreYearInspectRecord(){
        return  GetPIPAddress()+"Pelmedor.AMP.RIP.SV.InspectSV.svc/GetStoreYearInspectRecord";}

    /**
     * Despite the verb-like name, this only returns the URL; no update is sent. The same holds for
     * CheckPrivilegeForEnforce and UpdateStoreStatus.
     */
    public static  String UpdateEnforceResult(){
        return  GetPIPAddress()+"Pelmedor.AMP.RIP.SV.InspectSV.svc/UpdateEnforceResult";}

    public static  String CheckPrivilegeForEnforce(){
        return  GetPIPAddress()+"Pelmedor.AMP.RIP.SV.InspectAssistantSV.svc/CheckPrivilegeForEnforce";}

    public static  String getStoreById(){
        return  GetPIPAddress()+"Pelmedor.AMP.RIP.SV.InspectAssistantSV.svc/GetStoreMapInfo";}

    public static  String UpdateStoreStatus(){
        return  GetPIPAddress()+"Pelmedor.AMP.RIP.SV.InspectAssistantSV.svc/UpdateStoreStatus";}

    //巡查量化
    public static  String GetQuantizationRuleInfo(){
        // GetQuantizationRuleInfo maps to the GetScoreLevel action, so its method name and route
        // differ. The other quantization methods below use routes that match their names.
        return  GetPIPAddress()+"Pelmedor.AMP.RIP.SV.QuantizationSV.svc/GetScoreLevel";}

    public static  String GetpublicityInfo(){
        return  GetPIPAddress()+"Pelmedor.AMP.RIP.SV.InspectAssistantSV.svc/GetpublicityInfo";}

    public static  String GetQuantizationScaleList(){
        return  GetPIPAddress()+"Pelmedor.AMP.RIP.SV.QuantizationSV.svc/GetQuantizationScaleList";}

    public static  String SetQuantizationScale(){
        return  GetPIPAddress()+"Pelmedor.AMP.RIP.SV.QuantizationSV.svc/SetQuantizationScale";}

    public static  String GetQuantizationSCRank(){
        return  GetPIPAddress()+"Pelmedor.AMP.RIP.SV.QuantizationSV.svc/GetQuantizationSCRank";}

    public static  String GetQuantizationMethod(){
        return  GetPIPAddress()+"Pelmedor.AMP.RIP.SV.QuantizationSV.svc/GetQuantizationMethod";}

    public static  String GetQuantizationInspectItems(){
        return  GetPIPAddress()+"Pelmedor.AMP.RIP.SV.QuantizationSV.svc/GetQuantizationInspectItems";}

    public static  String GetQuantizationInfoItems(){
        return  GetPIPAddress()+"Pelmedor.AMP.RIP.SV.QuantizationSV.svc/GetQuantizationInfoItems";}

    public static  String IsNeedSetScore(){
        return  GetPIPAddress()+"Pelmedor.AMP.RIP.SV.QuantizationSV.svc/IsNeedSetScore";}



    //检查配置信息
    public static  String CheckConfigInfo(){
        return  GetPIPAddress()+"Pelmedor.AMP.RIP.SV.InspectAssistantSV.svc/CheckConfigInfo";}

    //签名设置接口
    public static  String GetSignatureSetInfo(){
        return  GetPIPAddress()+"Pelmedor.AMP.RIP.SV.StoreSV.svc/GetSignatureSetInfo";}

    //获取当前签名信息
    public static  String GetSignatureInfo(){
        return  GetPIPAddress()+"Pelmedor.AMP.RIP.SV.StoreSV.svc/GetSignatureInfo";}

    //签名保存
    public static  String SaveSignatureInfo(){
        return  GetPIPAddress()+"Pelmedor.AMP.RIP.SV.StoreSV.svc/SaveSignatureInfo";}

    //门店内检验
    public static  String AuthenStore(){
        return  GetPIPAddress()+"Pelmedor.AMP.RIP.SV.StoreSV.svc/AuthenStore";}
    //获取用户门店
    public static  String GetUserStore(){
        return  GetPIPAddress()+"Pelmedor.AMP.RIP.SV.StoreSV.svc/GetUserStore";}



    //食品流通门店列表
    public static  String getFoodsStoreListUrl(){
        return  GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectAssistantSV.svc/GetUserManagementStores";}

    //////////////////////////整改逻辑//////////////////////////////////////
    //后厨证照
    public static  String GetLicence(){
        return  GetPIPAddress() + "Pelmedor.AMP.RIP.SV.StoreSV.svc/GetLicence";}
    //搜索条件
    public static  String GetInspectSearchParam(){
        return  GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectSV.svc/GetInspectSearchParam";}
    //整改列表待整改
    public static  String GetInspectEnforcePendingList(){
        // The pending, processed and all enforcement lists share the check base.
        return  GetPIPCheckAddress() + "api/InspectEnforce/GetInspectEnforcePendingList";}
    //整改列表已整改
    public static  String GetInspectEnforceProcessedList(){
        return  GetPIPCheckAddress() + "api/InspectEnforce/GetInspectEnforceProcessedList";}
    //整改列表全部
    public static  String GetInspectEnforceAllList(){
        return  GetPIPCheckAddress() + "api/InspectEnforce/GetInspectEnforceAllList";}

    //检查记录未整改
    public static  String GetComInspectRecordsOfNotCheck(){
        return  GetPIPAddress() + "Pelmedor.AMP.RIP.SV.ComInspectRecordSV.svc/GetComInspectRecordsOfNotCheck";}
    //检查记录已整改
    public static  String GetComInspectRecordsOfHasCheck(){
        return  GetPIPAddress() + "Pelmedor.AMP.RIP.SV.ComInspectRecordSV.svc/GetComInspectRecordsOfHasCheck";}
    //更新整改结果
    public static  String UpdateInspectEnforceState(){
        return  GetPIPCheckAddress() + "api/InspectEnforce/UpdateInspectEnforceState";}

    //导出离线整改
    public static  String ExportInspectEnforceList(){
        // Export uses the business base even though the enforcement lists above use the check
        // base.
        return  GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectSV.svc/ExportInspectEnforceList";}

    //门店详情巡查记录
    public static  String GetInspectRecordForStoreInfo(){
        return  GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspenctForStoreInfoSV.svc/GetInspectRecordForStoreInfo";}

    //上报审核获取上报明细接口
    public static  String GetInspectReformInfo(){
        return  GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectReformSV.svc/GetInspectReformInfo";}

    //门店获取整改列表
    public static  String GetReformLisForStoret(){
        return  GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectSV.svc/GetReformLisForStoret";}

    //获取整改列表业务组件获取整改列表
    public static  String GetReformList(){
        // GetReformList uses the check base, while GetReformLisForStoret just above uses the
        // business base.
        return  GetPIPCheckAddress() + "api/InspectEnforce/GetReformList";}
    //上报审核接口-填写、修改上报明细
    public static  String SaveInspectReformInfo(){
        return  GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectReformSV.svc/SaveInspectReformInfo";}
    public static  String getPatrolStoreAppId(){
        // This reads its own address key inline instead of going through a base getter. It is the
        // only endpoint here on that key, and it has the same null behaviour described for
        // GetPIPAddress.
        return  AddressConfig.getInstance().getAddress("IuStoreAddress") + "Pelmedor.AMP.Store.SV.SynPatrolSV.svc/GetAppMenuOrgInfo";}

}
