/*
 * Shows a store's picture lists under two tabs, each backed by its own LiveStorePicListFragment
 * that receives the store id and a type of 1 or 2. initView finds the views and adds both
 * fragments to their frame containers in one transaction. It then wires the click listeners and
 * selects tab 1. Tab clicks go through onClick to frushSecondTitleUi, which restyles the two
 * labels and underlines and switches which container or the state view is visible. toStartActivity
 * launches the screen with the store id.
 */
package com.jh.live.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.fragment.JHFragmentActivity;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.pelmedor.commonlib.R;

public class LiveStorePicListActivity extends JHFragmentActivity implements View.OnClickListener {

    //标题
    private TextView live_tv_title;
    //返回
    private ImageView live_iv_return;
    //产品
    private TextView atlas_cp_text;
    //活动
    private TextView atlas_hj_text;
    //产品布局
    private LinearLayout atlas_cp;
    //活动布局
    private LinearLayout atlas_hj;
    //产品直线条
    private View atlas_cp_line;
    //活动直线条
    private View atlas_hj_line;
    //加载
    private PbStateView view_pb_video = null;
    //显示布局
    FrameLayout fragment_cp;
    FrameLayout fragment_hj;
    //商户id
    private String storeId = "";
    //产品
    private LiveStorePicListFragment atlas_cp_fragment = null;
    //活动
    private LiveStorePicListFragment atlas_hj_fragment = null;
    //当前显示
    private int nowType = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_task_pic_list_main);
        storeId = getIntent().getStringExtra("storeId");
        initView();
    }

    private void initView() {
        live_tv_title = (TextView) findViewById(R.id.live_tv_title);
        live_iv_return = (ImageView) findViewById(R.id.live_iv_return);

        atlas_cp_text = (TextView) findViewById(R.id.atlas_cp_text);
        atlas_hj_text = (TextView) findViewById(R.id.atlas_hj_text);
        atlas_cp = (LinearLayout) findViewById(R.id.atlas_cp);
        atlas_hj = (LinearLayout) findViewById(R.id.atlas_hj);
        atlas_cp_line = findViewById(R.id.atlas_cp_line);
        atlas_hj_line = findViewById(R.id.atlas_hj_line);
        fragment_cp = (FrameLayout) findViewById(R.id.atlas_cp_fragment);
        fragment_hj = (FrameLayout) findViewById(R.id.atlas_hj_fragment);
        view_pb_video = (PbStateView) findViewById(R.id.view_pb_video);
        // Both fragments are added up front and stay attached; switching tabs only toggles the
        // visibility of their containers and never replaces a fragment.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        atlas_cp_fragment = new LiveStorePicListFragment();
        atlas_hj_fragment = new LiveStorePicListFragment();
        // Each fragment gets its own bundle so each can carry its own type: 1 for the first tab's
        // container and 2 for the second's.
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        bundle.putInt("type", 1);
        atlas_cp_fragment.setArguments(bundle);

        Bundle bundle1 = new Bundle();
        bundle1.putString("storeId", storeId);
        bundle1.putInt("type", 2);
        atlas_hj_fragment.setArguments(bundle1);


        ft.add(R.id.atlas_cp_fragment, atlas_cp_fragment);
        ft.add(R.id.atlas_hj_fragment, atlas_hj_fragment);
        // commitAllowingStateLoss does not throw if the activity state has already been saved,
        // and, like commit, it applies the transaction later rather than at once.
        ft.commitAllowingStateLoss();
        // onCreate runs on the main thread, so runOnUiThread executes this immediately; the
        // listeners and the first tab's styling are set before the title line below.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initListener();
                frushSecondTitleUi(1);
            }
        });
        live_tv_title.setText("品牌宣传");
    }

    private void initListener() {
        atlas_cp.setOnClickListener(this);
        atlas_hj.setOnClickListener(this);
        live_iv_return.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.live_iv_return) {
            finish();
        } else if (v.getId() == R.id.atlas_cp) {
            frushSecondTitleUi(1);
        } else if (v.getId() == R.id.atlas_hj) {
            frushSecondTitleUi(2);
        }
    }


    /**
     * Type 1 shows the first label at 16sp in color_2CD773 with its underline and container, shows
     * the second label at 14sp in color_2F3856 with its underline and container hidden, and hides
     * the state view. Any other value swaps the label styles and underlines, hides both
     * containers, and shows the state view with its no-data display off and a placeholder hint.
     */
    private void frushSecondTitleUi(int type) {
        nowType = type;
        if (nowType == 1) {
            atlas_cp_text.setTextColor(getResources().getColor(R.color.color_2CD773));
            atlas_cp_line.setVisibility(View.VISIBLE);
            fragment_cp.setVisibility(View.VISIBLE);
            atlas_cp_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            atlas_hj_text.setTextColor(getResources().getColor(R.color.color_2F3856));
            atlas_hj_line.setVisibility(View.GONE);
            fragment_hj.setVisibility(View.GONE);
            atlas_hj_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view_pb_video.setVisibility(View.GONE);
        } else {
            atlas_cp_text.setTextColor(getResources().getColor(R.color.color_2F3856));
            atlas_cp_line.setVisibility(View.GONE);
            fragment_cp.setVisibility(View.GONE);
            atlas_cp_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            atlas_hj_text.setTextColor(getResources().getColor(R.color.color_2CD773));
            atlas_hj_line.setVisibility(View.VISIBLE);
            fragment_hj.setVisibility(View.GONE);
            atlas_hj_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view_pb_video.setVisibility(View.VISIBLE);
            view_pb_video.setNoDataShow(false);
            view_pb_video.setPlaceHint("敬请期待");
        }
    }


    /**
     * Starts the screen from any context, putting the store id under the "storeId" key that
     * onCreate reads.
     */
    public static void toStartActivity(Context context, String storeId) {
        Intent intent = new Intent(context, LiveStorePicListActivity.class);
        intent.putExtra("storeId", storeId);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
