/*
 * Holds a screen that only inflates its layout and binds a WebView, and a static helper that
 * launches AddCheckUpDevicesActivity with store, app and user extras.
 */
package com.jh.live.storeenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.jh.system.application.AppSystem;
import com.pelmedor.commonlib.R;

public class CheckInfoActivity extends AppCompatActivity {

    private WebView webView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_info);
        webView = (WebView) findViewById(R.id.webview);


    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting from a context that is not an Activity; the four
     * strings travel as extras under their own names.
     */
    public static void startActiviry(String storeId, String appId, String appName, String userId){
        Intent intent = new Intent(AppSystem.getInstance().getContext(), AddCheckUpDevicesActivity.class);
        intent.putExtra("storeId",storeId);
        intent.putExtra("appId", appId);
        intent.putExtra("appName", appName);
        intent.putExtra("userId", userId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppSystem.getInstance().getContext().startActivity(intent);
    }
}
