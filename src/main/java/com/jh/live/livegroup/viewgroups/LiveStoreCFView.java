/*
 * Builds a store detail screen from a list of ALiveStoreView items: the constructor routes each
 * item by its type to an add method, which places it in a non-scrolling top frame, directly in
 * this vertical layout, or inside a scroll layer created on the first scrolling item. That layer
 * is a RelativeLayout holding a MyScrollView with an overlay strip on top of it. As the user
 * scrolls, onScroll moves the tab container between its slot in the scroll content and the
 * overlay, so the tab sticks to the top. Scroll events also feed two header listeners and hide or
 * show animations through the detail callback. Children are added to this view the first time each
 * kind of item appears, so the order of the list decides how the top frame, title views and scroll
 * layer stack.
 */
package com.jh.live.livegroup.viewgroups;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.livegroup.impl.ILiveStoreViewGroup;
import com.jh.live.utils.DisplayUtils;
import com.jh.liveinterface.interfaces.ILiveDetailViewCallback;
import com.jh.util.LogUtil;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class LiveStoreCFView extends ILiveStoreViewGroup implements MyScrollView.OnScrollListener{

	/**
	 * Receives a 0–255 progress value from onScroll, computed against videoView's height; set
	 * through bingTitleView.
	 */
	private LiveStoreHeaderViewGroup.HeadScrollListener headScrollListener;
	/**
	 * Receives the tab's absolute scroll offset from onScroll unless a programmatic scroll is
	 * running; set through bingTabView.
	 */
	private LiveStoreHeaderViewGroup.HeadScrollListener headScrollListenerTab;
	private MyScrollView myScrollView;
	/** Listener set through setScrollOnTouchListener; the scroll view's own listener passes touches on to it. */
	private View.OnTouchListener outerTouch;
	/**
	 * Scroll layer; null until createScollView runs, and every scrolling add method checks it so
	 * the layer is built once.
	 */
	private RelativeLayout frameLayout;
	private LinearLayout mTabViewLayout;
	private LinearLayout mHeadView;
	private LinearLayout mBodyView;
	/**
	 * Holder of the tab content; onScroll reparents it between mTabViewLayout and
	 * mFalseViewLayout, so it always has exactly one of them as parent or, briefly, none.
	 */
	private LinearLayout mChangeTabView;
	/** 占位View */
	private View mPlaceView;
	private RelativeLayout mVideoView;
	/**
	 * Overlay strip laid over the top of the scroll view; it becomes the tab's parent once the tab
	 * scrolls past the top.
	 */
	private LinearLayout mFalseViewLayout;
	/** tab是否在原位置（未悬浮） */
	private boolean isTabInPlace = true;
	/** 固定头部 */
	private FrameLayout topFramelayout;
	private LinearLayout fixLayout;
	private View view;
	private Context context;
	private List<ALiveStoreView> views;
	/**是否是引用新模板*/
	private boolean isNew;
	/**
	 * Header groups used only when isNew; index i collects header items whose position is i, and
	 * all groups are appended to mHeadView at the end of the constructor.
	 */
	private List<LinearLayout> linearLayouts;
	private LinearLayout.LayoutParams groupLayoutParams;
	/**屏幕高度*/
	private int screenHeight;
	/**视频view*/
	private View videoView;
	/**点击文章view滑动架构区手势冲突标志*/
	private boolean isScrollingTo = false;
	private ILiveDetailViewCallback iLiveDetailOrderCallback;

	/**
	 * Calls the one-argument constructor first so the base view exists before any child is added;
	 * views may be null, in which case nothing is built.
	 */
	public LiveStoreCFView(Context context,List<ALiveStoreView> views, boolean isNew, ILiveDetailViewCallback iLiveDetailOrderCallback) {
		this(context);
		this.context = context;
		this.views = views;
		this.isNew = isNew;
		this.iLiveDetailOrderCallback = iLiveDetailOrderCallback;

		linearLayouts = new ArrayList<LinearLayout>();
		groupLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		groupLayoutParams.setMargins(0, 0, 0, DisplayUtils.dip2px(context, 0));
		screenHeight = context.getResources().getDisplayMetrics().heightPixels;

		if(views != null){
			setOrientation(LinearLayout.VERTICAL);
			for (int i = 0; i < views.size(); i++) {
				ALiveStoreView singview = views.get(i);
				// A height of -1 means no fixed height and is turned into WRAP_CONTENT before the
				// item is added.
				if(singview.hight == -1){
					singview.hight = LinearLayout.LayoutParams.WRAP_CONTENT;
				}
				// Type 4 is the video in the new template and a plain header otherwise; types -1,
				// -2 and -3 are title views with flags 2, 0 and 1; type 2 is the tab, dropped in
				// the new template; any other type not listed goes to the body.
				if(singview.type==4){
					if (isNew) {
						addVideoView(singview, singview.hight, singview.getPosition());
					}else{
						addHeaderView(singview, singview.hight, singview.getPosition());
					}
				}else if(singview.type==-1){
					addTitleChangeView(singview, singview.hight, 2);
				}else if(singview.type==-2){
					addTitleChangeView(singview, singview.hight, 0);
				}else if(singview.type==-3){
					addTitleChangeView(singview, singview.hight, 1);
				}else if(singview.type==0){
					addFixdView(singview, singview.hight);
				}else if(singview.type==1){
					addHeaderView(singview, singview.hight, singview.getPosition());
				}else if(singview.type==2){
					if (!isNew) {
						addTabView(singview, singview.hight);
					}
				}else{
					addBodyView(singview, singview.hight);
				}
			}

			// Groups are attached only after every item has been routed, so items that arrive
			// later for an earlier position still land in their group.
			if (isNew) {
				for (LinearLayout linearLayout : linearLayouts) {
					mHeadView.addView(linearLayout);
				}
			}
		}
	}

	public LiveStoreCFView(Context context) {
		super(context, null , 0);
	}

	/**
	 * Subtracts the tab height and the overlay offset so the target y ends up just below the
	 * pinned tab; isScrollingTo then silences the tab listener until the user drags again.
	 */
	public void setMyScrollTo(int y){
		if(myScrollView!=null){
			isScrollingTo = true;
			myScrollView.smoothScrollTo(0, y - mTabViewLayout.getHeight() - mFalseViewLayout.getTop());
		}
	}

	//滑动监听回调
	@Override
	public void onScroll(int scrollY) {
		//计算tab距顶部的距离
		int mHeight = mTabViewLayout.getTop() - mFalseViewLayout.getTop();
		LogUtil.println("onScroll--"+scrollY+"---"+mHeight);
		// Overscroll can report negative values; clamping to 0 keeps the tab and progress maths on
		// the in-range side.
		if(scrollY<0) scrollY=0;
		if(scrollY>=0&&
				(scrollY > mHeight //移到tab下面
						|| (!isTabInPlace&&scrollY == mHeight)   //防止先快速滑动到一帧下，再向上轻弹指一滑 导致tab变回原来位置
						)){
			// Parent checks make repeated calls at the same side of the threshold do nothing, so
			// the tab is moved once per crossing.
			if(isTabInPlace&&mChangeTabView.getParent()!=mFalseViewLayout){
				isTabInPlace=false;
				mTabViewLayout.removeView(mChangeTabView);
				if(mChangeTabView.getParent()==null){
					mFalseViewLayout.addView(mChangeTabView);
				}
			}
		}else{
			if(!isTabInPlace&&mChangeTabView.getParent()!=mTabViewLayout){
				isTabInPlace=true;
				mFalseViewLayout.removeView(mChangeTabView);
				if(mChangeTabView.getParent()==null){
					mTabViewLayout.addView(mChangeTabView);
				}
			}
		}

		// Header callbacks run only while the overlay is at or below the top edge.
		if(mFalseViewLayout.getTop()>=0){
			if(headScrollListener!= null&&videoView.getVisibility()==View.VISIBLE){
				// Example: video 600 px high and overlay top 100 px give a range of 500 px;
				// scrollY 250 yields 250*255/500 = 127. Past the range the same formula keeps
				// growing above 255.
				int height = videoView.getHeight() - mFalseViewLayout.getTop();
				if(scrollY>=0&&scrollY<=height){
					int per = scrollY*255/height;
					headScrollListener.onScrollListener(per, 0);
				}else if(scrollY>height){
					int per = scrollY*255/height;
					headScrollListener.onScrollListener(per, 0);
				}else if(scrollY<=0){
					headScrollListener.onScrollListener(0, 0);
				}
			}
			if(!isScrollingTo&&headScrollListenerTab!= null){
				// Sends the tab's bottom edge in scroll-content terms: tab height plus scroll
				// offset plus overlay top.
				headScrollListenerTab.onScrollListener(0,mTabViewLayout.getHeight() + scrollY + mFalseViewLayout.getTop());
			}
		}
	}


	@Override
	public void onScrollStart() {
		if (iLiveDetailOrderCallback != null) {
			iLiveDetailOrderCallback.hideAnimation();
		}
	}

	@Override
	public void onScrollEnd() {
		if (iLiveDetailOrderCallback != null) {
			iLiveDetailOrderCallback.displayAnimation();
		}
	}

	@Override
	public void addHeaderView(View v, int w, int position) {
		// Any scrolling add builds the scroll layer on first use, so the layer's place among this
		// view's children is set by the first scrolling item.
		if(frameLayout==null){
			createScollView();
		}
		LayoutParams layoutParams = new LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, w);
		v.setLayoutParams(layoutParams);
		if (isNew) {
			// A position past the current group count appends a new group at the end of the list;
			// otherwise the item joins the group at that index.
			if (linearLayouts.size() < position + 1) {
				LinearLayout linearLayout = new LinearLayout(context);
				linearLayout.setBackgroundColor(Color.parseColor("#00000000"));
				linearLayout.setOrientation(LinearLayout.VERTICAL);
				linearLayout.setLayoutParams(groupLayoutParams);
				linearLayout.addView(v);
				linearLayouts.add(linearLayout);
			} else {
				linearLayouts.get(position).addView(v);
			}
		}else{
			mHeadView.addView(v);
		}
	}

	/**
	 * Inflates the new or old template depending on isNew; only the new one provides mVideoView
	 * and mPlaceView, so addVideoView and changeFullScreen rely on isNew being true.
	 */
	public void createScollView() {
		frameLayout = new RelativeLayout(context);
		frameLayout.setLayoutParams(new LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		if (isNew) {
			View viewRoot = LayoutInflater.from(context).inflate(R.layout.livestore_viewgroup_new, null);
			myScrollView = (MyScrollView) viewRoot.findViewById(R.id.my_scrollview);
			mVideoView = (RelativeLayout) viewRoot.findViewById(R.id.rl_video);
			mTabViewLayout = (LinearLayout) viewRoot.findViewById(R.id.ll_tabView);
			mHeadView = (LinearLayout) viewRoot.findViewById(R.id.tv_headerView);
			mBodyView = (LinearLayout) viewRoot.findViewById(R.id.tv_contentView);
			mChangeTabView = (LinearLayout) viewRoot.findViewById(R.id.tv_topView);
			mPlaceView = viewRoot.findViewById(R.id.view_place);
			frameLayout.addView(viewRoot);
		}else {
			myScrollView = (MyScrollView) LayoutInflater.from(context).inflate(R.layout.livestore_viewgroup, null);
			mTabViewLayout = (LinearLayout) myScrollView.findViewById(R.id.ll_tabView);
			mHeadView = (LinearLayout) myScrollView.findViewById(R.id.tv_headerView);
			mBodyView = (LinearLayout) myScrollView.findViewById(R.id.tv_contentView);
			mChangeTabView = (LinearLayout) myScrollView.findViewById(R.id.tv_topView);
			frameLayout.addView(myScrollView);
		}

		myScrollView.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		myScrollView.setVerticalScrollBarEnabled(false);

		myScrollView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Any drag ends a programmatic scroll, so tab callbacks resume. The touch then goes
				// to outerTouch if set; returning false lets the ScrollView handle the touch.
				if (event.getAction() == MotionEvent.ACTION_MOVE) {
					isScrollingTo = false;
				}
				return outerTouch != null && outerTouch.onTouch(v, event);
			}
		});

		// Added to the RelativeLayout after the scroll view, so it is drawn over the scroll
		// content at the top.
		mFalseViewLayout = new LinearLayout(context);
		if(isNew){
			mFalseViewLayout.setPadding(DisplayUtils.dip2px(context, 0), 0, DisplayUtils.dip2px(context, 0), 0);
			mFalseViewLayout.setBackgroundColor(Color.WHITE);
			mBodyView.setBackgroundResource(R.drawable.shape_live_detail_gray_bg);
		}else{
			mFalseViewLayout.setPadding(0, 0, 0, 0);
			mFalseViewLayout.setBackgroundColor(Color.WHITE);
			mBodyView.setBackgroundColor(Color.WHITE);
		}
		mFalseViewLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		frameLayout.addView(mFalseViewLayout);
		addView(frameLayout);
		// Registers this view last, once every field onScroll reads has been assigned.
		myScrollView.setOnScrollListener(this);
	}

	/**
	 * Switches only between VISIBLE and INVISIBLE; an overlay that is GONE is left unchanged.
	 */
	public void setTabVisibility(boolean isVisibity){
		if(isVisibity && mFalseViewLayout.getVisibility()==View.INVISIBLE){
			mFalseViewLayout.setVisibility(View.VISIBLE);
		}else if(!isVisibity && mFalseViewLayout.getVisibility()==View.VISIBLE){
			mFalseViewLayout.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void addTabView(View v, int h) {
		if(frameLayout==null){
			createScollView();
		}
		LayoutParams layoutParams = new LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, h);
		v.setLayoutParams(layoutParams);
		mTabViewLayout.setLayoutParams(layoutParams);
		mChangeTabView.addView(v);
	}

	@Override
	public void addVideoView(View v, int h, int position) {
		if(frameLayout==null){
			createScollView();
		}
		LayoutParams layoutParams = new LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, h);
		v.setLayoutParams(layoutParams);
		mVideoView.addView(v);
		mVideoView.setVisibility(View.VISIBLE);
		mPlaceView.setVisibility(View.VISIBLE);
		myScrollView.setNoScroollView(v, mPlaceView);
	}

	@Override
	public void addBodyView(View v, int h) {
		if(frameLayout==null){
			createScollView();
		}
		LayoutParams layoutParams = new LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, h);
		v.setLayoutParams(layoutParams);
		mBodyView.addView(v);
	}

	/**
	 * 在滑动的过程中改变头部背景色
	 * @param v
	 * @param headScrollListener
	 */
	@Override
	public void bingTitleView(View v, LiveStoreHeaderViewGroup.HeadScrollListener headScrollListener) {
		videoView = v ;
		this.headScrollListener = headScrollListener;
	}

	/**
	 * Only the listener is kept; the view argument is not used.
	 */
	public void bingTabView(View v, LiveStoreHeaderViewGroup.HeadScrollListener headScrollListener) {
		this.headScrollListenerTab = headScrollListener;
	}

	/**
	 * 不可滚动的View
	 */
	@Override
	public void addFixdView(View v, int h) {
		// Non-scrolling items share one vertical layout inside the top frame, created on the first
		// such item.
		if(topFramelayout==null){
			creatFixView();
		}
		LayoutParams layoutParams = new LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, h);
		v.setLayoutParams(layoutParams);
		fixLayout.addView(v);
	}

	/**
	 * 标题栏View
	 * flag =0 加入固定头部布局
	 * flag =1 加入带MyScrollview的布局
	 * 其他  直接加入本控件
	 */
	@Override
	public void addTitleChangeView(View v, int h, int flag) {
		// Flag 0 stacks the view over the pinned items in the same FrameLayout rather than below
		// them.
		if(flag ==0){
			if(topFramelayout==null){
				creatFixView();
			}
			FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, h);
			v.setLayoutParams(l);
			topFramelayout.addView(v);
		}else if(flag == 1){
			if(frameLayout==null){
				createScollView();
			}
			RelativeLayout.LayoutParams la = new RelativeLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, h);
			v.setLayoutParams(la);
			frameLayout.addView(v);
			RelativeLayout.LayoutParams l= new RelativeLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// The overlay is pushed down by the title height, which is why onScroll and
			// setMyScrollTo subtract mFalseViewLayout.getTop().
			l.topMargin = h;
			mFalseViewLayout.setLayoutParams(l);
		}else{
			LayoutParams layoutParams = new LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, h);
			v.setLayoutParams(layoutParams);
			addView(v);
		}
	}


	/**
	 * The top frame is added to this view when the first pinned item or flag-0 title arrives, so
	 * it stacks wherever that item falls in the list.
	 */
	public void creatFixView() {
		topFramelayout = new FrameLayout(context);
		topFramelayout.setLayoutParams(new LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		addView(topFramelayout);

		fixLayout = new LinearLayout(context);
		fixLayout.setOrientation(LinearLayout.VERTICAL);
		FrameLayout.LayoutParams framelayoutpara = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		fixLayout.setLayoutParams(framelayoutpara);
		topFramelayout.addView(fixLayout);
	}

	/**
	 * The listener is kept only if the scroll layer already exists, so this must be called after
	 * construction has added a scrolling item.
	 */
	public void setScrollOnTouchListener(final View.OnTouchListener onTouchListener) {
		if(myScrollView!=null) {
			outerTouch = onTouchListener;
		}
	}

	public void setScrollable(boolean isScroll) {
		if(myScrollView!=null) {
			myScrollView.setScollAble(isScroll);
		}
	}

	public void setScrollToTop() {
		if(myScrollView!=null) {
			myScrollView.fullScroll(ScrollView.FOCUS_UP);
		}
	}

	/**
	 * Takes a View visibility constant such as View.GONE, not a boolean.
	 */
	public void setTabFalse(int i) {
		if(mTabViewLayout!=null) {
			mTabViewLayout.setVisibility(i);
		}
	}
	public ScrollView getScrollView(){
		return myScrollView;
	}

	/**
	 * 全屏切换
	 * @param isFullScreen
	 */
	public void changeFullScreen(boolean isFullScreen) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		if (isFullScreen) {
			params.height = context.getResources().getDisplayMetrics().widthPixels;
		}else {
			params.height = DisplayUtils.dip2px(context,240);
		}
		if (mPlaceView != null) {
			mPlaceView.setLayoutParams(params);
		}
		if (mVideoView != null) {
			mVideoView.setLayoutParams(params);
		}
	}
}
