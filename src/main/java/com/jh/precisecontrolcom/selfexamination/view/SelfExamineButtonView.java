package com.jh.precisecontrolcom.selfexamination.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The buttons under a rectification sheet, by its type: a new sheet (1, 2) or a re-edited one (10)
 * is issued ("发起整改"); the store submits its rectification (6, 8: "提交整改", enabled once every
 * item has its photo); the government reminds the store ("督促整改", 3), has it rectified again
 * ("重新整改", 3, 4, not in the audit handle types "3", "4") and arranges a patrol or passes it
 * ("布置巡查" / "通过", 3, 4). Other types show no buttons.
 */
public class SelfExamineButtonView extends LinearLayout implements View.OnClickListener {

    public interface OnButtonClickListener {
        /** The store submits its rectification. */
        void toCommit();

        /** The sheet is to be rectified again (re-edited and issued anew). */
        void reReoeganize();

        /** Pass (audit modes) or arrange a patrol. */
        void toPass();

        /** Issue the new or re-edited sheet. */
        void toCommitReorganizeTables();

        /** Remind the store. */
        void toSupervise();
    }

    private final TextView mainView;
    private final TextView reReorganizeView;
    private final TextView passView;
    private OnButtonClickListener listener;
    private int reorganizeType;
    private String handleType = "";

    public SelfExamineButtonView(Context context) {
        this(context, null);
    }

    public SelfExamineButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        reReorganizeView = button(context, "重新整改");
        passView = button(context, "布置巡查");
        mainView = button(context, "");
        showFor(0);
    }

    private TextView button(Context context, String text) {
        TextView v = new TextView(context);
        v.setText(text);
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(Color.parseColor("#3F96FF"));
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        v.setPadding(pad, pad, pad, pad);
        v.setOnClickListener(this);
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        lp.setMargins(pad / 2, 0, pad / 2, 0);
        addView(v, lp);
        return v;
    }

    private void showFor(int type) {
        mainView.setVisibility(GONE);
        reReorganizeView.setVisibility(GONE);
        passView.setVisibility(GONE);
        if (type == 1 || type == 2 || type == 10) {
            mainView.setText("发起整改");
            mainView.setVisibility(VISIBLE);
        } else if (type == 6 || type == 8) {
            mainView.setText("提交整改");
            mainView.setVisibility(VISIBLE);
            setButtonEnable(false);
        } else if (type == 3 || type == 4) {
            // In the audit modes (handle type "3", "4") the sheet is passed, not rectified again.
            boolean audit = "3".equals(handleType) || "4".equals(handleType);
            if (type == 3) {
                mainView.setText("督促整改");
                mainView.setVisibility(VISIBLE);
            }
            reReorganizeView.setVisibility(audit ? GONE : VISIBLE);
            passView.setVisibility(VISIBLE);
        }
        setVisibility(mainView.getVisibility() == VISIBLE || passView.getVisibility() == VISIBLE
                || reReorganizeView.getVisibility() == VISIBLE ? VISIBLE : GONE);
    }

    public void setReorganizeType(int reorganizeType) {
        this.reorganizeType = reorganizeType;
        showFor(reorganizeType);
    }

    public void setHandleType(String handleType) {
        this.handleType = handleType == null ? "" : handleType;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    /** The main button (issue, submit or remind). */
    public void setButtonEnable(boolean enable) {
        mainView.setEnabled(enable);
        mainView.setBackgroundColor(enable ? Color.parseColor("#3F96FF") : Color.parseColor("#C8CDD8"));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setButtonEnable(enabled);
    }

    public void setPassEnable(boolean enable, String text) {
        passView.setText(text);
        passView.setEnabled(enable);
        passView.setBackgroundColor(enable ? Color.parseColor("#3F96FF") : Color.parseColor("#C8CDD8"));
    }

    public void setPassVisibility(int visibility) {
        passView.setVisibility(visibility);
        if (visibility == VISIBLE) {
            setVisibility(VISIBLE);
        }
    }

    public void setReorganizeEnable(boolean enable, String text) {
        reReorganizeView.setText(text);
        reReorganizeView.setEnabled(enable);
        reReorganizeView.setBackgroundColor(enable ? Color.parseColor("#3F96FF") : Color.parseColor("#C8CDD8"));
    }

    public void setTvReReoraganizeVisibility(int visibility) {
        reReorganizeView.setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == reReorganizeView) {
            listener.reReoeganize();
        } else if (v == passView) {
            listener.toPass();
        } else if (v == mainView) {
            if (reorganizeType == 1 || reorganizeType == 2 || reorganizeType == 10) {
                listener.toCommitReorganizeTables();
            } else if (reorganizeType == 6 || reorganizeType == 8) {
                listener.toCommit();
            } else if (reorganizeType == 3) {
                listener.toSupervise();
            }
        }
    }
}
