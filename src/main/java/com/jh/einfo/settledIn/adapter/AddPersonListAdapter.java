package com.jh.einfo.settledIn.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jh.einfo.settledIn.net.resp.InListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The responsible persons being added to a store: one row a person with a name field and a phone
 * field. What is typed goes straight into the row's InListEntity.
 */
public class AddPersonListAdapter extends RecyclerView.Adapter<AddPersonListAdapter.ViewHolder> {

    private final Context mContext;
    private final List<InListEntity> inList;
    private final String storeId;

    /** Uses the given list itself, so rows added to it by the screen show after a notify. */
    public AddPersonListAdapter(Context context, List<InListEntity> list, String storeId) {
        this.mContext = context;
        this.inList = list == null ? new ArrayList<InListEntity>() : list;
        this.storeId = storeId;
    }

    /** The persons as typed so far (the same list the adapter shows). */
    public List<InListEntity> getInlist() {
        return inList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = ListRowViews.row(mContext);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        EditText name = new EditText(mContext);
        name.setHint("姓名");
        name.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        EditText phone = new EditText(mContext);
        phone.setHint("手机号");
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        phone.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(name);
        row.addView(phone);
        return new ViewHolder(row, name, phone);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InListEntity entity = inList.get(position);
        if (entity.getEnterId() == null) {
            entity.setEnterId(storeId);
        }
        holder.bind(entity);
    }

    @Override
    public int getItemCount() {
        return inList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final EditText name;
        private final EditText phone;
        private InListEntity entity;

        ViewHolder(LinearLayout row, EditText name, EditText phone) {
            super(row);
            this.name = name;
            this.phone = phone;
            name.addTextChangedListener(new Watcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (entity != null) {
                        entity.setEmpName(s.toString().trim());
                    }
                }
            });
            phone.addTextChangedListener(new Watcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (entity != null) {
                        entity.setEmpTel(s.toString().trim());
                    }
                }
            });
        }

        void bind(InListEntity e) {
            entity = null;
            name.setText(e.getEmpName() == null ? "" : e.getEmpName());
            phone.setText(e.getEmpTel() == null ? "" : e.getEmpTel());
            entity = e;
        }
    }

    private abstract static class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
