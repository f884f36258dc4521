/*
 * Builds a title, an empty/error note and a two-column GridView in code, then starts loading page
 * 1 from the constructor. loadPage queues a GetShopDataTask whose request, built in initReqDto,
 * carries the app id, the optional shop id, the page and PAGE_SIZE. The success callback replaces
 * the goods on page 1 or appends them on later pages, then refreshes the adapter. The goods list
 * is shared by the adapter, the click listener and getGoods. pageIndex and loading decide whether
 * loadMore may ask for another page. A tap looks up the goods component through ImplerControl to
 * open the item.
 */
package com.jh.shopgoodslistcomponent.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.common.app.application.AppSystem;
import com.jh.component.getImpl.ImplerControl;
import com.jh.framework.interfaces.IGetDataCallBack;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.qgp.goodsinterface.constants.GoodsContants;
import com.jh.qgp.goodsinterface.interfaces.IOpenQGPGoodsComponentNewInterface;
import com.jh.qgp.utils.NumberUtils;
import com.jh.shopgoodslistcomponent.dto.CommodityListDTO;
import com.jh.shopgoodslistcomponent.dto.ShopGoodsReqDTO;
import com.jh.shopgoodslistcomponent.dto.ShopGoodsReqMainDTO;
import com.jh.shopgoodslistcomponent.dto.ShopGoodsResDTO;
import com.jh.shopgoodslistcomponent.task.GetShopDataTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods grid the shop goods list views show: a title and two columns of goods (picture, name,
 * price, sold-out/off-sale note) of the app's shops or of one shop, loaded with GetShopDataTask
 * (page by page, newest first). A tap opens the goods page.
 */
public class ShopGoodsGridLayout extends LinearLayout {
    /**
     * Also the fullness test in loadMore: a page shorter than this ends paging.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Placeholder for an empty result; a failure overwrites the note's text, so each success sets
     * this text again.
     */
    private static final String NO_GOODS_TEXT = "\u6682\u65e0\u5546\u54c1";

    protected final String loc;
    protected final String shopId;
    /**
     * Passed to GetShopDataTask; the subclasses pass null for activity grids and "HTGoodsList" for
     * goods columns.
     */
    protected final String bussinessCode;
    /**
     * Backs the adapter and the item clicks, so every change must be followed by
     * notifyDataSetChanged.
     */
    private final List<CommodityListDTO> goods = new ArrayList<>();
    private final TextView titleView;
    private final TextView emptyView;
    private final GridView gridView;
    private final GoodsAdapter adapter = new GoodsAdapter();
    /**
     * The last page that loaded successfully; a failed page leaves it unchanged, so loadMore asks
     * for the same page again.
     */
    private int pageIndex = 1;
    /**
     * True from queuing a request until either callback runs; loadMore checks it, refresh does
     * not.
     */
    private boolean loading;

