/*
 * Tells the user that a store's enrollment review failed, showing the store name and address taken
 * from the two extras that startActivity puts in the intent. Each text view keeps its layout text
 * when its extra is null or empty, because TextUtils.isEmpty skips the update. The return button
 * simply finishes the screen.
 */
package com.jh.einfo.settledIn.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jh.common.collect.BaseCollectActivity;
import com.jh.einfo.R;

/**
 * 
 * 说明：招商审核失败
 * 
 */
public class StoreExamineFailActivity extends BaseCollectActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.entity_storeexaminefaillayout);
        
        findViewById(R.id.sef_return).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
        String storeName = getIntent().getStringExtra("storeName");
        String storeAddress = getIntent().getStringExtra("storeAddress");
        
        if(!TextUtils.isEmpty(storeName)){
            ((TextView)findViewById(R.id.sef_storeNameTxt)).setText(storeName);
        }
        if(!TextUtils.isEmpty(storeAddress)){
            ((TextView)findViewById(R.id.sef_storeAddressTxt)).setText(storeAddress);
        }
        
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both values may be null; onCreate then leaves the matching text view unchanged.
     */
    public static void startActivity(Context context,String storeName,String storeAddress) {
        Intent intent = new Intent(context, StoreExamineFailActivity.class);
        intent.putExtra("storeName", storeName);
        intent.putExtra("storeAddress", storeAddress);
        context.startActivity(intent);
    }
    
}
