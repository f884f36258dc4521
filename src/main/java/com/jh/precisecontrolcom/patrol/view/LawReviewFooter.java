/*
 * Footer row of a law review form that lets the user pick a review result. It builds a fixed
 * two-entry result list and shows the entries' descriptions in a PatrolPowUtil popup when the
 * result text is tapped. The popup hands the chosen bean back through powClickBack.
 * getExecutorResult then reports that bean's status code, or "0" when nothing has been picked.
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
import com.jh.precisecontrolcom.patrol.model.LawReviewResultBean;
import com.jh.patrol.util.PatrolPowUtil;
import com.jh.precisecontrolcom.selfexamination.interfaces.IGetPatrolPowClickBack;

import java.util.ArrayList;
import java.util.List;

public class LawReviewFooter extends LinearLayout implements View.OnClickListener,IGetPatrolPowClickBack {

    private Context context;
    /**
     * Null until the user picks from the popup; setData changes only the text, not this field.
     */
    private LawReviewResultBean currentBean;
    private TextView resultView;
    private View lineView;
    private List<LawReviewResultBean> resultBeans;

    public LawReviewFooter(Context context) {
        super(context);
        initView(context);
    }

    public LawReviewFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LawReviewFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context=context;
        View view = LayoutInflater.from(context).inflate(R.layout.law_review_footer,this);
        resultView=(TextView)view.findViewById(R.id.result_view);
        lineView=view.findViewById(R.id.line_view);
        resultView.setOnClickListener(this);

        // Two fixed choices: status "1" with the pass label and status "0" with the fail label;
        // their order is the order shown in the popup.
        resultBeans=new ArrayList<>();
        LawReviewResultBean lawReviewResultBean=new LawReviewResultBean();
        lawReviewResultBean.setStatue("1");
        lawReviewResultBean.setDesc("通过");
        resultBeans.add(lawReviewResultBean);
        LawReviewResultBean lawReviewResultBean2=new LawReviewResultBean();
        lawReviewResultBean2.setStatue("0");
        lawReviewResultBean2.setDesc("未通过");
        resultBeans.add(lawReviewResultBean2);

    }

    /**
     * Changes only the label, so getExecutorResult still reflects the last popup choice, or "0".
     */
    public void setData(String result) {
        resultView.setText(result);
    }

    @Override
    public void onClick(View v) {
        // Passes this view as the callback with flag 0; the label list is rebuilt from resultBeans
        // on every tap.
        PatrolPowUtil.getInStance().showPatrolPow(context, resultView, resultBeans, changeToString(resultBeans), this, 0);

    }

    @Override
    public void powClickBack(Object t, int flag) {
        // Anything that is not a LawReviewResultBean is ignored, leaving the previous choice in
        // place.
        if(t instanceof LawReviewResultBean){
            currentBean=(LawReviewResultBean)t;
            if(currentBean!=null){
                resultView.setText(currentBean.getDesc());
            }
        }
    }

    @Override
    public void powClickCancle() {

    }
    private List<String> changeToString(List<LawReviewResultBean> statusList){
        List<String> strList = new ArrayList<>();
        for(LawReviewResultBean status : statusList){
            strList.add(status.getDesc());
        }
        return strList;
    }

    public String getExecutorResult(){
        // Defaults to "0", the same code as the fail choice, when no choice was made.
        return currentBean!=null?currentBean.getStatue():"0";
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setLineVisibility(int Visibility){
        lineView.setVisibility(Visibility);
    }

}
