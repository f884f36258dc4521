/*
 * Full-screen viewer for a store health certificate: startActivity passes the front and back image
 * URLs as extras, onCreate reads them back and each non-empty URL is loaded scaled to the screen
 * width. Tapping the image area or the title bar's left button closes it.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jh.common.collect.BaseCollectActivity;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhstyle.view.JHTitleBar;
import com.pelmedor.commonlib.R;

/**
 * 门店健康证展示
 */
public class LiveStoreHealthOnlineActivity extends BaseCollectActivity implements JHTitleBar.OnViewClickListener {
    private String frontImg;
    private String backImg;
    private JHTitleBar titlebar;
    private LinearLayout ll_img;
    private ImageView iv_front;
    private ImageView iv_back;

    /**
     * The extra keys "frontImg" and "backImg" must match the ones read in onCreate; either value
     * may be null or empty.
     */
    public static void startActivity(Context mContext, String frontImg, String backImg) {
        Intent tent = new Intent(mContext, LiveStoreHealthOnlineActivity.class);
        tent.putExtra("frontImg", frontImg);
        tent.putExtra("backImg", backImg);
        mContext.startActivity(tent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_store_health_pic);
        // Extras are read before initView because it decides from them which images to load.
        frontImg = getIntent().getStringExtra("frontImg");
        backImg = getIntent().getStringExtra("backImg");
        initView();
    }

    private void initView() {
        titlebar = (JHTitleBar) findViewById(R.id.titlebar);
        ll_img = (LinearLayout) findViewById(R.id.ll_img);
        iv_front = (ImageView) findViewById(R.id.iv_front);
        iv_back = (ImageView) findViewById(R.id.iv_back);

        ll_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The screen width in pixels is the target width for both images, so each fills the width.
        int weith = this.getResources().getDisplayMetrics().widthPixels;
        // A null or empty URL skips loading and leaves that ImageView as the layout defines it.
        if (!TextUtils.isEmpty(frontImg)) {
            JHImageLoader.with(this).toAdaptWidth(weith).url(frontImg)
                    .placeHolder(R.drawable.icon_live_store_pic_default)
                    .error(R.drawable.icon_live_store_pic_default)
                    .rectRoundCorner(4)
                    .into(iv_front);
        }
        if (!TextUtils.isEmpty(backImg)) {
            JHImageLoader.with(this).toAdaptWidth(weith).url(backImg)
                    .placeHolder(R.drawable.icon_live_store_pic_default)
                    .error(R.drawable.icon_live_store_pic_default)
                    .rectRoundCorner(4)
                    .into(iv_back);
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * The right and center title-bar actions do nothing on this screen.
     */
    @Override
    public void onRightClick() {

    }

    @Override
    public void onCenterClick() {

    }
}
