/*
 * Lists store entry points, each row showing a name and an icon loaded by JHImageLoader, with a
 * default drawable as placeholder and error image. Which divider lines show depends on the row's
 * position. A tap on the row container hands the matching StoreEnterEntranceDto to
 * OnItemClickListener. setList stores the caller's list without notifying, so the caller notifies
 * after setting it.
 */
package com.jh.einfo.settledIn.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.einfo.R;
import com.jh.einfo.settledIn.entity.StoreEnterEntranceDto;
import com.jh.jhpicture.imageload.loader.JHImageLoader;

import java.util.ArrayList;
import java.util.List;

public class EasySettleEntrancesAdapter extends RecyclerView.Adapter<EasySettleEntrancesAdapter.ViewHolder> {

    private Context mContext;
    private List<StoreEnterEntranceDto> list;
    private OnItemClickListener listener;

    public EasySettleEntrancesAdapter(Context mContext) {
        this.mContext = mContext;
        list = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the item the parent's layout
        // params without attaching it yet.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_entity_storeenter_entrances_new, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder != null) {
            StoreEnterEntranceDto dto = list.get(position);
            JHImageLoader.with(mContext)
                    .url(dto.getIcon())
                    .placeHolder(R.drawable.bg_entity_list_item_defalt)
                    .error(R.drawable.bg_entity_list_item_defalt)
                    .into(holder.entranceIcon);
            holder.entranceName.setText(dto.getName());
            // Position 0 shows both lines, the last row hides both, and rows in between show only
            // the short line; three items therefore give both, short, none. A single item is
            // position 0 and so shows both lines, because the first branch is checked before the
            // last-row one.
            if (position == 0) {
                holder.longLineView.setVisibility(View.VISIBLE);
                holder.shortLineView.setVisibility(View.VISIBLE);
            } else if (position == getItemCount() - 1) {
                holder.longLineView.setVisibility(View.GONE);
                holder.shortLineView.setVisibility(View.GONE);
            } else {
                holder.longLineView.setVisibility(View.GONE);
                holder.shortLineView.setVisibility(View.VISIBLE);
            }

            // The position tag is rewritten on every bind, since holders are reused for other
            // positions.
            holder.itemContainer.setTag(position);
            holder.itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    if (null != listener) {
                        // The tag indexes getList directly, so it must still be a valid position
                        // when the row is tapped.
                        listener.onItemClick(getList().get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public StoreEnterEntranceDto getItem(int position) {
        // Returns null on an empty list, but still throws for an out-of-range position on a
        // non-empty one.
        return list == null || list.size() == 0 ? null : list.get(position);
    }

    public List<StoreEnterEntranceDto> getList() {
        return list;
    }

    public void setList(List<StoreEnterEntranceDto> list) {
        // Keeps the caller's list by reference. Passing null makes getItemCount throw.
        this.list = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemContainer;
        public ImageView entranceIcon;
        public TextView entranceName;
        public View longLineView;
        public View shortLineView;

        public ViewHolder(View itemView) {
            super(itemView);
            itemContainer = (LinearLayout) itemView.findViewById(R.id.container);
            entranceIcon = (ImageView) itemView.findViewById(R.id.se_entrance_icon);
            entranceName = (TextView) itemView.findViewById(R.id.se_entrance_name);
            longLineView = itemView.findViewById(R.id.long_line_view);
            shortLineView = itemView.findViewById(R.id.short_line_view);
        }
    }

    public void setOnItemListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(StoreEnterEntranceDto entrance);
    }
}
