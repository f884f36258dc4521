/*
 * Lists a person's health certificates, one card per record with no header, and supports a
 * selection mode switched by setBindFlag. In selection mode each card shows a check icon whose
 * state comes from the record's checked flag. Records whose late field is "1" always show the
 * unchecked icon and ignore taps. Tapping a check icon flips the flag on the record itself and
 * refreshes every row, so the selection can be read back through getData. Each card also has a
 * save button that opens the save-to-local screen for its record.
 */
package com.jh.employeefiles.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.common.bean.ContextDTO;
import com.jh.employeefiles.R;
import com.jh.employeefiles.activitys.HealthCertificationSaveToLocalActivity;
import com.jh.employeefiles.model.HealthCertificateModel;
import com.jh.employeefiles.views.HealthCertificateView;

import java.util.List;

public class SelfHealthCertificateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context = null;
    private List<HealthCertificateModel> otherList;
    /**
     * Package-private flag read on each bind to show or hide the check icons.
     */
    boolean isShowChoice = false;
    private int roleType = 0;

    public SelfHealthCertificateListAdapter(Context mcontext,int roleType) {
        if (this.otherList != null) {
            this.otherList.clear();
        }

        this.context = mcontext;
        this.roleType = roleType;
    }

    /**
     * A null list is ignored and the previous one kept, but the refresh still runs.
     */
    public void setData(List<HealthCertificateModel> mOtherList) {
        if (mOtherList != null) {
            otherList = mOtherList;
        }
        notifyDataSetChanged();
    }

    public List<HealthCertificateModel> getData() {
        return otherList;
    }

    public void setBindFlag(boolean isShowChoice) {
        this.isShowChoice = isShowChoice;
        notifyDataSetChanged();
    }

    public void onlyNotify() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData has supplied a non-null list.
        return otherList == null ? 0 : otherList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
//            默认的都是普通状态
        View v = LayoutInflater.from(context).inflate(R.layout.activity_em_self_certification_list_item, parent, false);
        return new NormalViewHolder(v);


    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder != null) {
                // The cast always succeeds, because onCreateViewHolder builds only
                // NormalViewHolder.
                final NormalViewHolder mHolder = (NormalViewHolder) holder;
                final HealthCertificateModel result = otherList.get(position);
            if (result != null) {
                // The fourth display flag is on only when late is not "1"; the other five are
                // fixed for this list.
                mHolder.healthView.setShowView(false,true,true,!"1".equals(result.getLate()),false,true);
                // Uses the id from ContextDTO.getCurrentUserId rather than an id passed to the
                // adapter.
                mHolder.healthView.setRoleType(roleType,ContextDTO.getCurrentUserId());
                mHolder.healthView.setModel(result);

                if (isShowChoice) {
                    // late = "1" takes priority, so such a record shows unchecked even if its
                    // checked flag is set.
                    if ("1".equals(result.getLate())) {
                        mHolder.health_select.setImageResource(R.drawable.icon_em_health_uncheck);
                    } else if (result.isCheckEd()) {
                        mHolder.health_select.setImageResource(R.drawable.icon_em_health_checked);
                    } else {
                        mHolder.health_select.setImageResource(R.drawable.icon_em_health_check);
                    }

                    mHolder.health_select.setVisibility(View.VISIBLE);
                } else {
                    mHolder.health_select.setVisibility(View.GONE);
                }

                // Listeners are reattached on every bind and capture this record, so a recycled
                // holder acts on the record it currently shows.
                mHolder.health_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("1".equals(result.getLate())) {
                            return;
                        }
                        // Flips the flag on the record itself; the full refresh then redraws the
                        // icon from it.
                        result.setCheckEd(!result.isCheckEd());
                        notifyDataSetChanged();
                    }
                });
                mHolder.tv_save_health_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //保存到本地
                        HealthCertificationSaveToLocalActivity.startActivity(context, result);
                    }
                });
            }

        }
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView tv_save_health_pic;
        public HealthCertificateView healthView; //健康证View
        private ImageView health_select;
        public NormalViewHolder(final View itemView) {
            super(itemView);
            healthView = itemView.findViewById(R.id.health_view);
            health_select = itemView.findViewById(R.id.health_checked);
            tv_save_health_pic=itemView.findViewById(R.id.tv_save_health_pic);
        }

        @Override
        public void onClick(View v) {

        }
    }

}
