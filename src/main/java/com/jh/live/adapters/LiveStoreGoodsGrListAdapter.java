/*
 * Supplies the rows of an AdapterView with goods items, each showing a square picture, a prefixed
 * price and a name. Rows are inflated once and then reused through a tag-stored ViewHolder.
 * Tapping a row builds a commodity-detail URL from the configured "BTPAddress" base, the item id
 * and the string given at construction. That URL is opened through a web-view launcher looked up
 * at click time. setList swaps in the caller's list object directly.
 */
package com.jh.live.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.common.app.application.AddressConfig;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.tasks.dtos.results.LiveGoodsBean;
import com.jh.live.utils.DeviceUtils;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class LiveStoreGoodsGrListAdapter extends BaseAdapter {

	private Context mContext;
	private List<LiveGoodsBean> list;
	private int width;
	/**
	 * Appended as the appId query parameter of the detail URL.
	 */
	private String data;

	public LiveStoreGoodsGrListAdapter(Context context, String data) {
		mContext = context;
		list = new ArrayList<LiveGoodsBean>();
		this.data = data;
		// Each picture side is half of the screen width left after subtracting 34 dp converted by
		// DeviceUtils.dip2px. For example, if that conversion gives 102 px on a 1080 px screen,
		// each side is (1080 - 102) / 2 = 489 px.
		width = (DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dip2px(
				mContext, 34)) / 2;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public LiveGoodsBean getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		ViewHolder holder = null;
		// A new row gets its views looked up once and cached as the view's tag. A recycled row
		// reads them back, so every row must come from this layout.
		if (view == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(
					R.layout.live_store_goods_list_item, null);
			holder.ivImage = (ImageView) view.findViewById(R.id.image_view);
			holder.tvName = (TextView) view.findViewById(R.id.name_view);
			holder.tvPrice = (TextView) view.findViewById(R.id.price_view);
			holder.itemContainer = (LinearLayout) view.findViewById(R.id.item_container);
			view.setTag(holder);
		}else {
			holder = (LiveStoreGoodsGrListAdapter.ViewHolder) view.getTag();
		}
		
		final LiveGoodsBean menu = list.get(position);
		// The cast requires the picture's parent in the item layout to be a LinearLayout. Equal
		// width and height make the picture square.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.ivImage.getLayoutParams();
		layoutParams.width = width ;
		layoutParams.height = width ;
		holder.ivImage.setLayoutParams(layoutParams);
		JHImageLoader.with(mContext).url(menu.getPic()).rectRoundCorner(0).placeHolder(R.drawable.menu_placehoder)
				.error(R.drawable.menu_placehoder).into(holder.ivImage);
		// The price follows the text of the menu_price_ic string resource.
		holder.tvPrice.setText(mContext.getString(R.string.menu_price_ic) + menu.getPrice());
		holder.tvName.setText(menu.getName());
		
		holder.itemContainer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The URL has the form base +
				// "Mobile/CommodityDetail?commodityId=<id>&appId=<data>", and the values are
				// appended as they are, without URL encoding.
				StringBuffer sb = new StringBuffer();
				sb.append(AddressConfig.getInstance().getAddress("BTPAddress"))
						.append("Mobile/CommodityDetail?")
						.append("commodityId=").append(menu.getId())
						.append("&appId=").append(data);
				JHWebViewData webData = new JHWebViewData();
				webData.setUrl(sb.toString());
				webData.setTitle("");
				// The launcher is resolved on each tap. If none is registered, the tap does
				// nothing.
				IStartJHWebViewActivity activity = (IStartJHWebViewActivity) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME,
						"IStartJHWebViewActivity", null);
				if (activity != null) {
					activity.startJHWebViewActivity(mContext, webData, false);
				}
			}
		});
		return view;
	}

	public List<LiveGoodsBean> getList() {
		return list;
	}

	public void setList(List<LiveGoodsBean> list) {
		// Stores the caller's list object itself, not a copy. It must not be null because getCount
		// reads its size, and the caller has to call notifyDataSetChanged to redraw.
		this.list = list;
	}

	public class ViewHolder {
		public ImageView ivImage;
		public TextView tvPrice;
		public TextView tvName;
		public LinearLayout itemContainer;
	}
}
