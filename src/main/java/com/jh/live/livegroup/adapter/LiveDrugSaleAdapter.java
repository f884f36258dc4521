/*
 * Binds a store's drugs into grid cells through MyBaseAdapter, which asks for a view type and a
 * layout and then calls handleItem once per row. Each cell gets a white shadowed background and
 * the drug's name, price, spec and type. Its image opens a full-screen viewer only when a picture
 * URL is present.
 */
package com.jh.live.livegroup.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.common.image.imageswitch.ImageShowActivity;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.tasks.dtos.results.ResStoreGoodsInfoDto;
import com.jh.publicintelligentsupersion.adapter.MyBaseAdapter;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.publicintelligentsupersion.utils.ViewUtils;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺在售药品的
 */
public class LiveDrugSaleAdapter extends MyBaseAdapter<ResStoreGoodsInfoDto.DrugsInfoBean> {


    public LiveDrugSaleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single row type, so every position uses item_grid_medicinal.
        return 0;
    }

    @Override
    public int getItemLayoutId(int getItemViewType) {
        return R.layout.item_grid_medicinal;
    }

    @Override
    public void handleItem(int itemViewType, int position, final ResStoreGoodsInfoDto.DrugsInfoBean item, ViewHolder holder, boolean isRecycle) {
        // The shadow background is rebuilt on every bind: white fill, 5dp corner, 5dp shadow, no x
        // or y offset.
        ViewUtils.setShadowDrawable(holder.getView(), Color.parseColor("#FFFFFF"), TextUtil.dp2px(mContext, 5.0F), Color.parseColor("#24000000"), TextUtil.dp2px(mContext, 5.0F), 0, 0);
        ImageView ivIcon = holder.get(R.id.iv_medicinal_icon, ImageView.class);
        TextView tvName = holder.get(R.id.tv_medicinal_name, TextView.class);
        TextView tvPrice = holder.get(R.id.tv_medicinal_price, TextView.class);
        TextView tvSize = holder.get(R.id.tv_medicinal_size, TextView.class);
        TextView tvType = holder.get(R.id.tv_medicinal_type, TextView.class);
        // An empty field skips setText, so the TextView keeps whatever text it already held.
        if (!TextUtils.isEmpty(item.getDrugsName())) {
            tvName.setText(item.getDrugsName());
        }
        if (!TextUtils.isEmpty(item.getDrugsPrice())) {
            tvPrice.setText(item.getDrugsPrice());
        }
        if (!TextUtils.isEmpty(item.getDrugsSpec())) {
            tvSize.setText(item.getDrugsSpec());
        }
        if (!TextUtils.isEmpty(item.getDrugsType())) {
            tvType.setText(item.getDrugsType());
        }

        // The loader is called even with an empty URL. Only the click handler depends on a URL
        // being present.
        JHImageLoader.with(mContext).url(item.getDrugsPicture()).into(ivIcon);
        if (!TextUtils.isEmpty(item.getDrugsPicture())) {
            ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> imags = new ArrayList<>();
                    String url = item.getDrugsPicture();
                    imags.add(url);
                    ImageShowActivity.startViewPic(mContext, imags, 0);
                }
            });
        } else {
            // Clearing the listener keeps a recycled cell from opening a picture it no longer
            // shows.
            ivIcon.setOnClickListener(null);
        }

    }
}
