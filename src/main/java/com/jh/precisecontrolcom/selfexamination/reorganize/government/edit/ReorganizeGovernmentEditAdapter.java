/*
 * Shows a store's reform detail list where every row except the last is an editable content row
 * for one store, and the last row is a fixed footer with start time, end time and examiner name.
 * onBindViewHolder picks the holder by getItemViewType, then setContentData or setInfoData fills
 * it, and each content row builds a nested ReorganizeGovernmentImgContentEditAdapter for its
 * options. The shared reorganizeState, set through setReorganizeState before binding, decides
 * which controls a content row exposes. Edit, toggle and end-time taps are forwarded to the
 * OnUpdateExplainListener given at construction.
 */
package com.jh.precisecontrolcom.selfexamination.reorganize.government.edit;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailBottomInfoBean;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailContentBean;

import java.util.ArrayList;
import java.util.List;

public class ReorganizeGovernmentEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ReformDetailContentBean> list;
    /**
     * Mode code applied on each bind and handed down to every nested adapter; -1 and -2 enable
     * editing and selection, 1 hides store name and check box, any other value shows the store
     * name without the check box.
     */
    private int reorganizeState;
    /**
     * The last position always uses TYPE_INFO and every earlier position uses TYPE_CONTENT.
     */
    private final int TYPE_INFO = 0;
    private final int TYPE_CONTENT = 1;

    public ReorganizeGovernmentEditAdapter(Context context, OnUpdateExplainListener listener) {
        mContext = context;
        list = new ArrayList<>();
        this.listener = listener;
    }

    public ReformDetailContentBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list, which setList(null) can produce, counts as zero rows, the same as an empty
        // one.
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 items, positions 0 to 2 are content rows and 3 is the footer; with a single item
        // that item is the footer.
        return position == getItemCount() - 1 ? TYPE_INFO : TYPE_CONTENT;
    }

    /**
     * Receiver of row actions; it may be null, and each click checks it before calling.
     */
    private OnUpdateExplainListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_CONTENT) {
            v = LayoutInflater.from(mContext).inflate(R.layout.item_reorganize_government_content_edit, parent, false);
            holder = new ContentViewHolder(v);
        } else {
            v = LayoutInflater.from(mContext).inflate(R.layout.item_reorgzaize_government_information_edit, parent, false);
            holder = new InfoViewHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContentViewHolder) {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            // Content rows bind the list element at that position directly.
            ReformDetailContentBean contentBean = getItem(position);
            setContentData(contentViewHolder, contentBean, position);
        } else if (holder instanceof InfoViewHolder) {
            InfoViewHolder infoViewHolder = (InfoViewHolder) holder;
            ReformDetailBottomInfoBean infoBean = null;
            // The footer object is only passed on when it is a ReformDetailBottomInfoBean, a
            // subtype of the list's element type; otherwise setInfoData receives null.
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
     * Replaces the backing list by reference and does not notify the RecyclerView, so the shown
     * rows change only once the caller notifies the adapter. Check toggles later write into this
     * same list.
     */
    public void setList(List<ReformDetailContentBean> list) {
        this.list = list;
    }

    /**
     * Read during binding, so rows already on screen keep their old controls until they are bound
     * again.
     */
    public void setReorganizeState(int reorganizeState) {
        this.reorganizeState = reorganizeState;
    }


    /**
     * Fills one store's row: the nested option list, the store name, the explanation text with a
     * hint when it is blank, and the controls that depend on reorganizeState.
     */
    private void setContentData(final ContentViewHolder holder, final ReformDetailContentBean itemBean, final int position) {
        if (itemBean.getOptionList() != null && itemBean.getOptionList().size() > 0) {
            holder.rvReorganizeData.setVisibility(View.VISIBLE);
            // A new nested adapter is created on every bind and receives the current
            // reorganizeState.
            ReorganizeGovernmentImgContentEditAdapter mAdapter = new ReorganizeGovernmentImgContentEditAdapter(mContext, itemBean.getOptionList(), reorganizeState);
            holder.rvReorganizeData.setLayoutManager(new LinearLayoutManager(mContext));
            holder.rvReorganizeData.setAdapter(mAdapter);
        } else {
            holder.rvReorganizeData.setVisibility(View.GONE);
        }

        holder.line.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(itemBean.getStoreName())) {
            holder.storeNameView.setText(itemBean.getStoreName());
        } else {
            // Cleared explicitly so that a recycled holder does not keep the previous store's
            // name.
            holder.storeNameView.setText("");
        }
        if (itemBean.getReformText() != null && itemBean.getReformText().length() > 0) {
            holder.tvRoarganizeExplain.setText(itemBean.getReformText());
        } else {
            holder.tvRoarganizeExplain.setText("");
            holder.tvRoarganizeExplain.setHint(mContext.getString(R.string.precise_reorganize_explain_content));
        }
        // Reset first because holders are reused; only states -1 and -2 turn the edit icon and its
        // click handler back on below.
        holder.ivRoarganizeUpdate.setVisibility(View.GONE);
        holder.ivRoarganizeUpdate.setOnClickListener(null);
        if (reorganizeState == -1 || reorganizeState == -2) {
            holder.storeNameView.setVisibility(View.VISIBLE);
            holder.ivRoarganizeUpdate.setVisibility(View.VISIBLE);
            holder.ivCheck.setVisibility(View.VISIBLE);
            //修改整改说明
            holder.ivRoarganizeUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reports the position captured at bind time so the host can edit that
                        // item's explanation.
                        listener.toUpdateExplain(position);
                    }
                }
            });
        } else if (reorganizeState == 1) {
            holder.storeNameView.setVisibility(View.GONE);
            holder.ivCheck.setVisibility(View.GONE);
        } else if (reorganizeState == 2 || reorganizeState == 4) {
            holder.storeNameView.setVisibility(View.VISIBLE);
            holder.ivCheck.setVisibility(View.GONE);
        } else {
            holder.storeNameView.setVisibility(View.VISIBLE);
            holder.ivCheck.setVisibility(View.GONE);
        }

        // The icon mirrors the bean's check flag, which the presenter later reads to decide which
        // stores to submit.
        if (itemBean.isCheck()) {
            holder.ivCheck.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_precise_reorganize_check));
        } else {
            holder.ivCheck.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_precise_reorganize_non_selecter));
        }
        // The position is stored in the tag so that the click handler reads the index from the
        // view.
        holder.ivCheck.setTag(position);
        holder.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int listPosition = (int) v.getTag();//整改列表中的位置
                // Flips the flag on the list item itself. An unchecked item becomes checked, so
                // num is 1 and the host receives +1; unchecking sends -1, which lets the host keep
                // a running count of selected items.
                getItem(listPosition).setCheck(!getItem(listPosition).isCheck());
                int num = getItem(listPosition).isCheck() ? 1 : -1;
                if (getItem(listPosition).isCheck()) {
                    holder.ivCheck.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_precise_reorganize_check));
                } else {
                    holder.ivCheck.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_precise_reorganize_non_selecter));
                }
                if (listener != null) {
                    listener.toCheck(num);
                }
            }
        });
    }


    //设置底部固定的提交人信息的数据
    private void setInfoData(final InfoViewHolder holder, final ReformDetailBottomInfoBean
            infoBean, final int position) {
        // Start time, end time and examiner name are shown exactly as the bean supplies them, with
        // no formatting here.
        holder.startTimeView.setText(infoBean.getShowStartTime());
        holder.endTimeView.setText(infoBean.getShowEndTime());
        holder.userNameView.setText(infoBean.getExamineUserName());
        holder.endTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Tapping the end time reports the stored end date and the info row position
                    // to the host.
                    listener.endTimeClick(infoBean.getEndYear(), infoBean.getEndMonth(), infoBean.getEndDay(), position);
                }
            }
        });
    }

    /**
     * 整改说明
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {
        private TextView storeNameView, tvReorganizeCompany, tvRoarganizeExplain;
        private RecyclerView rvReorganizeData;
        private ImageView ivCheck, ivRoarganizeUpdate;
        private View line;

        public ContentViewHolder(View itemView) {
            super(itemView);
            storeNameView = (TextView) itemView.findViewById(R.id.store_name_view);
            tvReorganizeCompany = (TextView) itemView.findViewById(R.id.tv_reorganize_company);
            ivCheck = (ImageView) itemView.findViewById(R.id.iv_check);
            rvReorganizeData = (RecyclerView) itemView.findViewById(R.id.rv_reorganize_data);
            ivRoarganizeUpdate = (ImageView) itemView.findViewById(R.id.iv_roarganize_update);
            tvRoarganizeExplain = (TextView) itemView.findViewById(R.id.tv_roarganize_explain);
            line = itemView.findViewById(R.id.line);
        }
    }

    class InfoViewHolder extends RecyclerView.ViewHolder {
        private TextView startTimeView, endTimeView, userNameView;

        public InfoViewHolder(View itemView) {
            super(itemView);
            startTimeView = (TextView) itemView.findViewById(R.id.tv_audit_time_value);
            endTimeView = (TextView) itemView.findViewById(R.id.tv_end_time_value);
            userNameView = (TextView) itemView.findViewById(R.id.tv_audit_person_value);
        }
    }

    /**
     * Host callbacks: toCheck receives +1 or -1 for each toggle, and endTimeClick receives the
     * stored end year, month and day plus the footer position.
     */
    public interface OnUpdateExplainListener {
        void toUpdateExplain(int position);

        void toCheck(int num);

        void endTimeClick(int year, int month, int day, int position);
    }
}
