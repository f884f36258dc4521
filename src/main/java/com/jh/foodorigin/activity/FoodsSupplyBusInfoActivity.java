/*
 * Reads the BusinessModel from the intent once in onCreate. That one model fills the text lines
 * and is also the data handed back when the user chooses it. The layout is a padded vertical list
 * built in code: one text line per field, then the button.
 */
package com.jh.foodorigin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.foodorigin.model.BusinessModel;

/**
 * One supplier's details (extra "business"): name, licence, contact, phone, address. "Choose"
 * returns it as the result ("choice").
 */
public class FoodsSupplyBusInfoActivity extends FoodsBaseFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final BusinessModel business = getIntent().getParcelableExtra("business");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        // With no "business" extra, no text lines are added, but the button still appears, and
        // tapping it returns RESULT_OK with a null "choice".
        if (business != null) {
            add(root, "\u4f01\u4e1a\u540d\u79f0\uff1a", business.getName());
            add(root, "\u8425\u4e1a\u6267\u7167\uff1a", business.getLicenseNo());
            add(root, "\u8054\u7cfb\u4eba\uff1a", business.getContact());
            add(root, "\u8054\u7cfb\u7535\u8bdd\uff1a", business.getPhone());
            add(root, "\u5730\u5740\uff1a", business.getAddress());
        }
        Button choose = new Button(this);
        choose.setId(android.R.id.button1);
        choose.setText("\u9009\u62e9\u8be5\u4f9b\u5e94\u5546");
        choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("choice", business);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        root.addView(choose);
        setContentView(root);
    }

    private void add(LinearLayout root, String label, String value) {
        TextView t = new TextView(this);
        // A null value prints as an empty string after the label rather than as the word null.
        t.setText(label + (value == null ? "" : value));
        root.addView(t);
    }
}
