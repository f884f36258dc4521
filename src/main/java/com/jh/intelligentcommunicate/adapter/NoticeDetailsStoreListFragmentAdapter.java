/*
 * Renders stores as expandable groups. Each group row shows the store name, an expand arrow and an
 * optional pick icon, and holds a nested list of that store's contacts drawn by
 * NoticeDetailsStoreListFragmentChildAdapter. Expansion state lives on the bean, so every bind
 * restores a recycled row from item.isExtend(). Pick clicks go through the library's child-click
 * mechanism, which leaves selection handling to whoever listens on this adapter.
 */
package com.jh.intelligentcommunicate.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.dto.result.NoticeDetailsStoreListRes;
import com.jh.intelligentcommunicate.enums.NoticeTypeEnum;

import java.util.List;

public class NoticeDetailsStoreListFragmentAdapter extends BaseQuickAdapter<NoticeDetailsStoreListRes.RelaListBean, BaseViewHolder> {
    private Context context;
    private NoticeTypeEnum noticeTypeEnum;

    public NoticeDetailsStoreListFragmentAdapter(Context context, List<NoticeDetailsStoreListRes.RelaListBean> data, NoticeTypeEnum noticeTypeEnum) {
        super(R.layout.item_list_notice_details_store_group, data);
        this.context = context;
        this.noticeTypeEnum = noticeTypeEnum;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeDetailsStoreListRes.RelaListBean item) {
        RecyclerView rlv_child = helper.getView(R.id.rlv_child);
        // A new layout manager and child adapter are installed on every bind, because a recycled
        // row's nested list may still hold another store's contacts.
        initRlv(rlv_child, item);
        final ImageView iv_is_extend = helper.getView(R.id.iv_is_extend);
        iv_is_extend.setSelected(item.isExtend());

        rlv_child.setVisibility(item.isExtend()?View.VISIBLE:View.GONE);
        // The toggle flips the arrow first and then copies its new state into the bean. That way
        // the expansion survives scrolling away and back without a full notify.
        helper.getView(R.id.ll_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_is_extend.setSelected(!iv_is_extend.isSelected());
                item.setExtend(iv_is_extend.isSelected());
                rlv_child.setVisibility(item.isExtend()?View.VISIBLE:View.GONE);
            }
        });

        final ImageView iv_is_pick = helper.getView(R.id.iv_is_pick);
        iv_is_pick.setVisibility(noticeTypeEnum == NoticeTypeEnum.UNREAD || noticeTypeEnum == NoticeTypeEnum.UNSURE ? View.VISIBLE : View.GONE);
        iv_is_pick.setSelected(item.isSelect());
        // A click on iv_is_pick reaches the child-click listener registered on this adapter, not a
        // handler inside this class.
        helper.addOnClickListener(R.id.iv_is_pick);
        helper.setText(R.id.tv_title,item.getStoreName());
    }

    private void rotationView(View view) {
        int start = 0;
        int end = 180;
        if (view.isSelected()) {
            start = 180;
            end = 0;
        }
        ObjectAnimator translationAnim = ObjectAnimator.ofFloat(view, "rotation", start, end);
        translationAnim.setDuration(200);
        translationAnim.start();

    }

    private void initRlv(RecyclerView rlv_child, NoticeDetailsStoreListRes.RelaListBean item) {
        // Vertical scrolling is disabled so the nested list lays out all its rows inside the outer
        // list instead of scrolling on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rlv_child.setLayoutManager(linearLayoutManager);
        NoticeDetailsStoreListFragmentChildAdapter adapter = new NoticeDetailsStoreListFragmentChildAdapter(item.getLinkList());
        rlv_child.setAdapter(adapter);
    }
}
