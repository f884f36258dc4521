/*
 * Lists stores with name, address, an optional second store type, a check icon and a swipe-out
 * delete button. Three flags shape every row: isCanEdit shows the icon and lets taps on it or the
 * row toggle the store's checked flag, isCanDel turns swiping on, and isShowOperate shows or hides
 * the type text. Checked state is kept on the SearchStore objects, so the selection can be read
 * back from them. Deletion is handed to the listener from setDelListener, and the adapter removes
 * nothing itself.
 */
package com.jh.precisecontrolcom.taskengine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhstyle.view.JHSwipeMenuLayout;
import com.jh.precisecontrolcom.taskengine.model.SearchStore;

import java.util.ArrayList;
import java.util.List;

public class StoreListChoiceAdapter extends RecyclerView.Adapter<StoreListChoiceAdapter.ViewHolder> {
    private List<SearchStore> mdto = new ArrayList<>();
    private Context context;
    private boolean isCanEdit;
    private boolean isCanDel;
    private boolean isShowOperate = true;
    private SearchStoreDelLisener listener;

    public StoreListChoiceAdapter(Context context, boolean isCanEdit, boolean isCanDel) {
        this.context = context;
        this.isCanEdit = isCanEdit;
        this.isCanDel = isCanDel;
    }

    /**
     * Only stores the flag; it takes effect on the next bind, so call it before setData or follow
     * it with a redraw for rows already on screen.
     */
    public void setShowOperateStatus(boolean isShow) {
        this.isShowOperate = isShow;
    }

    public void setData(List<SearchStore> dto) {
        mdto.clear();
        if (dto != null) {
            mdto.addAll(dto);
        }
        notifyDataSetChanged();
    }

    public interface SearchStoreDelLisener {
        void storeDel(SearchStore area, int position);
    }

    public void setDelListener(SearchStoreDelLisener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_store_choice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final SearchStore day = mdto.get(position);
        holder.tv_storename.setText(day.getStoreName());
        if (isCanEdit) {
            holder.iv_storechoice.setVisibility(View.VISIBLE);
            holder.iv_storechoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles this store only, so any number of stores can be checked; tapping the
                    // row does the same as tapping the icon.
                    day.setChecked(!day.isChecked());
                    notifyDataSetChanged();
                }
            });
            holder.atlas_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    day.setChecked(!day.isChecked());
                    notifyDataSetChanged();
                }
            });

        } else {
            holder.iv_storechoice.setVisibility(View.GONE);
        }
        if (day.isChecked()) {
            holder.iv_storechoice.setImageResource(R.drawable.icon_sendtask_checked);
        } else {
            holder.iv_storechoice.setImageResource(R.drawable.icon_sendtask_check);
        }
        if (isShowOperate) {
            holder.tv_storetype.setText(day.getStoreTypeSecond());
            holder.tv_storetype.setVisibility(View.VISIBLE);
        } else {
            // With isShowOperate false only the visibility changes; the label's text is left as it
            // was.
            holder.tv_storetype.setVisibility(View.GONE);
        }
        holder.tv_storeaddress.setText(day.getStoreAddress());

        final JHSwipeMenuLayout atlas_swipe1 = holder.atlas_swipe;
        holder.atlas_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the delete button does nothing. With one, the swipe menu is
                // closed first, then the listener gets the store and the position from this row's
                // last bind, and it must update the list and redraw for the row to disappear.
                if (listener != null) {
                    atlas_swipe1.quickClose();
                    listener.storeDel(day, position);
                }
            }
        });

        if (isCanDel) {
            holder.atlas_swipe.setSwipeEnable(true);
        } else {
            holder.atlas_swipe.setSwipeEnable(false);
        }

    }

    @Override
    public int getItemCount() {
        return mdto.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_storename;
        TextView tv_storetype;
        TextView tv_storeaddress;
        ImageView iv_storechoice;
        private Button atlas_del;
        private JHSwipeMenuLayout atlas_swipe;
        private RelativeLayout atlas_item;

        public ViewHolder(View view) {
            super(view);
            tv_storename = (TextView) view.findViewById(R.id.tv_storename);
            tv_storetype = (TextView) view.findViewById(R.id.tv_storetype);
            tv_storeaddress = (TextView) view.findViewById(R.id.tv_storeaddress);
            iv_storechoice = (ImageView) view.findViewById(R.id.iv_storechoice);
            atlas_del = (Button) view.findViewById(R.id.atlas_del);
            atlas_swipe = (JHSwipeMenuLayout) view.findViewById(R.id.atlas_swipe);
            atlas_item = (RelativeLayout) view.findViewById(R.id.atlas_item);
        }
    }
}
