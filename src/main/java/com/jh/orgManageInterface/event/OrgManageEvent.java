package com.jh.orgManageInterface.event;

/**
 * Event: a department was chosen (on the organisation structure page) for the employee edited.
 */
public class OrgManageEvent {
    public String deptId;
    public String depName;

    public OrgManageEvent(String deptId, String depName) {
        this.deptId = deptId;
        this.depName = depName;
    }
}
