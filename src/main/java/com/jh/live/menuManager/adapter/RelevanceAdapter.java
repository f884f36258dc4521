/*
 * Lists RelevanceBean entries by name, each with a select image whose selected state mirrors the
 * bean's isSelected flag. Tapping an unselected entry reports its position through
 * OnRelevanceSelectListener. The adapter never changes a bean, so a new selection shows only after
 * the owner updates the flags and notifies the adapter.
 */
package com.jh.live.menuManager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.live.menuManager.dto.req.RelevanceBean;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class RelevanceAdapter extends RecyclerView.Adapter<RelevanceAdapter.MenuManagerViewHolder> {
    private Context                     mContext;
    private List<RelevanceBean>         mMenus;
    private OnRelevanceSelectListener   listener;

    public RelevanceAdapter(Context context, OnRelevanceSelectListener listener) {
        mContext = context;
        this.listener = listener;
        // Starts with an empty list so getItemCount returns 0 before setList is called.
        mMenus = new ArrayList<>();
    }

    public class MenuManagerViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivImage;
        public TextView  tvName;

        //每个item中的子控件
        public MenuManagerViewHolder(View view) {
            super(view);
            ivImage=(ImageView)view.findViewById(R.id.select_btn);
            tvName=(TextView)view.findViewById(R.id.name);
        }
    }

    @Override
    public MenuManagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout1 = LayoutInflater.from(mContext).inflate(R.layout.relevance_item, parent, false);
        return new MenuManagerViewHolder(layout1);
    }

    @Override
    public void onBindViewHolder(final MenuManagerViewHolder holder, final int position) {
        final RelevanceBean menu = mMenus.get(position);
        holder.tvName.setText(menu.getName());
        // Set on every bind so a recycled row never keeps another entry's selected state.
        holder.ivImage.setSelected(menu.isSelected());
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on an already selected entry are ignored, so onSelect fires only when the
                // selection would change; the position passed is the one captured at bind time.
                if (listener != null && !menu.isSelected())
                    listener.onSelect(position);
            }
        });
    }

    @Override
    public int getItemCount() { return mMenus.size(); }

    public List<RelevanceBean> getList() {
        return mMenus;
    }

    /**
     * Replaces the list by reference without calling any notify method.
     */
    public void setList(List<RelevanceBean> beans) {
        this.mMenus = beans;
    }

    public interface OnRelevanceSelectListener{
        void onSelect(int adapterPosition);
    }
}
