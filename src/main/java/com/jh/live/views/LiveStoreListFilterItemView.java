/*
 * A filter tab for the live-store list that shows the current choice's name and an up or down
 * arrow, and owns a detached panel holding the option list for its type. Tapping the tab toggles
 * it: opening recolors it, tells the tab listener, and hands the panel to the shared sub-view
 * container to show; closing resets it and hides the container. setData builds the option view for
 * a type from 1 to 7, and reload later refreshes that same view. When an option is picked, the
 * option view calls back into onFilterItemClick, which hides the container and forwards the
 * choice.
 */
package com.jh.live.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.live.interfaces.IOnFilterItemClickListener;
import com.jh.live.interfaces.IOnFilterTabItemClickListener;
import com.jh.live.views.dtos.LiveStoreFilterGroupItemDto;
import com.pelmedor.commonlib.R;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 直播门店
 */
public class LiveStoreListFilterItemView extends LinearLayout implements IOnFilterItemClickListener {

	private LayoutInflater mInflater;

	private View mView;// view
	private TextView tv_name;// 名字
	private ImageView iv_arrow;// 按钮
	private boolean mIsSelected = false;// 是否选中
	/**
	 * Inflated with no parent so it stays detached until the shared container receives it through
	 * addSubView each time the tab opens.
	 */
	private LinearLayout mSubView;
	/**
	 * Container shared with other tabs; it must be set before the panel's first draw, because the
	 * height fix reads it without a null check.
	 */
	private LiveStoreListFilterSubView mSubViewParent;
	private IOnFilterTabItemClickListener mClickListener;// view事件监听
	private IOnFilterItemClickListener mItemClickListener;// view事件监听
	private int mSelectedColor;// 选中
	private int mNormalColor;// 正常
	private Drawable mSelectedArrow;// 选中
	private Drawable mNormalArrow;// 正常
	private List<LiveStoreFilterGroupItemDto> mData;
	/**
	 * setData also accepts 7, which builds a features view.
	 */
	private int mType;// 1:分类筛选 2:附近区域 3:商圈市场 4:规模等级 5:营业状态 6:美食指数

	public LiveStoreListFilterItemView(Context context) {
		super(context);
		initView(context);
	}

	public LiveStoreListFilterItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public LiveStoreListFilterItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = mInflater.inflate(R.layout.view_live_store_list_filter_item, this, true);
		mSubView = (LinearLayout) mInflater.inflate(R.layout.view_live_store_list_filter_sub_content, null);
		tv_name = (TextView) mView.findViewById(R.id.tv_name);
		iv_arrow = (ImageView) mView.findViewById(R.id.iv_arrow);
		mSelectedColor = getResources().getColor(R.color.color_599199);
		mNormalColor = getResources().getColor(R.color.color_2f3856);
		mSelectedArrow = getResources().getDrawable(R.drawable.icon_livecom_full_arrow_up);
		mNormalArrow = getResources().getDrawable(R.drawable.icon_livecom_full_arrow_down);

