/*
 * Shows the options of one inspection subitem as a RecyclerView of radio rows, each about a 3.5th
 * of the screen wide. The selection lives in the DataBean: its value holds the chosen option's
 * name and each option carries a selected flag. mCurrentCheck remembers the last position bound or
 * tapped as checked. Rows are clickable only when isExecuteTask is true. A tap does not redraw
 * this adapter; it calls OnNotityParentListener so the owner can refresh.
 */
package com.jh.autoconfigcomponent.viewcontainer.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.network.bean.ExamineSubitemBean;

/**
 * 单选点检项的适配器
 */
public class RvInspectionRadioCheckAdapter extends RecyclerView.Adapter<RvInspectionRadioCheckAdapter.ViewHolder>{
    /**
     * -1 means no option has been seen as checked yet; it is updated both while binding and on
     * tap.
     */
    private int mCurrentCheck = -1;
    private boolean mIsExecuteTask;
    private Context mContext;
    private ExamineSubitemBean.DataBean mResult;
    private OnNotityParentListener mOntityListener;

    public RvInspectionRadioCheckAdapter(Context context, ExamineSubitemBean.DataBean result, boolean isExecuteTask, OnNotityParentListener onNotityParentListener) {
        mContext =context;
        mResult=result;
        mIsExecuteTask =isExecuteTask;
        mOntityListener =onNotityParentListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v= LayoutInflater.from(mContext).inflate(R.layout.item_check_content, viewGroup, false);
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        // Width is screen width divided by 3.5, e.g. 1080 px gives 308 px, so about three and a
        // half options fit across.
        layoutParams.width = (int) (getScreenWidth(mContext)/3.5);
        return new ViewHolder(v);
    }

    /**
     * 获取屏幕宽度
     * @return
     */
    private int getScreenWidth(Context context) {
        // Requires the context to be an Activity; the cast throws for any other Context.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);//可以兼容横竖屏切换
        return dm.widthPixels;
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, final int position) {
        final ExamineSubitemBean.DataBean.OptionlabelsTwo result = mResult.getOptionSelectInspect().get(position);
        vh.tvNick.setText(result.getName());
        setTextColor(vh.tvNick, mIsExecuteTask);
        //选中状态
        if (result.getKey().equals(mResult.getValue()) || (mResult.getValue() != null && mResult.getValue().equals(result.getName())) || (result.isSelected() && mResult.getValue() == null)) {
            vh.iv.setImageResource(R.drawable.ic_examine_subitem_radio);
            mCurrentCheck = position;
            mResult.setValue(result.getName());
        } else {
            vh.iv.setImageResource(R.drawable.ic_examine_subtask_nonradio);
        }


        if (mIsExecuteTask) {
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the previously checked option's flag is cleared; the flags of all other
                    // options are left as they are.
                    if (mCurrentCheck != -1 && mCurrentCheck != position) {
                        mResult.getOptionSelectInspect().get(mCurrentCheck).setSelected(false);
                    }
                    result.setSelected(true);
                    mCurrentCheck = position;
                    mResult.setValue(result.getName());
                    // The adapter does not call notify here; refreshing the radio images is left
                    // to the listener.
                    mOntityListener.onNotity();
                }
            });
        }



    }

    @Override
    public int getItemCount() {
        // The count comes straight from the bean's option list.
        return mResult.getOptionSelectInspect().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tvNick;

        public ViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv_check);
            tvNick = (TextView) itemView.findViewById(R.id.tv_nick);
        }
    }

    /**
     * Executable tasks use task_check_color and all others task_past_due. From API 23 the getColor
     * overload that takes a Theme is used, passed null.
     */
    private void setTextColor(TextView tvNick, boolean mIsExecuteTask) {
        if (mIsExecuteTask) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvNick.setTextColor(mContext.getResources().getColor(R.color.task_check_color, null));
            } else {
                tvNick.setTextColor(mContext.getResources().getColor(R.color.task_check_color));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvNick.setTextColor(mContext.getResources().getColor(R.color.task_past_due, null));
            } else {
                tvNick.setTextColor(mContext.getResources().getColor(R.color.task_past_due));
            }
        }
    }

    /**
     * Callback to the owner after a tap changes the selection.
     */
    public interface OnNotityParentListener {
        void onNotity();
    }
}
