package com.jh.live.activitys;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.component.getImpl.ImplerControl;
import com.jh.publicshareinterface.interfaces.IGetView;
import com.jh.publicshareinterface.interfaces.IShareDialog;
import com.jh.publicshareinterface.interfaces.IshareView;

/**
 * Builds the frame of the live screens that have no layout of their own: a title bar with a back
 * button and the title, over a vertical body the screen fills; and their share dialog.
 */
final class LivePage {

    static final int TITLE_COLOR = Color.parseColor("#2F3856");

    private LivePage() {
    }

    /**
     * Sets the activity's content to the frame and returns its body.
     */
    static LinearLayout build(final Activity activity, CharSequence title) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F5F5F5"));
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.WHITE);
        int pad = dp(activity, 12);
        bar.setPadding(pad, pad, pad, pad);
        TextView back = text(activity, "返回", 15);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        bar.addView(back);
        TextView tvTitle = text(activity, title, 17);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTag("title");
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        View right = new View(activity);
        bar.addView(right, new LinearLayout.LayoutParams(dp(activity, 30), 1));
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.VERTICAL);
        root.addView(body, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        activity.setContentView(root);
        return body;
    }

    static TextView text(Context context, CharSequence text, int sp) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(TITLE_COLOR);
        return tv;
    }

    static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /** Opens the share component's dialog with the content given; nothing when the component is missing. */
    static void share(Activity activity, String url, String title, String content, String imageUrl) {
        IGetView igetView = (IGetView) ImplerControl.getInstance().getImpl("share", "IGetView", null);
        if (igetView == null) {
            return;
        }
        IShareDialog shareDialog = igetView.getShareDialog(activity);
        IshareView shareView = shareDialog.getShareView();
        if (shareView != null) {
            shareView.setShareTopTitle("分享到");
            shareView.setShareContent(url, title, content, imageUrl, "", AppSystem.getInstance().getAPPName(), null, 0, 0);
            shareDialog.show();
        }
    }
}
