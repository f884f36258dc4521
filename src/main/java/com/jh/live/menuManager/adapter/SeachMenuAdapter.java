/*
 * Shows search results from a SpecialDishes list, one row per element, with the dish image and
 * name. tvPrice is looked up but never written here. Tapping a row hands the dish's ElePlatId and
 * image url to OnMenuSeachListener.enlargeImg. The list is kept by reference with no setter, so
 * changes come only through the caller's own list plus a notify call.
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
import com.jh.liveinterface.menu.bean.MenuListBean.SpecialDishes;
import com.pelmedor.commonlib.R;

import java.util.List;

public class SeachMenuAdapter extends RecyclerView.Adapter<SeachMenuAdapter.SeachMenuViewHolder> {
    private Context                  mContext;
    private OnMenuSeachListener      mOnMenuSeachListener;
    /**
     * Must not be null, since getItemCount and onBindViewHolder read it directly.
     */
    private List<SpecialDishes>      mMenus;

    public SeachMenuAdapter(Context context, OnMenuSeachListener onMenuSeachListener, List<SpecialDishes> menus) {
        mContext = context;
        mMenus = menus;
        mOnMenuSeachListener = onMenuSeachListener;
    }

    public class SeachMenuViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout          llLayout;
        public ImageView             ivImage;
        public TextView              tvName;
        public TextView              tvPrice;

        //每个item中的子控件
        public SeachMenuViewHolder(View view) {
            super(view);
            llLayout=(LinearLayout)view.findViewById(R.id.ll_layout);
            ivImage=(ImageView)view.findViewById(R.id.iv_menu_img);
            tvName=(TextView)view.findViewById(R.id.tv_menu_name);
            tvPrice=(TextView)view.findViewById(R.id.tv_menu_price);
        }
    }

    @Override
    public SeachMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout; viewType is ignored.
        View layout1 = LayoutInflater.from(mContext).inflate(R.layout.item_menu_seach, parent, false);
        return new SeachMenuViewHolder(layout1);
    }

    @Override
    public void onBindViewHolder(final SeachMenuViewHolder holder, final int position) {
        // Position maps straight to the list index.
        final SpecialDishes menu = mMenus.get(position);
        // Loaded at the same dp_130 by dp_115 size, with the menu placeholder drawable as
        // placeholder and error image.
        JHImageLoader.with(mContext).url(menu.getImageUrl()).rectRoundCorner(3)
                .override((int) mContext.getResources().getDimension(R.dimen.dp_130), (int) mContext.getResources().getDimension(R.dimen.dp_115))
                .placeHolder(R.drawable.menu_placehoder)
                .error(R.drawable.menu_placehoder)
                .into(holder.ivImage);
        if (null != menu) {
            // A null name is cleared to an empty string so a recycled row does not keep a previous
            // result's name.
            if (null != menu.getName()) {
                holder.tvName.setText(menu.getName());
            } else {
                holder.tvName.setText("");
            }
        }

        // The whole row is the tap target; the listener may be null and is checked first. The id
        // and url are read from the dish captured at bind time.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != mOnMenuSeachListener) {
                    mOnMenuSeachListener.enlargeImg(menu.getElePlatId(),menu.getImageUrl());
                }
            }
        });
    }

    /**
     * An empty result list gives zero rows.
     */
    @Override
    public int getItemCount() { return mMenus.size(); }

    /**
     * Receives the dish's ElePlatId and image url as they are, with no checks on either.
     */
    public interface OnMenuSeachListener {
        void enlargeImg(String elePlatId, String imagUrl);
    }
}
