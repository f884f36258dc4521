/*
 * Shows a list of forms by name, each with a check icon, and keeps at most one form checked.
 * setData copies the given list into the adapter's own list and redraws. A tap on the icon or the
 * row calls changeChoiceUi, which sets the checked flag on the Form objects themselves and redraws
 * all rows, so onBindViewHolder only reads isChecked to pick the icon. Because the choice lives in
 * the Form objects, a caller that keeps the same objects can read the selection back from them.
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
import com.jh.precisecontrolcom.taskengine.net.res.ResFormList;

import java.util.ArrayList;
import java.util.List;

public class FormChoiceListAdapter extends RecyclerView.Adapter<FormChoiceListAdapter.ViewHolder> {
    private List<ResFormList.Form> mdto = new ArrayList<>();
    private Context context;

    public FormChoiceListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the elements rather than keeping the caller's list, so items added to or removed from
     * that list later are not seen here; null leaves the list empty.
     */
    public void setData(List<ResFormList.Form> dto) {
        mdto.clear();
        if (dto != null) {
            mdto.addAll(dto);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_person_online_choice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ResFormList.Form day = mdto.get(position);
        holder.tv_personname.setText(day.getFormName());
        holder.iv_storechoice.setVisibility(View.VISIBLE);
        holder.iv_storechoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeChoiceUi(day);
            }
        });
        holder.atlas_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeChoiceUi(day);
            }
        });
        if (day.isChecked()) {
            holder.iv_storechoice.setImageResource(R.drawable.icon_sendtask_checked);
        } else {
            holder.iv_storechoice.setImageResource(R.drawable.icon_sendtask_check);
        }

    }

    /**
     * Single choice by id: each form whose id equals the tapped one is checked and every other is
     * cleared, e.g. ids 1, 2, 3 and a tap on 2 leaves only 2 checked. getId is called on every
     * form, so no id may be null.
     */
    private void changeChoiceUi(ResFormList.Form day) {
        for (ResFormList.Form form : mdto) {
            if (form.getId().equals(day.getId())) {
                form.setChecked(true);
            } else {
                form.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mdto.size();
    }

    /**
     * Looks up the name text, check icon and clickable row container once per inflated view, so
     * each bind reuses them instead of searching the view tree.
     */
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
