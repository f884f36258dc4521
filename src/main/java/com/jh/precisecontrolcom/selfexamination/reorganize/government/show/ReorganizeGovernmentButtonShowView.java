/*
 * Shows a bottom bar of four text buttons, of which controlView makes at most one visible, based
 * on the reorganize state and the show-bottom flag. Callers set the state and flag through the
 * setters and then call controlView; the setters alone change no visibility. Taps on any button go
 * through this view's own onClick to the single OnButtonClickListener, mapped by view id. The
 * enabled state and labels of the buttons are set directly by the caller, separately from
 * visibility.
 */
package com.jh.precisecontrolcom.selfexamination.reorganize.government.show;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;

public class ReorganizeGovernmentButtonShowView extends FrameLayout implements View.OnClickListener {

    private Context mContext;

    private TextView superviseView;
    private TextView inspectionView;
    private TextView againReorganizeView;
    private TextView passView;

    private int reorganizeState;
    private int handleType;
    /**
     * Defaults to true, so until setShowBottom(false) is called, controlView picks a button by
     * state.
     */
    private boolean showBottom = true;

    private OnButtonClickListener listener;

    /**
     * Both shorter constructors chain here, so init runs exactly once per instance.
     */
    public ReorganizeGovernmentButtonShowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ReorganizeGovernmentButtonShowView(@NonNull Context context) {
        this(context, null);
    }

    public ReorganizeGovernmentButtonShowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        mContext = context;
        // Inflated without a parent and then attached with addView, so the layout's root gets
        // default FrameLayout params instead of the ones in its XML.
        View v = LayoutInflater.from(mContext).inflate(R.layout.view_reorganize_government_button_show, null);
        superviseView = (TextView) v.findViewById(R.id.supervise_view);
        passView = (TextView) v.findViewById(R.id.pass_view);
        inspectionView = (TextView) v.findViewById(R.id.inspection_view);
        againReorganizeView = (TextView) v.findViewById(R.id.again_reorganize_view);
        superviseView.setOnClickListener(this);
        passView.setOnClickListener(this);
        inspectionView.setOnClickListener(this);
        againReorganizeView.setOnClickListener(this);
        addView(v);
    }

    /**
     * Maps the state to one visible button: 1 or 3 shows supervise, 2 shows pass, and every other
     * value, including the default 0, shows inspection; with showBottom false all four are hidden.
     * No branch here makes the again-reorganize button visible.
     */
    public void controlView() {
        if (showBottom) {
            if (reorganizeState == 1 || reorganizeState == 3) {
                setStateVisible(VISIBLE, GONE, GONE, GONE);
            } else if (reorganizeState == 2) {
                setStateVisible(GONE, VISIBLE, GONE, GONE);
            } else {
                setStateVisible(GONE, GONE, VISIBLE, GONE);
            }
        } else {
            setStateVisible(GONE, GONE, GONE, GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until a listener has been set.
        if (listener != null) {
            int id = v.getId();
            if (id == R.id.supervise_view) {
                listener.toSupervise();
            } else if (id == R.id.inspection_view) {
                listener.onInspection();
            } else if (id == R.id.pass_view) {
                listener.onPass();
            } else if (id == R.id.again_reorganize_view) {
                listener.onAgainReoeganize();
            }
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public void setSuperviseViewEnable(boolean isEnable) {
        superviseView.setEnabled(isEnable);
    }

    public void setPassEnable(boolean isEnable) {
        passView.setEnabled(isEnable);
    }

    /**
     * Sets the enabled state and the label together in one call.
     */
    public void setInspectionEnable(boolean isEnable, String text) {
        inspectionView.setEnabled(isEnable);
        inspectionView.setText(text);
    }

    public void setAgainReorganizeEnable(boolean isEnable, String text) {
        againReorganizeView.setEnabled(isEnable);
        againReorganizeView.setText(text);
    }

    public void setHandleType(int handleType) {
        this.handleType = handleType;
    }

    public void setReorganizeState(int reorganizeState) {
        this.reorganizeState = reorganizeState;
    }

    public void setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
    }

    /**
     * Arguments are in the order supervise, pass, inspection, again-reorganize, matching the view
     * each one sets.
     */
    private void setStateVisible(int superviseVisible, int passVisible, int layoutInspectionVisible, int againReReorganizeVisible) {
        superviseView.setVisibility(superviseVisible);
        passView.setVisibility(passVisible);
        inspectionView.setVisibility(layoutInspectionVisible);
        againReorganizeView.setVisibility(againReReorganizeVisible);
    }

    /**
     * Callback contract for the four buttons; onClick calls the method matching the tapped view's
     * id.
     */
    public interface OnButtonClickListener {

        void toSupervise();

        void onPass();

        void onInspection();

        void onAgainReoeganize();
    }
}