    public ShopGoodsGridLayout(Context context, String title, String loc, String shopId, String bussinessCode) {
        super(context);
        this.loc = loc;
        this.shopId = shopId;
        this.bussinessCode = bussinessCode;
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        // A null or empty title falls back to the default heading text.
        titleView.setText(TextUtils.isEmpty(title) ? "\u5e97\u94fa\u5546\u54c1" : title);
        titleView.setPadding(24, 16, 24, 16);
        addView(titleView);
        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText(NO_GOODS_TEXT);
        emptyView.setVisibility(GONE);
        addView(emptyView);
        gridView = new GridView(context);
        gridView.setNumColumns(2);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes goods directly, the same list the adapter counts.
                openGoods(goods.get(position));
            }
        });
        addView(gridView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Creating the view therefore starts a network request right away.
        loadPage(1);
    }

    /** The goods shown. */
    public List<CommodityListDTO> getGoods() {
        // Returns the live list, not a copy; changing it without notifying the adapter leaves the
        // grid out of step.
        return goods;
    }

    public GridView getGridView() {
        return gridView;
    }

    /** Loads the next page (when the last one was full). */
    public void loadMore() {
        // E.g. page 1 returns 20 items: 20 == 1 * 20, so page 2 is requested. If page 2 brings 7
        // more, 27 != 40 and paging stops.
        if (!loading && goods.size() == pageIndex * PAGE_SIZE) {
            loadPage(pageIndex + 1);
        }
    }

    public void refresh() {
        // Page 1 clears the list only when its response arrives, so old goods stay visible until
        // then.
        loadPage(1);
    }

    private void loadPage(final int page) {
        loading = true;
        JHTaskExecutor.getInstance().addTask(new GetShopDataTask(getContext(), bussinessCode,
                new IGetDataCallBack<ShopGoodsResDTO>() {
                    @Override
                    public void getDataSuccess(ShopGoodsResDTO data, String tag) {
                        loading = false;
                        // Set only on success, keeping loadMore's count check aligned with what is
                        // shown.
                        pageIndex = page;
                        if (page == 1) {
                            goods.clear();
                        }
                        // The response may carry the goods under either getter; getCommodityList
                        // wins when both are set, and if both are null nothing is added.
                        List<CommodityListDTO> list = data.getCommodityList() != null ? data.getCommodityList()
                                : data.getComdtyList();
                        if (list != null) {
                            goods.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                        emptyView.setText(NO_GOODS_TEXT);
                        // The note appears only when no goods are shown at all.
                        emptyView.setVisibility(goods.isEmpty() ? VISIBLE : GONE);
                    }

                    @Override
                    public void getDataFailed(String errorMessage, String tag) {
                        loading = false;
                        // With goods already shown the error stays hidden and the grid keeps its
                        // old items.
                        emptyView.setText(errorMessage);
                        emptyView.setVisibility(goods.isEmpty() ? VISIBLE : GONE);
                    }
                }) {
            @Override
            public ShopGoodsReqDTO initReqDto() {
                ShopGoodsReqMainDTO search = new ShopGoodsReqMainDTO();
                search.setAppId(AppSystem.getInstance().getAppId());
                // A null shopId leaves the store unset, which is the all-shops case.
                search.setStoreId(shopId);
                search.setPageIndex(page);
                search.setPageSize(PAGE_SIZE);
                search.setFieldSort(1);
                search.setOrder("DESC");
                ShopGoodsReqDTO req = new ShopGoodsReqDTO();
                req.setSearch(search);
                return req;
            }
        });
    }

    private void openGoods(CommodityListDTO dto) {
        // Resolved on every tap; if the goods component is not registered the lookup returns null
        // and the tap does nothing.
        IOpenQGPGoodsComponentNewInterface open = (IOpenQGPGoodsComponentNewInterface) ImplerControl.getInstance()
                .getImpl(GoodsContants.QGPGOODSCOMPONENTNAME, "IOpenQGPGoodsComponentNewInterface", null);
        if (open != null) {
            open.openQGPGoodsDetailNewActivity(getContext(), dto.getId(), dto.getName(), dto.getAppId(), false);
        }
    }

    private class GoodsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return goods.size();
        }

        @Override
        public Object getItem(int position) {
            return goods.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells are always LinearLayouts made below, with children in the order
            // image, name, price, note, and the getChildAt indexes depend on that order.
            LinearLayout item = (LinearLayout) convertView;
            if (item == null) {
                item = new LinearLayout(getContext());
                item.setOrientation(VERTICAL);
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Half the screen width fits one of the two columns; it is measured only when a
                // cell is first built.
                int size = getResources().getDisplayMetrics().widthPixels / 2;
                item.addView(image, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                item.addView(new TextView(getContext()));
                item.addView(new TextView(getContext()));
                item.addView(new TextView(getContext()));
            }
            CommodityListDTO dto = goods.get(position);
            ImageView image = (ImageView) item.getChildAt(0);
            if (!TextUtils.isEmpty(dto.getPic())) {
                JHImageLoader.with(getContext()).url(dto.getPic()).into(image);
            } else {
                // Clearing the drawable stops a recycled cell from showing the previous item's
                // picture.
                image.setImageDrawable(null);
            }
            ((TextView) item.getChildAt(1)).setText(dto.getName());
            ((TextView) item.getChildAt(2)).setText(NumberUtils.getMoneySymbol() + dto.getRealPriceRemoveZero());
            // State 1 is checked before stock 0, so an item that matches both shows the state
            // note; otherwise the empty text hides the note.
            String message = dto.getState() == 1 ? "\u5df2\u4e0b\u67b6" : dto.getStock() == 0 ? "\u5df2\u552e\u5b8c" : "";
            TextView note = (TextView) item.getChildAt(3);
            note.setText(message);
            note.setVisibility(message.isEmpty() ? GONE : VISIBLE);
            return item;
        }
    }
}
