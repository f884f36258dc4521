/*
 * Builds service addresses by appending a fixed path to the base address read from AddressConfig.
 * All but the last point at operations of one service; the last builds a web page address with
 * query values.
 */
package com.jh.orgManage.utils;

import com.jh.common.app.application.AddressConfig;

/**
 * Addresses of the organisation management services.
 */
public class HttpUtils {

    /**
     * The base is read on every call, so a changed configuration applies to the next address
     * built. Paths are joined with no separator, so the base address must supply any trailing
     * slash.
     */
    private static String getBaseUrl() {
        return AddressConfig.getInstance().getAddress("EBCAddress");
    }

    public static String getAllPositionUrl() {
        return getBaseUrl() + "Pelmedor.AMP.EBC.SV.OrgManageSV.svc/GetAllPosition";
    }

    public static String getGetCustomRoleInfoByOrgIdUrl() {
        return getBaseUrl() + "Pelmedor.AMP.EBC.SV.OrgManageSV.svc/GetCustomRoleInfoByOrgId";
    }

    public static String getEmployeeInfoByIdUrl() {
        return getBaseUrl() + "Pelmedor.AMP.EBC.SV.OrgManageSV.svc/GetEmployeeInfoById";
    }

    public static String getAddEmployeesInfoByMobileUrl() {
        return getBaseUrl() + "Pelmedor.AMP.EBC.SV.OrgManageSV.svc/AddEmployeesInfoByMobile";
    }

    public static String getUpdateEmployeesInfoByMobileUrl() {
        return getBaseUrl() + "Pelmedor.AMP.EBC.SV.OrgManageSV.svc/UpdateEmployeesInfoByMobile";
    }

    /** The employees of an organisation (the staff list). */
    public static String getEmployeesByOrgUrl() {
        return getBaseUrl() + "Pelmedor.AMP.EBC.SV.OrgManageSV.svc/GetEmployeesByOrg";
    }

    /** Deletes employees of an organisation. */
    public static String getDeleteEmployeesUrl() {
        return getBaseUrl() + "Pelmedor.AMP.EBC.SV.OrgManageSV.svc/DeleteEmployees";
    }

    /** The organisation structure page (departments) of orgId; orgName is Base64. */
    public static String getOrganizationStructureInfoUrl(String orgId, String orgName) {
        // orgId and orgName go into the query exactly as passed; nothing here escapes them.
        return getBaseUrl() + "OrgManage/OrganizationStructure.html?orgId=" + orgId + "&orgName=" + orgName;
    }
}
