/*
 * Draws a store page title bar with a back button, a right-hand button and a title, choosing
 * colors and icons from the type and the model's home-page flag. Taps on either button go to an
 * OnTitleClick listener. setTitleState takes a scroll-driven value and fades the background, the
 * divider, the title and any tab view added through addTabView. isVisiblity and isAllAlpha record
 * which icon set and end state are already applied, so each swap happens once. Only the
 * constructors taking a model build the views; the one-argument constructor just stores the
 * context.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.util.LogUtil;
import com.pelmedor.commonlib.R;

public class LiveStoreTitleViewNew extends ALiveStoreView {

	private String storeName;
	private ImageView img_right; // 右侧分享按钮
	private ImageView iv_return;// 返回按钮
	private TextView tv_title;// 标题
	/**
	 * True while the icon set for an opaque bar is shown and false while the transparent-bar set
	 * is shown; setTitleState flips it as per crosses 128.
	 */
	public boolean isVisiblity;
	private Context context;
	private OnTitleClick on;
	private LiveStoreTabViewNew tabViewNew;
	private LinearLayout ll_root;
	private LiveStoreDetailModel mModel;
	/**
	 * Set once a per above 255 has applied the fully opaque look, so repeated large values skip
	 * that work; any per of 255 or less clears it.
	 */
	public boolean isAllAlpha = false;
	private RelativeLayout rll_content; // 标题背景
	private View line;
	private View bottomDividerView;
	private boolean fromStoreHomePage;

	public LiveStoreTitleViewNew(Context context, int hight, int type, String storeName, LiveStoreDetailModel mModel) {
		this(context, hight, type, storeName, mModel, false);
	}

	public LiveStoreTitleViewNew(Context context, int hight, int type, String storeName, LiveStoreDetailModel mModel,
			boolean needFullScreen) {
		this(context);
		// The height is fixed at 54 dp whatever hight is passed; addTabView later raises it to 94
		// dp.
		this.hight = dp2px(context, 54);
		this.type = type;
		// mModel must be non-null, and both it and fromStoreHomePage must be set before initView,
		// which branches on them.
		this.fromStoreHomePage = mModel.isFromStoreHomPage();
		if (TextUtils.isEmpty(storeName)) {
			this.storeName = mModel.getStoreName();
		} else {
			this.storeName = storeName;
		}
		this.mModel = mModel;
		// initView must run first because initEvent attaches listeners to the buttons it finds.
		initView();
		initEvent();
	}

	public LiveStoreTitleViewNew(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Taps do nothing until addTitleClick supplies a listener; the right button reports onShare
	 * even when it shows the category icon.
	 */
	private void initEvent() {
		img_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (on != null) {
					on.onShare();
				}
			}
		});
		iv_return.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (on != null) {
					on.onBack();
				}
			}
		});

	}

	private void initView() {
		LayoutInflater.from(context).inflate(R.layout.livestore_title_view_new, this, true);
		ll_root = (LinearLayout) findViewById(R.id.ll_root);
		rll_content = (RelativeLayout) findViewById(R.id.rll_content);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		img_right = (ImageView) findViewById(R.id.img_right);
		tv_title = (TextView) findViewById(R.id.tv_title);
		line = findViewById(R.id.line);
		// The bar starts at zero alpha, invisible until the type branch below or setTitleState
		// makes it opaque.
		rll_content.setBackgroundColor(Color.argb(0, 135, 186, 75));
		line.setBackgroundColor(Color.argb(0, 247, 247, 247));

		RelativeLayout.LayoutParams relativeLay = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		relativeLay.addRule(RelativeLayout.CENTER_IN_PARENT);
		relativeLay.setMargins(TextUtil.dp2px(context, 20), 0, TextUtil.dp2px(context, 20), 0);

		if (fromStoreHomePage) {
			tv_title.setTextColor(Color.parseColor("#333333"));
			tv_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		} else {
			tv_title.setTextColor(Color.parseColor("#FFFFFF"));
			tv_title.setText("详情页");
		}

		// 状态为4或5时隐藏右上角分享按钮
		if (mModel.getmStatus() == 5 || mModel.getmStatus() == 4) {
			img_right.setVisibility(View.GONE);
		}

		// Types -2 and -3 start as a transparent bar over the content, and -1 starts opaque; any
		// other type keeps the transparent defaults above and the layout's icons.
		if (type == -2 || type == -3) {
			isVisiblity = false;
			if (fromStoreHomePage) {
				rll_content.setBackgroundColor(Color.argb(0, 135, 186, 75));
				line.setBackgroundColor(Color.argb(0, 247, 247, 247));
				iv_return.setImageResource(R.drawable.live_store_return_title_new);
				// On the home page the right button takes the live_iv_top_category id, so lookups
				// by that id find it.
				img_right.setId(R.id.live_iv_top_category);
				img_right.setImageResource(R.drawable.live_store_homepage_category_alpha);
			} else {
				rll_content.setBackgroundColor(Color.argb(0, 135, 186, 75));
				line.setBackgroundColor(Color.argb(0, 247, 247, 247));
				tv_title.setTextColor(Color.argb(0, 255, 255, 255));
				img_right.setImageResource(R.drawable.live_store_share_title_new);
				iv_return.setImageResource(R.drawable.live_store_return_title_new);
			}
		} else if (type == -1) {
			isVisiblity = true;
			if (fromStoreHomePage) {
				rll_content.setBackgroundColor(Color.parseColor("#FCFCFC"));
				line.setBackgroundColor(Color.parseColor("#F7F7F7"));
				tv_title.setText("单位主页");
				iv_return.setImageResource(R.drawable.live_store_homepage_back);
				img_right.setId(R.id.live_iv_top_category);

				RelativeLayout.LayoutParams relativeLayTIv = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp2px(context, 40));
				relativeLayTIv.addRule(RelativeLayout.CENTER_VERTICAL);
				relativeLayTIv.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				relativeLayTIv.setMargins(0, 0, dp2px(context, 12), 0);
				img_right.setImageResource(R.drawable.live_store_homepage_category);

				RelativeLayout.LayoutParams relativeLayDivider = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
				relativeLayDivider.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				// This 1 px divider is added to this view itself, only in the opaque home-page
				// start, and setTitleState never changes it.
				bottomDividerView = new View(context);
				bottomDividerView.setBackgroundColor(Color.parseColor("#F7F7F7"));
				bottomDividerView.setLayoutParams(relativeLayDivider);
				addView(bottomDividerView);
			} else {
				rll_content.setBackgroundColor(Color.argb(255, 252, 252, 252));
				line.setBackgroundColor(Color.argb(255, 247, 247, 247));
				img_right.setImageResource(R.drawable.share_title_new);
				iv_return.setImageResource(R.drawable.back_def_new);
				tv_title.setTextColor(Color.argb(255, 51, 51, 51));
			}
		}

	}

	public View getSharedView() {
		return img_right;
	}

	/**
	 * Up to 255, per scales the alpha of the background, the divider, the title text and the tab
	 * view (per / 255). Both buttons use |per - 128| / 128, so they fade out toward the midpoint
	 * and back in: per 0 gives 1, per 64 gives 0.5, per 128 gives 0, and per 255 gives about 0.99.
	 */
	public void setTitleState(int per) {

		if (per <= 255) {
			isAllAlpha = false;

			if (fromStoreHomePage) {
				rll_content.setBackgroundColor(Color.argb(per, 252, 252, 252));
				line.setBackgroundColor(Color.argb(per, 247, 247, 247));
			} else {
				rll_content.setBackgroundColor(Color.argb(per, 252, 252, 252));
				line.setBackgroundColor(Color.argb(per, 247, 247, 247));
			}

			if (tabViewNew != null) {
				tabViewNew.setAlpha((float) per / (float) 255);
			}
			tv_title.setTextColor(Color.argb(per, 51, 51, 51));
			img_right.setAlpha((float) Math.abs(per - 128) / (float) 128);
			iv_return.setAlpha((float) Math.abs(per - 128) / (float) 128);
		} else if (!isAllAlpha) {
			isAllAlpha = true;

			if (fromStoreHomePage) {
				rll_content.setBackgroundColor(Color.parseColor("#FCFCFC"));
				line.setBackgroundColor(Color.argb(255, 247, 247, 247));
			} else {
				rll_content.setBackgroundColor(Color.argb(255, 252, 252, 252));
				line.setBackgroundColor(Color.argb(255, 247, 247, 247));
			}

			if (tabViewNew != null) {
				tabViewNew.setAlpha(1);
			}
			tv_title.setTextColor(Color.parseColor("#333333"));
			img_right.setAlpha(1);
			iv_return.setAlpha(1);
		}

		LogUtil.println("setTitleState---" + per);
		// The icon sets swap as per crosses 128, where the buttons' alpha is near 0, so the change
		// is hidden; at exactly 128 neither branch runs.
		if (isVisiblity && per < 128) {
			isVisiblity = false;
			if (fromStoreHomePage) {
				img_right.setImageResource(R.drawable.live_store_homepage_category_alpha);
			} else {
				img_right.setImageResource(R.drawable.live_store_share_title_new);
			}
			iv_return.setImageResource(R.drawable.live_store_return_title_new);
		}
		if (!isVisiblity && per > 128) {
			isVisiblity = true;
			if (fromStoreHomePage) {
				RelativeLayout.LayoutParams relativeLayTIv = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp2px(context, 40));
				relativeLayTIv.addRule(RelativeLayout.CENTER_VERTICAL);
				relativeLayTIv.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				relativeLayTIv.setMargins(0, 0, dp2px(context, 12), 0);
				img_right.setImageResource(R.drawable.live_store_homepage_category);
				iv_return.setImageResource(R.drawable.live_store_homepage_back);
			} else {
				img_right.setImageResource(R.drawable.share_title_new);
				iv_return.setImageResource(R.drawable.back_def_new);
			}
		}
	}

	/**
	 * Sets this view's own background to white with alpha 255 - per, the reverse of setTitleState:
	 * per 0 gives opaque white and per 255 gives fully transparent.
	 */
	public void changViewStete(int per) {
		LogUtil.newInstance(context).error("aaa---" + per);
		setBackgroundColor(Color.argb(255 - per, 255, 255, 255));
	}

	/**
	 * The tab view's starting alpha matches the bar: 0 for types -2 and -3, 1 otherwise. From then
	 * on setTitleState fades it along with the bar.
	 */
	public void addTabView(LiveStoreTabViewNew tabViewNew) {
		this.tabViewNew = tabViewNew;
		hight = dp2px(context, 94);
		this.tabViewNew.setBackgroundColor(Color.parseColor("#FFFFFF"));
		if (type == -2 || type == -3) {
			this.tabViewNew.setAlpha(0);
		} else {
			this.tabViewNew.setAlpha(1);
		}
		ll_root.addView(tabViewNew);
	}

	@Override
	public void onViewCreate() {

	}

	@Override
	public void onViewResume() {

	}

	@Override
	public void onViewStop() {

	}

	@Override
	public void onViewDestory() {

	}

	protected Object getViewData() {
		return null;
	}

	protected void setViewData(Object obj) {

	}

	public void addTitleClick(OnTitleClick on) {
		this.on = on;
	}

	public interface OnTitleClick {
		public void onShare();

		public void onBack();
	}

}
