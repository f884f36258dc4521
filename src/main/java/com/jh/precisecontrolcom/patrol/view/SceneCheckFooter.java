/*
 * Footer row that inflates scene_check_footer into itself and lets callers set a result text and
 * the visibility of a divider line. Each of the three constructors routes through initView, so the
 * two child views are found however the footer is created.
 */
package com.jh.precisecontrolcom.patrol.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;

public class SceneCheckFooter extends LinearLayout {

    private TextView resultView;

    private View lineView;

    private Context context;

    public SceneCheckFooter(Context context) {
        super(context);
        initView(context);
    }

    public SceneCheckFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SceneCheckFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // With attachToRoot true the call returns this layout, so the lookups below search the
        // freshly inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.scene_check_footer,this,true);
        resultView = (TextView) view.findViewById(R.id.result_view);
        lineView = view.findViewById(R.id.line_view);

    }

    public void setData(String result){
        // A null result shows as empty text.
        resultView.setText(result);
    }

    /**
     * Takes one of View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setLineVisibility(int Visibility){
        lineView.setVisibility(Visibility);
    }
}
