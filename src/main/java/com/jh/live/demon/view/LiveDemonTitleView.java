/*
 * Draws a title bar that cross-fades between two overlaid sets of back button, title and search
 * icon as a 0 to 255 value changes, and tints its background and two rounded buttons to match. The
 * Activity constructor inflates the layout, binds the views and starts at state 0, which fully
 * shows the first set over a transparent background. Callers then feed setTitleState, which sets
 * every alpha and passes the same value on to setDrawable. Clicking the second back button
 * finishes the hosting Activity.
 */
package com.jh.live.demon.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.jh.jhtool.utils.JHDimensUtils;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.pelmedor.commonlib.R;

public class LiveDemonTitleView extends ALiveStoreView {
    private ImageView btnBack0;
    private ImageView btnBack1;
    private View btnNext;
    private View btnNext1;

    private View llayoutTitle;
    public boolean isAllAlpha = false;
    private Activity context;
    public boolean isVisiblity;
    private ImageView imgSearch;
    private View searChView;

    private GradientDrawable gradientDrawable;
    private GradientDrawable gradientDrawable1;

    private View title0;
    private View title1;
    private View seachIcon0;
    private View seachIcon1;

    /**
     * The Activity must be stored before initView runs, because inflation and the back-button
     * listener both read this field; the bar height is fixed at 44 dp.
     */
    public LiveDemonTitleView(Activity context , int height, int type) {
        this(context);
        this.context = context;
        this.type = type;
        this.hight = dp2px(context,44.0F);
        initView();
    }

    public LiveDemonTitleView(Context context) {
        super(context);
    }

    /**
     * This only has an effect after initView has bound the search view; on an instance built with
     * the Context-only constructor the listener is dropped.
     */
    public void setOnSearchClick(OnClickListener onSearchClick) {
        if (searChView != null) {
            searChView.setOnClickListener(onSearchClick);
        }
    }

    private void initView(){
        LayoutInflater.from(context).inflate(R.layout.demon_title_layout,this,true);
        llayoutTitle = findViewById(R.id.view_bg);
        btnBack0 = (ImageView) findViewById(R.id.btn_back0);
        btnBack1 = (ImageView) findViewById(R.id.btn_back1);
        imgSearch = (ImageView) findViewById(R.id.img_search);
        btnNext = findViewById(R.id.btn_next);
        btnNext1 = findViewById(R.id.btn_next1);
        searChView = findViewById(R.id.rlt_search);
        title0 = findViewById(R.id.text_title0);
        title1 = findViewById(R.id.text_title1);
        seachIcon0 = findViewById(R.id.img_search0);
        seachIcon1 = findViewById(R.id.img_search1);
        setTitleState(0);
        btnBack1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context != null) {
                    context.finish();
                }
            }
        });
    }

    /**
     * Values above 255 are clamped first. Each pair of views gets complementary alphas: at per =
     * 102 the first set shows at 1 - 102/255 = 0.6 and the second set at 0.4, while the background
     * alpha is 102.
     */
    public void setTitleState(int per){
        if (per > 255){
            per = 255;
        }
        if (per <= 255){
            isAllAlpha = false;
            llayoutTitle.setBackground(new ColorDrawable(Color.argb(per,89,145,153)));
            btnBack0.setAlpha(1 - (float)per/255);
            btnBack1.setAlpha((float)per/255);
            seachIcon0.setAlpha(1 - (float)per/255);
            seachIcon1.setAlpha((float)per/255);
            title0.setAlpha(1 - (float)per/255);
            title1.setAlpha((float)per/255);
        }else{
            if (!isAllAlpha) {
                isAllAlpha = true;
                llayoutTitle.setBackgroundColor(Color.argb(255,89,145,153));
                btnBack0.setAlpha(0);
                btnBack1.setAlpha(1);
                seachIcon0.setAlpha(0);
                seachIcon1.setAlpha(1);
                title0.setAlpha(0);
                title1.setAlpha(1);
            }
        }
        setDrawable(btnNext,btnNext1,per);
    }

    /**
     * Both drawables are created once with 15 dp corners and then recolored on each call. The
     * first view's black fill fades out as per rises: per = 0 gives alpha 51 and per = 255 gives
     * 0. The math is integer, so per = 102 gives 153 * 51 / 255 = 30. The second view's white fill
     * uses per directly as its alpha.
     */
    public void setDrawable(View nextView , View nextView1 ,int per){
        if (gradientDrawable == null || gradientDrawable1 == null) {
            gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(JHDimensUtils.dp2px(context, 15.0F));
            gradientDrawable1 = new GradientDrawable();
            gradientDrawable1.setCornerRadius(JHDimensUtils.dp2px(context, 15.0F));
        }
        float alph = (255 - per) * 51 / 255;
        gradientDrawable.setColor(Color.argb((int)alph,0,0,0));
        nextView.setBackgroundDrawable(gradientDrawable);
        gradientDrawable1.setColor(Color.argb(per,255,255,255));
        nextView1.setBackgroundDrawable(gradientDrawable1);
    }


    protected Object getViewData() {
        return null;
    }

    protected void setViewData(Object obj) {

    }

    @Override
    public void onViewCreate() {

    }

    @Override
    public void onViewResume() {

    }

    @Override
    public void onViewStop() {

    }

    @Override
    public void onViewDestory() {

    }
}
