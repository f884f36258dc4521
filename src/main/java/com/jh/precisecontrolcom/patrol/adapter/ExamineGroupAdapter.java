/*
 * Shows inspection results grouped by classification, where each outer row holds the group name
 * and a nested list that ExamineMealAdapter builds from that group's options. The two listeners
 * and the isMananer, mIsUpdate and mIsReorganize flags are only passed on to each nested adapter.
 * isShowNick decides both whether the name label is visible and how many groups are listed.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrol.model.res.ResInspectDetail;

import java.util.List;

public class ExamineGroupAdapter extends RecyclerView.Adapter<ExamineGroupAdapter.ViewHolder> {
    private Context mContext;
    private ExamineMealAdapter.OnItemClickListener mOnItemClickListener;
    private StaffImgAdapter.OnImgClickListener mOnImgClickListener;
    private List<ResInspectDetail.ContentBean> mExamineResults;
    private Boolean isMananer;
    private Boolean isShowNick;
    private Boolean mIsUpdate;
    private Boolean mIsReorganize;

    /**
     * Returns the list this adapter renders, not a copy, so changes a caller makes to it show
     * after a notify.
     */
    public List<ResInspectDetail.ContentBean> getData() {
        return mExamineResults;
    }

    public ExamineGroupAdapter(Context mContext, ExamineMealAdapter.OnItemClickListener mOnItemClickListener,
                               StaffImgAdapter.OnImgClickListener OnImgClickListener, List<ResInspectDetail.ContentBean> mExamineResults,
                               Boolean isShowNick, Boolean isMananer, Boolean isUpdate, Boolean isReorganize) {
        this.mContext = mContext;
        this.mOnItemClickListener = mOnItemClickListener;
        this.mOnImgClickListener = OnImgClickListener;
        this.mExamineResults = mExamineResults;
        this.isShowNick = isShowNick;
        this.isMananer = isMananer;
        mIsUpdate = isUpdate;
        mIsReorganize = isReorganize;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_examine_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ResInspectDetail.ContentBean result = mExamineResults.get(position);
        if (result.getClassificationName() != null) {
            holder.tvExamineNick.setText(result.getClassificationName());
        }

        // Visibility is set on every bind because holders are reused between positions.
        if (isShowNick) {
            holder.tvExamineNick.setVisibility(View.VISIBLE);
        } else {
            holder.tvExamineNick.setVisibility(View.GONE);
        }
        // A new layout manager and ExamineMealAdapter are made on every bind, so a recycled row
        // always shows the option list of the position now being bound.
        holder.rvExamine.setLayoutManager(new LinearLayoutManager(mContext));
        ExamineMealAdapter mExamineMealAdapter = new ExamineMealAdapter(mContext, isMananer, mIsUpdate,
                mOnItemClickListener, mOnImgClickListener, mExamineResults.get(position).getOptionList(), mIsReorganize);
        holder.rvExamine.setAdapter(mExamineMealAdapter);
    }

    /**
     * With 3 groups the count is 3 when isShowNick is true and 1 when it is false, so only group 0
     * is shown; with no groups it is 0 either way.
     */
    @Override
    public int getItemCount() {
        //1.如果展示标题则全部显示
        //2.不展示标题,最多展示一组
        return isShowNick ? mExamineResults.size() : (mExamineResults.size() > 1 ? 1 : mExamineResults.size());
    }

    /**
     * Caches the group label and the nested list of one row so binding needs no further lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvExamineNick;
        private RecyclerView rvExamine;

        public ViewHolder(View itemView) {
            super(itemView);
            tvExamineNick = (TextView) itemView.findViewById(R.id.tv_examine);
            rvExamine = (RecyclerView) itemView.findViewById(R.id.rv_examine_meal);
        }

    }
}
