/*
 * Binds a list of SpecialDishes to rows, with one extra fixed row at position 0 that acts as an
 * add entry, so the dish row at position i shows mMenus.get(i - 1). The adapter handles no clicks
 * itself: each row forwards them to the OnMenuClickListener given at construction. Update and
 * relevance taps pass the mMenus index and the dish. Delete passes the holder's adapter position
 * and the dish's business recommend id. Delete takes two taps: the first relabels and widens the
 * button and expands the swipe menu, and a second tap on the relabelled button calls onDelMenu.
 */
package com.jh.live.menuManager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.menuManager.presenter.MenuPresenter;
import com.jh.liveinterface.menu.bean.MenuListBean.SpecialDishes;
import com.jh.publicintelligentsupersion.views.SwipeMenuLayout;
import com.pelmedor.commonlib.R;

import java.util.List;

/**
 * 特色菜适配器
 */
public class MenuManagerAdapter extends RecyclerView.Adapter<MenuManagerAdapter.MenuManagerViewHolder> {
    private Context                  mContext;
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly, so it
     * must not be null, and changes to it show only after the owner calls a notify method.
     */
    private List<SpecialDishes>      mMenus;
    /**
     * May be null; every click handler checks it before calling.
     */
    private OnMenuClickListener      mOnMenuClickListener;

    public MenuManagerAdapter(Context context, List<SpecialDishes> menus, OnMenuClickListener onMenuClickListener) {
        mContext = context;
        mMenus = menus;
        mOnMenuClickListener = onMenuClickListener;
    }

    /**
     * Looks up the row's child views once per inflated item, so binding only sets values on them.
     */
    public class MenuManagerViewHolder extends RecyclerView.ViewHolder {
        public SwipeMenuLayout       sw;
        public ImageView             ivImage;
        public TextView              tvName;
        public TextView              tvPrice;
        public TextView              relevanceView;
        public Button                bnDel;
        public LinearLayout          menuLayout;

        //每个item中的子控件
        public MenuManagerViewHolder(View view) {
            super(view);
            sw=(SwipeMenuLayout)view.findViewById(R.id.swipeMenu);
            ivImage=(ImageView)view.findViewById(R.id.iv_menu_img);
            tvName=(TextView)view.findViewById(R.id.tv_menu_name);
            tvPrice=(TextView)view.findViewById(R.id.tv_menu_price);
            relevanceView=(TextView)view.findViewById(R.id.relevance_view);
            bnDel=(Button)view.findViewById(R.id.bn_del);
            menuLayout=(LinearLayout)view.findViewById(R.id.ll_menu);
        }
    }

