/*
 * Binds shop product records into grid cells that show a square image, name, prices and status
 * tags, on top of BaseGridviewForFooterViewAdapter. getContentView inflates or recycles a cell and
 * caches its child views in a ViewHodler tag, then initData fills it from one CommodityListDTO.
 * The image side length is computed once in the constructor from the screen width and shared by
 * every cell, including the filler cells from getNullView. The list and mContext fields come from
 * the base class.
 */
package com.jh.qgp.goods.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.common.image.ImageLoader;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.qgp.base.BaseGridviewForFooterViewAdapter;
import com.jh.qgp.base.BaseQGPGridViewActivity;
import com.jh.qgp.bussiness.BussinessInfoUtil;
import com.jh.shopgoodslistcomponent.dto.CommodityListDTO;
import com.jh.qgp.utils.NumberUtils;
import com.jh.util.DensityUtil;
import com.pelmedor.commonlib.R;

import java.util.List;

/**
 * 商家模块-列表-适配器
 *
 */
public class ShopGoodsListAdapter extends BaseGridviewForFooterViewAdapter<CommodityListDTO> {
    private LayoutInflater inflater;
    /**
     * Side length in pixels of each square product image; it stays 0 when the adapter is built
     * with a null activity.
     */
    private int perWidth;

    public List<CommodityListDTO> getGoodListResDTOs() {
        return list;
    }

    /**
     * Only swaps the backing list reference; this method does not itself refresh the grid.
     */
    public void setGoodListResDTOs(List<CommodityListDTO> goodListResDTOs) {
        list = goodListResDTOs;

    }

    /**
     * The activity becomes mContext, which initData later casts back to BaseQGPGridViewActivity to
     * open the crowdfunding dialog.
     */
    public ShopGoodsListAdapter(List<CommodityListDTO> goodListResDTOs, BaseQGPGridViewActivity activity) {
        mContext = activity;
        list = goodListResDTOs;
        if (activity != null) {
            inflater = LayoutInflater.from(activity);
            perWidth = initImageWidth();
        }

    }

