/*
 * Builds server endpoint URLs by joining a base address with a fixed service path. Each base
 * address is looked up by key from the shared AddressConfig instance. Most endpoints use one of
 * four keyed bases; getArea reads a fifth key directly. Every getter repeats the lookup on each
 * call, so a change to the configured addresses shows up in the next URL built. Paths are appended
 * with no separator, so each configured base must already end with the separator its paths need.
 */
package com.jh.employeefiles.utils;

import com.jh.common.app.application.AddressConfig;

public class HttpUtils {
    /**
     * Base for the service-style endpoints below. Each of them appends a path of the form service
     * file plus "/" plus method name.
     */
    public static String getIuStoreAddress(){
        return AddressConfig.getInstance().getAddress("IuStoreAddress");
    }

    public static String getStoreAddress(){
        return AddressConfig.getInstance().getAddress("StoreAddress");
    }

    public static String getEmAddress(){
        return AddressConfig.getInstance().getAddress("EmAddress");
    }

    /**
     * Base for the health-certificate group. The claim, detection and health-summary endpoints
     * below are built on it.
     */
    public static String getHealthCertificate(){
        return AddressConfig.getInstance().getAddress("HealthCertificate");
    }

    //员工档案列表
    public static String getFileListUrl() {
        // Plain concatenation. For example, a base ending in "/" plus this path gives one full
        // URL; a base without the trailing "/" would fuse the host and the service name.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.EmployeeFilesSV.svc/employList";
    }
    //证书列表
    public static String getCertificateListUrl() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.EmployeeFilesSV.svc/GetEmployeeCertificateList";
    }
    //证书编辑
    public static String getSubmitEmployeeCertificateUrl() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.EmployeeFilesSV.svc/SubmitEmployeeCertificate";
    }
    //证书类型
    public static String getCertificateKindUrl() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.BP.DictionaryManageBP.svc/GetCertificateTypeList";
    }
    //员工详情
    public static String getEmployeeDetailUrl() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.EmployeeFilesSV.svc/employeeFilesDetails";
    }

    //员工体检记录
    public static String getEmployeeHealthListUrl() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.EmployeeFilesSV.svc/healthList";
    }
    //员工工作记录
    public static String getEmployeeEntryListUrl() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.EmployeeFilesSV.svc/workList";
    }
    //新增／修改体检记录
    public static String getEmployeeHealthSubmitUrl() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.EmployeeFilesSV.svc/submitHealthCertificate";
    }
    //新增／修改工作记录
    public static String getEmployeeEntryEdit() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.EmployeeFilesSV.svc/submitWorkResume";
    }
    //巡管档案列表
    public static String getGoverFileListUrl() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.EmployeeFilesSV.svc/employToGList";
    }

    public static String getEmployeeGoverFilterView(){
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.EmployeeFilesSV.svc/getEmployToGFilterInfo";
    }

    public static String goTotalkUrl() {
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.EmployeeFilesSV.svc/submitStoreNotice";
    }

    public static String getStoreList(){
        return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.EmployeeFilesSV.svc/GetBusStoreRelatNewLists";
    }

    /**
     * From here on, the endpoints are REST-style "api/Controller/Action" paths on the EmAddress
     * base, not the service-style base above.
     */
    public static String getCertifInfoListUrl() {
        return getEmAddress() + "api/Certif/GetCertifInfoList";
    }

    public static String getUserHealthCertifUrl() {
        return getEmAddress() + "api/Certif/GetUserHealthCertif";
    }
    public static String getCertifTypesUrl() {
        return getEmAddress() + "api/CertifType/GetCertifTypes";
    }
    public static String getSaveCertifInfoUrl() {
        return getEmAddress() + "api/Certif/SaveCertifInfo";
    }

    public static String getEmployeeListByEntityIdUrl() {
        return getEmAddress() + "api/Employee/GetEmployeeListByEntityId";
    }
    public static String getSaveWorkExperienceUrl() {
        return getEmAddress() + "api/Employee/SaveWorkExperience";
    }
    public static String getWorkExperienceListUrl() {
        return getEmAddress() + "api/Employee/GetWorkExperienceList";
    }

    /**
     * 代人申办接口-开始
     */
    public static String GetClaimInfo() {
        // The methods in this group keep capitalised names matching the remote action they point
        // to; each returns a URL, not the result of a call.
        return getHealthCertificate() + "api/Heal/GetClaimInfo";
    }
    public static String GenPhotoInfo() {
        return getHealthCertificate() + "api/Heal/GenPhotoInfo";
    }
    public static String GetClaimListByAccount() {
        return getHealthCertificate() + "api/Heal/GetClaimListByAccount";
    }
    public static String GetClaimListByUserId() {
        return getHealthCertificate() + "api/Heal/GetClaimListByUserId";
    }
    public static String GetTrainSwitch() {
        return getHealthCertificate() + "api/Heal/GetTrainSwitch";
    }
    public static String GetCertSwitch() {
        return getHealthCertificate() + "api/Heal/GetCertSwitch";
    }
    public static String HealthClaim() {
        return getHealthCertificate() + "api/Heal/HealthClaim";
    }
    public static String DeBindHealInfo() {
        return getHealthCertificate() + "api/Heal/DeBindHealInfo";
    }
    public static String OperClaimInfo() {
        return getHealthCertificate() + "api/Heal/OperClaimInfo";
    }
    public static String GetStoreNameOrgByName() {
        // This is the one entry in the health group that uses the IuStoreAddress base and a
        // service-style path, not the health-certificate base.
        return getIuStoreAddress() + "Pelmedor.AMP.Store.BP.StoreBP.svc/GetStoreNameOrgByName";
    }
    public static String GetHsDetectInfo() {
        return getHealthCertificate() + "api/Heal/GetHsDetectInfo";
    }
    public static String InsertHsDetectInfo() {
        return getHealthCertificate() + "api/Heal/InsertHsDetectInfo";
    }

    /**
     * 健康封面接口 开始
     */
    public static String getHealthInfoSummaryActivity() {
        return getHealthCertificate() + "api/HealthPapersAPI/GetHealthSummary";
    }
    public static String getHealthSummaryByStoreId() {
        return getHealthCertificate() + "api/HealthPapersAPI/GetHealthSummaryByStoreId";
    }
    public static String getAreaStoreByType() {
        return getHealthCertificate() + "api/HealthPapersAPI/GetAreaStoreByType";
    }
    public static String getArea() {
        // Reads its base from AddressConfig by the "IntelligentDevice" key directly, because no
        // helper getter exists for that key.
        return AddressConfig.getInstance().getAddress("IntelligentDevice")+"api/UserManage/GetAreaInfoList";
    }
    public static String getStoreHealthPapers() {
        return getHealthCertificate() + "api/HealthPapersAPI/GetStoreHealthPapers";
    }
}
