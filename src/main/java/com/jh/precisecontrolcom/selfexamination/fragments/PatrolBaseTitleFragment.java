package com.jh.precisecontrolcom.selfexamination.fragments;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.common.collect.BaseCollectFragment;
import com.jh.commonlib.precisecontrolcom.R;

/**
 * A fragment whose layout holds the patrol title bar (patrol_title, patrol_title_cancel,
 * patrol_title_rightimg, ...), the fragment form of PatrolBasetTitleFragmentActivity.
 */
public class PatrolBaseTitleFragment extends BaseCollectFragment {
    public TextView topTitle;
    public ImageView backImage;
    public ImageView patrol_title_rightimg;
    public ImageView patrol_title_rightimg1;
    public LinearLayout self_base_title;
    public TextView patrol_title_right;

    /**
     * Finds the title views in view and sets them up: the title text and colour (0 keeps the
     * layout's), the back image (0 keeps it) and, when isShowRightImg, the right image.
     */
    public void initTitle(View view, boolean isShowRightImg, boolean isBaseTitleColor, String titleName, int titleColor,
                          int backImg, int rightImg) {
        topTitle = (TextView) view.findViewById(R.id.patrol_title);
        backImage = (ImageView) view.findViewById(R.id.patrol_title_cancel);
        patrol_title_rightimg = (ImageView) view.findViewById(R.id.patrol_title_rightimg);
        patrol_title_right = (TextView) view.findViewById(R.id.patrol_title_right);
        patrol_title_rightimg1 = (ImageView) view.findViewById(R.id.patrol_title_rightimg1);
        self_base_title = (LinearLayout) view.findViewById(R.id.self_base_title);
        if (topTitle != null) {
            topTitle.setText(titleName);
            if (titleColor != 0) {
                topTitle.setTextColor(titleColor);
            }
        }
        if (isBaseTitleColor && self_base_title != null) {
            self_base_title.setBackgroundColor(getResources().getColor(R.color.self_inspect_0));
        }
        if (backImage != null) {
            if (backImg != 0) {
                backImage.setImageResource(backImg);
            }
            backImage.setVisibility(View.VISIBLE);
        }
        if (patrol_title_rightimg != null) {
            if (isShowRightImg && rightImg != 0) {
                patrol_title_rightimg.setImageResource(rightImg);
                patrol_title_rightimg.setVisibility(View.VISIBLE);
            } else {
                patrol_title_rightimg.setVisibility(View.GONE);
            }
        }
    }

    /** Shows the right image res (after initTitle). */
    public void setRightImgRes(int res) {
        if (patrol_title_rightimg != null) {
            patrol_title_rightimg.setImageResource(res);
            patrol_title_rightimg.setVisibility(View.VISIBLE);
        }
    }

    /** A short toast; nothing for a null context. */
    public void showMessage(Context context, String str) {
        if (context != null) {
            BaseToastV.getInstance(context.getApplicationContext()).showToastShort(str);
        }
    }
}
