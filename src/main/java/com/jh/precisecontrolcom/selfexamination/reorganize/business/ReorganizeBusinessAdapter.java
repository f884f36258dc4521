/*
 * Displays a reform detail as a vertical list in which every row except the last shows one content
 * bean, and the last row is a footer with the start time, end time and examiner name. Each content
 * row gets a new nested ReorganizeBusinessImgContentAdapter on every bind, built with the current
 * reorganizeState. This adapter registers itself as that nested adapter's camera listener and
 * forwards each tap to its own OnCameraClickListener with an extra fixed argument. The list starts
 * empty, and setList only swaps the reference, so the RecyclerView still has to be notified to
 * redraw.
 */
package com.jh.precisecontrolcom.selfexamination.reorganize.business;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailBottomInfoBean;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailContentBean;

import java.util.ArrayList;
import java.util.List;

public class ReorganizeBusinessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ReorganizeBusinessImgContentAdapter.OnCameraClickListener{

    private Context mContext;
    /**
     * Content beans in display order; the footer bean is stored in this same list as its final
     * entry.
     */
    private List<ReformDetailContentBean> list;
    private final int TYPE_INFO = 0;
    private final int TYPE_CONTENT = 1;
    /**
     * Read while binding, both for store-name visibility and as the nested adapters' status, so a
     * new value only reaches rows bound after it is set.
     */
    private int reorganizeState;
    private OnCameraClickListener listener;

    public ReorganizeBusinessAdapter(Context mContext, OnCameraClickListener listener) {
        this.mContext = mContext;
        this.list = new ArrayList<>();
        this.listener = listener;
    }

    public ReformDetailContentBean getItem(int position){
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list; with a single item, that item is rendered as the
        // footer.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer. Example: with 4 items, positions 0 to 2 are
        // content rows and position 3 is the info row.
        return position == getItemCount() - 1 ? TYPE_INFO : TYPE_CONTENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_CONTENT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_reorganize_business_content, parent, false);
            holder = new ContentViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_reorgzaize_business_information, parent, false);
            holder = new InfoViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContentViewHolder) {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            ReformDetailContentBean contentBean = getItem(position);
            setContentData(contentViewHolder, contentBean, position);
        } else if (holder instanceof InfoViewHolder) {
            InfoViewHolder infoViewHolder = (InfoViewHolder) holder;
            ReformDetailBottomInfoBean infoBean = null;
            // The footer is only cast after the instanceof check confirms the stored item is a
            // bottom-info bean.
            if(getItem(position) instanceof ReformDetailBottomInfoBean){
                infoBean = (ReformDetailBottomInfoBean)list.get(position);
            }
            setInfoData(infoViewHolder, infoBean, position);
        }
    }

    /**
     * Bridges the nested adapter's three-argument callback to this adapter's four-argument
     * listener, always passing 0 as the third argument; the outer row position is not forwarded,
     * only the option's index inside its row.
     */
    @Override
    public void onCameraClick(String inspectOptionId, LinearLayout llExamineTop, int checkPosition) {
        if (listener != null){
            listener.onCameraClick(inspectOptionId,llExamineTop,0,checkPosition);
        }
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        private TextView storeNameView, tvReorganizeCompany;
        private RecyclerView rvReorganizeData;
        private TextView tvRoarganizeExplain;
        private View line;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            storeNameView = (TextView) itemView.findViewById(R.id.store_name_view);
            tvReorganizeCompany = (TextView) itemView.findViewById(R.id.tv_reorganize_company);
            rvReorganizeData = (RecyclerView) itemView.findViewById(R.id.rv_reorganize_data);
            tvRoarganizeExplain = (TextView) itemView.findViewById(R.id.tv_roarganize_explain);
            line = itemView.findViewById(R.id.line);
        }
    }

    class InfoViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAuditTimeValue, tvEndTimeValue, tvAuditPersonValue;

        public InfoViewHolder(View itemView) {
            super(itemView);
            tvAuditTimeValue = (TextView) itemView.findViewById(R.id.tv_audit_time_value);
            tvEndTimeValue = (TextView) itemView.findViewById(R.id.tv_end_time_value);
            tvAuditPersonValue = (TextView) itemView.findViewById(R.id.tv_audit_person_value);
        }
    }

    /**
     * Receives every camera tap from any content row: the option id, the option's top layout, the
     * fixed 0 and the option's index within its row's option list.
     */
    public interface OnCameraClickListener{
        void onCameraClick(String contentId, LinearLayout item, int i, int checkPosition);
    }

    public List<ReformDetailContentBean> getList() {
        return list;
    }

    public void setList(List<ReformDetailContentBean> list) {
        this.list = list;
    }

    public int getReorganizeState() {
        return reorganizeState;
    }

    public void setReorganizeState(int reorganizeState) {
        this.reorganizeState = reorganizeState;
    }

    /**
     * When options exist, a fresh nested adapter and layout manager are set on every bind, so a
     * recycled holder never keeps the previous row's options; with no options the nested list is
     * hidden.
     */
    private void setContentData(ContentViewHolder holder, ReformDetailContentBean itemBean, int position){
        if (itemBean.getOptionList() != null && itemBean.getOptionList().size() > 0){
            holder.rvReorganizeData.setVisibility(View.VISIBLE);
            ReorganizeBusinessImgContentAdapter mAdapter = new ReorganizeBusinessImgContentAdapter(mContext, itemBean.getOptionList(),reorganizeState,ReorganizeBusinessAdapter.this);
            holder.rvReorganizeData.setLayoutManager(new LinearLayoutManager(mContext));
            holder.rvReorganizeData.setAdapter(mAdapter);
        }else {
            holder.rvReorganizeData.setVisibility(View.GONE);
        }

        holder.line.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(itemBean.getStoreName())){
            holder.storeNameView.setText(itemBean.getStoreName());
        }else {
            // Reset explicitly because the holder may be recycled from a row that showed another
            // store name.
            holder.storeNameView.setText("");
        }
        if (itemBean.getReformText() != null && itemBean.getReformText().length() > 0){
            holder.tvRoarganizeExplain.setText(itemBean.getReformText());
        }else {
            // Clearing the text lets the hint show in its place.
            holder.tvRoarganizeExplain.setText("");
            holder.tvRoarganizeExplain.setHint(mContext.getString(R.string.precise_reorganize_explain_content));
        }


        // Only state 1 hides the store name; every other value, whether -1, -2, 2, 4 or anything
        // unlisted, shows it.
        if (reorganizeState == -1 || reorganizeState == -2){
            holder.storeNameView.setVisibility(View.VISIBLE);
        }else if (reorganizeState == 1){
            holder.storeNameView.setVisibility(View.GONE);
        }else if (reorganizeState == 2 || reorganizeState == 4){
            holder.storeNameView.setVisibility(View.VISIBLE);
        }else {
            holder.storeNameView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the footer's three values straight into their views, with no empty-value fallback.
     */
    private void setInfoData(InfoViewHolder holder, ReformDetailBottomInfoBean infoBean, int position){
        holder.tvAuditTimeValue.setText(infoBean.getReformStartTime());
        holder.tvEndTimeValue.setText(infoBean.getReformEndTime());
        holder.tvAuditPersonValue.setText(infoBean.getExamineUserName());
    }
}
