/*
 * Shows a list of day choices as text labels and lets the user check several of them. setData
 * copies the items in and redraws. When isCanEdit is true a tap on a row flips that item's checked
 * flag and redraws; each bind then paints a checked item as white text on a round border and an
 * unchecked one as dark text with no background.
 */
package com.jh.precisecontrolcom.taskengine.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.taskengine.model.ChoiceDay;

import java.util.ArrayList;
import java.util.List;

public class StoreDateChoiceAdapter extends RecyclerView.Adapter<StoreDateChoiceAdapter.ViewHolder> {
    private List<ChoiceDay> mdto = new ArrayList<>();
    private Context context;
    private boolean isCanEdit;

    public StoreDateChoiceAdapter(Context context, boolean isCanEdit) {
        this.context = context;
        this.isCanEdit = isCanEdit;
    }

    public void setData(List<ChoiceDay> dto) {
        mdto.clear();
        if (dto != null) {
            mdto.addAll(dto);
        }
        notifyDataSetChanged();
    }

    public interface AreaSelectListener {
        void areaSelectEd(ChoiceDay area);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_store_day_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ChoiceDay day = mdto.get(position);
        holder.tv_name.setText(day.getKey());

        // No listener is attached when editing is off; because isCanEdit never changes after
        // construction, no holder gets one from an earlier bind.
        if (isCanEdit) {
            holder.ll_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips only this item, so several days can be checked at once; the flag lives
                    // on the ChoiceDay object the caller passed in.
                    day.setCheckEd(!day.isCheckEd());
                    notifyDataSetChanged();
                }
            });
        }
        int textColor;
        int bgResource;
        if (day.isCheckEd()) {
            textColor = ContextCompat.getColor(context, R.color.white);
            bgResource = R.drawable.border_sendtask_round;
        } else {
            textColor = ContextCompat.getColor(context, R.color.self_inspect_2F3856);
            // Zero as the resource removes the background, so a reused row that showed a checked
            // day loses its border.
            bgResource = 0;
        }
        holder.tv_name.setTextColor(textColor);
        holder.tv_name.setBackgroundResource(bgResource);
    }

    @Override
    public int getItemCount() {
        return mdto.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        private LinearLayout ll_name;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            ll_name = (LinearLayout) view.findViewById(R.id.ll_name);
        }
    }
}
