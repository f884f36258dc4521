/* Stand-in for another component's implementation: the share component's "share to friends" entry. */
package com.jh.publicshareinterface.interfaces;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A text entry whose click shares the app's name with a plain ACTION_SEND intent. */
public class ShareToOthersView extends LinearLayout implements IShareToOthersView {
    private final TextView textView;
    private final OnClickListener listener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Context context = getContext();
            ApplicationInfo info = context.getApplicationInfo();
            String name = info == null ? "" : String.valueOf(context.getPackageManager().getApplicationLabel(info));
            ShareIntents.share(context, name, ShareIntents.text(name, textView.getText().toString(), null), true);
        }
    };

    public ShareToOthersView(Context context) {
        super(context);
        textView = new TextView(context);
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOnClickListener(listener);
    }

    @Override
    public void setTitles(String title) {
        textView.setText(title);
    }

    @Override
    public void setTextSize(int sp) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    @Override
    public void setTextColor(int colorId) {
        textView.setTextColor(getResources().getColor(colorId));
    }

    @Override
    public OnClickListener getOnClickListener() {
        return listener;
    }
}
