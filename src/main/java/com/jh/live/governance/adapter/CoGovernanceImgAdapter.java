/*
 * Binds each CoImage into a picture cell, sizing the picture from the screen width and the current
 * mode, loading the original picture with rounded corners, and showing a player icon for
 * non-picture items. setListType computes one width and height, and every later convert call
 * reuses them. A mode change therefore reaches only cells that are bound again afterwards.
 */
package com.jh.live.governance.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.governance.model.CoImage;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;
import com.pelmedor.commonlib.R;

import java.util.List;

/**
 * com.jh.live.governance.adapter
 * 图片列表适配器
 */
public class CoGovernanceImgAdapter extends BaseQuickAdapter<CoImage, BaseViewHolder> {
    private Context context;
    /**
     * Pixel size applied to every bound picture. setListType writes it and convert reads it.
     */
    private int with;
    private int hight;

    public CoGovernanceImgAdapter(@Nullable List<CoImage> data, Context context) {
        super(R.layout.item_co_governance_img_grid, data);
        this.context = context;
        // Starts in grid mode so the size is set before the first bind.
        setListType(true);
    }

    public void setListType(boolean isGrid) {
        if (isGrid) {
            // Grid mode uses two square cells: 56dp of margins is removed, then the rest is
            // halved. For example, a 1080px screen at density 3 gives (1080 - 168) / 2 = 456px per
            // side.
            with = (DisplayUtils.getWidth(context) - DisplayUtils.dip2px(context, 56f)) / 2;
            hight = with;
        } else {
            // List mode uses one wide cell: the full width minus 48dp, with a fixed height of
            // 174dp.
            with = DisplayUtils.getWidth(context) - DisplayUtils.dip2px(context, 48f);
            hight = DisplayUtils.dip2px(context, 174f);
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, CoImage item) {
        ImageView iv = helper.getView(R.id.iv_pic);
        // The cast requires the picture's parent in the item layout to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv.getLayoutParams();
        params.width = with;
        params.height = hight;
        iv.setLayoutParams(params);

        JHImageLoader.with(context)
                .url(item.getOriginalPicture())
                .placeHolder(R.drawable.icon_live_load_default)
                .error(R.drawable.icon_live_load_default)
                .rectRoundCorner(6)
                .into(iv);

        // Only picType 1 hides the player icon; any other value shows it.
        helper.getView(R.id.iv_player).setVisibility(item.getPicType() == 1 ? View.GONE : View.VISIBLE);
    }
}
