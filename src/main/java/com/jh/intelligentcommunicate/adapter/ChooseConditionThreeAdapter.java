/*
 * Horizontal row of sub-labels for one grouped label, with the first sub-label acting as "all".
 * Selection is stored in each labelSubList's isSelected flag. A click toggles the tapped item,
 * keeps "all" consistent with the others, redraws every row and posts a
 * GetPartWithFormEventBusBean on EventControler. refreshData must be given the list before clicks
 * can work, since it sets the "all" item.
 */
package com.jh.intelligentcommunicate.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.eventControler.EventControler;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.eventbus.GetPartWithFormEventBusBean;
import com.jh.intelligentcommunicate.model.ChooseThreeModel;
import com.jh.util.LogUtil;

import java.util.List;

public class ChooseConditionThreeAdapter extends RecyclerView.Adapter<ChooseConditionThreeAdapter.CCVh> {
    private Context context;
    private List<ChooseThreeModel.labelSubList> datas;
    /**
     * The first sub-label, marked isAll by refreshData; it stays null until a non-empty list
     * arrives.
     */
    public ChooseThreeModel.labelSubList all;

    public ChooseConditionThreeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public CCVh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CCVh(LayoutInflater.from(context).inflate(R.layout.item_list_choose_condition_content, null));
    }

    @Override
    public void onBindViewHolder(CCVh holder, final int position) {
        // Made final so the click listener flips the flags of this exact model.
        final ChooseThreeModel.labelSubList m = datas.get(position);
        String name = m.getLabelSubName();
        if (!TextUtils.isEmpty(name)) {
            holder.tv_lable.setText(name);
        } else {
            holder.tv_lable.setText("");
        }
        holder.tv_lable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deselecting "all" clears every item; deselecting any other item clears only the
                // "all" flag.
                if (m.isSelected) {
                    m.isSelected = false;
                    if (m.isAll) {
                        for (ChooseThreeModel.labelSubList item : datas) {
                            item.isSelected = false;
                        }
                    } else {
                        all.isSelected = false;
                    }

                } else {
                    // With items [all, A, B] and A already selected, tapping B leaves no
                    // unselected non-all item, so "all" becomes selected too. Tapping "all"
                    // selects every item.
                    m.isSelected = true;
                    if (!m.isAll) {
                        boolean isAllSelected = true;
                        for (ChooseThreeModel.labelSubList p : datas) {
                            LogUtil.println("---------" + position + "--" + p.isSelected);
                            if (!p.isAll && !p.isSelected) {
                                isAllSelected = false;
                                break;
                            }
                        }
                        if (isAllSelected) {
                            all.isSelected = true;
                        }
                    } else {
                        for (ChooseThreeModel.labelSubList n : datas) {
                            n.isSelected = true;
                        }
                    }
                }
                // Other items' flags may have changed, so every row is redrawn, and listeners are
                // told after each click.
                notifyDataSetChanged();
                EventControler.getDefault().post(new GetPartWithFormEventBusBean());
            }
        });


        // Styling is redone from the flag on each bind so recycled rows never keep a stale look.
        if (m.isSelected) {
            holder.tv_lable.setBackgroundResource(R.drawable.shape_choose_lable_select);
            holder.tv_lable.setTextColor(Color.parseColor("#599199"));
            holder.iv_select.setVisibility(View.VISIBLE);
        } else {
            holder.tv_lable.setBackgroundResource(R.drawable.shape_choose_lable_no_select);
            holder.tv_lable.setTextColor(Color.parseColor("#5E637B"));
            holder.iv_select.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public class CCVh extends RecyclerView.ViewHolder {
        TextView tv_lable;
        ImageView iv_select;

        public CCVh(View itemView) {
            super(itemView);
            tv_lable = (TextView) itemView.findViewById(R.id.tv_lable);
            iv_select = (ImageView) itemView.findViewById(R.id.iv_select);
        }
    }

    /**
     * Marks the first element isAll on the shared model object. A null or empty list leaves the
     * previous "all" reference unchanged.
     */
    public void refreshData(List<ChooseThreeModel.labelSubList> labelSubList) {
        datas = labelSubList;
        if (labelSubList != null && labelSubList.size() > 0) {
            all = labelSubList.get(0);
            all.isAll = true;
        }
        notifyDataSetChanged();
    }
}
