/*
 * Shows one numbered text label per OptionGuide, each built in code, and adds a tick and a
 * different colour once the guide has a local or a network image path. setData replaces the whole
 * list and redraws every label. getData returns the same list object the adapter reads, so changes
 * made through it appear only after the adapter is told of them.
 */
package com.jh.precisecontrolcom.selfexamination.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.precisecontrolinterface.model.OptionGuide;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of photo titles above the camera of a check item: one label per guide, numbered, marked
 * with a tick once its photo was taken.
 */
public class SelfInspectPhotoTextAdapter extends RecyclerView.Adapter<SelfInspectPhotoTextAdapter.ViewHolder> {
    private final Context context;
    private List<OptionGuide> data = new ArrayList<>();

    public SelfInspectPhotoTextAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<OptionGuide> data) {
        // Null becomes an empty list, so getItemCount and onBindViewHolder never meet a null list.
        this.data = data == null ? new ArrayList<OptionGuide>() : data;
        notifyDataSetChanged();
    }

    public List<OptionGuide> getData() {
        return data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        // 8 dp of horizontal padding with half of it above and below, e.g. 16 px and 8 px at
        // density 2.0.
        int h = (int) (8 * density);
        text.setPadding(h, h / 2, h, h / 2);
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(text);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OptionGuide guide = data.get(position);
        // Either path alone is enough to count the photo as taken; only a guide with both paths
        // empty or null stays unmarked.
        boolean taken = !TextUtils.isEmpty(guide.getLocalImgPath()) || !TextUtils.isEmpty(guide.getNetImgPath());
        // Numbers start at 1 from the position: the third guide with text "Door" reads "3.Door",
        // and a null text leaves just "3.".
        String title = (position + 1) + "." + (guide.getText() == null ? "" : guide.getText());
        holder.text.setText(taken ? title + " ✓" : title);
        holder.text.setTextColor(taken ? Color.parseColor("#2CD773") : Color.parseColor("#333333"));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
