/*
 * Lets the user pick one store from a list supplied by the caller and returns that choice.
 * toStartActivity puts the list into the "result" extra and starts this screen for a result.
 * onCreate reads the list back as a parcelable list and shows it through VideoStoreAdapter.
 * Tapping a row returns that store and its index with RESULT_OK; leaving with the title bar's back
 * button finishes without setting a result.
 */
package com.pelmedor.shortvideo.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jh.fragment.JHFragmentActivity;
import com.jh.publicintelligentsupersion.utils.RecycleViewDivider;
import com.jh.publicintelligentsupersion.views.TitleBar;
import com.pelmedor.shortvideo.R;
import com.pelmedor.shortvideo.adapter.VideoStoreAdapter;
import com.pelmedor.shortvideo.network.result.NearbyStoreResult;

import java.util.ArrayList;

public class SelectVideoStoreActivity extends JHFragmentActivity implements VideoStoreAdapter.OnitemLisnter {
    private ArrayList<NearbyStoreResult.DataBean.StoreListBean> mResult;
    private VideoStoreAdapter mAdapter;
    private TitleBar title;
    private RecyclerView rvStore;

    /**
     * The caller must handle requestCode in its onActivityResult to read the "bean" and "index"
     * extras.
     */
    public static void toStartActivity(Activity context, ArrayList<NearbyStoreResult.DataBean.StoreListBean> mResult, int requestCode) {
        Intent in = new Intent(context, SelectVideoStoreActivity.class);
        in.putExtra("result", mResult);
        context.startActivityForResult(in, requestCode);
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_video_store);
        title = findViewById(R.id.title);
        rvStore = findViewById(R.id.rv_store);
        // The adapter shows this same list, so a position from onItemClick indexes it directly.
        mResult = getIntent().getParcelableArrayListExtra("result");
        title.setTitle("门店列表");
        initAdapter();
        title.setOnViewClick(new TitleBar.OnViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onCenterClick() {

            }
        });
    }

    private void initAdapter() {
        mAdapter = new VideoStoreAdapter(this, mResult, this);
        rvStore.setLayoutManager(new LinearLayoutManager(this));
        rvStore.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.color_line)));
        rvStore.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(int position) {
        Intent in = new Intent();
        in.putExtra("bean", mResult.get(position));
        in.putExtra("index", position);
        setResult(RESULT_OK, in);
        finish();
    }
}
