/*
 * Shows a scrolling list of health certificate records. Each card shows either the front or the
 * back image of the certificate, an expiry banner driven by the remaining day count, and an
 * optional claim result message. The constructor works out one image width from the screen width.
 * setList only swaps the backing list reference, so a refresh must be requested separately.
 * Tapping the flip icon toggles the record's showFront flag and redraws every row, and binding
 * reads that flag to decide which of the two images stays visible.
 */
package com.jh.employeefiles.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.employeefiles.R;
import com.jh.employeefiles.model.HealthCertificateModel;
import com.jh.employeefiles.utils.DeviceUtils;
import com.jh.employeefiles.views.HealthCertificateView;
import com.jh.jhpicture.imageload.loader.JHImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HealthStorePersonListAdapter extends RecyclerView.Adapter<HealthStorePersonListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Backing data, read by position both when binding and inside the flip click handler; setList
     * replaces the reference itself.
     */
    private List<HealthCertificateModel> list;
    private int width = 0;

    public HealthStorePersonListAdapter(Context context) {
        mContext = context;
        list = new ArrayList<>();
        // Screen width less twice the value dip2px returns for 12; if that value is 36px on a
        // 1080px wide screen, images are fitted to 1080 - 72 = 1008px.
        width = DeviceUtils.getScreenWidth(context)- DeviceUtils.dip2px(context,12.0F)*2;
    }

    @Override
    public HealthStorePersonListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_health_store_person_list, parent, false);
        return new HealthStorePersonListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final HealthStorePersonListAdapter.ViewHolder holder, final int position) {
        if (holder != null) {

            final HealthCertificateModel item = list.get(position);
            // Only the final row shows the bottom spacer. Every other row hides it explicitly,
            // because a recycled holder keeps whatever visibility it had before.
            if (position == getItemCount() -1){
                holder.bottom_view.setVisibility(View.VISIBLE);
            } else {
                holder.bottom_view.setVisibility(View.GONE);
            }

            // The position is stored as a tag and read back at click time, so the handler looks up
            // the record that the tag names when tapped.
            holder.health_change.setTag(position);
            holder.health_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Object objTag = view.getTag();
                    int tag = (int) objTag;
                    HealthCertificateModel itemTag = list.get(tag);
                    if (itemTag.isShowFront()) {
                        //设置不显示前面
                        itemTag.setShowFront(false);
                    } else {
                        //设置显示前面
                        itemTag.setShowFront(true);
                    }
                    // A full refresh rather than a single-item change; rebinding re-reads
                    // showFront and swaps which image is visible.
                    notifyDataSetChanged();
                }
            });

            StringBuffer buffer = new StringBuffer();

            // Banner bands by remaining days: 16–30 gets one colour pair, 1–15 a second, and zero
            // or negative gets the expired text in a third; above 30 the banner is hidden. E.g. 20
            // falls in the first band, 15 in the second, 0 in the expired band, 31 hides it.
            if (item.getRestDays() <=30 && item.getRestDays() > 15) {
                holder.overdue_be_day_view.setVisibility(View.VISIBLE);
                buffer.append("健康证有效期还剩 ").append(item.getRestDays()).append("天");
                holder.overdue_be_day_view.setTextColor(mContext.getResources().getColor(R.color.rgb428bfe));
                holder.overdue_be_day_view.setBackgroundColor(mContext.getResources().getColor(R.color.rgbf3f8ff));
            } else if (item.getRestDays() <=15 && item.getRestDays() > 0) {
                holder.overdue_be_day_view.setVisibility(View.VISIBLE);
                buffer.append("健康证有效期还剩 ").append(item.getRestDays()).append("天");
                holder.overdue_be_day_view.setTextColor(mContext.getResources().getColor(R.color.rgbff6a34));
                holder.overdue_be_day_view.setBackgroundColor(mContext.getResources().getColor(R.color.rgbfff3ef));
            } else if (item.getRestDays() <=0) {
                holder.overdue_be_day_view.setVisibility(View.VISIBLE);
                buffer.append("健康证已过期");
                holder.overdue_be_day_view.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.overdue_be_day_view.setBackgroundColor(mContext.getResources().getColor(R.color.rgbff3b30));
            } else {
                holder.overdue_be_day_view.setVisibility(View.GONE);
            }
            // Runs even when the banner is hidden, so a recycled row with more than 30 days gets
            // an empty string instead of the previous record's text.
            holder.overdue_be_day_view.setText(buffer.toString());

            // The claim result message is shown only when non-empty and hidden otherwise, for the
            // same recycling reason.
            if (!TextUtils.isEmpty(item.getClaimResult())) {
                holder.failed_view.setVisibility(View.VISIBLE);
                holder.failed_view.setText(item.getClaimResult());
            } else {
                holder.failed_view.setVisibility(View.GONE);
            }


            // Both images are loaded on every bind whichever side is visible, so flipping only
            // toggles visibility.
            JHImageLoader.with(mContext)
                    .url(item.getExamImg())
                    .toAdaptWidth(width)
                    .into(holder.frontView);

            JHImageLoader.with(mContext)
                    .url(item.getExamImgBack())
                    .toAdaptWidth(width)
                    .into(holder.backView);


            // showFront decides which image stays visible; exactly one of the two is shown.
            if (item.isShowFront()) {
                holder.frontView.setVisibility(View.VISIBLE);
                holder.backView.setVisibility(View.GONE);
            } else {
                holder.frontView.setVisibility(View.GONE);
                holder.backView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public HealthCertificateView healthView;
        public ImageView frontView;
        public ImageView backView;
        public TextView overdue_be_day_view;
        public TextView failed_view;
        public View bottom_view;
        public ImageView health_change;

        public ViewHolder(final View itemView) {
            super(itemView);
            healthView = itemView.findViewById(R.id.health_view);
            frontView = itemView.findViewById(R.id.front_view);
            backView = itemView.findViewById(R.id.back_view);
            overdue_be_day_view = itemView.findViewById(R.id.overdue_be_day_view);
            failed_view = itemView.findViewById(R.id.failed_view);
            bottom_view = itemView.findViewById(R.id.bottom_view);
            health_change = itemView.findViewById(R.id.health_change);
        }
    }

    /**
     * Returns the live list, so the caller's changes affect what is bound on the next refresh.
     */
    public List<HealthCertificateModel> getList() {
        return list;
    }

    public void setList(List<HealthCertificateModel> list) {
        this.list = list;
    }
}
