/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.views.expanditem.ViewList */
package com.jh.publicintelligentsupersion.views.expanditem;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jh.publicintelligentsupersion.views.dto.DataModel;

import java.util.List;

/**
 * The dropdown list of one filter tab: one row a choice, the chosen row highlighted. A tap
 * reports the choice's code and name.
 */
public class ViewList extends ScrollView {

    private final LinearLayout rows;
    private OnSelectListener onSelectListener;

    public ViewList(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setData(List<DataModel> data, String selectCode) {
        rows.removeAllViews();
        if (data == null) {
            return;
        }
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (final DataModel item : data) {
            TextView row = new TextView(getContext());
            row.setPadding(pad * 2, pad, pad, pad);
            row.setText(item.getName());
            boolean chosen = selectCode != null && selectCode.equals(item.getCode());
            row.setTextColor(chosen ? Color.parseColor("#3F96FF") : Color.parseColor("#333333"));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSelectListener != null) {
                        onSelectListener.getValue(item.getCode(), item.getName());
                    }
                }
            });
            rows.addView(row);
        }
    }

    public interface OnSelectListener {
        void getValue(String value, String showText);
    }
}
