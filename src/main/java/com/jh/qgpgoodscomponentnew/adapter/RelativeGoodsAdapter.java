/*
 * Lists related goods in an IBaseAdapter. initAdaperView inflates a cell, initViewHolder caches
 * its child views, and setView fills them for a position. Each picture is sized as a square of
 * half the screen width minus 12dp. A second image is shown over it when self-pickup is enabled. A
 * status label appears when the item has no stock or is in state 1.
 */
package com.jh.qgpgoodscomponentnew.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.framework.base.IBaseAdapter;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.qgp.bussiness.BussinessInfoUtil;
import com.jh.qgp.goods.dto.RelationCommodity;
import com.jh.qgp.utils.NumberUtils;
import com.jh.util.DensityUtil;
import com.pelmedor.commonlib.R;

import java.util.List;

public class RelativeGoodsAdapter extends IBaseAdapter<RelationCommodity> {

	public RelativeGoodsAdapter(Context context, List<RelationCommodity> list) {
		super(context, list);
	}

	@Override
	public BaseViewHolder initViewHolder(View convertView) {
		ViewHolder holder = new ViewHolder();
		holder.image = (ImageView) convertView.findViewById(R.id.goodslist_image);
		holder.name = (TextView) convertView.findViewById(R.id.goodslist_title);
		holder.discountPrice = (TextView) convertView.findViewById(R.id.goodslist_newprice);
		holder.selfImage = (ImageView) convertView.findViewById(R.id.goodslist_image_selfmake);
		holder.goodslist_message = (TextView) convertView.findViewById(R.id.goodslist_message);
		holder.rmb_sign = (TextView) convertView.findViewById(R.id.rmb_sign);
		return holder;
	}

	@Override
	public void setView(BaseViewHolder viewHolder, int position, View convertView, ViewGroup parent) {
		ViewHolder holder = (ViewHolder) viewHolder;
		RelationCommodity relationCommodityDTO = list.get(position);
		holder.name.setText(list.get(position).getName());
		holder.rmb_sign.setText(NumberUtils.getMoneySymbol() + " ");
		holder.discountPrice.setText(relationCommodityDTO.getRealPriceRemoveZero());

		// The same params object is resized in place, then later reused for selfImage, so both
		// images get the same square. For example, a 1080px screen at density 3 gives (1080 − 36)
		// / 2 = 522px.
		ViewGroup.LayoutParams params = holder.image.getLayoutParams();
		params.width = initImageWidth();
		params.height = initImageWidth();
		holder.image.setLayoutParams(params);
		JHImageLoader.with(mContext).url(relationCommodityDTO.getCommodityPicturesPath()).scale(2).
				placeHolder(R.drawable.qgp_load_img_fail).error(R.drawable.qgp_load_img_fail).into(holder.image);

		if (relationCommodityDTO.getIsEnableSelfTake() == 1){
			// The overlay only gets sized and loaded when the flag is 1; otherwise it is only
			// hidden.
			holder.selfImage.setLayoutParams(params);
			JHImageLoader.with(mContext).url(BussinessInfoUtil.getSmallPic()).scale(2).placeHolder(R.drawable.qgp_load_img_fail).error(R.drawable.qgp_load_img_fail).into(holder.selfImage);
			holder.selfImage.setVisibility(View.VISIBLE);
		}else {
			// INVISIBLE keeps the overlay's space in the layout, unlike GONE.
			holder.selfImage.setVisibility(View.INVISIBLE);
		}
		String stock = "";
		if (relationCommodityDTO.getStock()==0) {
			stock = "已售完";
		}
		// This check runs after the stock check, so the state-1 label replaces the zero-stock
		// label when both apply.
		if (relationCommodityDTO.getState() == 1) {
			stock = "已下架";
		}
		// An empty label means the item is in stock and not in state 1, so the message view is
		// removed from the layout.
		if (TextUtils.isEmpty(stock)){
			holder.goodslist_message.setVisibility(View.GONE);
		}else{
			holder.goodslist_message.setVisibility(View.VISIBLE);
			holder.goodslist_message.setText(stock);
		}

	}

	@Override
	public View initAdaperView(LayoutInflater inflater, int position,
							   ViewGroup parent) {
		// Inflating with the parent and false applies the cell's layout params without attaching
		// it, which the adapter framework does itself.
		return inflater.inflate(R.layout.qgp_gridview_common_relative, parent, false);
	}

	class ViewHolder extends BaseViewHolder {
		private ImageView image;
		private TextView name;
		private TextView discountPrice;
		private ImageView selfImage;
		private TextView goodslist_message;
		private TextView rmb_sign;
	}

	/**
	 * The screen width is queried on each call, and setView calls this twice per row.
	 */
	private int initImageWidth() {
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		return (width - DensityUtil.dip2px(mContext, 12)) / 2;
	}
}
