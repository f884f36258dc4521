/*
 * Shows roles grouped by getOperName and lets the user tick them, reporting group-wide tick
 * changes to a RoleItemAllChecdedListener. setData fills mdto with the caller's own StoreRoleDiy
 * objects, so ticks made here change the caller's data. onBindViewHolder draws a spacer row or a
 * selectable row depending on isExpanded. Each tap goes through changeChoiceUi, which flips the
 * flag, notifies the listener and redraws every row.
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
import com.jh.precisecontrolcom.taskengine.listener.RoleItemAllChecdedListener;
import com.jh.precisecontrolcom.taskengine.model.StoreRoleDiy;
import com.jh.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class StoreRoleChoiceListAdapter extends RecyclerView.Adapter<StoreRoleChoiceListAdapter.ViewHolder> {
    private List<StoreRoleDiy> mdto = new ArrayList<>();
    private Context context;
    RoleItemAllChecdedListener allCheckListener;
    public StoreRoleChoiceListAdapter( Context context,RoleItemAllChecdedListener allCheckListener) {
        this.context=context;
        this.allCheckListener=allCheckListener;
    }

    /**
     * Replaces the contents; null leaves the adapter empty.
     */
    public void setData(List<StoreRoleDiy> dto) {
        mdto.clear();
        if (dto != null){
            mdto.addAll(dto);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater=LayoutInflater.from(parent.getContext());
        View view=inflater.inflate(R.layout.item_search_person_online_choice,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final StoreRoleDiy day = mdto.get(position);
        // Expanded rows become group spacers: the first row of each operName run is 10dp tall and
        // shows item_bottom, and the rest shrink to zero height. Example: operNames A, A, B all
        // expanded give 10dp, 0, 10dp.
        if(day.isExpanded()){
            int height=0;
            // The previous row's operName marks the start of a run; position 0 is tested first, so
            // index -1 is never read.
            if(position==0|| (position!=0&&mdto.size()>1)&&!mdto.get(position).getOperName().equals(mdto.get(position-1).getOperName())){
                holder.item_bottom.setVisibility(View.VISIBLE);
                holder.atlas_item.setVisibility(View.GONE);
                height=10;
            }else{
                holder.item_bottom.setVisibility(View.GONE);
                holder.atlas_item.setVisibility(View.VISIBLE);
            }
            ViewGroup.LayoutParams layoutParams = holder.atlas_swipe.getLayoutParams();
            layoutParams.height= DensityUtil.dip2px(context,height);
            holder.atlas_swipe.setLayoutParams(layoutParams);
        }else{
            holder.item_bottom.setVisibility(View.GONE);
            holder.atlas_item.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = holder.atlas_swipe.getLayoutParams();
            layoutParams.height = holder.defaultHeight;
            holder.atlas_swipe.setLayoutParams(layoutParams);
            holder.tv_personname.setText(day.getRoleName());
            holder.iv_storechoice.setVisibility(View.VISIBLE);
            // The tick icon and the whole row toggle the same role, using the position captured at
            // bind time.
            holder.iv_storechoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeChoiceUi(day,  position);
                }
            });
            holder.atlas_swipe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeChoiceUi(day,  position);
                }
            });
            if(day.isChecked()||day.isCheckAll()){
                holder.iv_storechoice.setImageResource(R.drawable.icon_sendtask_checked);
            }else{
                holder.iv_storechoice.setImageResource(R.drawable.icon_sendtask_check);
            }
        }
    }
    /**
     * Flips isChecked on roles sharing day's operName and roleId, and tracks whether every role of
     * that operName is now ticked. It reports type 3 when the group is fully ticked, type 2 when
     * it is not but day has isCheckAll, and nothing otherwise. day's operName and each group
     * member's roleId must be non-null.
     */
    private void changeChoiceUi(StoreRoleDiy day, int position) {
        boolean isAllCheck=true;
        for(StoreRoleDiy role:mdto){
            if(day.getOperName().equals(role.getOperName())){
                if(role.getRoleId().equals(day.getRoleId())){
                    role.setChecked(!role.isChecked());
                }
                if(!role.isChecked()){
                    isAllCheck=false;
                }
            }
        }

        if(isAllCheck){
            allCheckListener.allItemChecded(position,3);
        }else if(day.isCheckAll()&&!isAllCheck){
            allCheckListener.allItemChecded(position,2);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mdto.size();
    }
    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_personname;
        ImageView iv_storechoice;
        private RelativeLayout atlas_swipe;
        private View item_bottom;
        private RelativeLayout atlas_item;
        private int defaultHeight;
        public ViewHolder(View view){
            super(view);
            tv_personname = (TextView)view.findViewById(R.id.tv_personname);
            iv_storechoice = (ImageView)view.findViewById(R.id.iv_storechoice);
            atlas_swipe = (RelativeLayout) view.findViewById(R.id.atlas_swipe);
            // Read before any binding changes it, so normal rows can return to the layout's own
            // height.
            defaultHeight = atlas_swipe.getLayoutParams().height;
            item_bottom=view.findViewById(R.id.item_bottom);
            atlas_item=view.findViewById(R.id.atlas_item);
        }
    }
}
