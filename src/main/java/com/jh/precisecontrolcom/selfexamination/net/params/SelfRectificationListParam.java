/*
 * Request parameters for the paged rectification list of the on-site self-check: store ids, reform
 * states, page index and size, org, app, user, client type and a handleType. String constants give
 * the codes for the state, source and examine filters together with three key strings. A static
 * helper wraps a single store id in a list suitable for StoreIdList.
 */
package com.jh.precisecontrolcom.selfexamination.net.params;

import java.util.ArrayList;
import java.util.List;

/**
 * 现场自检-整改清单数据请求参数
 */
public class SelfRectificationListParam {
    /**
     * 0,0
     * 待整改，1
     * 已完成，2
     * 已超时，3
     * 已完成（整改超时），4
     */

    public static final String STATECONDITION = "state_condition";
    /**
     * State codes run from STATEALL "0" to STATECOMPLETEDAGAIN "4"; being Strings, they should be
     * compared with equals rather than ==.
     */
    public static final String STATEALL = "0";
    public static final String STATEWAITFOR = "1";
    public static final String STATECOMPLETED = "2";
    public static final String STATEOVERTIME = "3";
    public static final String STATECOMPLETEDAGAIN = "4";
//巡店自检0
    public static final String SOURCESSELF = "0";
    //手动添加1
    public static final String SOURCESELECTRONICS = "1";

    //AI图片智能4
    public static final String SOURCESPATROL = "4";
    /**
     * 巡店2
     * 电子稽核3
     * 锁定全部
     */
    public static final String SOURCESCONDITION = "source_condition";
    /**
     * Together with the three source constants above, these give the source filter codes;
     * SOURCESAll is the only one that is not a digit.
     */
    public static final String SOURCESAI = "2";
    public static final String SOURCESLAW = "3";
    public static final String SOURCESAll = "";
    /**
     * 检查情况
     * 仅锁定自己
     */
    public static final String EXAMINECONDITION = "examine_condition";
    /**
     * Examine filter codes; EXAMINECONDITION above is a key string, not one of these values.
     */
    public static final String EXAMINEALL = "0";
    public static final String EXAMINEJUSTME = "1";

//    门店ID
    private List<String> StoreIdList;
    /**
     * Holds state codes such as STATEWAITFOR; null until set, and the class does not check entries
     * against the constants.
     */
    private List<String> ReformStateList;
    /**
     * Page index and size are kept as Strings, so numeric values need converting, for example
     * String.valueOf(20), before they are set.
     */
    private String PageIndex;
    private String PageSize;
    private String OrgId;
    private String AppId;
    private String UserId;
    private String ClientType;

    public SelfRectificationListParam() {
    }

    /**
     * Takes nine arguments in the same order as the fields, with handleType last; handleType has
     * no setter, so in this class it is assigned only here.
     */
    public SelfRectificationListParam(List<String> storeIdList, List<String> reformStateList, String pageIndex, String pageSize, String orgId, String appId, String userId, String clientType,String handleType) {
        StoreIdList = storeIdList;
        ReformStateList = reformStateList;
        PageIndex = pageIndex;
        PageSize = pageSize;
        OrgId = orgId;
        AppId = appId;
        UserId = userId;
        ClientType = clientType;
        this.handleType=handleType;
    }


    /**
     * Static helper that builds a new mutable one-element list: getStoreIdList("A") gives ["A"],
     * and a null id gives a list holding one null, not an empty list. It overloads the instance
     * getter below by taking a parameter.
     */
    public static List<String> getStoreIdList(String storeId) {
        List<String> strList = new ArrayList<>();
        strList.add(storeId);
        return strList;
    }


    //    门店ID,非必填
    public List<String> getStoreIdList() {
        // Null unless a list was passed to the constructor or to setStoreIdList.
        return StoreIdList;
    }

    public void setStoreIdList(List<String> storeIdList) {
        StoreIdList = storeIdList;
    }

    // 整改状态参数实体，非必填
    public List<String> getReformStateList() {
        return ReformStateList;
    }

    public void setReformStateList(List<String> reformStateList) {
        ReformStateList = reformStateList;
    }

    public String getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(String pageIndex) {
        PageIndex = pageIndex;
    }

    public String getPageSize() {
        return PageSize;
    }

    public void setPageSize(String pageSize) {
        PageSize = pageSize;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getClientType() {
        return ClientType;
    }

    //1 ios 2 android
    public void setClientType(String clientType) {
        ClientType = clientType;
    }

    private String handleType;//1		类型:1-个人待处理 2-有关的个人 3-部门待处理 4-部门经过(有关部门)

}
