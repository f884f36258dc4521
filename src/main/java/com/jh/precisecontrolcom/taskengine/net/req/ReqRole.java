/*
 * Pairs an app id with a list of operator ids; the no-arg constructor leaves both null, and the
 * list is stored by reference, not copied.
 */
package com.jh.precisecontrolcom.taskengine.net.req;

import java.util.List;

public class ReqRole {

    private String AppId;
    private List<String> OperIds;



    public ReqRole() {

    }


    public ReqRole(String appId, List<String> operIds) {
        AppId = appId;
        OperIds = operIds;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public List<String> getOperIds() {
        return OperIds;
    }

    public void setOperIds(List<String> operIds) {
        OperIds = operIds;
    }
}
