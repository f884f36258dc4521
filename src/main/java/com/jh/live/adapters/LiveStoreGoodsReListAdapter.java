/*
 * Binds goods items into RecyclerView cells that share one item layout, each with a square
 * picture, a name limited to the picture's width and a "¥" price. Tapping a cell resolves the
 * goods component through ImplerControl at that moment and opens its native detail screen with the
 * item's id, name and appId. If that component is not registered, a short toast is shown instead.
 */
package com.jh.live.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToast;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.tasks.dtos.results.LiveGoodsBean;
import com.jh.live.utils.DeviceUtils;
import com.jh.qgp.goodsinterface.constants.GoodsContants;
import com.jh.qgp.goodsinterface.interfaces.IOpenQGPGoodsComponentNewInterface;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class LiveStoreGoodsReListAdapter extends
		RecyclerView.Adapter<LiveStoreGoodsReListAdapter.ViewHolder> {

	private Context mContext;
	private List<LiveGoodsBean> list;
	private int width;
	private String data;

	public class ViewHolder extends RecyclerView.ViewHolder {
		public ImageView ivImage;
		public TextView tvPrice;
		public TextView tvName;
		public LinearLayout itemContainer;

		public ViewHolder(View itemView) {
			super(itemView);
			ivImage = (ImageView) itemView.findViewById(R.id.image_view);
			tvName = (TextView) itemView.findViewById(R.id.name_view);
			tvPrice = (TextView) itemView.findViewById(R.id.price_view);
			itemContainer = (LinearLayout) itemView.findViewById(R.id.item_container);
		}
	}

	public LiveStoreGoodsReListAdapter(Context context, String data) {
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
	public int getItemCount() {
		return list.size();
	}

	@Override
	public void onBindViewHolder(LiveStoreGoodsReListAdapter.ViewHolder holder, int position) {
		final LiveGoodsBean menu = list.get(position);
		// Requires LinearLayout parents for both the picture and the name. Setting both sides to
		// the same width gives a square picture.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.ivImage.getLayoutParams();
		layoutParams.width = width ;
		layoutParams.height = width ;
		holder.ivImage.setLayoutParams(layoutParams);
		JHImageLoader.with(mContext).url(menu.getPic()).rectRoundCorner(0).placeHolder(R.drawable.menu_placehoder)
				.error(R.drawable.menu_placehoder).into(holder.ivImage);
		holder.tvPrice.setText("¥" + menu.getPrice());
		
		// The name is held to the picture's width, so a long name stays inside its column instead
		// of widening the cell.
		LinearLayout.LayoutParams textLayoutParams = (LinearLayout.LayoutParams) holder.tvName.getLayoutParams();
		textLayoutParams.width = width;
		holder.tvName.setLayoutParams(textLayoutParams);
		holder.tvName.setText(menu.getName());
		
		holder.itemContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Resolved on every tap, so a component registered later is picked up without
				// rebinding.
				IOpenQGPGoodsComponentNewInterface iInterface = (IOpenQGPGoodsComponentNewInterface) ImplerControl
						.getInstance()
						.getImpl(
								GoodsContants.QGPGOODSCOMPONENTNAME,
								"IOpenQGPGoodsComponentNewInterface",
								null);
				if (iInterface != null) {
					// Uses the item's own appId. The string given at construction plays no part
					// here.
					iInterface.openQGPGoodsDetailNewActivity(mContext,menu.getId(), menu.getName(), menu.getAppId(), false);
				} else {
				    // The toast text means that the feature is not supported for now.
				    BaseToast.getInstance(mContext, "暂不支持功能").show();
				}
			}
		});
	}

	@Override
	public LiveStoreGoodsReListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Passing the parent with attachToRoot false lets the parent's layout params apply without
		// adding the view yet, which RecyclerView requires.
		View layout1 = LayoutInflater.from(mContext).inflate(
				R.layout.live_store_goods_list_item, parent, false);
		return new LiveStoreGoodsReListAdapter.ViewHolder(layout1);
	}

	public List<LiveGoodsBean> getList() {
		return list;
	}

	public void setList(List<LiveGoodsBean> list) {
		// Stores the caller's list object directly. It must not be null, and the caller has to
		// notify the adapter to redraw.
		this.list = list;
	}
}
