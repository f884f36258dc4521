/*
 * Pairs a store type id with the names (not ids) of the roles chosen to receive a task; the
 * constructor stores the given list reference as it is.
 */
package com.jh.precisecontrolcom.taskengine.model;

import java.util.List;

/**
 * The roles of one store type (operate) that receive a task.
 */
public class StoreRoleRequest {
    private String OperId;
    private List<String> RoleNames;

    public StoreRoleRequest(String operId, List<String> roleNames) {
        OperId = operId;
        RoleNames = roleNames;
    }

    public String getOperId() {
        return OperId;
    }

    public void setOperId(String operId) {
        OperId = operId;
    }

    public List<String> getRoleNames() {
        return RoleNames;
    }

    public void setRoleNames(List<String> roleNames) {
        RoleNames = roleNames;
    }
}
