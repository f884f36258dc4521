package com.jh.supervisecom.activity;

import android.content.Context;
import android.content.Intent;

import com.jh.supervisecom.R;

/**
 * The public complaints of a store as the store page's complaint row opens them: the store's
 * exposure list, titled "Complaints".
 */
public class UserComplaintActivity extends StoreExposureActivity {

    public static void startActivity(Context context, String storeId) {
        Intent intent = new Intent(context, UserComplaintActivity.class);
        intent.putExtra("storeId", storeId);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.supervise_user_complaint);
    }
}
