/*
 * Shows one row per day, with its date and counts of checked, passed and failed staff. An arrow
 * expands a nested three-column grid of that day's sign-in details. Each Holder owns its own
 * detail list and inner adapter, and expanding copies the day's details into that list. The
 * expanded flag lives on the holder, and the detail list is shared by reference with the inner
 * adapter, so filling it and then notifying is enough to redraw the grid.
 */
package com.jh.live.storeenter.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.live.storeenter.model.MoringMachineHistoryEntity;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class MoringMachineHistoryAdapter extends RecyclerView.Adapter<MoringMachineHistoryAdapter.Holder> {

    private Context context;
    private List<MoringMachineHistoryEntity.HistoryDaySummary> datas;

    public MoringMachineHistoryAdapter(Context context, List<MoringMachineHistoryEntity.HistoryDaySummary> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_moring_machine_history,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final MoringMachineHistoryEntity.HistoryDaySummary entity = datas.get(position);
        // The collapse reset runs before the null check, so a null day still shows collapsed but
        // keeps the previous texts.
        holder.up = false;
        holder.ivArrow.setImageResource(R.drawable.ic_mor_machine_history_down);
        holder.recyclerView.setVisibility(View.GONE);
        if (entity != null){
            holder.tvDate.setText(entity.getDate());
            // %d needs getStaffNum, getYesNum and getNoNum to return integer types; any other type
            // makes String.format throw IllegalFormatConversionException.
            holder.tvCheckCount.setText(String.format("晨检%d人",entity.getStaffNum()));
            holder.tvQualitifiedCount.setText(String.format("合格%d人",entity.getYesNum()));
            holder.tvUnQualitifiedCount.setText(String.format("不合格%d人",entity.getNoNum()));
            holder.ivArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A day with null or empty details ignores the tap, and the arrow stays down.
                    if (entity.getHistoryDaySignSumDetails() == null || entity.getHistoryDaySignSumDetails().size() <=0){
                        return;
                    }
                    // up true means the grid is open, so it is closed. Otherwise it opens and is
                    // refilled: clear before addAll keeps a second expansion from duplicating
                    // rows. The flag is flipped after either branch.
                    if(holder.up){
                        holder.ivArrow.setImageResource(R.drawable.ic_mor_machine_history_down);
                        holder.recyclerView.setVisibility(View.GONE);
                    }else{
                        holder.ivArrow.setImageResource(R.drawable.ic_mor_machine_history_up);
                        holder.recyclerView.setVisibility(View.VISIBLE);
                        holder.datas.clear();
                        holder.datas.addAll(entity.getHistoryDaySignSumDetails());
                        holder.adapter.notifyDataSetChanged();
                    }
                    holder.changeArrowDirection();

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class Holder extends RecyclerView.ViewHolder{
        private TextView tvDate,tvCheckCount,tvQualitifiedCount,tvUnQualitifiedCount;
        private ImageView ivArrow;
        private RecyclerView recyclerView;
        private List<MoringMachineHistoryEntity.HistoryDaySummary.HistoryDaySignSumDetails> datas;
        private MoringMachineHistoryItemAdapter adapter;
        private final GridLayoutManager layoutManager;
        /**
         * The expanded state belongs to the holder, not to the day, so it is reset to collapsed
         * whenever the holder is bound to a position.
         */
        private boolean up;
        public Holder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvCheckCount = itemView.findViewById(R.id.tv_check_count);
            tvQualitifiedCount = itemView.findViewById(R.id.tv_qualified_count);
            tvUnQualitifiedCount = itemView.findViewById(R.id.tv_unqualified_count);
            ivArrow = itemView.findViewById(R.id.iv_arrow);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            // Three columns. Any IndexOutOfBoundsException raised during layout is printed and
            // swallowed, so that layout pass is skipped instead of crashing.
            layoutManager = new GridLayoutManager(context,3){
                @Override
                public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                    try {
                        super.onLayoutChildren(recycler, state);
                    } catch (IndexOutOfBoundsException e) {
                       e.printStackTrace();
                    }
                }
            };
            recyclerView.setLayoutManager(layoutManager);
            datas = new ArrayList<>();
            adapter = new MoringMachineHistoryItemAdapter(context,datas);
            recyclerView.setAdapter(adapter);

            // Each grid cell gets 10dp of top and right spacing and none on the left or bottom.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.set(0,dp2px(10),dp2px(10),0);
                }
            });
        }

        public void changeArrowDirection() {
            up = !up;
        }

    }

    /**
     * Screen densityDpi, cached on first use; 0 means it has not been read yet.
     */
    private float densityDpi;
    public  int dp2px(int dp) {
        if (densityDpi == 0) {
            // Reads the system display metrics rather than the context's.
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            densityDpi = displayMetrics.densityDpi;
        }
        // densityDpi is a float, so the division is not truncated. Example: 480 dpi gives 3.0, and
        // 10dp gives 30 + 0.5 = 30.5, cast to 30px.
        return (int) (dp * (densityDpi / 160) + 0.5f);
    }
}
