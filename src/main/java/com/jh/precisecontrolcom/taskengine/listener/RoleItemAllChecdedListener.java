/*
 * Receives a row position and select-type code; StoreRoleChoiceListAdapter sends 3 or 2.
 */
package com.jh.precisecontrolcom.taskengine.listener;

public interface RoleItemAllChecdedListener {
    public void   allItemChecded(int pos ,int allSelectType);
}
