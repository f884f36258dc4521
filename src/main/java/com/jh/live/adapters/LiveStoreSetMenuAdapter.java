/*
 * RecyclerView adapter for a grid of set-menu items, each with a picture, name and price. On every
 * bind the picture is sized to half of the screen width less 35 dp, at a 17:12 ratio, and loaded
 * at that size. Tapping a picture opens either the full-screen image viewer or a commodity page in
 * the web view component, depending on the item's platform id. The string given to setData becomes
 * the appId in that page URL. Prices that parse as numbers are shown with a currency sign and two
 * decimals.
 */
package com.jh.live.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.image.imageswitch.ImageShowActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.models.GreensMenuModel;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;
import com.pelmedor.commonlib.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class LiveStoreSetMenuAdapter extends RecyclerView.Adapter<LiveStoreSetMenuAdapter.ViewHolder> {
    private List<GreensMenuModel> list;
    private Context context;
    /**
     * appId added to commodity page URLs; it stays null until setData is called.
     */
    private String data;

    public LiveStoreSetMenuAdapter(Context context, List<GreensMenuModel> objs) {
        this.context = context;
        list = objs;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        final View view = LayoutInflater.from(context).inflate(R.layout.item_grid_livestore_green_menu, viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Example: on a 1080 px screen where 35 dp is 105 px, widthPixels is 975, width is 487,
        // and the picture height is 487*12/17 = 343 after integer division.
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels - TextUtil.dp2px(context, 35);
        int width = widthPixels / 2;
        viewHolder.spMenu.setLayoutParams(new LinearLayout.LayoutParams(width, width * 12 / 17));
        JHImageLoader.with(context).url(list.get(position).getImageUrl())
                .override(width, width * 12 / 17)
                .rectRoundCorner(4)
                .placeHolder(R.drawable.live_store_defult_big_image)
                .error(R.drawable.live_store_defult_big_image).into(viewHolder.spMenu);

        // Items without a picture get no click handler, and setting null removes a handler left on
        // a recycled holder.
        if (!TextUtils.isEmpty(list.get(position).getImageUrl())) {
            viewHolder.spMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position was captured when the row was bound, and the item is read at
                    // click time. An empty platform id, or one equal to the constant compared
                    // here, opens the picture in the image viewer; any other id opens the
                    // commodity page.
                    if (TextUtils.isEmpty(list.get(position).getElePlatId())
                            || "00000000-0000-0000-0000-000000000000".equals(list.get(position).getElePlatId())) {
                        List<String> imags = new ArrayList<>();
                        String url = list.get(position).getImageUrl();
                        imags.add(url);
                        ImageShowActivity.startViewPic(context, imags, 0);
                    } else {
                        StringBuffer sb = new StringBuffer();
                        // The URL is built from the configured "BTPAddress" base as
                        // "Mobile/CommodityDetail?commodityId=<id>&appId=<data>". If setData was
                        // never called, StringBuffer appends the text "null" as the appId.
                        sb.append(AddressConfig.getInstance().getAddress("BTPAddress")).append("Mobile/CommodityDetail?")
                                .append("commodityId=").append(list.get(position).getElePlatId())
                                .append("&appId=").append(data);
                        JHWebViewData webData = new JHWebViewData();
                        webData.setUrl(sb.toString());
                        webData.setTitle("");
                        // The web view component is looked up at runtime; if none is registered,
                        // the tap does nothing.
                        IStartJHWebViewActivity component = (IStartJHWebViewActivity) ImplerControl.getInstance().getImpl(
                                JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null);
                        if(null != component){
                            component.startJHWebViewActivity(context, webData, false);
                        }

                    }

                }
            });
        } else {
            viewHolder.spMenu.setOnClickListener(null);
        }

        TextUtil.setTextViewValue(viewHolder.textName, list.get(position).getName(), "");
        String price = list.get(position).getPrice();
        if (!TextUtils.isEmpty(price)) {
            try {
                // Example: "12.5" is shown as "￥12.50". A value that does not parse, such as
                // "12元", throws NumberFormatException and is shown as given, with only the sign
                // added.
                price = "￥" + formatPrice(Double.parseDouble(price));
            } catch (Exception e) {
                price = "￥" + price;
            }

        }
        TextUtil.setTextViewValue(viewHolder.textPrice, price, "");

    }

    /**
     * 有多少位小数，返回两位
     */
    public static String formatPrice(Double price) {
        // DecimalFormat rounds half-even by default and uses the default locale's symbols, so 3
        // gives "3.00" and 0.5 gives "0.50".
        NumberFormat nf = new DecimalFormat("0.00");
        return nf.format(price);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Stores the appId used when building commodity URLs; it must be set before a tap to be
     * included.
     */
    public void setData(String data) {
        this.data = data;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView spMenu;
        private final TextView textName;
        private final TextView textPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            spMenu = (ImageView) itemView.findViewById(R.id.sp_menu);
            textName = (TextView) itemView.findViewById(R.id.text_menu_name);
            textPrice = (TextView) itemView.findViewById(R.id.text_menu_price);
        }
    }
}
