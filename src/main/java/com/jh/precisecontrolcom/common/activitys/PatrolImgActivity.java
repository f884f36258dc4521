/*
 * Loads a store's patrol pictures and videos and shows them in a grid. onCreate puts a status row
 * above a RecyclerView and posts the app id and the storeId extra to the picture-list endpoint.
 * Only when the reply succeeds with a non-empty Content does it hide the status row and attach a
 * PatrolGridImgAdapter. Otherwise the status row shows the empty or failure text. The activity is
 * also the adapter's video-click listener.
 */
package com.jh.precisecontrolcom.common.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.common.adapter.PatrolGridImgAdapter;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.common.model.res.ResGetPatrolImgList;
import com.jh.precisecontrolcom.common.utils.CodeViews;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolcom.selfexamination.utils.ImageThumbnailUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The pictures and videos taken at a store during patrols, in a grid.
 */
public class PatrolImgActivity extends Activity implements PatrolGridImgAdapter.OnVideoClickListener {
    /**
     * One status row is reused for the loading, empty and failure texts. It is hidden only once
     * there are items to show.
     */
    private TextView mState;

    public static void startPatriolImgAct(Context context, String storeId) {
        Intent intent = new Intent(context, PatrolImgActivity.class);
        intent.putExtra("storeId", storeId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = CodeViews.screen(this, "巡查图片");
        mState = CodeViews.row(this, "加载中...");
        body.addView(mState);
        final RecyclerView grid = new RecyclerView(this);
        // The column count comes from ImageThumbnailUtil.SCAL, not a local number.
        grid.setLayoutManager(new GridLayoutManager(this, ImageThumbnailUtil.SCAL));
        // A height of 0 with weight 1 gives the grid the rest of the screen below the status row.
        body.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Map<String, Object> req = new HashMap<>();
        req.put("AppId", ParamUtils.getAppId());
        req.put("StoreId", getIntent().getStringExtra("storeId"));
        HttpRequestUtils.postHttpData(req, HttpUrls.getStorePatrolImgList(), new ICallBack<ResGetPatrolImgList>() {
            @Override
            public void success(ResGetPatrolImgList obj) {
                // The adapter is created only on this path. On an empty or failed reply the grid
                // has no adapter and stays blank.
                if (obj != null && obj.getIsSuccess() && obj.getContent() != null && !obj.getContent().isEmpty()) {
                    mState.setVisibility(View.GONE);
                    grid.setAdapter(new PatrolGridImgAdapter(PatrolImgActivity.this, obj.getContent(),
                            R.layout.item_patrol_img_grid, PatrolImgActivity.this));
                } else {
                    mState.setText("暂无图片");
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                mState.setText(isNoNetWork ? "网络异常" : "获取图片失败");
            }
        }, ResGetPatrolImgList.class);
    }

    @Override
    public void onVideoClick(String videoId, View video) {
        BaseToastV.getInstance(this).showToastShort("暂不支持播放视频");
    }
}
