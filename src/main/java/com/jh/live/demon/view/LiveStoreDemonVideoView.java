/*
 * Shows a store's demo images and videos as up to two pages in a paged view, image page first,
 * sized to the screen width at a 3:4 height. The full constructor measures the screen; initView
 * inflates and sizes the pager; initData wires the toggle, page-change and tab listeners; setData
 * builds the pages from the URL lists and counts them in size. Video pages report through an inner
 * callback that forwards to the caller and resizes this view for full screen. Every page change
 * ends all players, and lifecycle calls pause or stop the video page.
 */
package com.jh.live.demon.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jh.live.adapters.LiveAllVideoTabAdapter;
import com.jh.live.livegroup.adapter.AllVideoTopAdapter;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.livegroup.impl.ILiveStorePlay;
import com.jh.live.livegroup.model.LiveStoreAllVideoModel;
import com.jh.live.livegroup.model.LiveStoreVideoModel;
import com.jh.live.livegroup.singleview.LiveStoreDirectBossView;
import com.jh.live.livegroup.singleview.LiveStoreVideoAreaViewNew;
import com.jh.live.livegroup.singleview.LiveStoreVideoListViewNew;
import com.jh.live.livegroup.singleview.LiveStoreVideoLongAreaView;
import com.jh.live.livegroup.singleview.LiveStoreVideoLongListView;
import com.jh.live.livegroup.singleview.LiveStoreVideoPicAreaView;
import com.jh.live.livegroup.singleview.LiveStoreVideoPicListView;
import com.jh.live.livegroup.videoview.TencentVideoPlayerView;
import com.jh.live.viewpager.ViewPager;
import com.jh.live.views.MaxRecyclerView;
import com.jh.live.views.NoScrollViewPager;
import com.jh.liveinterface.dto.ChangeMapCommonData;
import com.jh.liveinterface.interfaces.ILivePlayerViewNewCallback;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class LiveStoreDemonVideoView extends ALiveStoreView implements ILiveStorePlay{
	private Context context;
	private RelativeLayout rl_root;
	private NoScrollViewPager viewPager;
	private NoScrollViewPager viewpagerBottom;
	private AllVideoTopAdapter adapter;
	private List<View> topViews = new ArrayList<View>();
	private LiveStoreVideoAreaViewNew liveStoreVideoAreaViewNew;
	private LiveStoreVideoPicListView liveStorePicListView;
	private LiveStoreVideoPicAreaView liveStoreVideoPicAreaView;
	private LiveStoreVideoListViewNew liveStoreVidioListViewNew;
	private LiveStoreVideoLongAreaView liveStoreVideoLongAreaView;
	private LiveStoreVideoLongListView liveStoreVidioLongListView;
	private View videoSelect;
	private View imgSelect;
	private View llayoutChange;
	private MaxRecyclerView recyclerView;
	private LiveAllVideoTabAdapter liveAllVideoTabAdapter;
	private ILivePlayerViewNewCallback mPlayCall;
	private LiveStoreDirectBossView.IDirectBossViewCallBack dirctBoss;
	private int size;
	private int firstWidth;
	private int firstHeight;

	public LiveStoreDemonVideoView(Context context) {
		super(context);
		this.context = context;
	}

	public LiveStoreVideoAreaViewNew getLiveStoreVideoAreaViewNew() {
		return liveStoreVideoAreaViewNew;
	}

	/**
	 * Heights derive from the screen width at construction: a 1080-pixel-wide screen gives
	 * firstHeight = 1080 * 3 / 4 = 810, which also becomes the stored view height. The steps must
	 * run in this order, because setData needs the pager and toggle views from initView and the
	 * sizes set just above.
	 */
	public LiveStoreDemonVideoView(Context context, int iCount , int height ,ILivePlayerViewNewCallback mPlayCall , LiveStoreDirectBossView.IDirectBossViewCallBack iDirectBossViewCallBack , ChangeMapCommonData.DemoAreaInfoBean demon) {
		this(context);
		this.mPlayCall = mPlayCall;
		this.type = iCount;
		this.dirctBoss = iDirectBossViewCallBack;
		firstWidth = context.getResources().getDisplayMetrics().widthPixels;
		firstHeight = firstWidth * 3 / 4;
		hight = firstHeight;
		initView();
		initData();
		if (demon != null) {
			setData(demon.getVideoUrl(),demon.getImgUrl());
		}
	}

	private void initView(){
		LayoutInflater.from(context).inflate(R.layout.livestore_demen_video_view,this,true);
		rl_root = (RelativeLayout)findViewById(R.id.rl_root);
		viewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
		viewpagerBottom = (NoScrollViewPager) findViewById(R.id.viewpagerBottom);
		recyclerView = (MaxRecyclerView) findViewById(R.id.recyclerView);

		imgSelect = findViewById(R.id.img_select);
		videoSelect = findViewById(R.id.video_select);
		llayoutChange = findViewById(R.id.llayout_change);
		// Pins the pager to the 3:4 height computed in the constructor; changeFullScreen later
		// swaps it between this height and the screen width.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,firstHeight);
		viewPager.setLayoutParams(layoutParams);
	}

	private void initData(){
		imgSelect.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The toggle only switches pages when both an image page and a video page exist,
				// so that index 0 is images and index 1 is video. With a single page the toggle is
				// hidden and its clicks are ignored.
				if (size == 2) {
					viewPager.setCurrentItem(0);
				}
			}
		});
		videoSelect.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (size == 2) {
					viewPager.setCurrentItem(1);
				}
			}
		});
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				if (liveAllVideoTabAdapter != null) {
					liveAllVideoTabAdapter.setSelected(position);
				}
				// Ending every player on any page change keeps a video from playing after its page
				// is swiped away.
				stopVideoPlay();
				if (liveStoreVideoAreaViewNew != null) {
					if (position == 0) {
						liveStoreVideoAreaViewNew.onViewResume();
					} else {
						liveStoreVideoAreaViewNew.onViewStop();
					}
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		if (liveAllVideoTabAdapter == null) {
			liveAllVideoTabAdapter = new LiveAllVideoTabAdapter(context);
		}
		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(liveAllVideoTabAdapter);
		// A tab click moves both pagers to the same index, so they stay in step with the
		// highlighted tab. setData hides the tab list and the lower pager, so this path is idle
		// unless they are shown again.
		liveAllVideoTabAdapter.setOnGridClck(new LiveAllVideoTabAdapter.OnGridClick() {
			@Override
			public void onItemClick(int position) {
				liveAllVideoTabAdapter.setSelected(position);
				if (viewPager != null) {
					viewPager.setCurrentItem(position);
				}
				if (viewpagerBottom != null) {
					viewpagerBottom.setCurrentItem(position);
				}
			}
		});
	}

	/**
	 * Back presses go to the video page whenever page 0 is not the image page: with videos only,
	 * the image view is null and the long video area decides. When page 0 shows images, this
	 * returns false unless the live-video area exists.
	 */
	public boolean onKeyGoBack() {
		if (viewPager.getCurrentItem() == 0 && liveStoreVideoPicAreaView != null) {
			if (liveStoreVideoAreaViewNew != null) {
				return liveStoreVideoAreaViewNew.onKeyGoBack();
			}
		} else {
			if (liveStoreVideoLongAreaView != null) {
				return liveStoreVideoLongAreaView.onKeyGoBack();
			}
		}
		return false;
	}

	/**
	 * Handed to the video page so its player events reach this view. Full-screen changes and
	 * praise counts are forwarded to the caller's callback, and the other events are ignored.
	 * mPlayCall is used without a null check, so the constructor needs a non-null one.
	 */
	private ILivePlayerViewNewCallback mPlayCallAll = new ILivePlayerViewNewCallback() {
		@Override
		public void changeFullScreen(boolean isFullScreen) {
			mPlayCall.changeFullScreen(isFullScreen);
			llayoutChange.setVisibility(!isFullScreen && size == 2 ? View.VISIBLE : View.GONE);
			recyclerView.setVisibility(View.GONE);
			// The casts assume this view sits in a LinearLayout and its root sits inside a
			// RelativeLayout; any other parent would make them throw. In full screen all three
			// heights become the captured screen width, for example 1080. Otherwise the view and
			// root return to hight and the pager returns to firstHeight.
			LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) getLayoutParams();
			layout.height = isFullScreen ? firstWidth : hight;
			setLayoutParams(layout);
			RelativeLayout.LayoutParams layoutRoot = (RelativeLayout.LayoutParams) rl_root.getLayoutParams();
			layoutRoot.height = isFullScreen ? firstWidth : hight;
			rl_root.setLayoutParams(layoutRoot);
			ViewGroup.LayoutParams vp = viewPager.getLayoutParams();
			vp.height = isFullScreen ? firstWidth : firstHeight;
			viewPager.setLayoutParams(vp);
		}

		@Override
		public void getNewLiveUrl() {

		}

		@Override
		public void gotoH5DetailActivity() {

		}

		@Override
		public void onClickShare() {

		}

		@Override
		public void playSuccess() {

		}

		@Override
		public void playFailed() {

		}

		@Override
		public void setPraiseNum(boolean isPraise) {
			mPlayCall.setPraiseNum(isPraise);
		}

		@Override
		public boolean onKeyGoBack() {
			return false;
		}

		@Override
		public void goBackFromLivePlayer() {

		}
	};

	/**
	 * Null URL entries are skipped and titles are left empty. Each non-empty list adds one page
	 * and adds one to size, images before video. So 3 images and 2 videos give size 2 with images
	 * at index 0, while videos alone give size 1 with the video page at index 0.
	 */
	private void setData(List<ChangeMapCommonData.UrlBean> video , List<ChangeMapCommonData.UrlBean> img){
		size = 0;
		topViews.clear();
		List<LiveStoreAllVideoModel.VideoListBean> videoListBeans = new ArrayList<LiveStoreAllVideoModel.VideoListBean>();
		List<LiveStoreAllVideoModel.ImageListBean> imgListBeans = new ArrayList<LiveStoreAllVideoModel.ImageListBean>();
		LiveStoreAllVideoModel.ImageListBean imgListBean;
		if (img != null){
			for (ChangeMapCommonData.UrlBean stImg : img) {
				if (stImg != null) {
					imgListBean = new LiveStoreAllVideoModel.ImageListBean();
					imgListBean.setLibUrl(stImg.getValue());
					imgListBean.setLibTitle("");
					imgListBeans.add(imgListBean);
				}
			}
		}
		if (imgListBeans.size() > 0) {
			size ++;
			liveStoreVideoPicAreaView = new LiveStoreVideoPicAreaView(context,imgListBeans,null);
			topViews.add(liveStoreVideoPicAreaView);
		}
		if (video != null) {
			LiveStoreAllVideoModel.VideoListBean videoListBean;
			for (ChangeMapCommonData.UrlBean st : video) {
				if (st != null) {
					videoListBean = new LiveStoreAllVideoModel.VideoListBean();
					videoListBean.setLibUrl(st.getValue());
					videoListBean.setLibTitle("");
					videoListBeans.add(videoListBean);
				}
			}
		}
		if (videoListBeans.size() > 0) {
			size ++;
			liveStoreVideoLongAreaView = new LiveStoreVideoLongAreaView(context,videoListBeans,null,mPlayCallAll);
			liveStoreVideoLongAreaView.setHeight(firstHeight);
			topViews.add(liveStoreVideoLongAreaView);
		}
		llayoutChange.setVisibility(size == 2 ? View.VISIBLE : View.GONE);
		if (adapter == null) {
			adapter = new AllVideoTopAdapter(context, null, topViews);
		}
		viewPager.setAdapter(adapter);
		// Only the top pager is used here; the lower pager and the tab list stay hidden.
		viewpagerBottom.setVisibility(View.GONE);
		recyclerView.setVisibility(View.GONE);
	}

	/**
	 * Ends every player of every video page; image pages are skipped.
	 */
	private void stopVideoPlay() {
		for (View view : topViews) {
			if (view instanceof LiveStoreVideoLongAreaView) {
				ArrayList<TencentVideoPlayerView> videoViews = ((LiveStoreVideoLongAreaView) view).getVideoViews();
				for (int i = 0; i < videoViews.size(); i++) {
					TencentVideoPlayerView videoView = videoViews.get(i);
					videoView.endLive();
				}
			}
		}
	}

	protected Object getViewData() {
		return null;
	}

	protected void setViewData(Object obj) {}

	@Override
	public void onViewCreate() {}

	@Override
	public void onViewResume() {
		if (liveStoreVideoAreaViewNew != null) {
			liveStoreVideoAreaViewNew.onViewResume();
		}
	}

	/**
	 * Pausing on stop and stopping on destroy ties video playback to the host's lifecycle.
	 */
	@Override
	public void onViewStop() {
		if (liveStoreVideoLongAreaView != null) {
			liveStoreVideoLongAreaView.pausePlayVideo();
		}
		if (liveStoreVideoAreaViewNew != null) {
			liveStoreVideoAreaViewNew.onViewStop();
		}
	}

	@Override
	public void onViewDestory() {
		if (liveStoreVideoLongAreaView != null) {
			liveStoreVideoLongAreaView.stopPlayVideo();
		}
		if (liveStoreVideoAreaViewNew != null) {
			liveStoreVideoAreaViewNew.onViewDestory();
		}
	}

	@Override
	public void changeLiveVideoUrl(LiveStoreVideoModel.Datas datas) {
		// This view builds no live-video area, so the call does nothing here.
		if (liveStoreVideoAreaViewNew != null) {
			liveStoreVideoAreaViewNew.setChangeUrl(datas);
		}
	}

	/**
	 * There is no null check here: call this only after setData has built a video page, and
	 * likewise call changePic only once an image page exists, or they throw NullPointerException.
	 */
	@Override
	public void changeVideo(int position) {
		liveStoreVideoLongAreaView.changeVideo(position);
	}

	@Override
	public void changePic(int position) {
		liveStoreVideoPicAreaView.setPicIndex(position);
	}
}
