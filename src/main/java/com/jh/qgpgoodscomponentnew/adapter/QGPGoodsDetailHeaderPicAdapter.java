/*
 * Pages the goods-detail header pictures in a ViewPager. Each MyPictures entry is paired with the
 * prebuilt view at the same index of the banner view list, so that list must hold a view for every
 * picture index. Entries of type 1 get no click handler. Other entries open
 * QGPGoodsImageShowActivity with only the non-type-1 pictures, at the matching index. refreshdata
 * appends the selected stock's carousel images to the caller's list and then swaps it in.
 */
package com.jh.qgpgoodscomponentnew.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jh.qgp.goods.dto.CommodityStocks;
import com.jh.qgp.goods.dto.MyPictures;
import com.jh.qgp.utils.DataUtils;
import com.jh.qgpgoodscomponentnew.activity.QGPGoodsImageShowActivity;

import java.util.ArrayList;
import java.util.List;

public class QGPGoodsDetailHeaderPicAdapter extends PagerAdapter {

	private List<MyPictures> picLists;
	private List<View> mBannerViewList;
	private Context context;

	public QGPGoodsDetailHeaderPicAdapter(Context context,
			List<MyPictures> picLists, List<View> bannerViewList) {
		this.picLists = picLists;
		this.mBannerViewList = bannerViewList;
		this.context = context;

	}

	@Override
	public int getCount() {
		return picLists.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Pages are keyed by the views themselves, which instantiateItem returns.
		return arg0 == arg1;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(mBannerViewList.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view;
		if (picLists.get(position).getType() == 1) {
			view = mBannerViewList.get(position);
			container.addView(view);
		} else {
			view = mBannerViewList.get(position);
			// When the first entry is type 1, the filtered list lacks it, so indexes shift by one.
			// For example, with [type 1, A, B], page 2 (B) opens index 1 of [A, B].
			if (picLists.get(0).getType() == 1) {
				view.setOnClickListener(new OnClickAdsListener(picLists,
						position - 1));
			} else {
				view.setOnClickListener(new OnClickAdsListener(picLists,
						position));
			}
			container.addView(view);
		}
		return view;
	}

	class OnClickAdsListener implements View.OnClickListener {
		/**
		 * Each listener builds its own filtered copy of the picture list at construction.
		 */
		private List<MyPictures> pics = new ArrayList<MyPictures>();
		private int position;

		public OnClickAdsListener(List<MyPictures> adsDataList, int position) {
			int len = adsDataList.size();
			for (int i = 0; i < len; i++) {
				if (adsDataList.get(i).getType() != 1) {// 排除类型为1的项
					pics.add(adsDataList.get(i));
				}
			}
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			QGPGoodsImageShowActivity.startViewPic(context, pics, position);
		}
	}

	public void refreshdata(List<MyPictures> curlist, CommodityStocks selData) {
		// Carousel URLs are wrapped as MyPictures and added to curlist itself, so the caller's
		// list grows; with no stock or no carousel images, curlist is used unchanged.
		if (selData != null && !DataUtils.isListEmpty(selData.getCarouselImgs())) {
			List<MyPictures> list = new ArrayList<MyPictures>();
			List<String> carouselImgs = selData.getCarouselImgs();
			for (String imgUrl : carouselImgs) {
				MyPictures picture = new MyPictures();
				picture.setPicturesPath(imgUrl);
				list.add(picture);
			}
			curlist.addAll(list);
		}
		this.picLists = curlist;
		notifyDataSetChanged();
	}

}
