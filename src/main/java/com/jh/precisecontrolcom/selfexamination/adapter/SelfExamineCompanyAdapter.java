/*
 * Lists one block per store of a PeformPicListDto result. Each row is a vertical LinearLayout
 * built in code, with the store name above a three-column grid of that store's pictures. Binding
 * gives the inner grid a new SelfExamineImgAdapter over the store's picture list and the listener
 * passed in here. Check and view taps from every store therefore reach that one listener.
 */
package com.jh.precisecontrolcom.selfexamination.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.precisecontrolcom.selfexamination.net.dto.PeformPicListDto;

import java.util.List;

/**
 * The stores of a day's self-inspection pictures: per store its name and its pictures
 * (SelfExamineImgAdapter, three a row).
 */
public class SelfExamineCompanyAdapter extends RecyclerView.Adapter<SelfExamineCompanyAdapter.ViewHolder> {
    private final Context context;
    private final List<PeformPicListDto.ContentBean> list;
    /**
     * Handed unchanged to every store's SelfExamineImgAdapter; when null, a tap on a check box
     * only flips the mark and a tap on a picture does nothing.
     */
    private final SelfExamineImgAdapter.OnImgClickListener listener;

    public SelfExamineCompanyAdapter(Context context, List<PeformPicListDto.ContentBean> list,
                                     SelfExamineImgAdapter.OnImgClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 12 dp of padding turned into pixels, e.g. 24 px at density 2.0.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setPadding(pad, pad, pad, pad);
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(context);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        name.setTextColor(Color.parseColor("#333333"));
        item.addView(name);
        RecyclerView pictures = new RecyclerView(context);
        pictures.setLayoutManager(new GridLayoutManager(context, 3));
        // Nested scrolling is off, so vertical drags move the outer store list rather than the
        // inner grid, which is wrap_content high.
        pictures.setNestedScrollingEnabled(false);
        item.addView(pictures, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(item, name, pictures);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PeformPicListDto.ContentBean store = list.get(position);
        holder.name.setText(store.getStoreName());
        // A new inner adapter is set on every bind, so a recycled row never keeps the pictures of
        // the store it showed before. The checked marks survive because they are kept on the
        // picture beans, not in the adapter.
        holder.pictures.setAdapter(new SelfExamineImgAdapter(context, store.getStorePicList(), listener));
    }

    @Override
    public int getItemCount() {
        // A null list shows no stores.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final RecyclerView pictures;

        ViewHolder(View itemView, TextView name, RecyclerView pictures) {
            super(itemView);
            this.name = name;
            this.pictures = pictures;
        }
    }
}
