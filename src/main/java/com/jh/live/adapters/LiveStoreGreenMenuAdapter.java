/*
 * Fills grid cells with dish entries through MyBaseAdapter's handleItem hook, using one view type
 * and one layout. Each cell shows a picture at a 17:12 width-to-height ratio, the name and the
 * price with two decimals. When an image URL is present, tapping the picture opens a commodity web
 * page if the item has a usable platform id. Otherwise it shows the single image in a picture
 * viewer. The appId used in that page URL comes from setData, which must be called before any tap.
 */
package com.jh.live.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.image.imageswitch.ImageShowActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.models.GreensMenuModel;
import com.jh.publicintelligentsupersion.adapter.MyBaseAdapter;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;
import com.pelmedor.commonlib.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class LiveStoreGreenMenuAdapter extends MyBaseAdapter<GreensMenuModel> {

    /**
     * Appended as the appId query parameter. If setData was never called, StringBuffer appends the
     * text "null".
     */
    private String data;

    public LiveStoreGreenMenuAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemViewType(int i) {
        // Every position uses view type 0, which matches the single layout below.
        return 0;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_grid_livestore_green_menu;
    }

    @Override
    public void handleItem(int viewType, int position, final GreensMenuModel item, ViewHolder holder, boolean isSelect) {
        ImageView spMenu = holder.get(R.id.sp_menu, ImageView.class);
        TextView textName = holder.get(R.id.text_menu_name, TextView.class);
        TextView textPrice = holder.get(R.id.text_menu_price, TextView.class);
        // Half of the screen width left after subtracting 35 dp converted by TextUtil.dp2px. The
        // height is width * 12 / 17 with integer division, so a 510 px width gives a 360 px
        // height.
        int width = (mContext.getResources().getDisplayMetrics().widthPixels - TextUtil.dp2px(mContext, 35)) / 2;
        // New LinearLayout params replace the existing ones, so the picture's parent must be a
        // LinearLayout.
        spMenu.setLayoutParams(new LinearLayout.LayoutParams(width, width * 12 / 17));
        // The image is also requested at the cell's pixel size.
        JHImageLoader.with(mContext).url(item.getImageUrl()).override(width, width * 12 / 17).rectRoundCorner(4)
                .placeHolder(R.drawable.live_store_defult_big_image).error(R.drawable.live_store_defult_big_image)
                .into(spMenu);
        // Without an image URL the listener is removed, so a recycled cell does not keep an
        // earlier item's tap action.
        if (!TextUtils.isEmpty(item.getImageUrl())) {
            spMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a non-empty platform id that differs from the all-zero GUID string
                    // opens the web page. An empty id or that exact value falls through to the
                    // picture viewer.
                    if (!TextUtils.isEmpty(item.getElePlatId()) && !"00000000-0000-0000-0000-000000000000".equals(item.getElePlatId())) {
                        StringBuffer sb = new StringBuffer();
                        // The URL has the form base +
                        // "Mobile/CommodityDetail?commodityId=<id>&appId=<data>", with the values
                        // appended unencoded.
                        sb.append(AddressConfig.getInstance().getAddress("BTPAddress"))
                                .append("Mobile/CommodityDetail?")
                                .append("commodityId=")
                                .append(item.getElePlatId())
                                .append("&appId=")
                                .append(data);
                        JHWebViewData webData = new JHWebViewData();
                        webData.setUrl(sb.toString());
                        webData.setTitle("");
                        IStartJHWebViewActivity activity = (IStartJHWebViewActivity) ImplerControl.getInstance()
                                .getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null);
                        // If no web-view launcher is registered, the tap does nothing.
                        if (activity != null) {
                            activity.startJHWebViewActivity(mContext, webData, false);
                        }
                    } else {
                        // The viewer receives a one-element list and opens it at index 0.
                        List<String> imags = new ArrayList<String>();
                        String url = item.getImageUrl();
                        imags.add(url);
                        ImageShowActivity.startViewPic(mContext, imags, 0);
                    }
                }
            });
        } else {
            spMenu.setOnClickListener(null);
        }
        TextUtil.setTextViewValue(textName, item.getName(), "");
        String price = item.getPrice();
        // A numeric price is reformatted, so "12.5" becomes "￥12.50". A value Double.parseDouble
        // rejects, such as "abc", is shown as "￥abc", and an empty price gets no prefix.
        if (!TextUtils.isEmpty(price)) {
            try {
                price = "￥" + formatPrice(Double.parseDouble(price));
            } catch (Exception e) {
                price = "￥" + price;
            }
        }
        TextUtil.setTextViewValue(textPrice, price, "");
    }

    /**
     * The "0.00" pattern always gives two decimals and at least one integer digit, so 3 becomes
     * "3.00" and 0.5 becomes "0.50".
     */
    public static String formatPrice(Double price) {
        NumberFormat nf = new DecimalFormat("0.00");
        return nf.format(price);
    }
    /**
     * Must be called before a tap builds a commodity URL.
     */
    public void setData(String data) {
        this.data = data;
    }

}
