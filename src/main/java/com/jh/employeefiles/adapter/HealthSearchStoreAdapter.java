package com.jh.employeefiles.adapter;

import android.content.Context;

import com.jh.employeefiles.tasks.bean.OverdueBean;

/**
 * Stores found by name, with their people and overdue certificates; a tap opens the store's figures.
 */
public class HealthSearchStoreAdapter extends HealthInfoSummaryAdapter {
    public HealthSearchStoreAdapter(Context context) {
        super(context, "0");
    }

    @Override
    protected String countText(OverdueBean bean) {
        return bean.getPersonNumber() + "人 / " + bean.getExpireNumber() + "人已过期";
    }
}
