/*
 * Fills one contact row of an expanded store group with its link label, name and phone. It serves
 * the nested list that NoticeDetailsStoreListFragmentAdapter builds from each store's link list,
 * and it keeps no click or selection state.
 */
package com.jh.intelligentcommunicate.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.dto.result.NoticeDetailsStoreListRes;

import java.util.List;

public class NoticeDetailsStoreListFragmentChildAdapter extends BaseQuickAdapter<NoticeDetailsStoreListRes.RelaListBean.LinkListBean, BaseViewHolder> {

    public NoticeDetailsStoreListFragmentChildAdapter(List<NoticeDetailsStoreListRes.RelaListBean.LinkListBean> data) {
        super(R.layout.item_list_notice_details_store_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeDetailsStoreListRes.RelaListBean.LinkListBean item) {
        helper.setText(R.id.tv_link_type,item.getLinkTxt())
                .setText(R.id.tv_link_name,item.getLinkName())
                .setText(R.id.tv_link_tel,item.getLinkTel());
    }
}
