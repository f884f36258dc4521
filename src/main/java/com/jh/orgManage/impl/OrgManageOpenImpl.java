package com.jh.orgManage.impl;

import android.content.Context;

import com.jh.orgManage.ui.activity.OrgManageMainActivity;
import com.jh.orgManageInterface.interfaces.IOpen;

/**
 * The organisation management's impl (registered as "OrgManager", "IOpen"): opens the staff
 * management of a store's organisation.
 */
public class OrgManageOpenImpl implements IOpen {
    @Override
    public void startOrgManage(Context context, String orgId, String storeName, String storeId) {
        OrgManageMainActivity.start(context, orgId, storeName, storeId);
    }
}
