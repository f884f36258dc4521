/*
 * A confirm-style dialog with an optional title, content text and two buttons, configured by
 * chained setters that each return this. The constructor loads the views through init and only
 * afterwards attaches click handling, because the view fields are null before init runs. Empty
 * text hides the matching view. The int overloads turn a string resource id into text through
 * mContext and delegate to the String versions. Both buttons report to one OnNormalRemindListener,
 * which receives the clicked view so it can tell them apart.
 */
package com.jh.einfo.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.einfo.R;

public class NormalRemindDialog extends BaseDialog
        implements View.OnClickListener {

    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String LEFTBTN = "left_btn";
    public static final String RIGHTBEN = "right_btn";

    private LinearLayout container;
    private LinearLayout contentContainer;
    private TextView titleView;
    private TextView contentView;
    private TextView cancelBtn;
    private View verticalLineView;
    private TextView sureBtn;

    /**
     * When true, a tap on the outer container dismisses the dialog; changed through
     * setCanceledOutside.
     */
    private boolean canceledOnTouchOutside = true;
    /**
     * When true, either button dismisses the dialog before the listener runs; changed through
     * setCanceledSureBtn.
     */
    private boolean canceledOnSureBtn = true;
    private OnNormalRemindListener listener;

    public NormalRemindDialog(Context context,  OnNormalRemindListener l) {
        super(context);

        listener = l;
        init();

        container.setOnClickListener(this);
        contentContainer.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    private void init() {
        setContentView(R.layout.normal_remind_dialog);
        container = (LinearLayout) findViewById(R.id.container);
        contentContainer = (LinearLayout) findViewById(R.id.content_container);
        contentView = (TextView) findViewById(R.id.content);
        titleView = (TextView) findViewById(R.id.title);
        sureBtn = (TextView) findViewById(R.id.sure_btn);
        cancelBtn = (TextView) findViewById(R.id.cancel_btn);
        verticalLineView = findViewById(R.id.vertical_line);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The container is the outer layout, so this branch handles taps that land outside the
        // content area.
        if (id == R.id.container) {
            if (isShowing() && canceledOnTouchOutside) {
                dismiss();
            }
        } else if (id == R.id.content_container) {
            // Clicks on the content area are consumed so they don't reach the container
        } else if (id == R.id.sure_btn || id == R.id.cancel_btn) {
            // Dismissal precedes the callback. With canceledOnSureBtn false the dialog stays open,
            // and the listener decides what happens next.
            if (canceledOnSureBtn) {
                dismiss();
            }
            if (listener != null) {
                listener.onRemind(view);
            }
        }
    }



    public NormalRemindDialog setTitleText(int title) {
        setTitleText(mContext.getResources().getString(title));
        return this;
    }

    public NormalRemindDialog setTitleText(String title) {
        // TextUtils.isEmpty is true for null and for zero-length text alike, so either one hides
        // the title.
        if (! TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        return this;
    }

    public NormalRemindDialog setContentText(int content) {
        setContentText(mContext.getResources().getString(content));
        return this;
    }

    public NormalRemindDialog setContentText(String content) {
        if (! TextUtils.isEmpty(content)) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(content);
        } else {
            contentView.setVisibility(View.GONE);
        }
        return this;
    }

    public NormalRemindDialog setLeftBtnText(int text) {
        setLeftBtnText(mContext.getResources().getString(text));
        return this;
    }

    public NormalRemindDialog setLeftBtnText(String text) {
        if (! TextUtils.isEmpty(text)) {
            cancelBtn.setText(text);
            cancelBtn.setVisibility(View.VISIBLE);
        } else{
            cancelBtn.setVisibility(View.GONE);
            // Hiding either button also hides the divider, and showing a button again later does
            // not restore the divider.
            verticalLineView.setVisibility(View.GONE);
        }

        return this;
    }

    public NormalRemindDialog setRightBtnText(int text) {
        setRightBtnText(mContext.getResources().getString(text));
        return this;
    }

    public NormalRemindDialog setRightBtnText(String text) {
        if (! TextUtils.isEmpty(text)) {
            sureBtn.setText(text);
            sureBtn.setVisibility(View.VISIBLE);
        } else {
            sureBtn.setVisibility(View.GONE);
            verticalLineView.setVisibility(View.GONE);
        }
        return this;
    }

    public NormalRemindDialog setGravity(int gravity) {
        // Negative values are ignored, so a negative argument leaves the content's current gravity
        // unchanged.
        if (gravity >= 0) {
            contentView.setGravity(gravity);
        }

        return this;
    }

    public NormalRemindDialog setCanceledOutside(boolean canceledOutside) {
        canceledOnTouchOutside = canceledOutside;
        return this;
    }

    public NormalRemindDialog setCanceledSureBtn(boolean canceledSureBtn) {
        canceledOnSureBtn = canceledSureBtn;
        return this;
    }

    public NormalRemindDialog setCancelOutside(boolean cancelKey){
        // Calls Dialog.setCancelable, which governs cancelling with the back key. Taps on the
        // outer container are governed separately by canceledOnTouchOutside.
        setCancelable(cancelKey);
        return this;
    }


    public interface OnNormalRemindListener {
        /**
         * 确定或取消按钮被点击
         * @param view 被点击的按钮
         */
        void onRemind(View view);
    }

}
