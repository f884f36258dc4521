/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.views.pickview.view.OptionsPickerView */
package com.jh.publicintelligentsupersion.views.pickview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jh.publicintelligentsupersion.views.pickview.listener.OnOptionsSelectChangeListener;
import com.jh.publicintelligentsupersion.views.pickview.listener.OnOptionsSelectListener;
import com.jh.publicintelligentsupersion.views.pickview.wheelview.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog with one wheel of options (an IPickerViewData shows its picker text, anything else
 * its toString). Confirm reports the chosen index as options1 (options2/3 are 0).
 */
public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final OnOptionsSelectChangeListener changeListener;
    private final Dialog dialog;
    private final NumberPicker wheel;
    private final View root;
    private final int defaultOption;
    private final boolean restoreItem;
    private List<T> items = new ArrayList<T>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener,
                             OnOptionsSelectChangeListener changeListener, String title, int defaultOption,
                             boolean restoreItem, int outSideColor) {
        this.context = context;
        this.listener = listener;
        this.changeListener = changeListener;
        this.defaultOption = defaultOption;
        this.restoreItem = restoreItem;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        root = box;
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button("取消");
        TextView ok = button("确定");
        TextView titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setText(TextUtils.isEmpty(title) ? "" : title);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(ok);
        box.addView(bar);
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (OptionsPickerView.this.changeListener != null) {
                    OptionsPickerView.this.changeListener.onOptionsSelectChanged(newVal, 0, 0);
                }
            }
        });
        box.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (OptionsPickerView.this.listener != null && !items.isEmpty()) {
                    OptionsPickerView.this.listener.onOptionsSelect(wheel.getValue(), 0, 0, root);
                }
            }
        });
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (outSideColor != -1) {
                window.setDimAmount(Color.alpha(outSideColor) / 255f);
            }
        }
    }

    private TextView button(String text) {
        TextView v = new TextView(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        v.setPadding(pad, pad, pad, pad);
        v.setText(text);
        v.setTextColor(Color.parseColor("#3F96FF"));
        return v;
    }

    public void setPicker(List<T> options) {
        items = options == null ? new ArrayList<T>() : options;
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, items.size() - 1));
        if (!items.isEmpty()) {
            String[] names = new String[items.size()];
            for (int i = 0; i < names.length; i++) {
                T item = items.get(i);
                names[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                        : String.valueOf(item);
                if (names[i] == null) {
                    names[i] = "";
                }
            }
            wheel.setDisplayedValues(names);
        }
        wheel.setValue(Math.max(0, Math.min(defaultOption, items.size() - 1)));
    }

    public void show() {
        if (restoreItem && !items.isEmpty()) {
            wheel.setValue(Math.max(0, Math.min(defaultOption, items.size() - 1)));
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
