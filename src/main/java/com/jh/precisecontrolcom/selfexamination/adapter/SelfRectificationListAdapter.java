/*
 * Binds self-rectification records to RecyclerView rows showing the store and rectification
 * number, end time, examiner, a coloured state badge and a source label. Each record's state code
 * feeds three parallel lookups (badge text, background drawable, text colour) that have to stay in
 * step, while its source code picks both the label and the label colour. Tapping a row's line
 * layout reads the record at the holder's current adapter position and opens
 * ReorganizeControlActivity with a type derived from the state and a patrol-button flag derived
 * from the source. setData swaps in a new list by reference and redraws every row.
 */
package com.jh.precisecontrolcom.selfexamination.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.selfexamination.activitys.ReorganizeControlActivity;
import com.jh.precisecontrolcom.selfexamination.model.ReorganizeData;
import com.jh.precisecontrolcom.selfexamination.net.dto.SelfRectificationListDto;
import com.jh.publicintelligentsupersion.utils.RecycleViewDivider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelfRectificationListAdapter extends RecyclerView.Adapter<SelfRectificationListAdapter.ViewHolder> {

    private Context context;
    /**
     * Backing list read by onBindViewHolder, getItemCount and the click handler; getItemCount
     * reports 0 while it is null, so no row is bound from a null list.
     */
    private List<SelfRectificationListDto.SelfReform> mdto;
    private RecycleViewDivider recycleViewDivider;
    private TaskSelfCheckDoStateListAdapter taskDetailListImageAdapter;
    private Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();
    private AdapterView.OnItemClickListener mClickListener;
    private String fromWhichPage;


    public SelfRectificationListAdapter(Context context, List<SelfRectificationListDto.SelfReform> dto, String fromWhichPage) {
        this.context = context;
        this.mdto = dto;
        this.fromWhichPage = fromWhichPage;
    }

    /**
     * A null argument is ignored and the current rows stay on screen; a non-null list replaces the
     * reference, without copying it, and notifyDataSetChanged rebinds every visible row.
     */
    public void setData(List<SelfRectificationListDto.SelfReform> model) {
        if (model != null) {
            this.mdto = model;
            notifyDataSetChanged();
        }
    }

    @Override
    public SelfRectificationListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_reform_self, parent, false);
        return new SelfRectificationListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelfRectificationListAdapter.ViewHolder holder, int position) {
        final SelfRectificationListDto.SelfReform taskOverViewDto = mdto.get(position);
        // Title uses the store_rectification_num format with the store name then the rectification
        // number; the click handler builds the same string for the activity title.
        holder.reform_item_option.setText(String.format(context.getResources().getString(R.string.store_rectification_num),taskOverViewDto.getStoreName(), taskOverViewDto.getReformNum()));
        holder.reform_item_time.setText(taskOverViewDto.getReformEndTime());
        holder.reform_item_status.setText(getText(taskOverViewDto.getReformState()));
        // Background and colour come from separate lookups keyed on the same state; for example
        // state "3" gives border_reform_check_ff9f23 and self_inspect_ff9f23.
        holder.reform_item_status.setBackgroundResource(getBgResource(taskOverViewDto.getReformState()));
        // getTextColor returns a colour resource id, so ContextCompat.getColor resolves it to a
        // colour value before setTextColor.
        holder.reform_item_status.setTextColor(ContextCompat.getColor(context,getTextColor(taskOverViewDto.getReformState())));
        holder.reform_item_person.setText(taskOverViewDto.getExamineUserName());
        holder.reform_item_source.setText(getSource(taskOverViewDto.getReformSource()));
        // The test compares the translated label, not the code, so only source "3" rows turn red;
        // every other source, including unknown codes that get an empty label, uses rgb2f3856.
        // Renaming that label in getSource changes this check too.
        if (getSource(taskOverViewDto.getReformSource()).equals("执法整改")){
            holder.reform_item_source.setTextColor(Color.RED);
        } else {
            holder.reform_item_source.setTextColor(context.getResources().getColor(R.color.rgb2f3856));
        }
        holder.reform_item_source.setText( getSource(taskOverViewDto.getReformSource()));
    }

    /**
     * "1" maps to ff6a43, "2" and "4" to 2cd773, "3" to ff9f23. A null or unknown state falls back
     * to the 2cd773 border, while getTextColor falls back to self_inspect_99a0b6 instead.
     */
    private int getBgResource(String status) {
        if ("1".equals(status)) {
            return R.drawable.border_reform_check_ff6a43;
        } else if ("2".equals(status)||"4".equals(status)) {
            return R.drawable.border_reform_check_2cd773;
        } else if ("3".equals(status)) {
            return R.drawable.border_reform_check_ff9f23;
        }
        return R.drawable.border_reform_check_2cd773;
    }

    private int getTextColor(String status) {
        if ("1".equals(status)) {
            return R.color.self_inspect_FF6A34;
        } else if ("2".equals(status)||"4".equals(status)) {
            return R.color.rgb2cd773;
        } else if ("3".equals(status)) {
            return R.color.self_inspect_ff9f23;
        }
        return R.color.self_inspect_99a0b6;
    }

    /**
     * Calling equals on the literal keeps a null state from throwing; "2" and "4" share one label,
     * and a null or unknown state yields an empty badge text.
     */
    private String getText(String status) {
        String statusText = "";
        if ("1".equals(status)) {
            statusText = "待整改";
        } else if ("2".equals(status) || "4".equals(status)) {
            statusText = "已整改";
        } else if ("3".equals(status)) {
            statusText = "已超期";
        }
        return statusText;
    }

    /**
     * Matching is exact string equality on "0" to "4", so a code such as "03" or null gets an
     * empty label.
     */
    private String getSource(String source) {
        String statusText = "";
        if ("0".equals(source)) {
            statusText = "自改自查";
        } else if ("1".equals(source)) {
            statusText = "电子巡查";
        } else if ("2".equals(source)) {
            statusText = "AI智能巡查";
        } else if ("3".equals(source)) {
            statusText = "执法整改";
        } else if ("4".equals(source)) {
            statusText = "巡查整改";
        }
        return statusText;
    }

    @Override
    public int getItemCount() {
        return mdto != null && mdto.size() > 0 ? mdto.size() : 0;
    }

    /**
     * Non-static so onClick can reach the adapter's mdto and context.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView reform_item_option;
        private TextView reform_item_person;
        private TextView reform_item_source;
        private TextView reform_item_time;
        private TextView reform_item_status;

        private LinearLayout reform_item_line;

        public ViewHolder(View view) {
            super(view);

            reform_item_option = (TextView) view.findViewById(R.id.reform_item_option);
            reform_item_person = (TextView) view.findViewById(R.id.reform_item_person);
            reform_item_source = (TextView) view.findViewById(R.id.reform_item_source);
            reform_item_time = (TextView) view.findViewById(R.id.reform_item_time);
            reform_item_status = (TextView) view.findViewById(R.id.reform_item_status);
            reform_item_line = (LinearLayout) view.findViewById(R.id.reform_item_line);

            // Only reform_item_line is registered for clicks, so onClick is reached only through
            // that view.
            reform_item_line.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION while the row is being removed or laid out;
            // the size check also covers a click that arrives after setData has put in a shorter
            // list.
            int position = this.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION || mdto == null || position >= mdto.size()) {
                return;
            }
            SelfRectificationListDto.SelfReform taskOverViewDto = mdto.get(position);
            ReorganizeData reorganizeData = new ReorganizeData(taskOverViewDto.getReformStartTime(),taskOverViewDto.getReformEndTime(),taskOverViewDto.getExamineUserName(),taskOverViewDto.getId());
            // True only for sources "3" and "4"; "0" to "2", null and any other code all give
            // false.
            boolean isShowPatrolBtn ;
            if ("0".equals(taskOverViewDto.getReformSource()) || "1".equals(taskOverViewDto.getReformSource()) || "2".equals(taskOverViewDto.getReformSource())) {
                isShowPatrolBtn = false;
            } else if ("3".equals(taskOverViewDto.getReformSource()) || "4".equals(taskOverViewDto.getReformSource())){
                isShowPatrolBtn = true;
            } else {
                isShowPatrolBtn = false;
            }
            // The arguments are the type from getReorganizeType, the same formatted title as the
            // row, the record id, its raw source code, the patrol flag and true;
            // StoreHistoryAdapter passes false in that last position.
            ReorganizeControlActivity.toStartAcitivty(context,getReorganizeType(taskOverViewDto.getReformState()), String.format(context.getResources().getString(R.string.store_rectification_num),taskOverViewDto.getStoreName(), taskOverViewDto.getReformNum()), taskOverViewDto.getId(),taskOverViewDto.getReformSource(),isShowPatrolBtn,true);
        }
    }

    /**
     * "1" maps to 6, "2" and "4" to 7, "3" to 8, and null or unknown states fall back to 6 like
     * "1"; for example a state "4" record opens with type 7.
     */
    private int getReorganizeType(String status) {
        if ("1".equals(status)) {
            return 6;
        } else if ("2".equals(status)) {
            return 7;
        } else if ("3".equals(status)) {
            return 8;
        } else if ("4".equals(status)) {
            return 7;
        }
        return 6;
    }
}
