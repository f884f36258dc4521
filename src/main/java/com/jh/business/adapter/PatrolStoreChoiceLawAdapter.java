package com.jh.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.business.model.ReturnLawStoreType;
import com.jh.business.model.ReturnParentLawStoreType;
import com.jh.patrol.interfaces.OnTipsGroupItemClick;
import com.jh.patrol.view.TipsGroupView;

import java.util.ArrayList;
import java.util.List;

/**
 * The business types of the enforcement filter: a row a type, with its sub-types as tags. The
 * first tag of each type is its "all" entry; choosing it clears the others, choosing another
 * clears it. Built in code.
 */
public class PatrolStoreChoiceLawAdapter extends RecyclerView.Adapter<PatrolStoreChoiceLawAdapter.ViewHolder> {
    private final Context context;
    private List<ReturnParentLawStoreType> data = new ArrayList<>();

    public PatrolStoreChoiceLawAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ReturnParentLawStoreType> data) {
        this.data = data == null ? new ArrayList<ReturnParentLawStoreType>() : data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(context);
        row.addView(name);
        TipsGroupView<ReturnLawStoreType> tags = new TipsGroupView<>(context);
        row.addView(tags);
        return new ViewHolder(row, name, tags);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ReturnParentLawStoreType type = data.get(position);
        holder.name.setText(type.getName());
        bindTags(holder, type);
    }

    private void bindTags(final ViewHolder holder, final ReturnParentLawStoreType type) {
        final List<ReturnLawStoreType> subTypes = type.getTypeList() == null ? new ArrayList<ReturnLawStoreType>() : type.getTypeList();
        List<String> names = new ArrayList<>();
        List<Boolean> checks = new ArrayList<>();
        for (ReturnLawStoreType sub : subTypes) {
            names.add(sub.getName());
            checks.add(sub.isCheck());
        }
        holder.tags.initViews(names, checks, subTypes, new OnTipsGroupItemClick() {
            @Override
            public void onClick(int position, Object t) {
                ReturnLawStoreType sub = (ReturnLawStoreType) t;
                boolean check = !sub.isCheck();
                if (TextUtils.isEmpty(sub.getId())) {
                    for (ReturnLawStoreType other : subTypes) {
                        other.setCheck(false);
                    }
                } else if (!subTypes.isEmpty()) {
                    subTypes.get(0).setCheck(false);
                }
                sub.setCheck(check);
                bindTags(holder, type);
            }

            @Override
            public void onClick1(int position, Object t) {
            }
        }, false, 0);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TipsGroupView<ReturnLawStoreType> tags;

        ViewHolder(LinearLayout row, TextView name, TipsGroupView<ReturnLawStoreType> tags) {
            super(row);
            this.name = name;
            this.tags = tags;
        }
    }
}
