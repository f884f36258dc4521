/*
 * Builds goods cells for a list that shows either single-column rows or two-column cards, on top
 * of BaseGridviewForFooterViewAdapter. changeItemLayout switches the mode: it sets the column
 * count, picks the layout resource, recomputes the image width and refreshes the data.
 * getContentView builds a CommonListViewHodler only when no recycled view from the current mode is
 * available, then gives the holder to the ITemplateAction to fill. getNullView builds a filler
 * cell from the same layout with its content hidden. The context comes from AppSystem, so that
 * context must exist before the adapter is created.
 */
package com.jh.goodslisttemplate.common.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.goodslisttemplate.common.view.BaseGridviewForFooterViewAdapter;
import com.jh.goodslisttemplate.interfaces.ISingleMulChange;
import com.jh.goodslisttemplate.interfaces.ITemplateAction;
import com.jh.goodslisttemplate.utils.TextFontUtils;
import com.jh.goodslisttemplate.viewhodler.CommonListViewHodler;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.qgp.utils.NumberUtils;
import com.jh.util.DensityUtil;
import com.pelmedor.commonlib.R;

public class CommonTemplateAdapter extends BaseGridviewForFooterViewAdapter implements ISingleMulChange {

	/**
	 * Receives every holder for binding; the constructor also takes its template data binder into
	 * the inherited dataBindlistener.
	 */
	private ITemplateAction commonTemplateAction;
	private int itemResource;
	/**
	 * Overwritten on every getContentView call, so it holds only the last requested position.
	 */
	public int position;


	private Context mContext;
	private boolean isSingle; // itemBean的类型,是单列还是卡片
	/**
	 * Image side length in pixels for card cells, recomputed by setItemResource on each mode
	 * change.
	 */
	private int width;

	public CommonTemplateAdapter(ITemplateAction commonTemplateAction){
		super(commonTemplateAction);
		this.commonTemplateAction = commonTemplateAction;
		if (this.commonTemplateAction != null)
			dataBindlistener = commonTemplateAction.getTemplateDataBind();
		this.mContext = AppSystem.getInstance().getContext();
		if (mContext == null) {
			throw new RuntimeException("mContext is null");
		}

		// isSingle is still false here, so the card layout and width are chosen; no refresh is
		// needed because no data has been shown yet.
		this.setItemResource(false);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 初始化控件width
	 */
	private int initImageWidth() {
		int imageWidth;
		if (this.mContext == null) {
			imageWidth = 0;
		}else{
			WindowManager wm = (WindowManager) this.mContext.getSystemService(Context.WINDOW_SERVICE);
			// Current width of the default display in pixels, the base for both cell sizes below.
			int width = wm.getDefaultDisplay().getWidth();
			// 计算图片本身的宽度
			if (isSingle) {
				// Single rows take a third of the width after a 20dp margin: on a 1080-pixel
				// screen where dip2px returns 60, (1080 - 60) / 3 = 340.
				imageWidth = (width - DensityUtil.dip2px(this.mContext, 20)) / 3;
			} else {
				// Cards take half the width after 12dp: with dip2px returning 36 on 1080 pixels,
				// (1080 - 36) / 2 = 522, giving a 522 by 522 image.
				imageWidth = (width - DensityUtil.dip2px(this.mContext, 12)) / 2;
			}
		}
		return imageWidth;
	}

	/**
	 * 切换到单列还是 卡片
	 * @param isSingle
	 */
	@Override
	public void changeItemLayout(boolean isSingle) {
		this.isSingle = isSingle;
		if(isSingle){
			this.setColmns(1);
		}else{
			this.setColmns(2);
		}
		// Columns are set first, so the single refresh triggered here redraws with both the new
		// column count and the new layout.
		setItemResource(true);
	}

	private void setItemResource(boolean isNotifyChange) {
		if (isSingle) {
			itemResource = R.layout.template_single_line_item;
		} else {
			itemResource = R.layout.gridview_common;
		}
		width = initImageWidth();
		if(isNotifyChange){
			notifyDataSetChanged();
		}
	}

	@Override
	protected View getContentView(int position,View convertView,ViewGroup parent){
		this.position = position;
		// A recycled view is reused only if it carries a holder built in the current mode; views
		// inflated for the other layout fail the isSingle check and are inflated again rather than
		// bound with the wrong child views.
		if(convertView==null || convertView.getTag() == null || !(convertView.getTag() instanceof CommonListViewHodler) || ((CommonListViewHodler)convertView.getTag()).isSingle != this.isSingle){
			convertView = LayoutInflater.from(mContext).inflate(itemResource, null);
			CommonListViewHodler vh = new CommonListViewHodler();
			vh.image = (ImageView) convertView.findViewById(R.id.goodslist_image);
			// Only card cells force a square image of the computed width; single rows keep the
			// size from their layout.
			if (!isSingle) {
				ViewGroup.LayoutParams params = vh.image.getLayoutParams();
				params.width = width;
				params.height = width;
				vh.image.setLayoutParams(params);
			}
			// 设置商品详情标题
			vh.name = (TextView) convertView.findViewById(R.id.goodslist_title);
			vh.name.setTag(position);

			// 设置商品的现价
			vh.discountPrice = (TextView) convertView.findViewById(R.id.goodslist_newprice);
			//设置人民币符号
			NumberUtils.setRMBShow(mContext, vh.discountPrice);

			// 商品详情的标签
			vh.goodslist_message = (TextView) convertView.findViewById(R.id.goodslist_message);
			// The label gets the same width as the card image so its text stays within the card.
			if (!isSingle) {
				ViewGroup.LayoutParams paramsMsg = vh.goodslist_message.getLayoutParams();
				paramsMsg.width = width;
				vh.goodslist_message.setLayoutParams(paramsMsg);
			}
			vh.shoppingCart = (ImageView) convertView.findViewById(R.id.goodslist_shoppingcart);

			// 设置商品的原价
			vh.price = (TextView) convertView.findViewById(R.id.goodslist_oldprice);
			//加删除线
			vh.price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			// The struck-through original price starts hidden for every new cell.
			vh.price.setVisibility(View.GONE);
			vh.view = convertView.findViewById(R.id.root);
			vh.isSingle = isSingle;
			convertView.setTag(vh);
			// New holders go to getItemViewDataBind and recycled ones to getItemViewDataBinded, so
			// the action can tell first binding from rebinding.
			commonTemplateAction.getItemViewDataBind(vh, position);
			TextFontUtils.getThemeId(mContext,vh.discountPrice,vh.shoppingCart);
		}else{
			CommonListViewHodler vh = (CommonListViewHodler) convertView.getTag();
			commonTemplateAction.getItemViewDataBinded(vh, position);
		}
		return convertView;
	}

	@Override
	protected View getNullView(int position,View convertView,ViewGroup parent){
		// Inflated anew on every call without using convertView; the image is sized square in both
		// modes, and the view with id root is hidden.
		View view = LayoutInflater.from(mContext).inflate(itemResource, null);
		ImageView image = (ImageView) view.findViewById(R.id.goodslist_image);
		ViewGroup.LayoutParams params = image.getLayoutParams();
		params.width = width;
		params.height = width;
		image.setLayoutParams(params);
		JHImageLoader.with(mContext).url(R.drawable.icon).scale(2).placeHolder(R.drawable.icon).error(R.drawable.icon).into(image);
		view.findViewById(R.id.root).setVisibility(View.GONE);
		return view;
	}
}
