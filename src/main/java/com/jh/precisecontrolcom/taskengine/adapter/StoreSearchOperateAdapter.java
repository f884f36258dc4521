/*
 * Shows business operations as a single-choice list. Tapping one marks it as the only checked
 * operation by business id, redraws all rows and reports it to the OperateSelectListener with the
 * type string from the latest setData call. Selection state is kept on the caller's own
 * ResOperate.Operate objects.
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
import com.jh.precisecontrolcom.taskengine.net.res.ResOperate;

import java.util.ArrayList;
import java.util.List;

public class StoreSearchOperateAdapter extends RecyclerView.Adapter<StoreSearchOperateAdapter.ViewHolder> {
    private List<ResOperate.Operate> mdto = new ArrayList<>();
    private Context context;
    private OperateSelectListener selectListener;
    /**
     * Set only by setData and read at click time, so a click reports the type of the most recent
     * data load.
     */
    private String type;
    public StoreSearchOperateAdapter( Context context, OperateSelectListener selectListener) {
        this.context=context;
        this.selectListener=selectListener;
    }

    /**
     * type is stored even when dto is null, which leaves the adapter empty.
     */
    public void setData(List<ResOperate.Operate> dto,String type) {
        this.type =type;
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
        final ResOperate.Operate operate= mdto.get(position);
        holder.tv_name.setText(operate.getBusinessName());
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flags are updated and rows redrawn before the listener runs, so it sees the new
                // selection.
                changeSelect(operate);
                notifyDataSetChanged();
                selectListener.operateSelectEd(operate,StoreSearchOperateAdapter.this.type);
            }
        });
        int textColor;
        // Every bind sets a colour, so recycled rows never keep the previous one.
        if (operate.isCheckEd()) {
            textColor = ContextCompat.getColor(context, R.color.self_inspect_599199);
        } else {
            textColor = ContextCompat.getColor(context, R.color.self_inspect_5E637B);
        }
        holder. tv_name.setTextColor(textColor);
    }

    /**
     * Checks every operation whose business id equals the tapped one and clears the rest, so equal
     * ids are checked together. getBusinessId must be non-null for each item.
     */
    private void changeSelect(ResOperate.Operate  areaLevel) {
        for(ResOperate.Operate area:mdto){
            if(area.getBusinessId().equals(areaLevel.getBusinessId())){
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
    public interface OperateSelectListener {
        void operateSelectEd(ResOperate.Operate  operate,String type);
    }
}
