/*
 * Shows a swipeable full-screen pager of images and videos passed in through the launch intent,
 * with a page counter and optional delete. onCreate reads the list, makes one
 * BrowseImgAndVideoFragment per item, and hands those fragments to the adapter. onPageSelected
 * records the current page and refreshes the counter text. The delete button asks for
 * confirmation, then drops the current item from both the data list and the fragment list and
 * posts the removed item through EventControler. When the last item is removed, the activity
 * finishes.
 */
package com.jh.tencentlive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.liveinterface.dto.ImgAndVideo;
import com.jh.publicintelligentsupersion.utils.DialogUtils;
import com.jh.tencentlive.R;
import com.jh.tencentlive.adapter.BrowseImgAndVideoAdapter;

import java.util.ArrayList;
import java.util.List;

public class BrowseImgAndVideoActivity extends JHFragmentActivity
        implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ViewPager viewpager;
    private BrowseImgAndVideoAdapter mAdapter;
    /**
     * Holds one fragment per entry of list, in the same order, so one index addresses the same
     * item in both lists; deleting must remove from both to keep them aligned.
     */
    private List<BrowseImgAndVideoFragment> fragments = new ArrayList<>();
    private TextView indexView;
    private ImageView closeView;
    private ImageView deleteView;

    private ArrayList<ImgAndVideo> list;
    private boolean isShowDelete;
    /**
     * Zero-based index of the visible page, set by onPageSelected and read by the delete handler;
     * it stays 0 until the user swipes.
     */
    private int currentPosition;

    /**
     * Builds the launch intent; onCreate reads back exactly the "urls" and "isShowDelete" keys
     * written here, so callers should start the activity through this method.
     */
    public static Intent getIntent(Context context, ArrayList<ImgAndVideo> list,
                                   boolean isShowDelete) {
        Intent intent = new Intent(context, BrowseImgAndVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("urls", list);
        bundle.putBoolean("isShowDelete", isShowDelete);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_img_and_video);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        list = (ArrayList<ImgAndVideo>) bundle.getSerializable("urls");
        isShowDelete = bundle.getBoolean("isShowDelete");
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                BrowseImgAndVideoFragment fragment = new BrowseImgAndVideoFragment();
                Bundle bund = new Bundle();
                bund.putSerializable("url", list.get(i));
                // Fragments are numbered from 1, so the item at list index 0 is shown as "1".
                bund.putInt("index", i + 1);
                fragment.setArguments(bund);
                fragments.add(fragment);
            }
        }
        closeView = (ImageView) findViewById(R.id.closeView);
        deleteView = (ImageView) findViewById(R.id.deleteView);
        indexView = (TextView) findViewById(R.id.indexView);
        closeView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        // The delete button appears only when the caller asked for it and there is at least one
        // item to delete.
        if (isShowDelete && list != null && list.size() > 0) {
            deleteView.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.GONE);
        }
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        mAdapter = new BrowseImgAndVideoAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(mAdapter);
        viewpager.setOnPageChangeListener(this);
        setIndex(list, 0);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.deleteView) {

            DialogUtils.createAlertDialog(this, "确定删除吗？", "取消", " 确定", new DialogUtils
                    .OnDiaLogClick() {
                @Override
                public void onLeft() {

                }

                @Override
                public void onRight() {
                    // Guards against a stale currentPosition that no longer fits either list.
                    if (list.size() > currentPosition && fragments.size() > currentPosition) {
                        ImgAndVideo imgAndVideo = list.get(currentPosition);
                        // Stores the position on the item before posting it, so subscribers know
                        // which entry was removed; the fragment is removed before
                        // notifyDataSetChanged so the adapter sees the shorter list.
                        imgAndVideo.setIndex(currentPosition);
                        fragments.remove(currentPosition);
                        mAdapter.notifyDataSetChanged();
                        EventControler.getDefault().post(imgAndVideo);
                        list.remove(currentPosition);
                        // Removing the last item leaves nothing to browse, so the activity closes.
                        if (list.size() == 0 || fragments.size() == 0) {
                            finish();
                        }
                        setIndex(list, currentPosition);

                    }
                }
            }).show();

        } else if (v.getId() == R.id.closeView) {
            finish();
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // Scroll callbacks are forwarded only to pages whose item is a video.
        if (fragments.get(i).isVideo()) {
            fragments.get(i).onPageScrolled();
        }
    }

    @Override
    public void onPageSelected(int i) {
        currentPosition = i;
        setIndex(list, i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    private void setIndex(List<ImgAndVideo> list, int currentIndex) {
        StringBuffer buffer = new StringBuffer();
        // Converts the zero-based page to a one-based counter, e.g. index 0 of 3 items gives
        // "1/3".
        buffer.append(currentIndex + 1).append("/").append(list.size());
        indexView.setText(buffer.toString());
    }

}
