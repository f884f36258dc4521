/*
 * Lists store roles by name, each with a visible check icon whose image follows the role's checked
 * flag. setData copies the roles into the adapter's list and redraws. Taps on the icon or the row
 * both go to changeChoiceUi, which redraws every row, and each bind then reads isChecked afresh to
 * choose the checked or unchecked image.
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
import com.jh.precisecontrolcom.taskengine.model.StoreRole;

import java.util.ArrayList;
import java.util.List;

public class RoleChoiceListAdapter extends RecyclerView.Adapter<RoleChoiceListAdapter.ViewHolder> {
    private List<StoreRole.Role> mdto = new ArrayList<>();
    private Context context;

    public RoleChoiceListAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list clears the rows; otherwise the role objects are shared with the caller, so flags
     * set on them elsewhere show after the next redraw.
     */
    public void setData(List<StoreRole.Role> dto) {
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
        StoreRole.Role day = mdto.get(position);
        holder.tv_personname.setText(day.getRoleName());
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
        // Both images are set explicitly on every bind so a reused holder never keeps the previous
        // role's icon.
        if (day.isChecked()) {
            holder.iv_storechoice.setImageResource(R.drawable.icon_sendtask_checked);
        } else {
            holder.iv_storechoice.setImageResource(R.drawable.icon_sendtask_check);
        }

    }

    /**
     * Rebinds every row, so each icon again reflects its role's current checked flag.
     */
    private void changeChoiceUi(StoreRole.Role day) {
        notifyDataSetChanged();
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
