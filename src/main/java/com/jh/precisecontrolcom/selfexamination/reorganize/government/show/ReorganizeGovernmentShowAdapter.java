/*
 * Renders the reform detail list from the activity as two row types. The activity appends beans
 * through `getList` and then notifies; the last position becomes the bottom-info row with start
 * time, end time and examiner, and every earlier position becomes a content row. A content row
 * shows the store name and explanation text, and nests a `RecyclerView` whose adapter receives the
 * option list and the current reorganize state. That state must be set through
 * `setReorganizeState` before rows bind, or nested adapters get the field's default value.
 */
package com.jh.precisecontrolcom.selfexamination.reorganize.government.show;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailBottomInfoBean;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailContentBean;

import java.util.ArrayList;
import java.util.List;

public class ReorganizeGovernmentShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids: the info row is 0 and content rows are 1.
     */
    private final int TYPE_INFO = 0;
    private final int TYPE_CONTENT = 1;
    private Context mContext;              // 上下文对象
    /**
     * Holds both content beans and the bottom-info bean; the activity adds a
     * `ReformDetailBottomInfoBean` here, so that class must be assignable to
     * `ReformDetailContentBean`.
     */
    private List<ReformDetailContentBean> list;
    private int reorganizeState;//重新整改状态

    public ReorganizeGovernmentShowAdapter(Context context) {
        mContext = context;
        list = new ArrayList<>();
    }


    public ReformDetailContentBean getItem(int posiiton) {
        return list.get(posiiton);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, else its size.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final position is the info row: with the activity's two items, position 0 is
        // content and position 1 is info, and a one-item list would show only an info row.
        if (position == getItemCount() - 1) {
            return TYPE_INFO;
        } else {
            return TYPE_CONTENT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_CONTENT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_reorganize_government_content_show, parent, false);
            holder = new ContentViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_reorgzaize_government_information_show, parent, false);
            holder = new InfoViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContentViewHolder) {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            ReformDetailContentBean contentBean = getItem(position);
            setContentData(contentViewHolder, contentBean, position);
        } else if (holder instanceof InfoViewHolder) {
            InfoViewHolder infoViewHolder = (InfoViewHolder) holder;
            ReformDetailBottomInfoBean infoBean = null;
            // The cast happens only when the item really is a bottom-info bean; otherwise null is
            // passed on.
            if (getItem(position) instanceof ReformDetailBottomInfoBean) {
                infoBean = (ReformDetailBottomInfoBean) list.get(position);
            }
            setInfoData(infoViewHolder, infoBean, position);
        }
    }

    public List<ReformDetailContentBean> getList() {
        return list;
    }

    /**
     * Replaces the list without notifying, so the caller must refresh the view.
     */
    public void setList(List<ReformDetailContentBean> list) {
        this.list = list;
    }

    /**
     * Read only while binding content rows, so it takes effect on the next bind or notify.
     */
    public void setReorganizeState(int reorganizeState) {
        this.reorganizeState = reorganizeState;
    }

    /**
     * 填充内容
     *
     * @param holder
     * @param itemBean
     * @param position
     */
    private void setContentData(ContentViewHolder holder, ReformDetailContentBean itemBean, int position) {
        // A new nested adapter and layout manager are built on every bind; the nested list is
        // hidden when there are no options.
        if (itemBean.getOptionList() != null && itemBean.getOptionList().size() > 0) {
            holder.rvReorganizeData.setVisibility(View.VISIBLE);
            ReorganizeGovernmentImgContentShowAdapter mAdapter = new ReorganizeGovernmentImgContentShowAdapter(mContext, itemBean.getOptionList(), reorganizeState);
            holder.rvReorganizeData.setLayoutManager(new LinearLayoutManager(mContext));
            holder.rvReorganizeData.setAdapter(mAdapter);
        } else {
            holder.rvReorganizeData.setVisibility(View.GONE);
        }
        holder.line.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(itemBean.getStoreName())) {
            holder.storeNameView.setText(itemBean.getStoreName());
        } else {
            // Holders are recycled, so an empty store name clears the text instead of leaving the
            // previous row's name.
            holder.storeNameView.setText("");
        }
        if (itemBean.getReformText() != null && itemBean.getReformText().length() > 0) {
            holder.tvRoarganizeExplain.setText(itemBean.getReformText());
        } else {
            // With no reform text, the text is cleared and the hint is set.
            holder.tvRoarganizeExplain.setText("");
            holder.tvRoarganizeExplain.setHint(mContext.getString(R.string.precise_reorganize_explain_content));
        }
    }

    /**
     * 填充底部内容
     *
     * @param infoBean
     * @param position
     */
    private void setInfoData(InfoViewHolder holder, ReformDetailBottomInfoBean infoBean, int position) {
        // Copies the three bottom fields straight from the bean with no formatting.
        holder.tvAuditTimeValue.setText(infoBean.getReformStartTime());
        holder.tvEndTimeValue.setText(infoBean.getReformEndTime());
        holder.tvAuditPersonValue.setText(infoBean.getExamineUserName());
    }

    class InfoViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAuditTimeValue;
        private TextView tvEndTimeValue;
        private TextView tvAuditPersonValue;

        public InfoViewHolder(View itemView) {
            super(itemView);
            tvAuditTimeValue = (TextView) itemView.findViewById(R.id.tv_audit_time_value);
            tvEndTimeValue = (TextView) itemView.findViewById(R.id.tv_end_time_value);
            tvAuditPersonValue = (TextView) itemView.findViewById(R.id.tv_audit_person_value);
        }
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        private TextView storeNameView;
        private RecyclerView rvReorganizeData;//不合格问题
        private TextView tvRoarganizeExplain;//补充说明内容
        private View line;

        public ContentViewHolder(View itemView) {
            super(itemView);
            storeNameView = (TextView) itemView.findViewById(R.id.store_name_view);
            rvReorganizeData = (RecyclerView) itemView.findViewById(R.id.rv_reorganize_data);
            tvRoarganizeExplain = (TextView) itemView.findViewById(R.id.tv_roarganize_explain);
            line = itemView.findViewById(R.id.line);
        }
    }

}
