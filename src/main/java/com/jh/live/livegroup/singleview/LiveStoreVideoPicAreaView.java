/*
 * Shows a swipeable row of images in a ZoomViewPager, one ImageView per image entry, with page
 * dots at the bottom. Tapping an image opens BrowseImgActivity at that index with the URLs of
 * every image. Swiping moves the highlighted dot, stores the page in lastPositionVideo and reports
 * it to ILiveStorePlayList. setPicIndex moves the pager from outside. The constructor must set
 * imageListBeanList before initView, which reads its size to draw the dots.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.livegroup.adapter.PicScrollerAdapter;
import com.jh.live.livegroup.impl.ILiveStorePlayList;
import com.jh.live.livegroup.model.LiveStoreAllVideoModel;
import com.jh.live.utils.DeviceUtils;
import com.jh.live.viewpager.ViewPager;
import com.jh.live.views.ZoomViewPager;
import com.jh.publicintelligentsupersion.activity.BrowseImgActivity;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class LiveStoreVideoPicAreaView extends RelativeLayout {
	private Context context;
	private ZoomViewPager mViewPager;
	private ArrayList<ImageView> videoViews;
	private LinearLayout ovalLayout;
	/**
	 * The page whose dot is highlighted. showOval reads it as the dot to reset, so it is updated
	 * only after showOval runs.
	 */
	private int lastPositionVideo = 0;
	/**
	 * Image URLs in page order, shared by every click listener and passed whole to
	 * BrowseImgActivity.
	 */
	private List<String> list;
	private List<LiveStoreAllVideoModel.ImageListBean> imageListBeanList;
	private ILiveStorePlayList iLiveStorePlayList;

	public LiveStoreVideoPicAreaView(Context context) {
		super(context);
		this.context = context;
	}

	public LiveStoreVideoPicAreaView(Context context, List<LiveStoreAllVideoModel.ImageListBean> videoListBeanList, ILiveStorePlayList iLiveStorePlayList) {
		this(context);
		this.imageListBeanList = videoListBeanList;
		this.iLiveStorePlayList = iLiveStorePlayList;
		initView();
		initData();
		initEvent();
	}

	private void initView() {
		mViewPager = new ZoomViewPager(context, null);
		this.addView(mViewPager, new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Dots are built here for page 0 before any image view exists; with one image or none, no
		// dots appear.
		showOval(0, imageListBeanList.size());
	}

	private void initData() {
		videoViews = new ArrayList<ImageView>();
		list = new ArrayList<>();
		for (int i = 0; i < imageListBeanList.size(); i++) {
			ImageView imageView = new ImageView(context);
			// FIT_XY stretches each image to fill the page without keeping its aspect ratio.
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			JHImageLoader.with(context)
					.url(imageListBeanList.get(i).getLibUrl())
					.placeHolder(R.drawable.ic_entity_placeholder)
					.error(R.drawable.ic_entity_placeholder)
					.scale(2)
					.into(imageView);
			list.add(imageListBeanList.get(i).getLibUrl());
			// A final copy of the loop index, so each image opens the viewer at its own position.
			final int finalI = i;
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The cast holds because initData creates list as an ArrayList.
					BrowseImgActivity.toStartAcitivity(context, finalI, (ArrayList<String>) list);
				}
			});
			videoViews.add(imageView);
		}

		PicScrollerAdapter bannerAdapter = new PicScrollerAdapter(context, videoViews);
		mViewPager.setAdapter(bannerAdapter);
	}

	private void initEvent() {
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Runs before lastPositionVideo changes, so showOval resets the dot of the page
				// being left. For example, swiping from 0 to 2 highlights dot 2 and resets dot 0.
				showOval(position, imageListBeanList.size());
				lastPositionVideo = position;

				if (iLiveStorePlayList != null) {
					iLiveStorePlayList.setPicIndex(position);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	/**
	 * 焦点图标切换
	 *
	 * @param position
	 */
	public void showOval(int position, int num) {
		// Nothing is drawn for fewer than two images. The first call builds one 6dp dot per image,
		// with 6dp on each side, 14dp above the bottom edge. Later calls only recolor the dots at
		// position and lastPositionVideo.
		if (num > 1) { // 多个图片
			if (ovalLayout == null) {
				ovalLayout = new LinearLayout(context);
				LayoutParams layoutP = new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				layoutP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				layoutP.addRule(RelativeLayout.CENTER_HORIZONTAL);
				layoutP.setMargins(0, 0, 0, DeviceUtils.dp2px(context, 14));
				ovalLayout.setLayoutParams(layoutP);
				for (int i = 0; i < num; i++) {
					View doView = new View(context);
					int width = DeviceUtils.dp2px(context, 6);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							width, width);
					params.rightMargin = width;
					params.leftMargin = width;
					doView.setLayoutParams(params);
					if (i == position) {
						doView.setBackgroundResource(R.drawable.bg_livestore_oval_press);
					} else {
						doView.setBackgroundResource(R.drawable.bg_livestore_oval_normal);
					}
					ovalLayout.addView(doView);
				}
				addView(ovalLayout);
			} else {
				ovalLayout.getChildAt(position).setBackgroundResource(R.drawable.bg_livestore_oval_press);
				ovalLayout.getChildAt(lastPositionVideo).setBackgroundResource(R.drawable.bg_livestore_oval_normal);
			}
		}
	}

	public void setPicIndex(int index) {
		mViewPager.setCurrentItem(index);
	}
}
