/*
 * Binds a list of StoryCategoryResponseDTO categories into rows of a carousel-backed list adapter.
 * Each row shows a title, a cover scaled to the screen width, a publish date and a story count.
 * The carousel items go to the base class, and showTurnADs and getCount decide whether one extra
 * slot is counted for them. getMainView reuses row views through a holder cached in the view tag,
 * then fills it from mStory at the given position. It uses getUrl to choose the cover address and
 * switchView to set the play icon.
 */
package com.ixririo.category.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;
import com.jh.utils.DakaDefaultImageUtils;
import com.jh.utils.DateUtil;
import com.ixririo.category.view.carousel.CarouselBaseAdapter;
import com.ixririo.category.view.carousel.CarouselData;
import com.ixririo.publiccomponent.db.DownloadDataObserver;
import com.ixririo.publiccomponent.entity.StoryCategoryResponseDTO;
import com.ixririo.publiccomponent.util.FileServicerType;
import com.ixririo.publiccomponent.util.UrlHelpers;
import com.pelmedor.commonlib.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class NewCategoryStoryViewAdapter$ extends CarouselBaseAdapter {
	private List<CarouselData> mTurns;// 轮播条数据
	private Context mContext;
	private LayoutInflater inflater;
	private List<StoryCategoryResponseDTO> mStory;// 列表数据
	private SimpleDateFormat format;
	private int comeFromPaySpecial;// 付费专区传递进来的值
	/* 图片高度 */
	private static final int ICON_HEIGHT = 606;
	/* 图片宽度 */
	private static final int ICON_WIDTH = 1080;

	public NewCategoryStoryViewAdapter$(Context context, List<StoryCategoryResponseDTO> story,
										List<CarouselData> turns, DownloadDataObserver downLoadData) {
		// turns is handed to the base class and also kept in mTurns so showTurnADs can check it.
		super(turns, context);
		this.mContext = context;
		this.mTurns = turns;
		this.mStory = story;
		inflater = LayoutInflater.from(mContext);
		format = new SimpleDateFormat("yyyy-MM-dd");
	}

	public NewCategoryStoryViewAdapter$(Context context, List<StoryCategoryResponseDTO> story,
										List<CarouselData> turns, DownloadDataObserver downLoadData, int comeFromPaySpecial) {
		super(turns, context);
		this.mContext = context;
		this.mTurns = turns;
		this.mStory = story;
		this.comeFromPaySpecial = comeFromPaySpecial;
		inflater = LayoutInflater.from(mContext);
	}

	/*
	 * 是否展示轮播图
	 * (non-Javadoc)
	 * @see com.ixririo.category.view.carousel.CarouselBaseAdapter#showTurnADs()
	 */
	@Override
	public boolean showTurnADs() {
		// True only when both lists are non-null and non-empty, so carousel items with no stories
		// show no carousel.
		if (mTurns != null && mTurns.size() > 0 && mStory != null
				&& mStory.size() > 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public int getCount() {
		int count = 0;
		// One slot is added for the carousel when it is shown: 5 stories with carousel items give
		// 6, and 5 stories without give 5. mStory must be non-null here.
		count = mStory.size()+(showTurnADs() ? 1 : 0);
		return count;

	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Caches the row's child views so a recycled row skips repeated findViewById lookups.
	 */
	private static class CategoryViewHolder {

		private TextView tv_time;
		private TextView tv_title;
		private ImageView tv_icon;
		private ImageView iv_category_play;
		private TextView comment_count;
		private View v_category_story;
		private View rl_cate_story;

		public static CategoryViewHolder findAndCacheViews(View view) {
			CategoryViewHolder holder = new CategoryViewHolder();
			holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
			holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
			holder.comment_count = (TextView) view
					.findViewById(R.id.comment_count);
			holder.tv_icon = (ImageView) view.findViewById(R.id.tv_icon);
			holder.iv_category_play = (ImageView) view
					.findViewById(R.id.iv_category_play);
			holder.v_category_story = view.findViewById(R.id.v_category_story);
			holder.rl_cate_story = view.findViewById(R.id.rl_cate_story);

			return holder;
		}
	}

	/**
	 * 设置listview item具体信息
	 * 
	 * @param position
	 * @param convertView
	 * @return
	 */
	@Override
	protected View getMainView(int position, View convertView) {
		View view = convertView;
		CategoryViewHolder holder = null;
		if (view == null) { // if it's not recycled, initialize some attributes
			view = inflater.inflate(R.layout.item_category_story_, null);
			holder = CategoryViewHolder.findAndCacheViews(view);

			view.setTag(holder);
		} else {
			holder = (CategoryViewHolder) view.getTag();

		}
		// A recycled view whose tag is not a holder (tag null) is discarded and a fresh row is
		// inflated.
		if (holder == null) {
			view = inflater.inflate(R.layout.item_category_story_, null);
			holder = CategoryViewHolder.findAndCacheViews(view);

			view.setTag(holder);
		}
		final StoryCategoryResponseDTO  dto = mStory.get(position);
		// The type is fixed at 1, so switchView gives every row the visible video icon.
		final int type = 1;
		switchView(holder, type);
		holder.tv_title.setText(dto.getCategoryName());
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		// The cover is screen width minus a 16.875dp margin, with height width/1.8125. For
		// example, 1080 px minus 50 px gives 1030 wide and (int)(1030/1.8125) = 568 high.
		int width = DisplayUtils.getWidth(mContext)
				- DisplayUtils.dip2px(mContext, 16.875f);
		int heigth = (int) (width / 1.8125);
		layoutParams.width = width;
		layoutParams.height = heigth;
		holder.tv_icon.setLayoutParams(layoutParams);
		// The default image is set before loading, so a recycled row does not keep the previous
		// row's cover while the new one loads.
		DakaDefaultImageUtils.setDefaultImage(holder.tv_icon);
		JHImageLoader.with(holder.tv_icon.getContext())
				.url(getUrl(dto)).into(holder.tv_icon);
		// If formatting fails, the date text is cleared.
		try {
			holder.tv_time.setText(DateUtil.SimpleDateFormat("yyyy-MM-dd",dto.getPublishTime()));
		} catch (Exception e) {
			e.printStackTrace();
			holder.tv_time.setText("");
		}
		holder.comment_count.setVisibility(View.VISIBLE);
		holder.comment_count.setText(dto.getStoryCount()+"集");

		// Stores the bound position on the row container under tag_position, replaced on every
		// bind.
		holder.rl_cate_story.setTag(R.id.tag_position, position);
		holder.v_category_story.setVisibility(View.VISIBLE);
		return view;
	}

	/**
	 * get图片路径
	 * 
	 * @param categoryNew
	 * @return 图片路径
	 */
	private String getUrl(StoryCategoryResponseDTO categoryNew) {
		// Empty coverUrl falls back to coverUrlWithHttp, or null if that is null. A value starting
		// with "http" is returned unchanged. Any other value is turned into a 1080x606 thumbnail
		// address by UrlHelpers.
		String picAdd = categoryNew.getCoverUrl();
		if (TextUtils.isEmpty(picAdd)) {// 如果当前的字符串为空，直接返回带域名的封面地址
			if (categoryNew.getCoverUrlWithHttp() != null) {
				return categoryNew.getCoverUrlWithHttp();
			}
		} else if (picAdd != null && picAdd.length() > 0) {
			if (picAdd.startsWith("http")) {
				return picAdd;
			}
			return UrlHelpers.getThumbImageUrl(picAdd, ICON_WIDTH, ICON_HEIGHT,
					FileServicerType.mvpPic);
		}
		return null;
	}

	/**
	 * 设置每个条目的显示逻辑
	 * 
	 * @param holder
	 * @param type
	 */
	private void switchView(CategoryViewHolder holder, int type) {
		// A type outside 0 to 2 changes nothing, so the icon keeps whatever a recycled row last
		// set.
		switch (type) {
			case 0:// 音频
				holder.iv_category_play.setVisibility(View.VISIBLE);
				holder.iv_category_play.setBackgroundResource(R.drawable.mixed_audio);
				break;
			case 1:// 视频
				holder.iv_category_play.setVisibility(View.VISIBLE);
				holder.iv_category_play.setBackgroundResource(R.drawable.mixed_video);
				break;
			case 2:// 不显示播放图标
				holder.iv_category_play.setVisibility(View.GONE);
				break;
			default:
				break;
		}

	}

}
