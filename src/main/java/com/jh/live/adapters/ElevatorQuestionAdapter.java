/*
 * Lists stop reasons as a single-choice set of text chips. mCheck holds the selected index, with
 * -1 meaning none. A tap stores the bound position, calls OnProblemCallback.onItemClick and then
 * redraws every row, so only that row uses the selected background and white text. Callers read
 * the choice through getmCheck and reset it with clearResult.
 */
package com.jh.live.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.live.tasks.dtos.results.ResElevatorStopReasonDto;
import com.pelmedor.commonlib.R;

import java.util.List;

/**
 * 运维问题
 */

public class ElevatorQuestionAdapter extends RecyclerView.Adapter<ElevatorQuestionAdapter.ViewHolder> {

    private List<ResElevatorStopReasonDto.DataBean> mResult;
    private Context mContext;

    //标记当前点击的状态
    private int mCheck = -1;
    private OnProblemCallback mCallBack;

    public ElevatorQuestionAdapter(Context context, List<ResElevatorStopReasonDto.DataBean> list, OnProblemCallback callBack) {
        mContext = context;
        mResult = list;
        mCallBack = callBack;
    }

    /**
     * This replaces the list but keeps mCheck, so the same index stays highlighted in the new list
     * until clearResult is called.
     */
    public void setmResult(List<ResElevatorStopReasonDto.DataBean> mResult) {
        this.mResult = mResult;
        notifyDataSetChanged();
    }

    public void clearResult() {
        mCheck = -1;
        notifyDataSetChanged();
    }

    @Override
    public ElevatorQuestionAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_elevator_question, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ElevatorQuestionAdapter.ViewHolder viewHolder, final int position) {
        ResElevatorStopReasonDto.DataBean reason = mResult.get(position);

        // A null value skips setText, so a recycled view keeps the text it showed before.
        if (reason.getValue() != null) {
            viewHolder.tvProblem.setText(reason.getValue());
        }

        if (position == mCheck) {
            viewHolder.tvProblem.setBackgroundResource(R.drawable.elevator_state_bg_select);
            viewHolder.tvProblem.setTextColor(mContext.getResources().getColor(android.R.color.white));
        } else {
            viewHolder.tvProblem.setBackgroundResource(R.drawable.elevator_state_bg_nonselect);
            viewHolder.tvProblem.setTextColor(mContext.getResources().getColor(R.color.color_99A0B6));
        }

        viewHolder.tvProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mCheck is set before the callback runs, so getmCheck inside onItemClick already
                // returns the new index. For example, tapping the third chip gives 2.
                mCheck = position;
                if (mCallBack != null){
                    mCallBack.onItemClick();
                }
                notifyDataSetChanged();
            }
        });

    }

    public int getmCheck(){
        return mCheck;
    }

    @Override
    public int getItemCount() {
        return mResult.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvProblem;

        public ViewHolder(View itemView) {
            super(itemView);
            tvProblem = itemView.findViewById(R.id.rb_operation_problem);
        }
    }

    public interface OnProblemCallback {
        void onItemClick();
    }

}
