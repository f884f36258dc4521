/*
 * Row with a phone number field and a toggle icon. The icon's selected look mirrors an int state,
 * and tapping the icon reports that state and the row's index to the listener, which is left to
 * change the state. getContent returns the typed number trimmed.
 */
package com.jh.einfo.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jh.einfo.R;

public class EasySettleInputPhoneView extends LinearLayout implements View.OnClickListener {
    private EditText editText;
    private ImageView imageView;
    private OnPhoneClickListener listener;
    /**
     * Any non-zero state counts as on; index tells the listener which row was tapped.
     */
    private int state;
    private int index;
    public static final int MAXCOUNT = 10;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public EasySettleInputPhoneView(Context context) {
        super(context);
        initView(context);
    }

    public EasySettleInputPhoneView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EasySettleInputPhoneView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.easy_settle_input_phone, this);
        editText = (EditText) view.findViewById(R.id.phone_view);
        imageView = (ImageView) view.findViewById(R.id.manager_view);
        imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        if (listener != null) {
            // The state is not changed here; the listener has to call setState for the icon to
            // flip.
            listener.onPhoneClick(state, index);
        }
    }

    public void setState(int state) {
        this.state = state;

        // Zero shows the icon unselected, and any other value shows it selected.
        imageView.setSelected(state != 0);
    }

    public int getState() {
        return state;
    }

    public String getContent() {
        return editText.getText().toString().trim();
    }

    public void setOnPhoneClickListener(OnPhoneClickListener listener) {
        this.listener = listener;
    }

    public interface OnPhoneClickListener {
        public void onPhoneClick(int state, int index);
    }
}
