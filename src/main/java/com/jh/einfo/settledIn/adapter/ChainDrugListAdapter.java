/*
 * Shows a single-choice list of chain drug entries, each with a name and a check icon. The check
 * state lives on each ContentBean, and binding a checked row also records its name and id, which
 * getName and getId then return. A drugId given to the constructor pre-checks the matching entry.
 * That lasts until the user taps any icon, which clears drugId, unchecks every bean, checks the
 * tapped one, calls OnUpdateButton.updateBtn and rebinds all rows.
 */
package com.jh.einfo.settledIn.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.einfo.R;
import com.jh.einfo.settledIn.entity.ResChainDrugListDto;

import java.util.ArrayList;
import java.util.List;

public class ChainDrugListAdapter extends RecyclerView.Adapter<ChainDrugListAdapter.ViewHolder> {
    private List<ResChainDrugListDto.ContentBean> list = new ArrayList<>();
    private Context context;
    private String drugId;
    private String name;
    private String checkedId;
    private OnUpdateButton onUpdateButton;

    public ChainDrugListAdapter(Context context, List<ResChainDrugListDto.ContentBean> listDtos, String id) {
        this.context = context;
        // The caller's list is kept by reference, so the check flags set here are written onto the
        // caller's beans.
        this.list = listDtos;
        this.drugId = id;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.chain_drug_list_item_layout, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.tvDrugName.setText(list.get(position).getName());

        if (!TextUtils.isEmpty(drugId)) {
            // This only sets the flag to true, never false, so the preselected entry is re-checked
            // on each bind while drugId is non-null.
            if(drugId.equals(list.get(position).getId())){
                list.get(position).setCheck(true);
            }
        }
        if (list.get(position).isCheck()) {
            viewHolder.ivDrugCheck.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_entity_check));
            // name and checkedId hold the last checked row that was bound, not a separate record
            // of the selection.
            name = list.get(position).getName();
            checkedId = list.get(position).getId();
        } else {
            viewHolder.ivDrugCheck.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_entity_uncheck));
        }
        viewHolder.ivDrugCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing drugId stops the bind step from re-checking the preselected entry after
                // the user picks another one.
                drugId = null;
                // 先全部取消勾选
                for (ResChainDrugListDto.ContentBean bean : list) {
                    bean.setCheck(false);
                }
                list.get(position).setCheck(true);
                // updateButtonListener must have been called before any tap, because updateBtn is
                // invoked without a null check.
                onUpdateButton.updateBtn();
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvDrugName;
        private final ImageView ivDrugCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDrugName = (TextView) itemView.findViewById(R.id.tv_drug_name);
            ivDrugCheck = (ImageView) itemView.findViewById(R.id.iv_drug_check);
        }
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return checkedId;
    }

    public void updateButtonListener(OnUpdateButton listener) {
        this.onUpdateButton = listener;
    }

    public interface OnUpdateButton {
        void updateBtn();
    }
}
