/*
 * Shows area names as a single-choice list. Tapping a name marks that area as the only checked
 * one, redraws all rows so their colours update, and then passes the area to the
 * AreaSelectListener. The checked flag lives on the caller's own AreaLevel objects.
 */
package com.jh.precisecontrolcom.taskengine.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.taskengine.model.AreaLevel;

import java.util.ArrayList;
import java.util.List;

public class StoreSearchAreaAdapter extends RecyclerView.Adapter<StoreSearchAreaAdapter.ViewHolder> {
    private List<AreaLevel> mdto = new ArrayList<>();
    private Context context;
    private AreaSelectListener selectListener;
    public StoreSearchAreaAdapter( Context context,AreaSelectListener selectListener) {
        this.context=context;
        this.selectListener=selectListener;
    }

    /**
     * Replaces the list; null leaves it empty.
     */
    public void setData(List<AreaLevel> dto) {
        mdto.clear();
        if (dto != null){
            mdto.addAll(dto);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater=LayoutInflater.from(parent.getContext());
        View view=inflater.inflate(R.layout.item_search_store_pow_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AreaLevel areaLevel= mdto.get(position);
        holder.tv_name.setText(areaLevel.getName());
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flags change before the callback, so the listener already sees the new
                // selection.
                changeSelect(areaLevel);
                notifyDataSetChanged();
                selectListener.areaSelectEd(areaLevel);
            }
        });
        int textColor;
        // Every bind sets one of the two colours, so a recycled row never keeps a stale colour.
        if (areaLevel.isCheckEd()) {
            textColor = ContextCompat.getColor(context, R.color.self_inspect_599199);
        } else {
            textColor = ContextCompat.getColor(context, R.color.self_inspect_5E637B);
        }
        holder. tv_name.setTextColor(textColor);
    }

    /**
     * Sets checkEd on every area whose code equals the tapped one and clears it on all others, so
     * areas sharing a code are checked together. Each area's code must be non-null, or equals
     * throws.
     */
    private void changeSelect(AreaLevel  areaLevel) {
        for(AreaLevel area:mdto){
            if(area.getCode().equals(areaLevel.getCode())){
                area.setCheckEd(true);
            }else{
                area.setCheckEd(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mdto.size();
    }
    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_name;
        public ViewHolder(View view){
            super(view);
            tv_name = (TextView)view.findViewById(R.id.tv_name);
        }
    }
    public interface AreaSelectListener {
        void areaSelectEd(AreaLevel  areaLevel);
    }
}
