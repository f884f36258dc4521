package com.jh.employeefiles.adapter;

import android.content.Context;

/**
 * All stores of an area with certificates of one kind (isOverdued "1" overdue, "2" running out
 * within 30 days); a tap opens the store's figures.
 */
public class HealthOverdueStoreAdapter extends HealthInfoSummaryAdapter {
    public HealthOverdueStoreAdapter(Context context, String isOverdued) {
        super(context, isOverdued);
    }
}
