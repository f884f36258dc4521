/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.views.PbWheelView */
package com.jh.publicintelligentsupersion.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.jh.publicintelligentsupersion.views.dto.DataModel;

import java.util.ArrayList;

/**
 * A wheel of DataModel names. While it turns the listener hears selecting(index, name); when it
 * stops, endSelect(index, name).
 */
public class PbWheelView extends FrameLayout {

    private final NumberPicker picker;
    private ArrayList<DataModel> data = new ArrayList<DataModel>();
    private OnSelectListener onSelectListener;

    public PbWheelView(Context context) {
        this(context, null);
    }

    public PbWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                if (onSelectListener != null && newVal < data.size()) {
                    onSelectListener.selecting(newVal, data.get(newVal).getName());
                }
            }
        });
        picker.setOnScrollListener(new NumberPicker.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker p, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    reportEnd();
                }
            }
        });
    }

    private void reportEnd() {
        int i = picker.getValue();
        if (onSelectListener != null && i < data.size()) {
            onSelectListener.endSelect(i, data.get(i).getName());
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setData(ArrayList<DataModel> list) {
        data = list == null ? new ArrayList<DataModel>() : list;
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, data.size() - 1));
        if (!data.isEmpty()) {
            String[] names = new String[data.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = data.get(i).getName() == null ? "" : data.get(i).getName();
            }
            picker.setDisplayedValues(names);
        }
    }

    /** Turns the wheel to index (kept inside the list). */
    public void setDefault(int index) {
        if (data.isEmpty()) {
            return;
        }
        picker.setValue(Math.max(0, Math.min(index, data.size() - 1)));
    }

    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }
}
