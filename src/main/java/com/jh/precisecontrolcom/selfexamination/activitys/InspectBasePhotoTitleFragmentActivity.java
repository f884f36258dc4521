package com.jh.precisecontrolcom.selfexamination.activitys;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.precisecontrolcom.common.utils.CodeViews;
import com.jh.precisecontrolcom.patrol.activitys.PatrolBaseFragmentActivity;

/**
 * Base of the guided photo screens: puts a title bar over the content (back image, title, the
 * "完成" area that opens when every photo is taken, and an optional right image).
 */
public class InspectBasePhotoTitleFragmentActivity extends PatrolBaseFragmentActivity {
    protected ImageView backImage;
    protected TextView topTitle;
    protected LinearLayout accomplish_text_layout;
    protected ImageView rightImage;
    private LinearLayout titleBar;

    @Override
    public void setContentView(int layoutResID) {
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        LinearLayout root = CodeViews.vertical(this);
        titleBar = CodeViews.horizontal(this);
        int pad = CodeViews.dp(this, 12);
        titleBar.setPadding(pad, 0, pad, 0);
        backImage = new ImageView(this);
        backImage.setImageResource(android.R.drawable.ic_media_previous);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        topTitle = CodeViews.text(this, "", 17, "#333333");
        topTitle.setGravity(Gravity.CENTER);
        accomplish_text_layout = CodeViews.horizontal(this);
        accomplish_text_layout.addView(CodeViews.text(this, "完成", 15, "#3F96FF"));
        accomplish_text_layout.setVisibility(View.GONE);
        rightImage = new ImageView(this);
        rightImage.setVisibility(View.GONE);
        titleBar.addView(backImage);
        titleBar.addView(topTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        titleBar.addView(accomplish_text_layout);
        titleBar.addView(rightImage);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CodeViews.dp(this, 48)));
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(root);
    }

    /**
     * Sets up the title bar: the "完成" area and the right image shown or not, the title, the
     * bar's colour and the title colour (0 keeps the default), the right image (0 none).
     */
    public void initTitle(boolean showAccomplish, boolean showRightImage, String title, int backgroundColor,
                          int titleColor, int rightImageRes) {
        if (titleBar == null) {
            return;
        }
        titleBar.setBackgroundColor(backgroundColor);
        topTitle.setText(title);
        if (titleColor != 0) {
            topTitle.setTextColor(titleColor);
        }
        accomplish_text_layout.setVisibility(showAccomplish ? View.VISIBLE : View.GONE);
        if (rightImageRes != 0) {
            rightImage.setImageResource(rightImageRes);
        }
        rightImage.setVisibility(showRightImage ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        if (topTitle != null) {
            topTitle.setText(title);
            topTitle.setTextColor(Color.parseColor("#333333"));
        }
    }
}
