/*
 * Binds a list of work tasks to rows that can expand to show a nested list of sub-items. Each
 * row's sub-items are kept in mItems, keyed by adapter position. notitySubItemExamineTemp fills
 * that map, and the notifyItemView, delImgItem and notifyItemViewSignature methods edit entries in
 * place and then re-bind the parent row. Clicking a row flips the task's expand flag and reports
 * to OnExamineListener. When an expanded row binds, it gets a fresh ExamineSubitemTaskAdapter
 * whose commit callback records the parent holder in mVh and forwards the stored sub-items to
 * onExamineCommit. Because the keys are positions, notitySubItemIndex must follow a row removal so
 * that later keys shift down.
 */
package com.jh.autoconfigcomponent.viewcontainer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.network.bean.ExamineSubitemBean;
import com.jh.autoconfigcomponent.network.responsebody.ResponseWorkList;
import com.jh.autoconfigcomponent.viewcontainer.inters.TaskInterfaces;
import com.jh.autoconfigcomponent.viewcontainer.utils.Constans;
import com.jh.autoconfigcomponent.viewcontainer.view.CustomeExamineGroup;
import com.jh.autoconfigcomponent.viewcontainer.view.MyRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ExamineTaskAdapter extends RecyclerView.Adapter<ExamineTaskAdapter.ViewHolder> {

    public Context mContext;
    private TaskInterfaces.OnExamineListener mExamineListener;
    private TaskInterfaces.OnExamineSubitemListener mExamineSubitemListener;
    private List<ResponseWorkList.DataBean> mResult;
    /**
     * Sub-item lists keyed by the parent row's adapter position; a row with no entry expands with
     * an empty list.
     */
    private Map<Integer, List<ExamineSubitemBean.DataBean>> mItems;
    /**
     * Date handed to Constans.isEffectiveDate together with the construction-time clock; it stays
     * null until setmDate is called.
     */
    private String mDate;
    /**
     * Holder of the row whose sub-adapter last committed; collapseView acts on this holder.
     */
    private ViewHolder mVh;
    /**
     * Clock time as HH:mm:ss, captured once in the constructor and not refreshed on later binds.
     */
    private String mNowDate;
    /**
     * Indexed directly by getLevel(), so levels must fall in 0..3; levelBg uses the same index for
     * the matching background.
     */
    private String[] levelvalue = {"紧急", "较高", "普通", "较低"};
    private int[] levelBg = {R.drawable.shape_examine_level1, R.drawable.shape_examine_level2,
            R.drawable.shape_examine_level3, R.drawable.shape_examine_level4};

    public ExamineTaskAdapter(Context context, List<ResponseWorkList.DataBean> result,
                              TaskInterfaces.OnExamineListener examineListener,
                              TaskInterfaces.OnExamineSubitemListener examineSubitemListener) {
        mContext = context;
        mResult = result;
        mExamineListener = examineListener;
        this.mExamineSubitemListener = examineSubitemListener;
        mItems = new ConcurrentHashMap<>();

        Date now = new Date();
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        mNowDate = format.format(now);
    }

    public String getmDate() {
        return mDate;
    }

    public void setmDate(String mDate) {
        this.mDate = mDate;
    }

    public Map<Integer, List<ExamineSubitemBean.DataBean>> getmItems() {
        return mItems;
    }

    /**
     * Stores or replaces the sub-items for a position; with refresh false the row is not re-bound,
     * so the new list only appears on its next bind.
     */
    public void notitySubItemExamineTemp(boolean refresh, int postion, List<ExamineSubitemBean.DataBean> resultSubItem) {
        mItems.put(postion, resultSubItem);
        if (refresh){
            notifyItemChanged(postion);
        }
    }

    public void notitySubItemIndex(int position) {
        // Drop the given position's sub-items and shift those after it down by one, lowest first
        mItems.remove(position);
        List<Integer> keys = new ArrayList<>(mItems.keySet());
        // Ascending order matters. With keys {0,2,3} after removing 1, key 2 moves to 1 before key
        // 3 moves to 2, so no entry is overwritten before it has been moved.
        Collections.sort(keys);
        for (Integer key : keys) {
            if (key > position) {
                List<ExamineSubitemBean.DataBean> value = mItems.remove(key);
                mItems.put(key - 1, value);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the item layout's root layout params are not resolved
        // against the RecyclerView.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_examine_task, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder vh, final int i) {
        final ResponseWorkList.DataBean result = mResult.get(i);
        // Hidden first because a recycled holder may still be showing the previous row's sub-list.
        vh.rvSubitem.setVisibility(View.GONE);

        // Defaults to true, so if the dates fail to parse the row is styled as in-date.
        boolean isExecuteTask = true;
        try {
            isExecuteTask = Constans.isEffectiveDate(mNowDate, result.getStartTime(), result.getEndTime(), mDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (result.getName() != null) {
            vh.tvExamineNick.setText(result.getName());
        }

        // Status 0 shows the level label and background and uses one text colour; any other status
        // shows a fixed label with the success background and uses another. In both cases a task
        // outside its date window gets the task_past_due colour.
        if (result.getWorkStatus() == 0){
            if (isExecuteTask)
                vh.tvExamineNick.setTextColor(Color.parseColor("#353638"));
            else {
                // getColor with a theme argument exists from API 23 (M); older devices use the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    vh.tvExamineNick.setTextColor(mContext.getResources().getColor(R.color.task_past_due, null));
                } else {
                    vh.tvExamineNick.setTextColor(mContext.getResources().getColor(R.color.task_past_due));
                }
            }

            vh.tvStatus.setText(levelvalue[result.getLevel()]);
            vh.tvStatus.setBackground(mContext.getDrawable(levelBg[result.getLevel()]));
        } else {
            if (isExecuteTask)
                vh.tvExamineNick.setTextColor(Color.parseColor("#5D5E61"));
            else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    vh.tvExamineNick.setTextColor(mContext.getResources().getColor(R.color.task_past_due, null));
                } else {
                    vh.tvExamineNick.setTextColor(mContext.getResources().getColor(R.color.task_past_due));
                }
            }

            vh.tvStatus.setText("完成");
            vh.tvStatus.setBackground(mContext.getDrawable(R.drawable.shape_examine_level_success));
        }

        // An expanded row rebuilds its sub-adapter on every bind; any exception there is logged
        // rather than thrown, so the row still renders.
        if (result.isExpand()) {
            vh.line.setVisibility(View.VISIBLE);
            vh.rvSubitem.setVisibility(View.VISIBLE);
            try {
                String userName = "";
                if (result.getUserName() != null)
                    userName = result.getUserName();

                expandSubitem(vh, i, result.getWorkStatus(), result.getTaskType(), isExecuteTask, userName, result.getFinishType());
            } catch (Exception e) {
                Log.e("wlj", "e:" + e.toString());
            }
            // The arrow turns 180 degrees when expanded and back to 0 when collapsed.
            vh.ivDown.setRotation(180);
        } else {
            vh.line.setVisibility(View.INVISIBLE);
            vh.rvSubitem.setVisibility(View.GONE);
            vh.ivDown.setRotation(0);
        }

        if (result.getWorkExplain() != null && result.getWorkExplain().length() > 0) {
            vh.ivHint.setVisibility(View.VISIBLE);
            vh.ivHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mExamineListener != null) {
                        mExamineListener.onExamineHint(result.getWorkExplain(), v);
                    }
                }
            });
        } else {
            vh.ivHint.setVisibility(View.GONE);
        }

        // With no OnExamineListener set, a click does nothing, not even toggle the flag.
        // Collapsing reports the stored sub-items for bind-time position i and passes the
        // sub-list's measured height to flRoot.collapse. Expanding only sets the flag and calls
        // onExamineClick, so the sub-list itself is shown on the row's next bind.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mExamineListener != null) {
                    if (result.isExpand()) {
                        result.setExpand(false);
                        vh.ivDown.setRotation(0);
                        mExamineListener.onCollapseListener(result, mItems.get(i));
                        vh.flRoot.collapse(vh.rvSubitem.getMeasuredHeight());
                        vh.line.setVisibility(View.INVISIBLE);
                    } else {
                        result.setExpand(true);
                        vh.line.setVisibility(View.VISIBLE);
                        mExamineListener.onExamineClick(i, result);
                        vh.ivDown.setRotation(180);
                    }
                }
            }
        });
    }

    /**
     * Applies to the holder remembered by the last commit, and does nothing if no commit has
     * happened yet.
     */
    public void collapseView() {
        if (mVh != null) {
            mVh.flRoot.collapse(mVh.rvSubitem.getMeasuredHeight());
            mVh.line.setVisibility(View.INVISIBLE);
        }
    }

    private void expandSubitem(final ViewHolder vh, final int position, int workStatus,
                               int taskType, boolean isExecuteTask, String userName, int finishType) {
        // When no list is stored, a new empty list is used for display but is not put into mItems.
        List<ExamineSubitemBean.DataBean> mResultSubItem = mItems.get(position);
        if (mResultSubItem == null) {
            mResultSubItem = new ArrayList<>();
        }

        // Resets flRoot to match-parent width and wrap-content height before the inner list is
        // attached.
        vh.flRoot.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Turns off nested scrolling so the inner list does not scroll on its own inside the outer
        // one.
        vh.rvSubitem.setNestedScrollingEnabled(false);

        String workType = "";
        // The sub-adapter gets work type "1" for status 0 and "2" for any other status.
        if (workStatus == 0) {
            workType = "1";
        } else {
            workType = "2";
        }

        final ExamineSubitemTaskAdapter examineSubitemTaskAdapter = new ExamineSubitemTaskAdapter(mContext, position, vh,
                mResultSubItem, workType, taskType, isExecuteTask, mExamineSubitemListener, new TaskInterfaces.OnCommitListener() {
            @Override
            public void toCommit(int parentPostion, ViewHolder mParentvh, int taskType, String workType) {
                // A commit is forwarded only if the parent position is still in range, still
                // expanded, a listener exists and sub-items are stored. mVh is set before the
                // sub-item check, so it is updated even when nothing is forwarded.
                if (mResult != null && mResult.size() > parentPostion) {
                    if (mResult.get(parentPostion).isExpand()) {
                        if (mExamineListener != null) {
                            mVh = mParentvh;

                            if (mItems.get(parentPostion) != null) {
                                mExamineListener.onExamineCommit(parentPostion, mItems.get(parentPostion), mResult.get(parentPostion), taskType, workType);
                            }
                        }
                    }
                }
            }
        });
        examineSubitemTaskAdapter.setmUserName(userName);
        examineSubitemTaskAdapter.setmFinishType(finishType);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Auto-measure lets the inner list size itself to its content.
        linearLayoutManager.setAutoMeasureEnabled(true);

        vh.rvSubitem.setLayoutManager(linearLayoutManager);
        vh.rvSubitem.setAdapter(examineSubitemTaskAdapter);
    }

    @Override
    public int getItemCount() {
        return mResult.size();
    }

    /**
     * Views of one task row; flRoot.collapse is given the measured height of rvSubitem.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CustomeExamineGroup flRoot;
        TextView tvStatus;
        TextView tvExamineNick;
        ImageView ivDown;
        View line;
        MyRecyclerView rvSubitem;
        ImageView ivHint;

        public ViewHolder(View itemView) {
            super(itemView);
            flRoot = itemView.findViewById(R.id.fl_root);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvExamineNick = itemView.findViewById(R.id.tv_examine_nick);
            ivDown = itemView.findViewById(R.id.iv_down);
            line = itemView.findViewById(R.id.line);
            rvSubitem = itemView.findViewById(R.id.rv_subitem);
            ivHint = itemView.findViewById(R.id.iv_hint);
        }
    }

    /**
     * Appends a file to one sub-item, creating its file list first if it is null. A missing parent
     * entry or an out-of-range index is ignored without a re-bind.
     */
    public void notifyItemView(int parentPosition, int postion, ExamineSubitemBean.DataBean.FileBean fileBean) {
        if (mItems != null) {
            List<ExamineSubitemBean.DataBean> examineSubitem = mItems.get(parentPosition);
            if (examineSubitem != null && examineSubitem.size() > postion) {
                if (examineSubitem.get(postion).getFiles() == null) {
                    examineSubitem.get(postion).setFiles(new ArrayList<ExamineSubitemBean.DataBean.FileBean>());
                }
                examineSubitem.get(postion).getFiles().add(fileBean);
                notifyItemChanged(parentPosition);
            }
        }
    }

    /**
     * Removes the file at imgItem only when both the sub-item index and the file index are in
     * range, then re-binds the parent row.
     */
    public void delImgItem(int parentPosition, int itemPosition, int imgItem) {
        List<ExamineSubitemBean.DataBean> examineSubitem = mItems.get(parentPosition);
        if (examineSubitem.size() > itemPosition && examineSubitem.get(itemPosition).getFiles() != null
                && examineSubitem.get(itemPosition).getFiles().size() > imgItem) {
            examineSubitem.get(itemPosition).getFiles().remove(imgItem);
            notifyItemChanged(parentPosition);
        }
    }

    /**
     * Sets one sub-item's value and re-binds the parent; the parent must already have a stored
     * list that contains postion.
     */
    public void notifyItemView(int parentPosition, int postion, String value) {
        List<ExamineSubitemBean.DataBean> examineSubitem = mItems.get(parentPosition);
        examineSubitem.get(postion).setValue(value);
        notifyItemChanged(parentPosition);
    }

    /**
     * Stores the signature URL and date on one sub-item and re-binds the parent, with the same
     * preconditions as the value setter.
     */
    public void notifyItemViewSignature(int parentPosition, int postion, String value, String date) {
        List<ExamineSubitemBean.DataBean> examineSubitem = mItems.get(parentPosition);
        examineSubitem.get(postion).setSignatureUrl(value);
        examineSubitem.get(postion).setSignatureDate(date);
        notifyItemChanged(parentPosition);
    }
}
