/*
 * Horizontal tab strip for live-room categories, with an optional search icon. setData spreads the
 * tabs across the screen when their estimated width fits, then adds one LiveListTabView per
 * category, and each tab reports its clicks back to this view. onTabClick marks the clicked tab
 * selected, scrolls it into view, and then forwards the click to the outer listener; the search
 * icon forwards to its own listener.
 */
package com.jh.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jh.live.interfaces.IOnLiveTabClick;
import com.jh.live.interfaces.IOnLiveTabSearchClick;
import com.jh.live.tasks.dtos.results.ResCategoryDto;
import com.jh.live.utils.DisplayUtils;
import com.jh.utils.ViewUtils;
import com.pelmedor.commonlib.R;

import java.util.List;

/**
 * LiveListTabsView
 * 直播间列表Tab组件
 */
public class LiveListTabsView extends LinearLayout implements IOnLiveTabClick {

	private View mView;
	private HorizontalScrollView hsv_tabs;
	private LinearLayout ll_tabs;
	private ImageView iv_search;

	private int scrollViewWidth=0;

	private IOnLiveTabClick mClickListener;
	private IOnLiveTabSearchClick mSearchClickListener;

	public LiveListTabsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public LiveListTabsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public LiveListTabsView(Context context) {
		super(context);
		initView(context);
	}

	/**
	 * Clears every tab's selection, selects the tab at position and scrolls the strip until that
	 * tab is fully visible; it does nothing when there is at most one tab or when position is past
	 * the end.
	 */
	public void setSelected(int position) {
		LiveListTabView cur = null;
		if (ll_tabs != null && ll_tabs.getChildCount()>1) {
			if (position < ll_tabs.getChildCount()) {
				for (int i=0; i < ll_tabs.getChildCount(); i++) {
					((LiveListTabView)ll_tabs.getChildAt(i)).setSelected(false);
				}
				cur = (LiveListTabView) ll_tabs.getChildAt(position);
				cur.setSelected(true);
			}
		}

		if (cur != null) {
			scrollViewWidth = hsv_tabs.getWidth();
			int offset = hsv_tabs.getScrollX();
			// If the tab's right edge lies past the visible right edge, scroll right by the gap: a
			// width of 300, scrollX of 100 and right edge of 450 scroll by 50, which makes offset
			// 150.
			if (scrollViewWidth + offset < cur.getRight()) {
				hsv_tabs.smoothScrollBy(cur.getRight() - (scrollViewWidth + offset), 0);
				offset += cur.getRight() - (scrollViewWidth + offset);
			}
			// Then, if the left edge is hidden, as happens after the step above when the tab is
			// wider than the strip, scroll back so that the left edge shows.
			if (offset > cur.getLeft()) {
				hsv_tabs.smoothScrollBy(cur.getLeft() - offset, 0);
				offset += cur.getLeft() - offset;
			}
		}
	}

	@Override
	public void onTabClick(View v, ResCategoryDto dto, int position) {
		setSelected(position);

		if (mClickListener != null) {
			mClickListener.onTabClick(v, dto, position);
		}
	}

	public void setOnTabClickListener(IOnLiveTabClick listener) {
		mClickListener = listener;
	}
	public void setOnTabSearchClick(IOnLiveTabSearchClick listener) {
		mSearchClickListener = listener;
	}

	public void setData(List<ResCategoryDto> datas, float textSize, int textColor,
						float interval, float margin, boolean isShowSearch) {
		// 计算文字+间距的总体宽度
		int charCount = 0;
		// Estimates the width of each character as one text-size square in pixels.
		for (ResCategoryDto temp : datas) {
			charCount = charCount + temp.getCategoryName().length();
		}
		float intervalNew = DisplayUtils.dip2px(getContext(), interval);
		float marginNew = DisplayUtils.dip2px(getContext(), margin);
		float searchIconReserveWidth = 0;
		if (isShowSearch) {
			iv_search.setVisibility(View.VISIBLE);
			searchIconReserveWidth = DisplayUtils.dip2px(getContext(), 47.25f);
		} else {
			iv_search.setVisibility(View.GONE);
		}
		float textTotalWidth = charCount * DisplayUtils
				.sp2px(getContext(), textSize);
		float screenWidth = ViewUtils.getScreenWidth(getContext());
		// If the text, inner gaps, both margins and the search reserve all fit, the spare width is
		// shared per tab: a screen of 1080, text of 600, margins of 30 each, no search and 4 tabs
		// give (1080 - 600 - 60) / 4 = 105.
		if ((screenWidth - (textTotalWidth + (datas.size()-1) * intervalNew + 2*marginNew + searchIconReserveWidth)) > 0) {
			intervalNew = (screenWidth - textTotalWidth - 2*marginNew - searchIconReserveWidth) / datas.size();
		}

		// 循环添加每个tab
		int i = 0;
		for (ResCategoryDto temp : datas) {
			LiveListTabView tab = new LiveListTabView(getContext());
			// Only the first tab gets the extra true argument. marginNew goes in the earlier
			// margin slot for the first tab and the later slot for the last tab, in both slots for
			// a single tab, and inner tabs get 0.
			if (i == 0) {
				if (datas.size() == 1) {
					tab.setData(temp, intervalNew, i, textSize, textColor, marginNew, marginNew, true);
				} else {
					tab.setData(temp, intervalNew, i, textSize, textColor, marginNew, 0, true);
				}
			} else {
				if (i == datas.size() - 1) {
					tab.setData(temp, intervalNew, i, textSize, textColor, 0, marginNew);
				} else {
					tab.setData(temp, intervalNew, i, textSize, textColor, 0, 0);
				}
			}
			tab.setOnTabClickListener(this);
			// Tabs are appended without removing existing children, so calling setData again adds
			// to the strip.
			ll_tabs.addView(tab);
			i++;
		}

		scrollViewWidth = hsv_tabs.getWidth();
	}

	private void initView(Context context) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = inflater.inflate(R.layout.layout_live_list_tabs, this, true);
		hsv_tabs = (HorizontalScrollView) mView.findViewById(R.id.hsv_tabs);
		ll_tabs = (LinearLayout) mView.findViewById(R.id.ll_tabs);
		iv_search = (ImageView) mView.findViewById(R.id.iv_search);
		hsv_tabs.setSmoothScrollingEnabled(true);
		iv_search.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mSearchClickListener != null) {
					mSearchClickListener.onSearchClick();
				}
			}
		});
	}

}
