/*
 * Builds the HTTP endpoint strings used by the network layer by joining base addresses looked up
 * in AddressConfig with fixed API paths. Most base addresses and URLs are static fields, so their
 * values are fixed once, when the class is initialized. getBaseAddress, getRoleUrl and getMapIcon
 * instead look the address up again on every call. Static fields are initialized in declaration
 * order, so the base-address fields must stay above the URLs built from them.
 */
package com.jh.autoconfigcomponent.network.urls;

import android.os.Handler;
import android.os.Message;

import com.jh.common.app.application.AddressConfig;

public class HttpUrls {

    /**
     * Each base address is read once, at class initialization. Because these are final, whatever
     * AddressConfig returned at that moment is what every dependent URL keeps.
     */
    private static final String BASE_URL_FORM_WORK = AddressConfig.getInstance().getAddress("LayoutAddress");
    private static final String BASE_URL_ADVER = AddressConfig.getInstance().getAddress("Advertisement");
    private static final String BASE_URL_STORE = AddressConfig.getInstance().getAddress("IuStoreAddress");
    private static final String BASE_URL_SIGN = AddressConfig.getInstance().getAddress("SignAddress");
    private static final String BASE_USER_ROLE = AddressConfig.getInstance().getAddress("EBCAddress");
    private static final String BASE_Five_BalckBox = AddressConfig.getInstance().getAddress("FiveBalckBoxAddress");
    private static final String PatrolCheckRipxAddress = AddressConfig.getInstance().getAddress("PatrolCheckRipxAddress");
    private static final String DSSAddress = AddressConfig.getInstance().getAddress("DSSAddress");

    private static final String BASE_TABLE_URL = "https://testportal.example:8443/jc6/";

    /**
     * The concatenation runs during class initialization. If a base field were moved below a URL
     * that uses it, the base would still be null at that point, and the URL would begin with the
     * text null followed by the path.
     */
    public static final String requestFormWork = BASE_URL_FORM_WORK + "api/FormWork/FormWorkGet";

    public static final String requestAdverList = BASE_URL_ADVER + "Pelmedor.AMP.ADM.SV.AdComponentSV.svc/GetPelmedorAds";

    public static final String requestSectionGet = BASE_URL_FORM_WORK + "api/FormWork/FormWorkSectionGet";

    public static final String requestWorkList = BASE_URL_FORM_WORK + "api/Work/GetInspectWorkList";

    public static final String requestStatistics = BASE_URL_ADVER + "Pelmedor.AMP.ADM.SV.AdComponentSV.svc/UserVisitAD";

    public static final String requestStore = BASE_URL_STORE + "Pelmedor.AMP.Store.SV.SynPatrolSV.svc/GetStoreList";

    public static final String requestTypes = BASE_URL_FORM_WORK + "api/FormWork/GetAssemblyDetails";

    public static final String requestAreaTypes = BASE_URL_FORM_WORK + "api/FormWork/GetAreaAssemblyDetails";

    public static final String requestAreaSrc = BASE_URL_FORM_WORK + "api/MiddleRelation/GetPCCheckedAssembly";

    public static final String requestSaveTypes = BASE_URL_FORM_WORK + "api/FormWork/MiddleRelationOpretation_App";

    public static final String requestSign = BASE_URL_SIGN + "Pelmedor.AMP.Sign.SV.GiveRewardsSV.svc/getMyIntegralStat";

    public static final String requestOrgUserType = BASE_USER_ROLE + "Pelmedor.AMP.EBC.BP.EmployeeBP.svc/getOrgUserType";

    public static final String requestFieldInfo = "https://testportal.example:8443/jc6/api/Layout/getFieldInfo";

    public static final String updateSubmitFormInfo = BASE_URL_FORM_WORK + "api/FormOperate/OperateSubmitFormInfo";

    public static final String OperateFormInfoById = BASE_Five_BalckBox + "jc6/api/Layout/getFieldInfo2";

    public static final String OperateFormOperateGetInfo = BASE_URL_FORM_WORK + "api/FormOperate/OperateFormOperateGetInfo";

