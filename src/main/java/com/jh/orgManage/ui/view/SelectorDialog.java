/*
 * Builds the dialog in code: a white vertical layout with a bar of cancel, title and OK above a
 * NumberPicker that serves as the wheel. setFristWheelData fills the wheel with DataModel names
 * and picks the start entry. OK maps wheel.getValue() back into fristData, so the wheel's indexes
 * must stay 0-based over that same list. With a listener set, cancel and OK only call the
 * listener, which then decides whether to dismiss; with none, both just dismiss. setDisplayWidth
 * takes effect at the next show.
 */
package com.jh.orgManage.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A dialog that picks one entry of a list (a wheel), e.g. the employee's position: cancel and OK
 * above the wheel; OK hands the chosen entry to the listener. Built in code.
 */
public class SelectorDialog extends Dialog {

    /** Told the choice (only the first wheel is used here) or the cancel. */
    public interface OnAddressChangedListener {
        void onCanceled();

        /**
         * OK always passes null for the second and third choices.
         */
        void onConfirmed(DataModel currentFrist, DataModel currentSecond, DataModel mCurrentThrid);
    }

    private final TextView titleView;
    private final NumberPicker wheel;
    /**
     * Starts empty, so pressing OK before any data is set hands the listener null.
     */
    private ArrayList<DataModel> fristData = new ArrayList<>();
    private OnAddressChangedListener listener;
    private int displayWidth;
    private int cls = 1;

    public SelectorDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button("取消");
        titleView = button("");
        titleView.setGravity(Gravity.CENTER);
        TextView ok = button("确定");
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok);
        root.addView(bar);
        wheel = new NumberPicker(context);
        // Blocking descendant focus keeps the picker's text field from being edited or opening the
        // keyboard, so the wheel only scrolls.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        root.addView(wheel);
        setContentView(root);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, cancel does not dismiss the dialog; the listener must do
                // that.
                if (listener != null) {
                    listener.onCanceled();
                } else {
                    dismiss();
                }
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the list is empty the wheel still shows one blank entry at 0, but the
                // choice is null.
                DataModel chosen = fristData.isEmpty() ? null : fristData.get(wheel.getValue());
                if (listener != null) {
                    listener.onConfirmed(chosen, null, null);
                } else {
                    dismiss();
                }
            }
        });
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int pad = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** The dialog takes this width (the screen's). */
    public void setDisplayWidth(int width) {
        this.displayWidth = width;
    }

    /** How many wheels the dialog has; this dialog shows the first one. */
    public void setCls(int cls) {
        this.cls = cls;
    }

    public void setOnAddressChangedListener(OnAddressChangedListener listener) {
        this.listener = listener;
    }

    /** The entries of the wheel, starting at the one named selectedName (the first when null). */
    public void setFristWheelData(ArrayList<DataModel> data, String selectedName) {
        fristData = data == null ? new ArrayList<DataModel>() : data;
        // The wheel always gets at least one slot; an empty list gives a single blank slot at 0,
        // so the range 0..0 stays valid.
        String[] names = new String[Math.max(1, fristData.size())];
        int selected = 0;
        for (int i = 0; i < fristData.size(); i++) {
            names[i] = fristData.get(i).getName();
            // When names repeat, the last match wins because the loop keeps overwriting selected;
            // with no match, the first entry stays selected.
            if (selectedName != null && selectedName.equals(names[i])) {
                selected = i;
            }
        }
        if (fristData.isEmpty()) {
            names[0] = "";
        }
        // The old names are cleared first, so the range can change without the old, possibly
        // shorter, array being indexed by the new range. For example, three entries give max 2 and
        // an array of length 3.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        // For example, selectedName equal to the second entry's name starts the wheel at index 1.
        wheel.setValue(selected);
    }

    @Override
    public void show() {
        super.show();
        // The layout is set after super.show so the window exists; a width of 0, or one never set,
        // keeps the default size.
        if (displayWidth > 0 && getWindow() != null) {
            getWindow().setLayout(displayWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
