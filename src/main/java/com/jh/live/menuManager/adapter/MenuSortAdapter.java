/*
 * Shows a plain list of SpecialDishes with one row per element and no header row. Each row shows
 * the dish image, name and price, and the rows handle no clicks. The constructor takes an
 * ArrayList but keeps it as a List by reference, so later changes to that list appear only after
 * the owner notifies the adapter.
 */
package com.jh.live.menuManager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.menuManager.presenter.MenuPresenter;
import com.jh.liveinterface.menu.bean.MenuListBean.SpecialDishes;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class MenuSortAdapter extends RecyclerView.Adapter<MenuSortAdapter.MenuSortViewHolder> {
    private Context                  mContext;
    /**
     * Must not be null, since getItemCount and onBindViewHolder read it directly.
     */
    private List<SpecialDishes>      mMenus;

    public MenuSortAdapter(Context context, ArrayList<SpecialDishes> menus) {
        mContext = context;
        mMenus = menus;
    }

    public class MenuSortViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout          llLayout;
        public ImageView             ivImage;
        public TextView              tvName;
        public TextView              tvPrice;

        //每个item中的子控件
        public MenuSortViewHolder(View view) {
            super(view);
            llLayout=(LinearLayout)view.findViewById(R.id.ll_layout);
            ivImage=(ImageView)view.findViewById(R.id.iv_menu_img);
            tvName=(TextView)view.findViewById(R.id.tv_menu_name);
            tvPrice=(TextView)view.findViewById(R.id.tv_menu_price);
        }
    }

    @Override
    public MenuSortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout; viewType is ignored.
        View layout1 = LayoutInflater.from(mContext).inflate(R.layout.item_menu_sort, parent, false);
        return new MenuSortViewHolder(layout1);
    }

    @Override
    public void onBindViewHolder(final MenuSortViewHolder holder, final int position) {
        // Position maps straight to the list index, with no offset for an add row.
        final SpecialDishes menu = mMenus.get(position);
        // Same dp_130 by dp_115 size, rounded corner radius 3 and placeholder/error drawable as
        // the other dish lists, so images look alike across screens.
        JHImageLoader.with(mContext).url(menu.getImageUrl())
                .override((int) mContext.getResources().getDimension(R.dimen.dp_130), (int) mContext.getResources().getDimension(R.dimen.dp_115))
                .placeHolder(R.drawable.menu_placehoder)
                .error(R.drawable.menu_placehoder)
                .rectRoundCorner(3).into(holder.ivImage);
        // Price gets the currency prefix resource in front of MenuPresenter.formatPrice. Price is
        // only written when present; a missing name clears the name view.
        if (null != menu) {
            if (null != menu.getPrice()) {
                holder.tvPrice.setText(mContext.getString(R.string.menu_price_ic) + MenuPresenter.formatPrice(menu.getPrice()));
            }

            if (null != menu.getName()) {
                holder.tvName.setText(menu.getName());
            } else {
                holder.tvName.setText("");
            }
        }
    }

    /**
     * An empty list gives zero rows.
     */
    @Override
    public int getItemCount() { return mMenus.size(); }

}
