/*
 * Shows a horizontally paged set of video players, one TencentVideoPlayerView per entry in the
 * given video list. The constructor builds the pager, then the players, then the page listener.
 * That order matters because initData fills the pager that initView made, and initEvent reads the
 * players. lastPositionVideo is the one shared index: page changes, stop and pause all act on it.
 * Selecting a page ends the previous player and reports the new index to ILiveStorePlayList. A
 * full-screen request from any player toggles the whole area's height and tells
 * ILivePlayerViewNewCallback.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jh.jhtool.toast.JHToastUtils;
import com.jh.live.livegroup.adapter.VideoTCScrollerAdapter;
import com.jh.live.livegroup.impl.ILiveStorePlayList;
import com.jh.live.livegroup.model.LiveStoreAllVideoModel;
import com.jh.live.livegroup.videoview.TencentVideoPlayerView;
import com.jh.live.utils.DeviceUtils;
import com.jh.live.utils.DisplayUtils;
import com.jh.live.viewpager.ViewPager;
import com.jh.liveinterface.businterface.IDemandPlayCallBack;
import com.jh.liveinterface.interfaces.ILivePlayerViewNewCallback;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class LiveStoreVideoLongAreaView extends RelativeLayout {
	private Context context;
	private ViewPager mViewPager;
	private ArrayList<TencentVideoPlayerView> videoViews = new ArrayList<TencentVideoPlayerView>();
	private LinearLayout ovalLayout;
	/**
	 * Index of the last selected page, starting at 0 like the pager. stopPlayVideo, pausePlayVideo
	 * and the next page change act on this player.
	 */
	private int lastPositionVideo = 0;
	private List<LiveStoreAllVideoModel.VideoListBean> videoListBeanList;
	private ILiveStorePlayList iLiveStorePlayList;

	public LiveStoreVideoLongAreaView(Context context) {
		super(context);
		this.context = context;
	}

	public LiveStoreVideoLongAreaView(Context context, List<LiveStoreAllVideoModel.VideoListBean> videoListBeanList, ILiveStorePlayList iLiveStorePlayList, ILivePlayerViewNewCallback playCall) {
		this(context);
		this.videoListBeanList = videoListBeanList;
		this.iLiveStorePlayList = iLiveStorePlayList;
		mPlayCall = playCall;
		// The screen width in pixels becomes the height used in full screen. firstHeight, 240dp
		// converted to pixels, is the height restored afterwards.
		firstWidth = context.getResources().getDisplayMetrics().widthPixels;
		firstHeight = DisplayUtils.dip2px(context, 240.0F);
		initView();
		initData();
		initEvent();
	}

	/**
	 * This only changes the height restored when leaving full screen; it does not resize the view
	 * now.
	 */
	public void setHeight(int h) {
		firstHeight = h;
	}

	private void initView() {
		mViewPager = new ViewPager(context, null);
		this.addView(mViewPager, new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	private void initData() {
		// Clearing rather than replacing keeps the same list instance that getVideoViews returns.
		videoViews.clear();
		// videoListBeanList must be non-null here; an empty list gives a pager with no pages.
		for (LiveStoreAllVideoModel.VideoListBean videoListBean : videoListBeanList) {
			TencentVideoPlayerView live = new TencentVideoPlayerView(context);
			// Any player's full-screen button toggles the whole area, not just that player.
			live.setOnClickChangeFull(new TencentVideoPlayerView.OnClickChangeFull() {
				@Override
				public void changeFull() {
					changeFullScreen();
				}
			});
			live.setVideoPath(videoListBean.getLibUrl());
			live.setDefImage(videoListBean.getLibCover());
			live.setTitle(videoListBean.getLibTitle());
			live.setAutoPlay(true);
			live.setPlayResultCallBack(new IDemandPlayCallBack() {
				@Override
				public void playSuccess() {

				}

				@Override
				public void playFail(String errorMag) {
					// A failed play shows only a short toast with the player's message; the other
					// callbacks are empty.
					JHToastUtils.showShortToast(errorMag);
				}

				@Override
				public void playCompletion() {

				}

				@Override
				public void playCarlton() {

				}

				@Override
				public void screenCompletion() {

				}
			});
			videoViews.add(live);
		}

		VideoTCScrollerAdapter bannerAdapter = new VideoTCScrollerAdapter(context, videoViews);
		mViewPager.setAdapter(bannerAdapter);
	}

	private void initEvent() {
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// lastPositionVideo still holds the page being left at this point, so endLive
				// reaches the old player, not the new one.
				videoViews.get(lastPositionVideo).endLive();
				lastPositionVideo = position;

				if(iLiveStorePlayList!=null){
					iLiveStorePlayList.setVideoIndex(position);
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
		// Does nothing for fewer than two pages. The first call builds one 6dp dot per page, with
		// 6dp on each side, centered 14dp above the bottom, and marks position. After that, num is
		// ignored.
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
				// Later calls only swap two dots and treat lastPositionVideo as the old one, so
				// they must run before the caller updates that index.
				ovalLayout.getChildAt(position).setBackgroundResource(R.drawable.bg_livestore_oval_press);
				ovalLayout.getChildAt(lastPositionVideo).setBackgroundResource(R.drawable.bg_livestore_oval_normal);
			}
		}
	}

	public ArrayList<TencentVideoPlayerView> getVideoViews() {
		return videoViews;
	}

	public void changeVideo(int position) {
		mViewPager.setCurrentItem(position);
	}

	/**
	 * Acts on the last selected player; with an empty list, get throws IndexOutOfBoundsException.
	 */
	public void stopPlayVideo() {
		videoViews.get(lastPositionVideo).endLive();
	}

	public void pausePlayVideo(){
		videoViews.get(lastPositionVideo).setIsPlayFalse();
		videoViews.get(lastPositionVideo).setPlayButton();
		videoViews.get(lastPositionVideo).pauseLive();
	}

	/**
	 * Starts false, so the first toggle enters full screen.
	 */
	private boolean isFullScreen = false;
	private int firstWidth;
	private int firstHeight;

	private ILivePlayerViewNewCallback mPlayCall;

	private void changeFullScreen() {
		isFullScreen = !isFullScreen;
		if (mPlayCall != null) {
			mPlayCall.changeFullScreen(isFullScreen);
		}
		// getLayoutParams is null until the view has been given layout params, so toggling needs
		// the view to be placed in a parent first.
		ViewGroup.LayoutParams layout = getLayoutParams();
		// Example: on a 1080-pixel-wide screen, entering full screen sets both this view and the
		// pager to 1080 pixels high. Leaving restores firstHeight.
		layout.height = isFullScreen ? firstWidth : firstHeight;
		setLayoutParams(layout);
		ViewGroup.LayoutParams vp = mViewPager.getLayoutParams();
		vp.height = isFullScreen ? firstWidth : firstHeight;
		mViewPager.setLayoutParams(vp);
		// Every player is told of the change, not only the visible one.
		for (TencentVideoPlayerView tencentVideoPlayerView : videoViews) {
			tencentVideoPlayerView.changeFullStatus();
		}
	}

	/**
	 * Returns true when back was used to leave full screen. Outside full screen it returns false
	 * and changes nothing.
	 */
	public boolean onKeyGoBack() {
		boolean isGoBack = false;
		if (isFullScreen) {
			isGoBack = true;
			changeFullScreen();
		}
		return isGoBack;
	}
}
