/* Stand-in for the maker's framework: the screen showing the app's and the signed-in user's organisation settings, built in code. */
package com.jh.common.org;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;

public class GetOrgInfoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        list.setPadding(pad, pad, pad, pad);
        AppSystem app = AppSystem.getInstance();
        addRow(list, "应用名称", app.getAPPName());
        addRow(list, "AppId", app.getAppId());
        addRow(list, "OrgId", app.readXMLFromAssets("appId.xml", "orgId"));
        String loginOrg = "";
        try {
            loginOrg = ContextDTO.getInstance().getLoginOrg();
        } catch (ContextDTO.UnInitiateException ignored) {
        }
        addRow(list, "登录组织", loginOrg);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }

    private void addRow(LinearLayout list, String name, String value) {
        TextView row = new TextView(this);
        row.setText(name + "：" + (value == null ? "" : value));
        row.setPadding(0, 12, 0, 12);
        list.addView(row);
    }
}
