/*
 * Holds the organization, user and app identifiers of a role request; they are set once through
 * the constructor and no accessors are provided.
 */
package com.jh.autoconfigcomponent.find;

/**
 * Describe： 描述
 */
public class ReqGetRole {

    /**
     * OrgId :
     * UserId :
     * AppId :
     */

    private String OrgId;
    private String UserId;
    private String AppId;

    public ReqGetRole(String orgId, String userId, String appId) {
        OrgId = orgId;
        UserId = userId;
        AppId = appId;
    }

}