		mView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mIsSelected) {
					setUnSelected();
					if (mSubViewParent != null) {// 隐藏子控件
						mSubViewParent.setVisibility(View.GONE);
					}
				} else {
					// The tag decides which analytics event is sent: "1" category, "2" area, "3"
					// business district; any other tag or no tag sends nothing.
					Log.e("dev", "tag:"+mView.getTag());
					if(null!=mView.getTag()){
						if(mView.getTag().toString().equals("1")){//品类
							UmengUtils.onEvent(getContext(), UmengConstant.hdygcy_task, UmengConstant.hdygcy_store_list_type);
						}else if(mView.getTag().toString().equals("2")){//区域
							UmengUtils.onEvent(getContext(), UmengConstant.hdygcy_task, UmengConstant.hdygcy_store_list_area);
						}else if(mView.getTag().toString().equals("3")){//商圈
							UmengUtils.onEvent(getContext(), UmengConstant.hdygcy_task, UmengConstant.hdygcy_store_list_business);
						}
					}
					mIsSelected = true;
					tv_name.setTextColor(mSelectedColor);
					iv_arrow.setImageDrawable(mSelectedArrow);
					// The tab listener is told before the panel is shown, so it can update other
					// tabs first.
					if (mClickListener != null) {
						mClickListener.onFilterTabItemClick(LiveStoreListFilterItemView.this);
					}
					if (mSubViewParent != null) {// 添加子控件
						mSubViewParent.addSubView(mSubView);
						mSubViewParent.setVisibility(View.VISIBLE);
					}
				}
			}
		});
	}

	/**
	 * 设置父局
	 * @param parent
	 */
	public void setLiveStoreListFilterSubView(LiveStoreListFilterSubView parent) {
		mSubViewParent = parent;
	}

	/**
	 * 设置tab监听器
	 * @param listener
	 */
	public void setOnFilterTabItemClickListener(IOnFilterTabItemClickListener listener) {
		mClickListener = listener;
	}

	/**
	 * 设置item监听器
	 */
	public void setOnFilterItemClickListener(IOnFilterItemClickListener listener) {
		mItemClickListener = listener;
	}

	/**
	 * 取消选中
	 */
	public void setUnSelected() {
		mIsSelected = false;
		tv_name.setTextColor(mNormalColor);
		iv_arrow.setImageDrawable(mNormalArrow);
	}

	/**
	 * 改名字
	 */
	public void changeTabName(String name) {
		// Only the open tab is renamed, and it is closed in the same step; a closed tab keeps its
		// text.
		if (mIsSelected) {
			tv_name.setText(name);
			setUnSelected();
		}
	}


	/**
	 * Does nothing until setData has stored data. It restores the first item's name and refreshes
	 * the option view, cast to the same class setData chose for mType.
	 */
	public void reload(){
		if(mData!=null){
			LiveStoreFilterGroupItemDto dto = mData.get(0);
			tv_name.setText(dto.getName());
			if (mType == 1) {
				// Uses the first child, which is the view added by the first successful setData
				// call.
				StoreFilterGategorySubView gategory = (StoreFilterGategorySubView) mSubView.getChildAt(0);
				gategory.reload();
			} else if (mType == 2) {
				StoreFilterAreaNearbySubView areaNearby = (StoreFilterAreaNearbySubView) mSubView.getChildAt(0);
				areaNearby.reload();
			} else if (mType == 3) {
				StoreFilterTradeMarketSubView tradeMarket = (StoreFilterTradeMarketSubView) mSubView.getChildAt(0);
				tradeMarket.reload();
			} else if (mType == 4) {
				StoreFilterGradeSubView grade = (StoreFilterGradeSubView) mSubView.getChildAt(0);
				grade.reload();
			} else if (mType == 5) {
				StoreFilterGategorySubView businessState = (StoreFilterGategorySubView) mSubView.getChildAt(0);
				businessState.reload();
			} else if (mType == 6) {
				StoreFilterGategorySubView foodIndex = (StoreFilterGategorySubView) mSubView.getChildAt(0);
				foodIndex.reload();
			} else if (mType == 7) {
				StoreFilterFeaturesRelatSubView featuresRelat = (StoreFilterFeaturesRelatSubView) mSubView.getChildAt(0);
				featuresRelat.reload();
			}
		}
	}

	/**
	 * 设置筛选数据
	 * @param data
	 */
	public void setData(List<LiveStoreFilterGroupItemDto> data, int type) {

		// Null, empty or unsupported-type input is ignored, leaving the earlier data, type and
		// option view unchanged.
		if(data!=null && data.size()!=0 && isSupportFilterType(type)){
			mData = data;
			mType = type;

			// The first item's name becomes the tab label, so it acts as the default shown before
			// any choice.
			LiveStoreFilterGroupItemDto dto = data.get(0);
			tv_name.setText(dto.getName());

			// Types 1, 5 and 6 all use the category-style view; only the data differs.
			if (type == 1) {
				StoreFilterGategorySubView gategory = new StoreFilterGategorySubView(getContext());
				resetViewHight(gategory);
				gategory.setData(data, LiveStoreListFilterItemView.this);
				mSubView.addView(gategory);
			} else if (type == 2) {
				StoreFilterAreaNearbySubView areaNearby = new StoreFilterAreaNearbySubView(getContext());
				resetViewHight(areaNearby);
				areaNearby.setData(data, LiveStoreListFilterItemView.this);
				mSubView.addView(areaNearby);
			} else if (type == 3) {
				StoreFilterTradeMarketSubView tradeMarket = new StoreFilterTradeMarketSubView(getContext());
				resetViewHight(tradeMarket);
				tradeMarket.setData(data, LiveStoreListFilterItemView.this);
				mSubView.addView(tradeMarket);
			}else if(type == 4){
				StoreFilterGradeSubView grade = new StoreFilterGradeSubView(getContext());
				resetViewHight(grade);
				grade.setData(data, LiveStoreListFilterItemView.this);
				mSubView.addView(grade);
			}else if(type == 5){//营业状态分类筛选
				StoreFilterGategorySubView businessState = new StoreFilterGategorySubView(getContext());
				resetViewHight(businessState);
				businessState.setData(data, LiveStoreListFilterItemView.this);
				mSubView.addView(businessState);
			}else if(type == 6){//美食指数
				StoreFilterGategorySubView foodIndex = new StoreFilterGategorySubView(getContext());
				resetViewHight(foodIndex);
				foodIndex.setData(data, LiveStoreListFilterItemView.this);
				mSubView.addView(foodIndex);
			}else if(type == 7){
				StoreFilterFeaturesRelatSubView featuresRelat = new StoreFilterFeaturesRelatSubView(getContext());
				resetViewHight(featuresRelat);
				featuresRelat.setData(data, LiveStoreListFilterItemView.this);
				mSubView.addView(featuresRelat);
			}
		}
	}

	/**
	 * Sizes the option view to fill the container, waiting until just before a draw so the
	 * container has been measured.
	 */
	private void resetViewHight(final View view) {
		ViewTreeObserver vto = view.getViewTreeObserver();
		vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				// Removed first so the resize happens once and is not repeated on later frames.
				view.getViewTreeObserver().removeOnPreDrawListener(this);
				// Example: a container 800 px tall with 40 px bottom padding gives the option view
				// 760 px.
				int hight = mSubViewParent.getHeight() - mSubViewParent.getPaddingBottom();
				view.getLayoutParams().height = hight;
				view.requestLayout();
				// Returning false cancels this frame, so the view is not drawn once at its old
				// height before the new layout.
				return false;
			}
		});
	}
	/**
	 * 判断是否支持显示
	 * @param type
	 * @return
	 */
	private boolean isSupportFilterType(int type){
		if(type==1 
				|| type==2 
				|| type==3
				|| type==4
				|| type==5
				|| type==6
				|| type==7){
			return true;
		}
		return false;
	}

	/**
	 * Called by the option view when an item is chosen; the panel closes even if no item listener
	 * is set.
	 */
	@Override
	public void onFilterItemClick(String name, String value, int type) {
		if (mSubViewParent != null) {
			mSubViewParent.setVisibility(View.GONE);
		}
		// The analytics event, keyed "menu_type" with the chosen name, is sent only when an item
		// listener is present.
		if (mItemClickListener != null) {
			HashMap<String, String> types = new HashMap<String,String>();
			types.put("menu_type", name);
			UmengUtils.onEvenObject(getContext(), UmengConstant.hdygcy_task,types);
			mItemClickListener.onFilterItemClick(name, value, type);
		}
	}
}
