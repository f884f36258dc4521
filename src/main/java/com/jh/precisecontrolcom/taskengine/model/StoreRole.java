/*
 * Groups the roles of one store type under the type's id and name. Checked marks the whole type,
 * while each Role carries its own Checked, so the type's mark and its roles' marks are stored
 * separately.
 */
package com.jh.precisecontrolcom.taskengine.model;

import java.util.List;

/**
 * The roles configured for one store type (operate).
 */
public class StoreRole {
    private String OperId;
    private String OperName;
    private boolean Checked;
    /**
     * Null until set, so a type may come without any role list.
     */
    private List<Role> RoleList;

    public String getOperId() {
        return OperId;
    }

    public void setOperId(String operId) {
        OperId = operId;
    }

    public String getOperName() {
        return OperName;
    }

    public void setOperName(String operName) {
        OperName = operName;
    }

    public boolean isChecked() {
        return Checked;
    }

    public void setChecked(boolean checked) {
        Checked = checked;
    }

    public List<Role> getRoleList() {
        return RoleList;
    }

    public void setRoleList(List<Role> roleList) {
        RoleList = roleList;
    }

    /**
     * One role of the type: its id, its name and its own check mark.
     */
    public static class Role {
        private String RoleId;
        private String RoleName;
        private boolean Checked;

        public boolean isChecked() {
            return Checked;
        }

        public String getRoleId() {
            return RoleId;
        }

        public void setRoleId(String roleId) {
            RoleId = roleId;
        }

        public String getRoleName() {
            return RoleName;
        }

        public void setRoleName(String roleName) {
            RoleName = roleName;
        }
    }
}
