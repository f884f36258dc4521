/*
 * Shows a full-screen popup whose dimmed background holds a scrollable column of text rows built
 * from BaseConditionBean items. setData rebuilds the rows. A row tap marks only that bean
 * selected, reports it through onItemClicked and closes the window. Every close, whether by row
 * tap, background tap, outside touch or back key, ends in the listener's dismiss callback through
 * the window's dismiss listener.
 */
package com.jh.precisecontrolcom.selfexamination.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jh.precisecontrolcom.selfexamination.model.BaseConditionBean;

import java.util.List;

/**
 * The drop-down of a filter row: one line per option (title and note), the chosen one marked; a
 * tap chooses the option (it becomes the only chosen one) and closes the list.
 */
public class SelfRectificationPopu extends PopupWindow {

    public interface IListener {
        void onItemClicked(BaseConditionBean conditionBean);

        /** The list closed. */
        void dismiss();
    }

    private final Context context;
    private final IListener listener;
    private final LinearLayout list;

    public SelfRectificationPopu(Context context, IListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        ScrollView scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        scroll.addView(list);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Semi-transparent black fills the area below the list; a tap there reaches root and
        // closes the popup.
        root.setBackgroundColor(Color.parseColor("#66000000"));
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is needed for outside touches and back to close the window on
        // older Android versions; being transparent, it leaves the dim layer as the only visible
        // backdrop.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (SelfRectificationPopu.this.listener != null) {
                    SelfRectificationPopu.this.listener.dismiss();
                }
            }
        });
    }

    public void setData(final List<BaseConditionBean> data) {
        // Old rows are removed first, so null data leaves an empty list.
        list.removeAllViews();
        if (data == null) {
            return;
        }
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        for (final BaseConditionBean bean : data) {
            TextView item = new TextView(context);
            String note = TextUtils.isEmpty(bean.getDescContent()) ? "" : bean.getDescContent();
            // Right-hand text gets two leading spaces; e.g. title A, no note and right text B show
            // as "A  B".
            String right = TextUtils.isEmpty(bean.getRightDesc()) ? "" : "  " + bean.getRightDesc();
            item.setText(bean.getTitle() + note + right);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // The colour shows the selection at build time only; rows are not recoloured on tap
            // because the window closes.
            item.setTextColor(bean.isSelecte() ? Color.parseColor("#3F96FF") : Color.parseColor("#333333"));
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (BaseConditionBean other : data) {
                        // Compared by reference, so exactly this bean ends up selected even if
                        // others hold equal data; the beans in the caller's list are changed in
                        // place.
                        other.setSelecte(other == bean);
                    }
                    if (listener != null) {
                        listener.onItemClicked(bean);
                    }
                    // Runs after onItemClicked, so the listener's dismiss callback always follows
                    // the item callback.
                    dismiss();
                }
            });
            list.addView(item);
        }
    }

    /** Shows the list below anchor's window position y (pixels from the screen top). */
    public void show(View anchor, int y) {
        // x is 0 and the window is MATCH_PARENT, so the rows span the full screen width, starting
        // at y.
        showAtLocation(anchor, Gravity.TOP | Gravity.START, 0, y);
    }
}
