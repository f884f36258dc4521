/*
 * Shows a store's picture with a yes/no choice and a submit button, and reports the choice to a
 * DragStepBackListener. The constructors only call super, so initView(Context, ...) must run
 * before use: it stores its arguments, inflates the layout into this view, binds the widgets and
 * starts a Glide load of the picture. When the bitmap arrives, the image view is resized to the
 * bitmap's pixel size and the bg_img placeholder is hidden. If the load fails, img_bottom is
 * hidden instead. The two choice buttons set choiceResult and restyle themselves through
 * showChoiceView, and the submit button passes the choice as a boolean to the listener.
 */
package com.jh.live.governance.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jh.live.governance.interfaces.DragStepBackListener;
import com.jh.live.governance.model.CoImage;
import com.pelmedor.commonlib.R;

public class CoGovernanceEditImageFirstStepView extends LinearLayout implements View.OnClickListener {
    private RelativeLayout mainLayout;
    private RelativeLayout topimg;
    private ImageView bg_img;
    private TextView tv_true;
    private TextView bottom_commit;
    private TextView tv_no;
    private ImageView img_drag;
    private TextView tv_storename;
    private LinearLayout img_bottom;
    private TextView tv_des;
    private String des;

    private CoImage mData;
    /**
     * imageWidth starts as a width estimated from sumWidth in initData; setHeight replaces it with
     * the bitmap width. imageHeight is set only by setHeight.
     */
    private int imageWidth = 0, imageHeight = 0;
    private int sumWidth = 0;

    private int imageRealWidth = 0, imageRealHeight = 0;
    private Context mContext;
    private DragStepBackListener listener;
    /**
     * -1 means nothing has been chosen yet, 0 means the no button and 1 the true button;
     * showChoiceView picks its styling from this value.
     */
    private int choiceResult = -1;

    public CoGovernanceEditImageFirstStepView(Context context) {
        super(context);
    }

    public CoGovernanceEditImageFirstStepView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CoGovernanceEditImageFirstStepView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CoGovernanceEditImageFirstStepView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Public entry point. Because `this` is the inflate root, the layout's views become children
     * of this LinearLayout, and every widget field stays null until this method has run.
     */
    public void initView(Context context, DragStepBackListener listener, CoImage mData, String des, int sumWidth) {
        this.mContext = context;
        this.mData = mData;
        this.sumWidth = sumWidth;
        this.listener = listener;
        this.des = des;

        View view = LayoutInflater.from(context).inflate(R.layout.activity_co_drag_img_first_step, this);
        initView(view);
        initData();
    }

    private void initView(View view) {
        tv_storename = (TextView) view.findViewById(R.id.tv_storename);
        img_drag = (ImageView) view.findViewById(R.id.img_drag);
        mainLayout = (RelativeLayout) view.findViewById(R.id.mainLayout);
        topimg = (RelativeLayout) view.findViewById(R.id.topimg);
        bg_img = (ImageView) view.findViewById(R.id.bg_img);
        tv_true = (TextView) view.findViewById(R.id.tv_true);
        tv_true.setOnClickListener(this);
        bottom_commit = (TextView) view.findViewById(R.id.bottom_commit);
        bottom_commit.setOnClickListener(this);
        tv_no = (TextView) view.findViewById(R.id.tv_no);
        img_bottom = (LinearLayout) view.findViewById(R.id.img_bottom);
        tv_no.setOnClickListener(this);
        tv_des = (TextView) view.findViewById(R.id.tv_des);

    }

