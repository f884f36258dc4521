/*
 * Shows employee rows with name and phone and lets the user delete them, keeping the deleted rows'
 * ids. The adapter holds the caller's list object, so each delete removes the entry from that same
 * list. Ids build up in ids in deletion order and are read back through getIds.
 */
package com.jh.einfo.settledIn.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.einfo.R;
import com.jh.einfo.settledIn.entity.ResGetPersonListDto;

import java.util.ArrayList;
import java.util.List;

public class PersonListAdapter extends RecyclerView.Adapter<PersonListAdapter.ViewHolder> {

    private List<ResGetPersonListDto.DataEntity> list = new ArrayList<>();
    /**
     * Ids of deleted rows. The adapter never clears this list.
     */
    private List<String> ids = new ArrayList<>();
    private Context context;


    public PersonListAdapter(Context context, List<ResGetPersonListDto.DataEntity> result) {
        this.context = context;
        list = result;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.store_addperson_item, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        viewHolder.tvAddPersonName.setText(list.get(i).getEmpName());
        viewHolder.tvAddPersonPhone.setText(list.get(i).getEmpTel());
        viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is recorded before removal, because list.remove(i) shifts later entries
                // down. The full refresh then rebinds every row, so each delete listener gets its
                // new index.
                ids.add(list.get(i).getId());
                list.remove(i);
                notifyDataSetChanged();
            }
        });

    }

    public List<String> getIds() {
        return ids;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list==null?0:list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvAddPersonName;
        private final TextView tvAddPersonPhone;
        private final ImageView ivDelete;

        public ViewHolder(View view) {
            super(view);
            tvAddPersonName = (TextView) view.findViewById(R.id.tv_addperson_name);
            tvAddPersonPhone = (TextView) view.findViewById(R.id.tv_addperson_phone);
            ivDelete = (ImageView) view.findViewById(R.id.iv_person_delete);
        }
    }

}
