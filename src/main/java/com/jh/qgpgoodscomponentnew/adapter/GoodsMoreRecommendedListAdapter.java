/*
 * Shows recommended goods in a RecyclerView as cards with a formatted price, a picture and a name,
 * and opens a goods detail screen when one is tapped. The adapter keeps its own list copy, which
 * notifyDataSetChanged(List) replaces wholesale. Binding stores each row's position as the item
 * view's tag, and a single shared click listener reads it back to pick the DTO. The detail screen
 * is reached through an IGoodsShowInterface implementation fetched from ImplerControl by component
 * name; if the lookup returns null, the tap does nothing.
 */
package com.jh.qgpgoodscomponentnew.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.component.getImpl.ImplerControl;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.qgp.goods.yjrecommend.YJRecommendResDTO.YJRecommendDTO;
import com.jh.qgp.goodsinterface.constants.GoodsContants;
import com.jh.qgp.goodsinterface.dto.GoodsTransInfo;
import com.jh.qgp.goodsinterface.interfaces.IGoodsShowInterface;
import com.jh.qgp.utils.NumberUtils;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class GoodsMoreRecommendedListAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private List<YJRecommendDTO> list;
	private Context mContext;
	private int imageWidth;
	private String homeAppid;



	public GoodsMoreRecommendedListAdapter(Context context, List<YJRecommendDTO> list, String homeAppid) {
		super();
		this.mContext = context;
		this.homeAppid = homeAppid;
		// The constructor copies the caller's list, so later changes to that list show only after
		// notifyDataSetChanged(List) is called; a null list throws on addAll.
		this.list = new ArrayList<YJRecommendDTO>();
		this.list.addAll(list);
	}

	public class MHiewHolder extends RecyclerView.ViewHolder {

		public TextView mTVPrice;
		public ImageView image;
		public TextView mGoodsName;
		public View view;


		public MHiewHolder(View view) {
			super(view);
			this.mTVPrice = (TextView) view.findViewById(R.id.goodsmorelist_newprice);
			this.image = (ImageView) view.findViewById(R.id.goodsmorelist_image);
			this.mGoodsName = (TextView) view.findViewById(R.id.goodslistmore_title);
			this.view = view;

		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated without a parent, so the layout root's own layout params are not applied by the
		// inflater.
		View view = View.inflate(mContext, R.layout.qgp_item_goodsmorerecommed, null);
		return new MHiewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		MHiewHolder mHviewHoler = (MHiewHolder) holder;
		YJRecommendDTO dto = list.get(position);
		// The raw price is first formatted for display, then turned into styled text for the price
		// view.
		String price = NumberUtils.getShowPrice(dto.getPrice());
		mHviewHoler.mTVPrice.setText(NumberUtils.setTextSizeGoodsListNoSingleYiJie(price));
		// With no picture URL the placeholder picture is shown.
		if(!TextUtils.isEmpty(dto.getPic())) {
			JHImageLoader.with(mContext).url(dto.getPic()).scale(2).placeHolder(R.drawable.qgp_back_def).error(R.drawable.qgp_back_def).into(mHviewHoler.image);
		} else {
			mHviewHoler.image.setImageResource(R.drawable.qgp_back_def);
		}
		mHviewHoler.mGoodsName.setText(dto.getName());


		// The tag is rewritten on every bind because holders are recycled; a stale tag would open
		// the wrong item.
		mHviewHoler.view.setTag(position);
		mHviewHoler.view.setOnClickListener(onClickListener);
	}

    @Override
    public int getItemCount() {
        return list.size();
    }

	/**
	 * Clears and refills the internal copy, then refreshes every row. Passing the adapter's own
	 * list would empty it before addAll.
	 */
	public void notifyDataSetChanged(List<YJRecommendDTO> list2) {
		this.list.clear();
		this.list.addAll(list2);
		notifyDataSetChanged();
	}


	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The tag is the boxed position set in onBindViewHolder.
			int position = (Integer) v.getTag();
			YJRecommendDTO todaySpecialResDTO = list.get(position);
			if (todaySpecialResDTO != null) {
				GoodsTransInfo goodsTransInfo = new GoodsTransInfo(todaySpecialResDTO.getId(),
                        todaySpecialResDTO.getName(),todaySpecialResDTO.getAppId(),false);
				// The implementation is looked up on each click rather than cached.
				IGoodsShowInterface mFileOpenInterface = (IGoodsShowInterface) ImplerControl
						.getInstance().getImpl(GoodsContants.QGPGOODSCOMPONENTNAME, "IGoodsShowInterface", null);
				if (mFileOpenInterface != null) {
					mFileOpenInterface.gotoGoodsDetailActivity(mContext, goodsTransInfo);
				}

			}
		}
	};

}
