/*
 * ListView adapter for searched sender notices that reuses row views through a ViewHolder kept in
 * the view's tag. Each row shows title, content and date, a feedback label chosen by getIsBack,
 * and two counts whose suffix text depends on getCutType. Cut type "2" picks the people wording,
 * and any other value picks the store wording. When feedback is on, tapping the unconfirmed count
 * opens NotifyReceiveListActivity for that notice's release id.
 */
package com.jh.intelligentcommunicate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.activitys.NotifyReceiveListActivity;
import com.jh.intelligentcommunicate.dto.result.GetSenderNotifyListRes;

import java.util.List;

public class SeachNotifyAdapter extends BaseAdapter {


    private Context mContext;
    private List<GetSenderNotifyListRes.RelaList> list;

    public SeachNotifyAdapter(Context mContext, List<GetSenderNotifyListRes.RelaList> list) {
        this.mContext = mContext;
        this.list = list;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public GetSenderNotifyListRes.RelaList getItem(int item) {
        return list.get(item);
    }

    @Override
    public long getItemId(int item) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // A new row is inflated and its views are looked up once. Later calls reuse the holder
        // stored in the tag and skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_notify_seach, null);
            holder.tvSeachNotifyTitle = (TextView) convertView.findViewById(R.id.tv_seach_notify_title);
            holder.tvSeachNotifyContent = (TextView) convertView.findViewById(R.id.tv_seach_notify_content);
            holder.tvSeachNotifyDate = (TextView) convertView.findViewById(R.id.tv_seach_date);
            holder.tvSeachNotifyFeedback = (TextView) convertView.findViewById(R.id.tv_seach_feedback);
            holder.tvSeachNotityMerchantNum = (TextView) convertView.findViewById(R.id.tv_merchant_num);
            holder.tvSeachNotityMarchantFeedback = (TextView) convertView.findViewById(R.id.tv_seach_merchant_feedback_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final GetSenderNotifyListRes.RelaList relaList = list.get(position);
        // Null or empty values are set to "" explicitly so a recycled row never keeps the previous
        // item's text. The same applies to content and date below.
        if (relaList.getTitle() != null && !relaList.getTitle().isEmpty()) {
            holder.tvSeachNotifyTitle.setText(relaList.getTitle());
        } else {
            holder.tvSeachNotifyTitle.setText("");
        }
        if (relaList.getContent() != null && !relaList.getContent().isEmpty()) {
            holder.tvSeachNotifyContent.setText(relaList.getContent());
        } else {
            holder.tvSeachNotifyContent.setText("");
        }
        if (relaList.getSubDate() != null && !relaList.getSubDate().isEmpty()) {
            holder.tvSeachNotifyDate.setText(relaList.getSubDate());
        } else {
            holder.tvSeachNotifyDate.setText("");
        }

        // An isBack of "0" hides the unconfirmed-count view. Any other value shows it and makes it
        // clickable.
        if (relaList.getIsBack().equals("0")) {
            holder.tvSeachNotifyFeedback.setText(mContext.getString(R.string.communicate_notify_seach_non_feedback));
            holder.tvSeachNotityMarchantFeedback.setVisibility(View.GONE);
        } else {
            holder.tvSeachNotifyFeedback.setText(mContext.getString(R.string.communicate_notify_seach_feedback));
            // A new listener capturing this row's relaList replaces the one left from a recycled
            // row. In the "0" branch the view is hidden, so a stale listener there cannot be
            // tapped.
            holder.tvSeachNotityMarchantFeedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The last argument is the single unit character, chosen by the same cut type
                    // "2" test as the suffixes below.
                    NotifyReceiveListActivity.startActivity(mContext, relaList.getReleaseId(),"2".equals(relaList.getCutType())?"人":"家");
                }
            });
            holder.tvSeachNotityMarchantFeedback.setVisibility(View.VISIBLE);
        }

        String totalSuffix;
        String unconfirmedSuffix;
        if ("2".equals(relaList.getCutType())) {
            totalSuffix = "个人员";
            unconfirmedSuffix = "人未确认";
        } else {
            totalSuffix = "家门店";
            unconfirmedSuffix = "家未确认";
        }

        // An empty total shows as "0" plus the suffix. For example, total "12" with cut type "2"
        // shows "12" followed by the people suffix.
        holder.tvSeachNotityMerchantNum.setText((relaList.getTotalTxt().isEmpty() ? "0" : relaList.getTotalTxt()) + totalSuffix);
        // Exactly "0" unconfirmed shows the all-confirmed text in the verified color. Otherwise
        // the count, or "" when null, is followed by the unconfirmed suffix in the non-verified
        // color. Both branches set the color, so a recycled row never keeps the wrong one.
        if (relaList.getUnTxt() != null && relaList.getUnTxt().equals("0")) {
            holder.tvSeachNotityMarchantFeedback.setText("全部确认");
            holder.tvSeachNotityMarchantFeedback.setTextColor(mContext.getResources().getColor(R.color.communicate_notify_merchant_verify_color));
        } else {
            holder.tvSeachNotityMarchantFeedback.setText((relaList.getUnTxt() == null ? "" : relaList.getUnTxt()) + unconfirmedSuffix);
            holder.tvSeachNotityMarchantFeedback.setTextColor(mContext.getResources().getColor(R.color.communicate_notify_merchant_nonverify_color));

        }


        return convertView;
    }

    class ViewHolder {
        private TextView tvSeachNotifyTitle;
        private TextView tvSeachNotifyContent;
        private TextView tvSeachNotifyDate;
        private TextView tvSeachNotifyFeedback;
        private TextView tvSeachNotityMerchantNum;
        private TextView tvSeachNotityMarchantFeedback;
    }
}
