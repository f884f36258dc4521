/*
 * Builds the drop-down anew on each show call: one TextView per PatrolTaskStateDto, stacked in a
 * scrolling LinearLayout inside a focusable PopupWindow. A tap rewrites the Select flags of the
 * shared items list, so both the caller's list and the next show reflect the new choice. It then
 * closes the window and reports the item.
 */
package com.jh.business.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jh.business.net.returnDto.PatrolTaskStateDto;

import java.util.List;

/**
 * The drop-down of a filter of the enforcement lists: one row a choice, the chosen one marked. A
 * tap chooses the row (tells the listener) and closes the drop-down. Built in code.
 */
public class PatrolScreenPop {

    /** Told which choice was made, and when the drop-down closes. */
    public interface IListener<T> {
        void onItemClicked(T t, int position);

        void onPopuDismiss();
    }

    private final Activity activity;
    private final List<PatrolTaskStateDto> items;
    private final IListener<PatrolTaskStateDto> listener;
    /**
     * Set by show; a row tap dismisses whichever window this field holds at the moment of the tap.
     */
    private PopupWindow popupWindow;

    public PatrolScreenPop(Activity activity, List<PatrolTaskStateDto> items, IListener<PatrolTaskStateDto> listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    /** Shows the choices under anchor, at most height pixels high. */
    public void show(View anchor, int height) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // 12 dp converted to pixels by the screen density; for example, 36 px at density 3.
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final PatrolTaskStateDto item = items.get(i);
            TextView row = new TextView(activity);
            row.setText(item.getName());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.setPadding(pad, pad, pad, pad);
            row.setSelected(item.isSelect());
            row.setTextColor(item.isSelect() ? Color.parseColor("#70AB29") : Color.parseColor("#454545"));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (PatrolTaskStateDto other : items) {
                        // Single choice: only the tapped item stays selected, and every other item
                        // in the list is cleared.
                        other.setSelect(other == item);
                    }
                    // Dismissing first fires the dismiss listener, so onPopuDismiss reaches the
                    // listener before onItemClicked.
                    popupWindow.dismiss();
                    if (listener != null) {
                        listener.onItemClicked(item, position);
                    }
                }
            });
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        // A height of zero or less falls back to WRAP_CONTENT; the last argument makes the window
        // focusable.
        popupWindow = new PopupWindow(scroll, ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Semi-transparent black background; together with outside touch, a tap outside closes the
        // window without choosing anything.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onPopuDismiss();
                }
            }
        });
        popupWindow.showAsDropDown(anchor);
    }
}