    @Override
    public MenuManagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the add row and the
        // dish rows share this one layout, and viewType is ignored.
        View layout1 = LayoutInflater.from(mContext).inflate(R.layout.item_menu, parent, false);
        return new MenuManagerViewHolder(layout1);
    }

    @Override
    public void onBindViewHolder(final MenuManagerViewHolder holder, final int position) {
        // Rows are recycled, so each branch resets every property the other branch changes: price
        // and relevance visibility, swipe enable, text colours and click listeners. Otherwise a
        // recycled dish row shown at position 0 would keep its dish state.
        if(position == 0) { // 添加按钮
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.relevanceView.setVisibility(View.GONE);
            holder.sw.setSwipeEnable(false);
            // The add row always loads the same fixed url, with the menu placeholder drawable as
            // placeholder and error image, at the same dp_130 by dp_115 size as dish rows.
            JHImageLoader.with(mContext).url("res:// /").rectRoundCorner(3)
                    .override((int) mContext.getResources().getDimension(R.dimen.dp_130), (int) mContext.getResources().getDimension(R.dimen.dp_115))
                    .placeHolder(R.drawable.menu_placehoder)
                    .error(R.drawable.menu_placehoder)
                    .into(holder.ivImage);
            // Name and price show grey prompt strings instead of dish data.
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.color_ADADAD));
            holder.tvName.setText(mContext.getResources().getString(R.string.menu_input_menu_nick));
            holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_ADADAD));
            holder.tvPrice.setText(mContext.getResources().getString(R.string.menu_input_menu_price));
            // Tapping the add row only calls toAddMenu; no list index is involved.
            holder.menuLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != mOnMenuClickListener) {
                        mOnMenuClickListener.toAddMenu();
                    }
                }
            });
        } else {
            holder.tvPrice.setVisibility(View.GONE);
            holder.relevanceView.setVisibility(View.VISIBLE);
            holder.sw.setSwipeEnable(true);
            // Text colours go back to dark because a recycled row may have been the grey add row.
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.color_FF333333));
            holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_FF333333));
            holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_FF333333));
            // Dish rows are offset by one for the add row: position 3 reads mMenus.get(2), and the
            // last position, mMenus.size(), reads the last element.
            final SpecialDishes menu = mMenus.get(position - 1);
            JHImageLoader.with(mContext).url(menu.getImageUrl()).rectRoundCorner(3)
                    .override((int) mContext.getResources().getDimension(R.dimen.dp_130),
                            (int) mContext.getResources().getDimension(R.dimen.dp_115))
                    .placeHolder(R.drawable.menu_placehoder)
                    .error(R.drawable.menu_placehoder)
                    .into(holder.ivImage);
            if (null != menu) {
                if (null != menu.getPrice()) {
                    // Price text is the currency prefix resource followed by
                    // MenuPresenter.formatPrice; when the price is null the view keeps whatever
                    // text it had.
                    holder.tvPrice.setText(mContext.getString(R.string.menu_price_ic) + MenuPresenter.formatPrice(menu.getPrice()));
                }

                if (null != menu.getName()) {
                    // A null name is cleared to an empty string below, so a recycled row does not
                    // keep another dish's name.
                    holder.tvName.setText(menu.getName());
                } else {
                    holder.tvName.setText("");
                }
            }

            // This listener and the relevance listener both pass position - 1, the mMenus index
            // captured when the row was bound.
            holder.menuLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != mOnMenuClickListener) {
                        mOnMenuClickListener.toUpdateMenu(position - 1,menu);
                    }
                }
            });

            // 关联视图
            if (TextUtils.isEmpty(menu.getElePlatId()) || "00000000-0000-0000-0000-000000000000".equals(menu.getElePlatId())) {
                // Reached when getElePlatId is empty or equals the fixed id constant compared
                // above. The row then shows a prompt to link a dish introduction instead of
                // getElePctIntr.
                holder.relevanceView.setText("请关联菜品介绍");
            } else {
                holder.relevanceView.setText(menu.getElePctIntr());
            }
            holder.relevanceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != mOnMenuClickListener) {
                        mOnMenuClickListener.toRelevance(position - 1,menu);
                    }
                }
            });
            // The label is reset on every bind, so a recycled row left in the confirm state starts
            // again at the first step.
            holder.bnDel.setText(mContext.getResources().getString(R.string.menu_item_del));
            holder.bnDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Button button = (Button)v;  //删除与确认删除间的切换
                    if (null != button) {
                        // The current label picks the step. If it equals menu_item_del this is the
                        // first tap: the label switches to menu_item_del_re, the button widens to
                        // dp_100, and the swipe layout gets that width as its right-menu width
                        // before it expands. Any other label means the delete is confirmed.
                        if(button.getText().toString().equals(mContext.getResources().getString(R.string.menu_item_del))){  // 删除切换
                            button.setText(mContext.getResources().getString(R.string.menu_item_del_re));
                            ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
                            layoutParams.width = (int) mContext.getResources().getDimension(R.dimen.dp_100);
                            button.setLayoutParams(layoutParams);
                            holder.sw.setmRightMenuWidths(layoutParams.width);
                            holder.sw.smoothExpand();
                        } else {  //确认删除
                            if (null!= mOnMenuClickListener) {
                                // Unlike the other callbacks this passes getAdapterPosition(),
                                // which counts the add row. For example, the first dish gives 1
                                // here but index 0 to toUpdateMenu.
                                mOnMenuClickListener.onDelMenu(holder.getAdapterPosition(),menu.getBusinessRecommendId());
                            }
                        }
                    }


                }
            });
        }
    }

    /**
     * An empty list still yields one row, the add entry.
     */
    @Override
    public int getItemCount() { return mMenus.size() + 1; } //首位多加一个添加按钮

    public List<SpecialDishes> getmMenus() {
        return mMenus;
    }

    /**
     * Only swaps the reference; no notify method is called, so the caller must notify the adapter.
     */
    public void setmMenus(List<SpecialDishes> mMenus) {
        this.mMenus = mMenus;
    }

    /**
     * toUpdateMenu and toRelevance receive mMenus indices; onDelMenu receives the adapter
     * position, which is one higher.
     */
    public interface OnMenuClickListener {
        void toAddMenu();

        void toUpdateMenu(int position,SpecialDishes bean);

        void onDelMenu(int position, String businessRecommendId);

        void toRelevance(int position,SpecialDishes bean);
    }
}
