/*
 * Binds rows of a sender's notice list: title, submit time, whether SMS was used, and four counts
 * for total, confirmed, unconfirmed and unread. Each count goes through NumberUtils.formatNumber
 * and is followed by one unit character chosen per item.
 */
package com.jh.intelligentcommunicate.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.dto.result.GetSenderNotifyListRes;
import com.jh.intelligentcommunicate.utils.NumberUtils;

import java.util.List;

public class SenderNotifyListAdapter extends BaseQuickAdapter<GetSenderNotifyListRes.RelaList, BaseViewHolder> {

    public SenderNotifyListAdapter(@Nullable List<GetSenderNotifyListRes.RelaList> data) {
        super(R.layout.item_sender_notify, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSenderNotifyListRes.RelaList item) {
        String isStoreNotce;
        // Cut type "1" selects the store unit character. Every other value, null included, selects
        // the person unit. SeachNotifyAdapter instead tests for "2", so a value that is neither
        // gets different units in the two lists.
        if ("1".equals(item.getCutType())) {
            isStoreNotce = "家";
        } else {
            isStoreNotce = "人";
        }
        helper.setText(R.id.tv_notice_name, item.getTitle())
                .setText(R.id.tv_notice_time, item.getSubDate())
                .setText(R.id.tv_is_use_msg, "1".equals(item.getMessageFlag()) ? "已用短信" : "未用短信")
                .setText(R.id.tv_notice_all, NumberUtils.formatNumber(item.getTotalTxt()) + isStoreNotce)
                .setText(R.id.tv_notice_sure, NumberUtils.formatNumber(item.getReadyTxt()) + isStoreNotce)
                .setText(R.id.tv_notice_no_sure, NumberUtils.formatNumber(item.getUnTxt()) + isStoreNotce)
                .setText(R.id.tv_notice_no_read, NumberUtils.formatNumber(item.getUnRead()) + isStoreNotce);
    }
}