    private void initData() {
        // Assumes the right paddings equal the left ones. Example: sumWidth 1080, mainLayout
        // padding 30, topimg padding 20 and density 3 (so dip2px(27) = 81) give 1080 - 60 - 40 -
        // 162 = 818.
        imageWidth = sumWidth - mainLayout.getPaddingLeft() * 2 - topimg.getPaddingLeft() * 2 - dip2px(27) * 2;
        // With null data nothing is loaded and showChoiceView is not called, so the buttons keep
        // the styles from the layout.
        if (mData != null) {

            tv_storename.setText(mData.getStoreName());
            tv_des.setText(des);
            // Both callbacks return false, so Glide still puts the bitmap, or the error drawable,
            // into img_drag itself; the listener only adds side effects.
            Glide.with(mContext).load(mData.getOriginalPicture()).asBitmap().error(R.drawable.icon_drag_default_img).animate(R.anim.drag_img_show_anim).listener(new RequestListener<String, Bitmap>() {
                @Override
                public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                    img_bottom.setVisibility(GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    int imgW = resource.getWidth();
                    int imgH = resource.getHeight();
                    // Sizes the view in raw bitmap pixels, with no density scaling.
                    setHeight(imgW,imgH);
                    return false;
                }


            }).into(img_drag);
            // Runs right after the asynchronous load starts, while choiceResult is still -1, so
            // submit begins grey and unclickable.
            showChoiceView();

        }
    }

    /**
     * Sets img_drag's layout params to the given pixel size, records that size in imageWidth and
     * imageHeight, and hides the bg_img placeholder.
     */
    private void setHeight(int imgW,int imgH)
    {
        ViewGroup.LayoutParams layoutParams = img_drag.getLayoutParams();
        layoutParams.width=imgW;
        layoutParams.height=imgH;
        imageHeight=imgH;
        imageWidth=imgW;
        img_drag.setLayoutParams(layoutParams);
        bg_img.setVisibility(GONE);
    }
    /**
     * Rounds to the nearest pixel. Example: 27 dp at density 2.75 is 74.25, plus 0.5 is 74.75,
     * which truncates to 74.
     */
    private int dip2px(int dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_true) {
            choiceResult = 1;
            showChoiceView();
        } else if (v.getId() == R.id.tv_no) {
            choiceResult = 0;
            showChoiceView();
        } else if (v.getId() == R.id.bottom_commit) {
            // A value of 0 maps to false and any other value to true. showChoiceView makes this
            // button unclickable while the value is -1.
            listener.ImageResultChoiceBack(choiceResult == 0 ? false : true);
        }
    }


    /**
     * Chooses one of three stylings: neutral buttons with a grey, disabled submit (-1); the no
     * button highlighted (0); or the true button highlighted (any other value). Submit is enabled
     * in the last two.
     */
    private void showChoiceView() {
        if (choiceResult == -1) {
            tv_true.setBackgroundResource(R.drawable.drag_border_tv_normal);
            tv_no.setBackgroundResource(R.drawable.drag_border_tv_normal);
            bottom_commit.setBackgroundResource(R.drawable.drag_border_submit_bottom_grey_bg);
            tv_true.setTextColor(getColorResource(R.color.color_04A174));
            tv_no.setTextColor(getColorResource(R.color.color_DE354B));
            bottom_commit.setTextColor(getColorResource(R.color.color_99A0B6));
            bottom_commit.setClickable(false);
        } else if (choiceResult == 0) {
            tv_true.setBackgroundResource(R.drawable.drag_border_tv_normal);
            tv_no.setBackgroundResource(R.drawable.drag_border_tv_no);
            bottom_commit.setBackgroundResource(R.drawable.drag_border_submit_bottom_bg);
            tv_true.setTextColor(getColorResource(R.color.color_04A174));
            tv_no.setTextColor(getColorResource(R.color.white));
            bottom_commit.setTextColor(getColorResource(R.color.white));
            bottom_commit.setClickable(true);
        } else {
            tv_true.setBackgroundResource(R.drawable.drag_border_tv_yes);
            tv_no.setBackgroundResource(R.drawable.drag_border_tv_normal);
            bottom_commit.setBackgroundResource(R.drawable.drag_border_submit_bottom_bg);
            tv_true.setTextColor(getColorResource(R.color.white));
            tv_no.setTextColor(getColorResource(R.color.color_DE354B));
            bottom_commit.setTextColor(getColorResource(R.color.white));
            bottom_commit.setClickable(true);
        }
    }

    /**
     * Resolves the colour through ContextCompat with the context stored by initView, so it only
     * works after initView has run.
     */
    private int getColorResource(int colorid) {
        return ContextCompat.getColor(mContext, colorid);
    }

}
