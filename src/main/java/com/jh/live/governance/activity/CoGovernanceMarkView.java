/*
 * Shows one tappable tag for a Violations item. initView inflates the tag layout into this
 * LinearLayout, shows the item's name and selected state, and sends taps to ClickBackListener as
 * the tag's position. changeView restyles the text colour and background from the item's checked
 * flag. The view never toggles the flag on its own; the listener must change it and then call
 * changeView.
 */
package com.jh.live.governance.activity;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.live.governance.model.Violations;
import com.pelmedor.commonlib.R;

public class CoGovernanceMarkView extends LinearLayout {
    TextView tv;
    View view;
    private Violations commentTag;
    private int position;
    private Context mContext;
    private ClickBackListener clickBackListener;

    public CoGovernanceMarkView(Context context) {
        super(context);
    }

    public CoGovernanceMarkView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CoGovernanceMarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CoGovernanceMarkView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    /**
     * Must run before changeView, since it sets tv, commentTag and mContext. Inflating with this
     * view as root attaches the layout and returns this view, so setId gives the tag its position
     * as its id.
     */
    public void initView(Context mContext,int mPosition, Violations commentTag){
        this.commentTag =  commentTag;
        this.position = mPosition;
        this.mContext =mContext;
        view = LayoutInflater.from(mContext).inflate(R.layout.drag_mark_list_item, this);
        tv = (TextView) view.findViewById(R.id.tv_mark);
        tv.setText(commentTag.getAttrName());
        view.setId(position);
        tv.setSelected(commentTag.isChecked());
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports only the position; the checked state is changed by the listener, not
                // here.
                clickBackListener.onClickBack(position);
            }
        });

    }

    /**
     * Applies the checked text colour and background when the item is checked, and the unchecked
     * pair otherwise.
     */
    public void changeView(){
        if(commentTag.isChecked()){
            tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_DE354B));
            tv.setBackgroundResource(R.drawable.drag_border_image_markadd_checked_bg);
        }else{
            tv.setBackgroundResource(R.drawable.drag_border_image_markadd_bg);
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_99A0B6));
        }
        if(tv != null) {
            tv.invalidate();
        }
        invalidate();
    }

    public void setClickBackListener(ClickBackListener clickBackListener) {
        this.clickBackListener = clickBackListener;
    }

    public interface ClickBackListener{
        void onClickBack(int postion);
    }
}
