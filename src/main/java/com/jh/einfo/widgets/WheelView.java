/*
 * Turns a list of DataModels into a NumberPicker whose values 0 to size-1 are indexes into a
 * private copy of the list, with each model's name shown. Two picker listeners feed one
 * OnSelectListener. A value change always reports selecting, and also reports endSelect when no
 * scroll is in progress. The scroll listener records the scroll state and reports endSelect when
 * scrolling comes to rest. setData, setDefault and getSelected all read the same copied list.
 */
package com.jh.einfo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.jh.einfo.settledIn.model.DataModel;

import java.util.ArrayList;

/**
 * A vertical wheel of choices (the names of DataModels). While it turns the listener hears
 * selecting(index, name); when it comes to rest, endSelect(index, name).
 */
public class WheelView extends NumberPicker {

    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }

    /**
     * A copy owned by the view, refilled by setData, so later changes to the caller's list do not
     * shift the indexes.
     */
    private final ArrayList<DataModel> data = new ArrayList<DataModel>();
    private OnSelectListener onSelectListener;
    /**
     * Updated by the scroll listener and read by the value listener, so a change during a scroll
     * stays a selecting event only.
     */
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // Without wrapping, the wheel stops at the first and last choice instead of looping round.
        setWrapSelectorWheel(false);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // With no data, value 0 stands for no choice, so nothing is reported.
                if (onSelectListener == null || data.isEmpty()) {
                    return;
                }
                onSelectListener.selecting(newVal, text(newVal));
                // A change that arrives while the wheel is idle counts as final at once. During a
                // scroll, the final report waits for the idle state below.
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                    onSelectListener.endSelect(newVal, text(newVal));
                }
            }
        });
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker view, int state) {
                scrollState = state;
                // Reports whatever value the wheel rests on, even if an earlier change event
                // already reported it as final.
                if (state == SCROLL_STATE_IDLE && onSelectListener != null && !data.isEmpty()) {
                    onSelectListener.endSelect(getValue(), text(getValue()));
                }
            }
        });
    }

    /** Shows these choices, the first one selected. */
    public void setData(ArrayList<DataModel> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // The names are cleared before the range changes, so an old names array is never matched
        // against a new range of another size. New names are set only once min and max fit the new
        // count.
        setDisplayedValues(null);
        setMinValue(0);
        // Three choices give the range 0 to 2. An empty list gives 0 to 0 with no names shown.
        setMaxValue(Math.max(data.size() - 1, 0));
        if (!data.isEmpty()) {
            String[] names = new String[data.size()];
            for (int i = 0; i < names.length; i++) {
                // A null name is shown as an empty entry.
                names[i] = data.get(i).getName() == null ? "" : data.get(i).getName();
            }
            setDisplayedValues(names);
        }
        // NumberPicker.setValue does not fire the value listener, so resetting to the first choice
        // is not reported.
        setValue(0);
    }

    /** Moves the wheel to the choice at index, without telling the listener. */
    public void setDefault(int index) {
        if (index >= 0 && index < data.size()) {
            setValue(index);
        }
    }

    /** The width of the whole selector; the wheels share it. */
    public void setDefaultDisplayWidth(int width) {
        if (width > 0) {
            // Takes a third of the whole width as this wheel's minimum width: 900 gives 300. A
            // width of zero or less changes nothing.
            setMinimumWidth(width / 3);
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /** The selected choice, or null when there is none. */
    public DataModel getSelected() {
        int i = getValue();
        // Out-of-range values, such as value 0 on an empty list, return null instead of throwing.
        return i >= 0 && i < data.size() ? data.get(i) : null;
    }

    private String text(int index) {
        // Same bounds check as getSelected, but gives "" for a missing choice or a null name, so
        // the listener never gets null text.
        return index >= 0 && index < data.size() && data.get(index).getName() != null ? data.get(index).getName() : "";
    }
}
