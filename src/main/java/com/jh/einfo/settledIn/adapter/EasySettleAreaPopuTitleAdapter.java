/*
 * Shows the chain of area levels chosen so far as clickable titles, each bound from an AreaLevel
 * name. The first title shows a left view, and the last shows both the bottom line and a right
 * view, so a single title shows all three. Tapping a title passes its AreaLevel and position to
 * OnItemClickListener. setList swaps in the caller's list without notifying, so the caller must
 * notify after changing it.
 */
package com.jh.einfo.settledIn.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.einfo.R;
import com.jh.einfo.settledIn.entity.AreaLevel;

import java.util.ArrayList;
import java.util.List;

public class EasySettleAreaPopuTitleAdapter extends RecyclerView.Adapter<EasySettleAreaPopuTitleAdapter.ViewHolder> {

    private Context mContext;
    private List<AreaLevel> list;
    private OnItemClickListener listener;

    public EasySettleAreaPopuTitleAdapter(Context mContext) {
        this.mContext = mContext;
        list = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets the item use the parent's
        // layout params without being added twice.
        View v = LayoutInflater.from(mContext).inflate(R.layout.easy_settle_area_title_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(EasySettleAreaPopuTitleAdapter.ViewHolder holder, int position) {
        if (holder != null) {
            AreaLevel areaLevel = list.get(position);
            holder.areaView.setText(areaLevel.getName());
            // INVISIBLE keeps the line's layout space on the other titles, unlike the GONE used
            // for the side views.
            if (position == getItemCount() - 1) {
                holder.lineView.setVisibility(View.VISIBLE);
            } else {
                holder.lineView.setVisibility(View.INVISIBLE);
            }
            if (position == 0) {
                holder.leftView.setVisibility(View.VISIBLE);
            } else {
                holder.leftView.setVisibility(View.GONE);
            }

            if (position == getItemCount() - 1) {
                holder.rightView.setVisibility(View.VISIBLE);
            } else {
                holder.rightView.setVisibility(View.GONE);
            }

            // The position is stored as a tag and read back on click, because holders are reused
            // across positions.
            holder.itemContainer.setTag(position);
            holder.itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int)v.getTag();
                    // The bounds check skips a tag left over from before the list shrank. For
                    // example, tag 3 after setList with three items is ignored.
                    if (null != listener && position < getList().size()) {
                        listener.onItemClick(getList().get(position),position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public AreaLevel getItem(int position) {
        // Returns null on an empty list, but still throws for an out-of-range position on a
        // non-empty one.
        return list == null || list.size() == 0 ? null : list.get(position);
    }

    public List<AreaLevel> getList() {
        return list;
    }

    public void setList(List<AreaLevel> list) {
        // Keeps the caller's list by reference. Passing null makes getItemCount throw.
        this.list = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemContainer;
        public TextView areaView;
        public View lineView;
        public View rightView;
        public View leftView;

        public ViewHolder(View itemView) {
            super(itemView);
            itemContainer = (LinearLayout) itemView.findViewById(R.id.item_container);
            areaView = (TextView) itemView.findViewById(R.id.area_view);
            lineView = itemView.findViewById(R.id.bottom_line);
            leftView = itemView.findViewById(R.id.left_view);
            rightView = itemView.findViewById(R.id.right_view);
        }
    }

    public void setOnItemListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(AreaLevel areaLevel, int position);
    }
}
