/*
 * Builds goods cells in single-row or two-column card mode and also owns a footer view for the
 * grid. The mode switch, layout choice, width calculation and holder reuse follow the same path:
 * changeItemLayout, then setItemResource, then getContentView building or rebinding a
 * CommonListViewHodler through the ITemplateAction. The footer is created in the constructor with
 * zero height and GONE, returned by getFootView, and toggled by showFooterView. Cards use a wider
 * margin than the plain common adapter, and cells include a tag container instead of a
 * shopping-cart icon and price styling.
 */
package com.jh.goodslisttemplate.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.goodslisttemplate.common.view.BaseGridviewForFooterViewAdapter;
import com.jh.goodslisttemplate.common.view.FooterView;
import com.jh.goodslisttemplate.interfaces.ISingleMulChange;
import com.jh.goodslisttemplate.interfaces.ITemplateAction;
import com.jh.goodslisttemplate.utils.BaseUtils;
import com.jh.goodslisttemplate.viewhodler.CommonListViewHodler;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.util.DensityUtil;
import com.pelmedor.commonlib.R;

/**
 * @Description:显示类数据的gridview的adapter
 */
public class CommonTemplateYJAdapter extends BaseGridviewForFooterViewAdapter implements ISingleMulChange {

	private ITemplateAction commonTemplateAction;
	private int itemResource;
	public int position;


	private Context mContext;
	private boolean isSingle; // itemBean的类型,是单列还是卡片
	private int width;
	/**
	 * Created once in the constructor and returned each time by getFootView, so showing or hiding
	 * it changes the same instance.
	 */
	private FooterView footerview;

	public CommonTemplateYJAdapter(ITemplateAction commonTemplateAction){
		super(commonTemplateAction);
		this.commonTemplateAction = commonTemplateAction;
		if (this.commonTemplateAction != null)
			dataBindlistener = commonTemplateAction.getTemplateDataBind();
		this.mContext = AppSystem.getInstance().getContext();
		if (mContext == null) {
			throw new RuntimeException("mContext is null");
		}
		// Runs before the footer is built; isSingle is false, so the card layout and width are
		// used without a refresh.
		setItemResource(false);
		footerview = new FooterView(AppSystem
				.getInstance().getContext());
		// Zero height together with GONE keeps the footer from taking any room until
		// showFooterView makes it visible.
		footerview.setStatus(1);
		AbsListView.LayoutParams pl=new AbsListView.LayoutParams(BaseUtils.getInstance(AppSystem
				.getInstance().getContext())
				.getScreenWidth(),0);
		footerview.setLayoutParams(pl);
		footerview.setVisibility(View.GONE);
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
			int width = wm.getDefaultDisplay().getWidth();
			// 计算图片本身的宽度
			if (isSingle) {
				imageWidth = (width - DensityUtil.dip2px(this.mContext, 20)) / 3;
			} else {
				// Cards subtract 45dp: on 1080 pixels where dip2px returns 135, (1080 - 135) / 2 =
				// 472 pixels per square image.
				imageWidth = (width - DensityUtil.dip2px(this.mContext, 45)) / 2;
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
		// Setting columns first lets the refresh inside setItemResource draw the new column count
		// and layout together.
		setItemResource(true);
	}

	private void setItemResource(boolean isNotifyChange) {
		if (isSingle) {
			itemResource = R.layout.template_single_line_yj_item;
		} else {
			itemResource = R.layout.gridview_yj_common;
		}
		width = initImageWidth();
		if(isNotifyChange){
			notifyDataSetChanged();
		}
	}

	@Override
	protected View getContentView(int position, View convertView, ViewGroup parent){
		this.position = position;


		// Reuse requires a holder built for the current mode; after a mode switch, old cells fail
		// the isSingle check and are inflated again.
		if(convertView==null || convertView.getTag() == null || !(convertView.getTag() instanceof CommonListViewHodler) || ((CommonListViewHodler) convertView.getTag()).isSingle != this.isSingle){
			convertView = LayoutInflater.from(mContext).inflate(itemResource, null);
			CommonListViewHodler vh = new CommonListViewHodler();
			vh.image = (ImageView) convertView.findViewById(R.id.goodslist_image);
			// Only card cells force a square image of the computed width.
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

			// 设置商品的原价
			vh.price = (TextView) convertView.findViewById(R.id.goodslist_oldprice);

			//商品显示的标签
			vh.goodsTagsVP = (ViewGroup) convertView.findViewById(R.id.goods_tag_ll);

			vh.view = convertView.findViewById(R.id.root);
			vh.isSingle = isSingle;
			convertView.setTag(vh);
			// First binding of a new holder; recycled holders at 306 go to getItemViewDataBinded
			// instead.
			commonTemplateAction.getItemViewDataBind(vh, position);
		}else{
			CommonListViewHodler vh = (CommonListViewHodler) convertView.getTag();
			commonTemplateAction.getItemViewDataBinded(vh, position);
		}
		return convertView;
	}

	@Override
	protected View getNullView(int position,View convertView,ViewGroup parent){
		// A fresh filler cell on every call, image sized square in both modes, with the view with
		// id root hidden.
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

	@Override
	protected View getFootView() {
		return footerview;
	}
	@Override
	public void showFooterView(int visiable){
		// Acts only when the requested visibility differs from the current one, so repeated calls
		// with the same value do nothing.
		if(footerview!=null && footerview.getVisibility()!=visiable){
			// Showing gives the footer full screen width and wrap-content height; any other value,
			// INVISIBLE included, collapses it to zero height and GONE.
			if(visiable==View.VISIBLE){
				AbsListView.LayoutParams pl=new AbsListView.LayoutParams(BaseUtils.getInstance(AppSystem
						.getInstance().getContext())
						.getScreenWidth(), AbsListView.LayoutParams.WRAP_CONTENT);
				footerview.setLayoutParams(pl);
				footerview.setVisibility(View.VISIBLE);
			}else{
				AbsListView.LayoutParams pl=new AbsListView.LayoutParams(BaseUtils.getInstance(AppSystem
						.getInstance().getContext())
						.getScreenWidth(),0);
				footerview.setLayoutParams(pl);
				footerview.setVisibility(View.GONE);
			}
		}
	}
}
