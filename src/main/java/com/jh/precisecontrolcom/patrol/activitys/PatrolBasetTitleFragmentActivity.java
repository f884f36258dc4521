/*
 * Base activity that sets up a shared title bar and gives subclasses toast and screen-size
 * helpers. A subclass sets its content view, then calls initTitle, which finds the title views by
 * id and fills in text, colours and icons.
 */
package com.jh.precisecontrolcom.patrol.activitys;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.common.collect.BaseCollectFragmentActivity;
import com.jh.commonlib.precisecontrolcom.R;

/**
 * 标题Activity
 */
public class PatrolBasetTitleFragmentActivity extends BaseCollectFragmentActivity{
    public TextView topTitle;
    public ImageView backImage;
    public ImageView patrol_title_rightimg;
    public ImageView patrol_title_rightimg1;
    public LinearLayout self_base_title;
    public TextView patrol_title_right;
    /**
     * Screen size in pixels; both stay 0 until getSysNum is called.
     */
    public int width=0;
    public int height=0;

    /**
     * Zero for tileColor or backImg keeps the layout's own colour or icon, and rightImg is applied
     * only when isShowRightImg is true. The back icon is always made visible. The content view
     * must already be set, since every view is found by id.
     */
    public void initTitle(boolean isShowRightImg,boolean isBaseTitleColor, String titleName, int tileColor, int backImg, int rightImg) {
        topTitle = (TextView)findViewById(R.id.patrol_title);
        topTitle.setText(titleName);
        if (tileColor != 0) {
            topTitle.setTextColor(tileColor);
        }
        backImage = (ImageView)findViewById(R.id.patrol_title_cancel);
        patrol_title_rightimg = (ImageView)findViewById(R.id.patrol_title_rightimg);
        patrol_title_right =  (TextView)findViewById(R.id.patrol_title_right);
        patrol_title_rightimg1 = (ImageView)findViewById(R.id.patrol_title_rightimg1);
        self_base_title=(LinearLayout)findViewById(R.id.self_base_title);
        if ((isBaseTitleColor)&& (self_base_title!=null)) {
            self_base_title.setBackgroundColor(getResources().getColor(R.color.self_inspect_0));
        }
        if (backImg != 0) {
            backImage.setImageResource(backImg);
        }
        backImage.setVisibility(View.VISIBLE);
        if (isShowRightImg) {
            patrol_title_rightimg.setImageResource(rightImg);
            patrol_title_rightimg.setVisibility(View.VISIBLE);
        }
    }
    public void showMessage(Context mContext, String str) {
        if(mContext!=null) {
            // The toast uses the application context, and a null context shows nothing.
            BaseToastV.getInstance(mContext.getApplicationContext()).
                    showToastShort(str);
        }
    }
    public void getSysNum(Context mContext) {
        // mContext must be an Activity, or the cast throws ClassCastException.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 屏幕宽度
        width = dm.widthPixels;
        // 屏幕高度
        height = dm.heightPixels;
    }
}
