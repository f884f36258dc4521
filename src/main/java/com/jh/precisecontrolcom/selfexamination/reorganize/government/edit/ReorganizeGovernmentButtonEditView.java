/*
 * Wraps an inflated layout holding a publish text view and forwards taps on it to a registered
 * OnButtonClickListener as omCommit. The host shows the button with controlView, enables or
 * disables it with setPublishViewEnable and registers the listener; taps before registration are
 * dropped.
 */
package com.jh.precisecontrolcom.selfexamination.reorganize.government.edit;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;

public class ReorganizeGovernmentButtonEditView extends FrameLayout implements  View.OnClickListener{

    private Context mContext;
    private TextView publishView;
    private OnButtonClickListener listener;
    private int reorganizeState,handleType;

    public ReorganizeGovernmentButtonEditView(@NonNull Context context) {
        this(context,null);
    }

    public ReorganizeGovernmentButtonEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ReorganizeGovernmentButtonEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates without a parent, then adds the result as this frame's child; publishView must be
     * found here because the other methods dereference it.
     */
    private void init(Context context) {
        mContext = context;
        View v = LayoutInflater.from(mContext).inflate(R.layout.view_reorganize_government_button_edit, null);
        publishView = (TextView) v.findViewById(R.id.publish_view);
        publishView.setOnClickListener(this);
        addView(v);
    }

    public void controlView(){
        publishView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Without a listener the tap is ignored, not queued.
        if (listener == null){
            return;
        }
        int id = v.getId();
        // The id check limits the callback to taps on the publish view.
        if (id == R.id.publish_view) {
            listener.omCommit();
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener listener){
        this.listener = listener;
    }

    /**
     * A disabled view receives no clicks, so this also stops omCommit from firing.
     */
    public void setPublishViewEnable(boolean isEnable){
        publishView.setEnabled(isEnable);
    }

    public void setHandleType(int handleType){
        this.handleType = handleType;
    }

    public void setReorganizeState(int reorganizeState){
        this.reorganizeState = reorganizeState;
    }

    public interface OnButtonClickListener{
        void omCommit();
    }
}
