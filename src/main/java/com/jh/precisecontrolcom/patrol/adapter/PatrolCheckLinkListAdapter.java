/*
 * Lists link names from option config entries and shows a notice icon for entries whose state is
 * not "0", "2" or "4". A row click reports the name, and whether that icon is shown, to the
 * onItemClick listener, using the same state test as the binding. setData swaps the list reference
 * without a refresh, and getItemCount treats a null list as empty.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.selfexamination.net.dto.PatrolCheckOptionInfoDto;

import java.util.ArrayList;
import java.util.List;

public class PatrolCheckLinkListAdapter extends RecyclerView.Adapter<PatrolCheckLinkListAdapter.ViewHolder> {
    private List<PatrolCheckOptionInfoDto.OptionInfoList.configInfo> list;
    private Context context;
    private onItemClick itemClick;

    public PatrolCheckLinkListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setData(List<PatrolCheckOptionInfoDto.OptionInfoList.configInfo> linkList) {
        // May set null, in which case getItemCount returns 0 and no row is bound; the caller has
        // to notify the adapter for rows to update.
        list = linkList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.patrol_linklist_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textView.setText(list.get(position).getName());
        // A null state counts as any other state and shows the icon.
        if ("0".equals(list.get(position).getState()) || "2".equals(list.get(position).getState()) || "4".equals(list.get(position).getState())) {//非0或2或4状态显示通知标志
            holder.notice_remind_view.setVisibility(View.GONE);
        } else {
            holder.notice_remind_view.setVisibility(View.VISIBLE);
        }
        // The position is stored in the tag and read on click because the listener is recreated on
        // each bind of a recycled holder.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    int position = (int) v.getTag();
                    PatrolCheckOptionInfoDto.OptionInfoList.configInfo configInfo = list.get(position);
                    // Uses the same test as the binding, so the flag matches the icon: state "1"
                    // gives (name, true) and state "2" gives (name, false).
                    if ("0".equals(configInfo.getState()) || "2".equals(configInfo.getState()) || "4".equals(configInfo.getState())) {
                        itemClick.onItemClickZ(list.get(position).getName(), false);
                    } else {
                        itemClick.onItemClickZ(list.get(position).getName(), true);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Covers a null list from setData as well as an empty one.
        if (list == null || list.size() <= 0) {
            return 0;
        } else {
            return list.size();
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView notice_remind_view;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.text);
            notice_remind_view = (ImageView) itemView.findViewById(R.id.notice_remind_view);
        }
    }

    public void setItemClick(onItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface onItemClick {
        /**
         * visible is true when the tapped row's notice icon is shown.
         */
        abstract void onItemClickZ(String name, boolean visible);
    }
}
