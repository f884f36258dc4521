/* Stand-in for the maker's framework: the "check for updates" row of the About screen; there is no update server, so it always answers "latest". */
package com.jh.common.about.view;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class CheckUpdateView extends LinearLayout {
    /** What a tap on the row does (the owner may hand row clicks to it): says the app is up to date. */
    public final OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Toast.makeText(getContext(), "已是最新版本", Toast.LENGTH_SHORT).show();
        }
    };

    public CheckUpdateView(Context context) {
        this(context, null);
    }

    public CheckUpdateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(context);
        title.setText("检查更新");
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView version = new TextView(context);
        version.setText("V" + versionName(context));
        addView(version);
        setOnClickListener(onClickListener);
    }

    private static String versionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "1.0" : info.versionName;
        } catch (Exception e) {
            return "1.0";
        }
    }
}
