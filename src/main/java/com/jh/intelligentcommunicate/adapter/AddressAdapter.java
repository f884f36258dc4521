/*
 * Binds a message's address entries into list rows that show the address text and a map image
 * sized to a 28:15 box. The image is loaded from the item's address image URL. The image width
 * comes from setMapImgWidth, or from the screen width minus 97dp at the first bind if it is still
 * zero, and is then kept for later rows. Tapping a row when the map component is installed records
 * a data-collection event. It then asks the implementation registry for a map view and starts
 * navigation to the item's longitude and latitude.
 */
package com.jh.intelligentcommunicate.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.collect.manager.DataCollectManager;
import com.jh.component.Components;
import com.jh.component.getImpl.ImplerControl;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.message.MessageDTO;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.locationcomponentinterface.constants.NameConstans;
import com.jh.publicintelligentsupersion.adapter.MyBaseAdapter;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.storescomponentinterface.interfaces.IShowMapView;

/**
 * 地址
 */
public class AddressAdapter extends MyBaseAdapter<MessageDTO.AddressInfo> {
    /**
     * Pixel width applied to every map image; 0 means not yet set. Once handleItem fills it, it
     * stays non-zero, so only setMapImgWidth changes it afterwards.
     */
    private int mMapImgWidth;

    public AddressAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one row type, so getItemLayoutId always gets the same layout.
        return 0;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.layout_address;
    }

    /**
     * Rows already bound keep their old size until they are bound again, because handleItem is
     * where the width is applied.
     */
    public void setMapImgWidth(int width) {
        mMapImgWidth = width;
    }

    @Override
    public void handleItem(int itemViewType, int position, final MessageDTO.AddressInfo item, ViewHolder holder, boolean isRecycle) {
        TextUtil.setTextViewValue(holder.get(R.id.tv_adress, TextView.class), item.getAddress(), "");
        // The shared layout carries a delete icon that address rows never show.
        holder.get(R.id.iv_link_del).setVisibility(View.GONE);
        final ImageView ivLocation = holder.get(R.id.iv_location, ImageView.class);

        ViewGroup.LayoutParams layout = ivLocation.getLayoutParams();

        if (mMapImgWidth == 0) {
            // 未设置宽度时，按屏幕宽度减去 97dp 计算
            mMapImgWidth = mContext.getResources().getDisplayMetrics().widthPixels - TextUtil.dp2px(mContext, 97.0F);
        }

        layout.width = mMapImgWidth;
        // Keeps a 28:15 ratio with integer truncation; for example, width 560 gives 560 * 15 / 28
        // = 300.
        layout.height = layout.width * 15 / 28;
        ivLocation.setLayoutParams(layout);
        // The loader is given the same size that was just set on the view.
        JHImageLoader.with(mContext).url(item.getAddressUrl()).override(layout.width, layout.height).into(ivLocation);

        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does nothing when the map component is missing or no IShowMapView
                // implementation is returned.
                if (Components.hasComponent(NameConstans.AMAP_COMPONENT_NAME)) {
                    DataCollectManager.collectData("0x0022", "0x0053", null);
                    IShowMapView navigation = (IShowMapView) ImplerControl.getInstance().getImpl("StoreInfo", "IShowMapView", null);
                    if (navigation != null) {
                        navigation.showNaviView(mContext, item.getLongitude(), item.getLatitude(), "", "");
                    }
                }
            }
        });
    }
}
