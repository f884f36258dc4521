/*
 * Shows hot-sale products in a RecyclerView. Each row is inflated from a layout the caller
 * supplies and filled with an image, a name and up to two prices. The discount and market prices
 * decide which price is shown large and which is struck through. Tapping the image looks up a
 * goods-detail opener in the component registry at click time, and shows a toast when the lookup
 * returns null.
 */
package com.jh.live.livegroup.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.app.util.BaseToast;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.livegroup.model.HotSaleProductsBean;
import com.jh.qgp.goodsinterface.constants.GoodsContants;
import com.jh.qgp.goodsinterface.interfaces.IOpenQGPGoodsComponentNewInterface;
import com.pelmedor.commonlib.R;

import java.util.List;

public class HotSaleProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private List<HotSaleProductsBean.ItemsBean> dataList;
    /**
     * Every row is inflated from this layout. It must contain iv_img, tv_info, tv_discount_price
     * and tv_price, or the holder's findViewById lookups return null.
     */
    private int layId;
    /**
     * Passed unchanged to the goods-detail screen when an image is tapped.
     */
    private String storeId;

    /**
     * The list is stored by reference, so a caller that changes it must call a notify method
     * before the rows change.
     */
    public HotSaleProductsAdapter(List<HotSaleProductsBean.ItemsBean> dataList, String storeId, Context mContext, int layId) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.layId = layId;
        this.storeId = storeId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotSaleProductsViewHolder(LayoutInflater.from(mContext).inflate(layId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HotSaleProductsBean.ItemsBean item = dataList.get(position);
        JHImageLoader.with(mContext).url(item.getPicture()).rectRoundCorner(6).into(((HotSaleProductsViewHolder) holder).iv_img);
        ((HotSaleProductsViewHolder) holder).tv_info.setText(item.getName());
        ((HotSaleProductsViewHolder) holder).tv_price.setVisibility(View.VISIBLE);
        // A positive discount price wins. For example, discount 8.5 and price 10 shows ¥8.50 large
        // and ¥10.00 struck through. Otherwise the price is shown large and the market price, if
        // positive, is struck through. If neither is positive, the second label is hidden.
        // tv_price is made visible just above because a recycled row may have hidden it.
        if (dataList.get(position).getDiscountPrice() > 0) {
            ((HotSaleProductsViewHolder) holder).tv_discount_price.setText("¥" + String.format("%.2f", item.getDiscountPrice()));
            ((HotSaleProductsViewHolder) holder).tv_price.setText("¥" + String.format("%.2f", item.getPrice()));
            ((HotSaleProductsViewHolder) holder).tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            ((HotSaleProductsViewHolder) holder).tv_discount_price.setText("¥" + String.format("%.2f", item.getPrice()));

            if (item.getMarketPrice() > 0) {
                ((HotSaleProductsViewHolder) holder).tv_price.setText("¥" + String.format("%.2f", item.getMarketPrice()));
                ((HotSaleProductsViewHolder) holder).tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            } else {
                ((HotSaleProductsViewHolder) holder).tv_price.setVisibility(View.GONE);
            }
        }
        ((HotSaleProductsViewHolder) holder).iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The goods component is resolved on every tap rather than once. A null result
                // takes the unsupported-feature toast branch instead of opening a screen.
                IOpenQGPGoodsComponentNewInterface iOpen = (IOpenQGPGoodsComponentNewInterface) ImplerControl.getInstance()
                        .getImpl(GoodsContants.QGPGOODSCOMPONENTNAME, "IOpenQGPGoodsComponentNewInterface", null);
                if (iOpen != null) {
                    iOpen.openQGPGoodsDetailNewActivity(mContext, item.getId(), item.getName(), storeId, false);
                } else {
                    BaseToast.getInstance(mContext, "暂不支持功能").show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Caches the four row views once per inflated row so that binding does no lookups.
     */
    class HotSaleProductsViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_img;
        private TextView tv_info;
        private TextView tv_discount_price;
        private TextView tv_price;


        public HotSaleProductsViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            tv_info = (TextView) itemView.findViewById(R.id.tv_info);
            tv_discount_price = (TextView) itemView.findViewById(R.id.tv_discount_price);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }

}
