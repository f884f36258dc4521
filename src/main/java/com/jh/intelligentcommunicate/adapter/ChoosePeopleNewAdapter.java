/*
 * List of selectable groups shown with BaseQuickAdapter. Each row shows the group name with its
 * member count and an icon whose selected state mirrors the item's select flag.
 */
package com.jh.intelligentcommunicate.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.dto.result.ChoosePeopleListRes;

import java.util.List;

public class ChoosePeopleNewAdapter extends BaseQuickAdapter<ChoosePeopleListRes.DataBean, BaseViewHolder> {
    public ChoosePeopleNewAdapter(@Nullable List<ChoosePeopleListRes.DataBean> data) {
        super(R.layout.item_choose_people_new, data);
    }

    /**
     * Clears every item's flag and refreshes; does nothing when the data list is null.
     */
    public void clearSelect() {
        List<ChoosePeopleListRes.DataBean> data = getData();
        if(data != null) {
            for (ChoosePeopleListRes.DataBean dataBean : data) {
                dataBean.setSelect(false);
            }
            notifyDataSetChanged();
        }
    }
    @Override
    protected void convert(BaseViewHolder helper, ChoosePeopleListRes.DataBean item) {
        // For example, name "Sales" with count 3 shows "Sales(3人)".
        helper.setText(R.id.tv_choose_people, item.getName() + "(" + item.getCount() + "人)");
        // Setting the icon's selected state lets a state-based drawable show the checked look.
        helper.getView(R.id.iv_choose_people).setSelected(item.isSelect());
    }
}
