/*
 * Lists people by name with a check icon and lets the user check any number of them. The checked
 * flag is stored on each SearchPerson, so toggling changes the caller's objects and the selection
 * can be read back from them. Only when isCanEdit is true is the icon shown and do taps on the
 * icon or the row toggle the flag and redraw every row; otherwise the icon is hidden and rows get
 * no click handling.
 */
package com.jh.precisecontrolcom.taskengine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.taskengine.model.SearchPerson;

import java.util.ArrayList;
import java.util.List;

public class PersonOnlineChoiceListAdapter extends RecyclerView.Adapter<PersonOnlineChoiceListAdapter.ViewHolder> {
    private List<SearchPerson> mdto = new ArrayList<>();
    private Context context;
    private boolean isCanEdit;
    private boolean isCanDel;
    private SearchPersonDelLisener listener;

    public PersonOnlineChoiceListAdapter(Context context, boolean isCanEdit, boolean isCanDel) {
        this.context = context;
        this.isCanEdit = isCanEdit;
        this.isCanDel = isCanDel;
    }

    public void setData(List<SearchPerson> dto) {
        mdto.clear();
        if (dto != null) {
            mdto.addAll(dto);
        }
        notifyDataSetChanged();
    }

    public interface SearchPersonDelLisener {
        void storeDel(SearchPerson area, int position);
    }

    public void setDelListener(SearchPersonDelLisener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_person_online_choice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final SearchPerson day = mdto.get(position);
        holder.tv_personname.setText(day.getUserName());
        if (isCanEdit) {
            holder.iv_storechoice.setVisibility(View.VISIBLE);
            holder.iv_storechoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggle, not set: a second tap on the same person unchecks it, and other
                    // people's flags are left untouched.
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
            // No click listener is attached in this branch; because isCanEdit never changes after
            // construction, no reused holder carries one from an editable bind.
            holder.iv_storechoice.setVisibility(View.GONE);
        }
        // Runs on every bind, so a reused holder always shows the flag of the person it now holds
        // rather than the previous one.
        if (day.isChecked()) {
            holder.iv_storechoice.setImageResource(R.drawable.icon_sendtask_checked);
        } else {
            holder.iv_storechoice.setImageResource(R.drawable.icon_sendtask_check);
        }

    }

    @Override
    public int getItemCount() {
        return mdto.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_personname;
        ImageView iv_storechoice;
        private RelativeLayout atlas_item;

        public ViewHolder(View view) {
            super(view);
            tv_personname = (TextView) view.findViewById(R.id.tv_personname);
            iv_storechoice = (ImageView) view.findViewById(R.id.iv_storechoice);
            atlas_item = (RelativeLayout) view.findViewById(R.id.atlas_item);
        }
    }
}
