package com.jh.precisecontrolcom.patrolnew.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jh.precisecontrolcom.common.utils.CodeViews;

import java.util.List;

/**
 * A drop-down list under a filter row; the tapped entry goes to the listener (its text via
 * toString of the entry's getName when it has one).
 */
public class PatrolScreenPop<T> extends PopupWindow {
    private final Context mContext;
    private final List<T> mData;
    private final IListener<T> mListener;

    public interface IListener<T> {
        void onItemClicked(T t, int position);
    }

    public PatrolScreenPop(Context context, List<T> data, IListener<T> listener) {
        super(context);
        this.mContext = context;
        this.mData = data;
        this.mListener = listener;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void show(View anchor, int height) {
        LinearLayout list = CodeViews.vertical(mContext);
        for (int i = 0; i < mData.size(); i++) {
            final T item = mData.get(i);
            final int position = i;
            TextView row = CodeViews.row(mContext, nameOf(item));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (mListener != null) {
                        mListener.onItemClicked(item, position);
                    }
                }
            });
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(mContext);
        scroll.addView(list);
        setContentView(scroll);
        // A height of 0 (a caller that has not been laid out yet) keeps the list wrapping its rows.
        setHeight(height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
        showAsDropDown(anchor);
    }

    static String nameOf(Object item) {
        try {
            Object name = item.getClass().getMethod("getName").invoke(item);
            return name == null ? "" : name.toString();
        } catch (Exception e) {
            return String.valueOf(item);
        }
    }
}
