/*
 * Flattens StoreRole into list rows: one instance per role, each carrying its type's id, name and
 * check-all flag. Changing a type's group state therefore means updating every row with that
 * operId.
 */
package com.jh.precisecontrolcom.taskengine.model;

/**
 * One row of the role picker: a role of a store type, with the type's group state (all checked,
 * expanded) kept on each of its rows.
 */
public class StoreRoleDiy {
    private String operId;
    private String operName;
    private boolean checkAll;
    private String roleId;
    private String roleName;
    private boolean checked;
    /**
     * The constructor does not set it, so every row starts collapsed (false).
     */
    private boolean expanded;

    /**
     * The type and role fields have no setters; only checkAll, checked and expanded can change
     * after construction.
     */
    public StoreRoleDiy(String operId, String operName, boolean checkAll, String roleId, String roleName, boolean checked) {
        this.operId = operId;
        this.operName = operName;
        this.checkAll = checkAll;
        this.roleId = roleId;
        this.roleName = roleName;
        this.checked = checked;
    }

    public String getOperId() {
        return operId;
    }

    public String getOperName() {
        return operName;
    }

    public boolean isCheckAll() {
        return checkAll;
    }

    public void setCheckAll(boolean checkAll) {
        this.checkAll = checkAll;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