    private void initData(final CommodityListDTO goodListResDTO, final ViewHodler vh) {
        vh.name.setText(goodListResDTO.getName());

        // The image is forced to a perWidth square, and the same params object is reused for the
        // self-take badge so both share one size.
        ViewGroup.LayoutParams params = vh.image.getLayoutParams();
        params.width = perWidth;
        params.height = perWidth;
        vh.image.setLayoutParams(params);

        // INVISIBLE rather than GONE keeps the badge's space, and the else branch matters because
        // a recycled cell may still show a badge from an earlier item.
        if (goodListResDTO.getIsEnableSelfTake() == 1) {
            vh.selfImage.setLayoutParams(params);
            ImageLoader.load(mContext, vh.selfImage, BussinessInfoUtil.getSmallPic(), 0);
            vh.selfImage.setVisibility(View.VISIBLE);
        } else {
            vh.selfImage.setVisibility(View.INVISIBLE);
        }

        JHImageLoader.with(mContext)
                .url(goodListResDTO.getPic())
                .scale(2)
                .placeHolder(R.drawable.qgp_load_img_fail)
                .error(R.drawable.qgp_load_img_fail)
                .into(vh.image);

        String message = "";
        // State is checked after stock, so an item that is both sold out (stock 0) and delisted
        // (state 1) shows 已下架.
        if (goodListResDTO.getStock() == 0) {
            message = "已售完";
        }
        if (goodListResDTO.getState() == 1) {
            message = "已下架";
        }
        if (TextUtils.isEmpty(message)) {
            vh.goodslist_message.setVisibility(View.GONE);
        } else {
            vh.goodslist_message.setVisibility(View.VISIBLE);
            vh.goodslist_message.setText(message);
        }

        vh.discountPrice.setText(NumberUtils.setTextSize(NumberUtils.getMoneySymbol() + goodListResDTO.getRealPriceRemoveZero()));
        String price = goodListResDTO.getPriceRemoveZero();
        // The original price and its strike line appear only when a price string exists; otherwise
        // both collapse.
        if (!TextUtils.isEmpty(price)) {
            vh.price.setText(NumberUtils.getMoneySymbol() + price);
            vh.price.setVisibility(View.VISIBLE);
            vh.disline.setVisibility(View.VISIBLE);
        } else {
            vh.price.setVisibility(View.GONE);
            vh.disline.setVisibility(View.GONE);
        }

        // Crowdfunding takes priority over the discount tag: the tag becomes a clickable 众筹 label
        // that passes the item's app id to the activity's crowdfund dialog.
        if(goodListResDTO.isIsActiveCrowdfunding()){
            vh.intensity.setText("众筹");
            vh.intensity.setClickable(true);
            vh.intensity.setVisibility(View.VISIBLE);
            vh.intensity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle args = new Bundle();
                    args.putString("GoodsAppId",goodListResDTO.getAppId());
                    ((BaseQGPGridViewActivity)mContext).showCrowdfundDialog(args);
                }
            });
        } else {
            double intensity = goodListResDTO.getIntensity();
            // A discount of 10 or 0 hides the tag, and any other value, for example 8.5, shows as
            // 8.5折; clickable is cleared because a recycled cell may still hold a crowdfunding
            // listener.
            if (TextUtils.isEmpty(String.valueOf(intensity)) || intensity == 10 || intensity == 0) {
                vh.intensity.setVisibility(View.GONE);
            } else {
                vh.intensity.setText(goodListResDTO.getIntensity() + "折");
                vh.intensity.setClickable(false);
                vh.intensity.setVisibility(View.VISIBLE);
            }
        }

    }

    private int initImageWidth() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Two columns share the screen width minus three 4 dp gaps: if dip2px gives 36 px for
        // those 12 dp, a 1080 px screen yields (1080 - 36) / 2 = 522 px.
        int perWidth = (wm.getDefaultDisplay().getWidth() - DensityUtil.dip2px(mContext, 4 * 3)) / 2;
        return perWidth;
    }

    @Override
    protected View getContentView(int position, View convertView, ViewGroup parent) {
        final ViewHodler vh;
        // A convertView is reused only when its tag is a ViewHodler; otherwise a new cell is
        // inflated, its children are looked up once and stored as the tag.
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ViewHodler)) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.qgp_gridview_common, null);
            vh = new ViewHodler();
            vh.image = (ImageView) convertView.findViewById(R.id.goodslist_image);
            vh.selfImage = (ImageView) convertView.findViewById(R.id.goodslist_image_selfmake);
            vh.name = (TextView) convertView.findViewById(R.id.goodslist_title);
            vh.discountPrice = (TextView) convertView.findViewById(R.id.goodslist_newprice);
            NumberUtils.setRMBShow(vh.discountPrice.getContext(), vh.discountPrice);
            vh.goodslist_message = (TextView) convertView.findViewById(R.id.goodslist_message);
            vh.intensity = (TextView) convertView.findViewById(R.id.goodslist_intensity);
            vh.price = (TextView) convertView.findViewById(R.id.goodslist_oldprice);
            vh.disline  = convertView.findViewById(R.id.disline);
            convertView.setTag(vh);
        } else {
            vh = (ViewHodler) convertView.getTag();
        }

        final CommodityListDTO goodListResDTO = list.get(position);
        initData(goodListResDTO, vh);
        return convertView;
    }

    @Override
    protected View getNullView(int position, View convertView, ViewGroup parent) {
        // Builds a filler cell from the same layout with a correctly sized image that loads an
        // empty url, so the failure drawable is used, then hides the view with id root.
        View view = LayoutInflater.from(mContext).inflate(R.layout.qgp_gridview_common, null);
        ImageView image = (ImageView) view.findViewById(R.id.goodslist_image);
        ViewGroup.LayoutParams params = image.getLayoutParams();
        params.width = perWidth;
        params.height = perWidth;
        image.setLayoutParams(params);

        JHImageLoader.with(mContext)
                .url("")
                .scale(2)
                .placeHolder(R.drawable.qgp_load_img_fail)
                .error(R.drawable.qgp_load_img_fail)
                .into(image);

        (view.findViewById(R.id.root)).setVisibility(View.GONE);
        return view;
    }

    /**
     * Holds one cell's child views so that rebinding skips repeated findViewById calls.
     */
    public class ViewHodler {
        private ImageView image;
        private ImageView selfImage;
        private TextView name;
        private TextView discountPrice;
        private TextView goodslist_message;
        private TextView intensity;
        private TextView price;
        private TextView state;
        private View disline;
    }
}
