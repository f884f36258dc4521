/*
 * Binds each contact entry of a notice's recipient list into a row with its name, phone and label
 * text, plus a selection icon. The notice type given at construction decides, for every row alike,
 * whether that icon is shown. The icon's selected state is read from the entry's own select flag,
 * so selection changes take effect by updating the bean and rebinding the row.
 */
package com.jh.intelligentcommunicate.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.dto.result.NoticeDetailsPeopleListRes;
import com.jh.intelligentcommunicate.enums.NoticeTypeEnum;

import java.util.List;

public class NoticeDetailsPeopleListFragmentAdapter extends BaseQuickAdapter<NoticeDetailsPeopleListRes.LinkListBean, BaseViewHolder> {

    private NoticeTypeEnum noticeTypeEnum;

    public NoticeDetailsPeopleListFragmentAdapter(@Nullable List<NoticeDetailsPeopleListRes.LinkListBean> data, NoticeTypeEnum noticeTypeEnum) {
        super(R.layout.item_list_people_result, data);
        this.noticeTypeEnum = noticeTypeEnum;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeDetailsPeopleListRes.LinkListBean item) {
        helper.setText(R.id.tv_name, item.getLinkName())
                .setText(R.id.tv_user_account, item.getLinkTel())
                .setText(R.id.tv_user_type, item.getLinkTxt());
        ImageView isSelect = helper.getView(R.id.iv_select);
        // The pick icon appears only for UNREAD and UNSURE notice types. Any other type, null
        // included, sets it to GONE so it takes no space.
        isSelect.setVisibility(noticeTypeEnum == NoticeTypeEnum.UNREAD || noticeTypeEnum == NoticeTypeEnum.UNSURE ? View.VISIBLE : View.GONE);
        isSelect.setSelected(item.isSelect());
    }
}
