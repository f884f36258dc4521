/*
 * Binds each sign-in detail to a Glide-loaded avatar, falling back to a default worker image on
 * error, and a "name time" line whose colour depends on the state. The list is the same object the
 * parent holder fills on expand, so this adapter only reads it.
 */
package com.jh.live.storeenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jh.live.storeenter.model.MoringMachineHistoryEntity;
import com.pelmedor.commonlib.R;

import java.util.List;

public class MoringMachineHistoryItemAdapter extends RecyclerView.Adapter<MoringMachineHistoryItemAdapter.Holder> {
    private Context context;
    private List<MoringMachineHistoryEntity.HistoryDaySummary.HistoryDaySignSumDetails> datas;

    public MoringMachineHistoryItemAdapter(Context context, List<MoringMachineHistoryEntity.HistoryDaySummary.HistoryDaySignSumDetails> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_item_moring_machine_history,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final MoringMachineHistoryEntity.HistoryDaySummary.HistoryDaySignSumDetails item = datas.get(position);
        if (item != null){
            Glide.with(context).load(item.getHeadImg()).error(R.drawable.ic_worker_default).into(holder.ivIcon);
            // A null name or time is printed as the text "null".
            holder.tvNameTime.setText(item.getName() + " " + item.getTime());
            // TextUtils.equals treats null safely: state "1" gives #FF5E637B, and anything else,
            // null included, gives #FFFE5454.
            holder.tvNameTime.setTextColor(Color.parseColor(TextUtils.equals(item.getState(),"1") ? "#FF5E637B":"#FFFE5454"));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero cells.
        return datas != null ?  datas.size() : 0;
    }

    class Holder extends RecyclerView.ViewHolder{
        private ImageView ivIcon;
        private TextView tvNameTime;
        public Holder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvNameTime = itemView.findViewById(R.id.tv_name_time);
        }
    }
}