    public static final String Relationship = BASE_Five_BalckBox + "jc6/api/JForm/getRelationship";

    public static final String GetCheckControl = BASE_Five_BalckBox + "jc6/api/JForm/getCheckControl";

    public static final String GETROLEBYUSERIDANDORGID = BASE_URL_FORM_WORK + "api/FormWork/GetAppUserRole";

    public static final String GetSection_AssemblyProperty = BASE_URL_FORM_WORK + "api/FormWork/GetSection_AssemblyProperty";
    /**
     * Not final, unlike most URLs here. This field and the other non-final String URLs below can
     * be reassigned at runtime by any code that can reach the class.
     */
    public static String getAppConfigValue = PatrolCheckRipxAddress + "api/StoreCommonConfig/GetAppConfigValue";

    public static String getUserRoleStores = BASE_URL_FORM_WORK + "api/FormWork/GetUserRoleStores";

    public static String getUserAndRole = BASE_URL_FORM_WORK + "api/FormWork/GetUserOrgRoles";

    public static String getFormWorkStyle = BASE_URL_FORM_WORK + "api/FormWork/GetUserFormWorkSection";

    public static String requestSignLevel = BASE_URL_SIGN + "Pelmedor.AMP.Sign.SV.GiveRewardsSV.svc/GetScoreBasicInfo";

    public static String getDateRangeWorkStatus = BASE_URL_FORM_WORK + "api/Work/GetDateRangeWorkStatus";
    public static final String SAVESELECTEDMENU = BASE_URL_FORM_WORK + "api/Work/GetDateRangeWorkCacheStatus";

	public static final String getStoreBasic = BASE_URL_FORM_WORK + "api/FormOperate/GetStoreBasic";
    public static final String reuqestInspectWorkSubmit = BASE_URL_FORM_WORK + "api/Work/InspectWorkSubmit";

    /**
     * Ends with a question mark, so a query string appended to it needs no separator.
     */
    public static final String getTableUrl = BASE_Five_BalckBox + "jc6/OAPlus/view/JForm/form.html?";

    /**
     * Also ends with a question mark, so query parameters can be appended to it directly.
     */
    public static final String getSignInUrl = DSSAddress + "Html/FiveSetDaily/FiveSetDaily.html?";

    public static String getVisitorFormWork = BASE_URL_FORM_WORK + "api/FormWork/GetYoukeFormWork";

    public static final String getStoreIndexData = BASE_URL_FORM_WORK + "api/FormWork/GetIndexData";

    public static final String requestVerticalAreaTypes = BASE_URL_FORM_WORK + "api/MiddleRelation/MiddleRelationActivityGet_App";


    /**
     * Created for each instance. The Handler(Callback) constructor binds to the constructing
     * thread's Looper and throws if that thread has none. The callback returns false, so the
     * Handler's own handleMessage still runs after it.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    /**
     * Sends message code 1 to handler. The callback does not inspect the code and returns false.
     */
    private void textHandler() {
        handler.sendEmptyMessage(1);
    }

    /**
     * Goes through getBaseAddress on each call, so a PatrolCheckAddress changed after class load
     * is reflected in the result.
     */
    public static String getRoleUrl() {

        return getBaseAddress() + "api/UserManage/GetRoleInfo";
    }

    /**
     * Appends business as given, with no encoding. For example, business "x" yields the base
     * address followed by ui/mapLogo/x.
     */
    public static String getMapIcon(String business){
        return getBaseAddress()+"ui/mapLogo/"+business;
    }
    /**
     * Unlike the static fields, this queries AddressConfig on every call instead of reusing a
     * value captured at class load.
     */
    public static String getBaseAddress(){
        return AddressConfig.getInstance().getAddress("PatrolCheckAddress");
    }

    /**
     * Built from BASE_URL_STORE, so it reflects the store address captured at class
     * initialization, not a fresh lookup.
     */
    public static String getStoreInfoForAuthority(){

        return BASE_URL_STORE + "Pelmedor.AMP.Store.SV.BusinessEnterQuerySV.svc/GetStoreRelatInfoList";
    }

}
