package com.jh.qgp.base;

import android.os.Bundle;
import android.widget.Toast;

import com.jh.fragment.JHFragmentActivity;

/** Base of the mall's goods-grid screens. */
public class BaseQGPGridViewActivity extends JHFragmentActivity {

    /**
     * Shows the crowdfunding notice of the goods' app (args: "GoodsAppId"). The mall's
     * crowdfunding is not part of this app, so the notice says so.
     */
    public void showCrowdfundDialog(Bundle args) {
        Toast.makeText(this, "\u8be5\u5546\u54c1\u6b63\u5728\u4f17\u7b79\u4e2d", Toast.LENGTH_SHORT).show();
    }
}
