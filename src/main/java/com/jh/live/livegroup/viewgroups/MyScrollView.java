/*
 * Extends ScrollView with scroll reporting for the sticky-tab layout: every scroll change is
 * passed to one OnScrollListener, and a 100 ms idle check built on a timestamp and a reposted
 * Runnable turns the stream of changes into start and end events. Touch interception is refused
 * for horizontal or undetermined drags, so child views can take sideways swipes. After a finger
 * lifts, a Handler polls the position every 5 ms until it stops changing and forwards positions
 * below 5. Scrolling can be switched off, in which case touches are swallowed, and the view never
 * auto-scrolls to a focused child.
 */
package com.jh.live.livegroup.viewgroups;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.jh.util.LogUtil;

public class MyScrollView extends ScrollView {

	/**
	 * Poll interval in milliseconds for the handler that follows the scroll after a finger lifts.
	 */
	private static final int SCROLL_TIME = 5;
	private static final int SCROLL_WHAT = 111;

	protected View mNoScroolView;

	protected View mNoScroolSelf;

	public void setNoScroollView(View view, View noScroolSelf) {
		mNoScroolView = view;
		this.mNoScroolSelf = noScroolSelf;
	}

	/**
	 * 滚动的回调接口
	 */
	public interface OnScrollListener {
		/**
		 * 回调方法， 返回MyScrollView滑动的Y方向距离
		 * @param scrollY
		 */
		public void onScroll(int scrollY);

		public void onScrollStart();

		public void onScrollEnd();
	}

	private OnScrollListener mOnScrollListener;

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyScrollView(Context context) {
		super(context);
	}

	//记录时间
	private long delayMillis = 100;
	/**
	 * -1 marks the idle state; any other value is the time of the latest scroll change.
	 */
	private long lastScrollUpdate = -1;

	private void onScrollStart() {
		if(mOnScrollListener != null){
			mOnScrollListener.onScrollStart();
		}
	}

	private void onScrollEnd() {
		if(mOnScrollListener != null){
			mOnScrollListener.onScrollEnd();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The down event stores the start point; on each move the drag direction is classified,
		// and horizontal or undetermined drags are not intercepted.
		int action = MotionEventCompat.getActionMasked(ev);
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				sX = ev.getRawX();
				sY = ev.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				checkCanDrag(ev);
				switch (dragEdge) {
					case Left:
					case Right:
					case None:
						return false;
				}
				break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	private void checkCanDrag(MotionEvent ev) {
		float dx = ev.getRawX() - sX;
		float dy = ev.getRawY() - sY;
		// Example: dx 30, dy 10 gives atan(1/3) ≈ 18° and a horizontal drag marked Left. A dx of 0
		// with nonzero dy divides to infinity and gives 90°, vertical; dx and dy both 0 give NaN
		// and None.
		float angle = Math.abs(dy / dx);
		angle = (float) Math.toDegrees(Math.atan(angle));
		if (Float.isNaN(angle)) {
			dragEdge = LiveStoreHeaderViewGroup.DragEdge.None;
		} else {
			if (angle < 45) {    // 水平
				if (dx > 0) {    // 向右
					dragEdge = LiveStoreHeaderViewGroup.DragEdge.Left;
				} else if (dx < 0) {    // 向左
					dragEdge = LiveStoreHeaderViewGroup.DragEdge.Right;
				}
			} else {    // 上下
				if (dy > 0) {    // 向下
					dragEdge = LiveStoreHeaderViewGroup.DragEdge.Top;
				} else if (dy < 0) {    // 向上
					dragEdge = LiveStoreHeaderViewGroup.DragEdge.Bottom;
				}
			}
		}
	}

	@Override
	protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
		return 0;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if(mOnScrollListener != null){
			mOnScrollListener.onScroll(getScrollY());
		}
		// Only the first change after idle fires the start event and schedules the idle check;
		// later changes just refresh the timestamp.
		if( lastScrollUpdate == -1 ) {
			onScrollStart() ;
			postDelayed(scrollerTask, delayMillis) ;
		}
		lastScrollUpdate = System.currentTimeMillis() ;
	}

	public void setOnScrollListener(OnScrollListener listener) {
		mOnScrollListener = listener;
	}

	private int lastY = -1;
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case SCROLL_WHAT:
					int scrollY = getScrollY();
					// Polling stops once two polls in a row read the same position; only positions
					// below 5 reach the listener.
					if(lastY!=scrollY){
						lastY = scrollY;
						LogUtil.println("scroll_--"+scrollY);
						if(scrollY<5)
							mOnScrollListener.onScroll(scrollY);
						handler.sendEmptyMessageDelayed(SCROLL_WHAT, SCROLL_TIME);
					}
					break;
				default:
					break;
			}

		}
	};

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// When scrolling is disabled every touch is consumed and the view does not move.
		if(isScrollable){
			if(ev.getAction()==MotionEvent.ACTION_DOWN){
				lastY = -1;
			}else if(ev.getAction()==MotionEvent.ACTION_UP){
				if(mOnScrollListener != null){
					// The first poll waits 10 ms, and it is queued only when a listener is set,
					// since the handler calls the listener without a null check.
					handler.sendEmptyMessageDelayed(SCROLL_WHAT, SCROLL_TIME*2);
				}
			}
			return super.onTouchEvent(ev);
		}
		return true;
	}

	public void setScollAble(boolean isScrollable){
		this.isScrollable = isScrollable;
	}

	private Runnable scrollerTask = new Runnable() {
		@Override
		public void run() {
			long currentTime = System.currentTimeMillis() ;
			// More than 100 ms without a change ends the scroll and resets the idle marker;
			// otherwise the check runs again after delayMillis.
			if( currentTime - lastScrollUpdate > 100) {
				lastScrollUpdate = -1 ;
				onScrollEnd() ;
			} else {
				postDelayed(this, delayMillis) ;
			}
		}
	};

	private float sX = -1;
	private float sY = -1;

	private LiveStoreHeaderViewGroup.DragEdge dragEdge = LiveStoreHeaderViewGroup.DragEdge.None;

	private boolean isScrollable = true;

}
