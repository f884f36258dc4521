package com.jh.einfo.settledIn.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jh.app.util.BaseToastV;
import com.jh.einfo.settledIn.interfaces.ISunShineGuideView;
import com.jh.einfo.settledIn.presenter.SunShineGuidePresent;
import com.jh.fragment.JHFragmentActivity;

/**
 * The guide to the open-kitchen (sunshine) service of a store: buy a camera, set it up, read how
 * to install it, and settle the store in (or read why it was turned down).
 */
public class SunShineGuideActivity extends JHFragmentActivity implements ISunShineGuideView {

    private SunShineGuidePresent presenter;

    public static void startActivity(Context context, String storeId, String storeName, String storeAddress,
                                     int claimStatus, String levelId, int isOneLevel, String operaName) {
        Intent intent = new Intent(context, SunShineGuideActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeName", storeName);
        intent.putExtra("storeAddress", storeAddress);
        intent.putExtra("claimStatus", claimStatus);
        intent.putExtra("levelId", levelId);
        intent.putExtra("isOneLevel", isOneLevel);
        intent.putExtra("operaName", operaName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        presenter = new SunShineGuidePresent(this, intent.getStringExtra("storeId"),
                intent.getStringExtra("storeName"), intent.getStringExtra("storeAddress"),
                intent.getIntExtra("claimStatus", -1), this);
        presenter.setLevelId(intent.getStringExtra("levelId"));
        presenter.setIsOneLevel(intent.getIntExtra("isOneLevel", 0));
        presenter.setOperaName(intent.getStringExtra("operaName"));
        presenter.setModel();

        LinearLayout root = CodeScreen.page(this, "阳光厨房");
        addAction(root, "购买摄像头", new Runnable() {
            @Override
            public void run() {
                presenter.submitPurchase();
                presenter.buyCame();
            }
        });
        addAction(root, "配置摄像头", new Runnable() {
            @Override
            public void run() {
                presenter.settingCame();
            }
        });
        addAction(root, "安装指导", new Runnable() {
            @Override
            public void run() {
                presenter.installCame();
            }
        });
        addAction(root, "门店入驻", new Runnable() {
            @Override
            public void run() {
                presenter.claimStore();
            }
        });
        setContentView(root);
    }

    private void addAction(LinearLayout root, String text, final Runnable action) {
        Button button = CodeScreen.button(this, text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.run();
            }
        });
        root.addView(button, CodeScreen.margins(this));
    }

    @Override
    public void showToastView(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            BaseToastV.getInstance(this).showToastShort(msg);
        }
    }
}
