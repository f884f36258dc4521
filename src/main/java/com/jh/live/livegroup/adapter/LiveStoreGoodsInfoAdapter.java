/*
 * Fills grid cells with a store's stock-purchase records (drug name, supplier business and
 * quantity) through MyBaseAdapter's single-layout hooks. It uses the drug bean type but reads only
 * its stockPur fields.
 */
package com.jh.live.livegroup.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.jh.live.tasks.dtos.results.ResStoreGoodsInfoDto;
import com.jh.publicintelligentsupersion.adapter.MyBaseAdapter;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.publicintelligentsupersion.utils.ViewUtils;
import com.pelmedor.commonlib.R;

public class LiveStoreGoodsInfoAdapter extends MyBaseAdapter<ResStoreGoodsInfoDto.DrugsInfoBean> {

    public LiveStoreGoodsInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // There is one view type, so item_grid_goods_info serves every row.
        return 0;
    }

    @Override
    public int getItemLayoutId(int getItemViewType) {
        return R.layout.item_grid_goods_info;
    }

    @Override
    public void handleItem(int itemViewType, int position, ResStoreGoodsInfoDto.DrugsInfoBean item, ViewHolder holder, boolean isRecycle) {
        // The same white, 5dp shadowed background as the drug grid, reapplied on each bind.
        ViewUtils.setShadowDrawable(holder.getView(), Color.parseColor("#FFFFFF"), TextUtil.dp2px(mContext, 5.0F), Color.parseColor("#24000000"), TextUtil.dp2px(mContext, 5.0F), 0, 0);
        TextView tvName = holder.get(R.id.tv_medicinal_name, TextView.class);
        TextView tvStore = holder.get(R.id.tv_medicinal_store, TextView.class);
        TextView tvNums = holder.get(R.id.tv_medicinal_nums, TextView.class);
        // An empty value skips setText, leaving the cell's existing text in place.
        if (!TextUtils.isEmpty(item.getStockPurDrugsName())) {
            tvName.setText(item.getStockPurDrugsName());
        }
        if (!TextUtils.isEmpty(item.getStockPurBusiness())) {
            tvStore.setText(item.getStockPurBusiness());
        }
        if (!TextUtils.isEmpty(item.getStockPurNum())) {
            tvNums.setText(item.getStockPurNum());
        }
    }


}
