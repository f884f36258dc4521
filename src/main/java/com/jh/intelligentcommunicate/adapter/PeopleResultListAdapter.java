/*
 * Binds selectable people rows showing name and login account, with the third column set to one
 * group name shared by every row. setPeopleGroupName only stores the value, so visible rows change
 * only after they are rebound. Until it is called, the field is null.
 */
package com.jh.intelligentcommunicate.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.dto.result.PeopleListDetailsRes;

import java.util.List;

public class PeopleResultListAdapter extends BaseQuickAdapter<PeopleListDetailsRes.DataBean.DatasBean, BaseViewHolder> {
    private String peopleGroupName;

    public PeopleResultListAdapter(@Nullable List<PeopleListDetailsRes.DataBean.DatasBean> data) {
        super(R.layout.item_list_people_result, data);
    }

    public void setPeopleGroupName(String peopleGroupName) {
        this.peopleGroupName = peopleGroupName;
    }

    @Override
    protected void convert(BaseViewHolder helper, PeopleListDetailsRes.DataBean.DatasBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_user_account, item.getLoginAccount())
                .setText(R.id.tv_user_type, peopleGroupName);
        helper.getView(R.id.iv_select).setSelected(item.isSelect());
    }
}
