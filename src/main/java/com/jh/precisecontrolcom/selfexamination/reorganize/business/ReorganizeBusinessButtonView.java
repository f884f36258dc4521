/*
 * A FrameLayout that inflates a layout holding one commit view and calls the registered
 * OnCommitListener when that view is clicked. Setting the state does not change the button by
 * itself: setReorganizeState only stores the value, and controlView must be called afterward to
 * show or hide it. handleType is stored and returned but not read anywhere in this class.
 */
package com.jh.precisecontrolcom.selfexamination.reorganize.business;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;

public class ReorganizeBusinessButtonView extends FrameLayout implements View.OnClickListener {

    private Context mContext;

    private TextView commitView;

    private OnCommitListener listener;

    private int handleType;
    //2：隐藏提交按钮 1：显示提交按钮
    private int reorganizeState ;

    public ReorganizeBusinessButtonView(@NonNull Context context) {
        this(context, null);
    }

    public ReorganizeBusinessButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReorganizeBusinessButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        mContext = context;
        // The layout is inflated with a null root, so addView then gives it this FrameLayout's
        // default layout params.
        View v = LayoutInflater.from(mContext).inflate(R.layout.view_reorganize_business_button,null);
        commitView = (TextView) v.findViewById(R.id.commit_view);
        commitView.setOnClickListener(this);
        addView(v);
    }

    @Override
    public void onClick(View v) {
        // The id check limits the handler to the commit view even if this listener is attached
        // elsewhere.
        if (v.getId() == R.id.commit_view){//提交
            if (listener != null){
                listener.toCommit();
            }
        }
    }

    public interface OnCommitListener{
        void toCommit();
    }

    public void setOnCommitListener(OnCommitListener listener){
        this.listener = listener;
    }

    /**
     * Only toggles whether the view is enabled; its visibility is governed separately by
     * controlView.
     */
    public void setCommitEnable(boolean isEnable){
        commitView.setEnabled(isEnable);
    }

    public int getHandleType() {
        return handleType;
    }

    public void setHandleType(int handleType) {
        this.handleType = handleType;
    }

    public void setReorganizeState(int reorganizeState) {
        this.reorganizeState = reorganizeState;
    }

    /**
     * Values other than 1 and 2, including the default 0, leave the current visibility unchanged.
     */
    public void controlView(){
        if (2 == reorganizeState){
            commitView.setVisibility(GONE);
        }else if (1 == reorganizeState){
            commitView.setVisibility(VISIBLE);
        }
    }
}
