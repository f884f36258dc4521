/*
 * Binds store search results with name, open or closed status, address and a contact line, plus a
 * selection icon. The address and contact line are gathered from the store's link list by link
 * type, which is matched case-insensitively.
 */
package com.jh.intelligentcommunicate.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jh.common.app.application.AppSystem;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.model.ChooseStoreModel;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;

import java.util.List;

public class StoreResultListAdapter extends BaseQuickAdapter<ChooseStoreModel, BaseViewHolder> {

    public StoreResultListAdapter(@Nullable List<ChooseStoreModel> data) {
        super(R.layout.item_list_store_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseStoreModel item) {
        ((TextView) helper.getView(R.id.tv_store_name)).setMaxWidth(DisplayUtils.getWidth(AppSystem.getInstance().getContext()) - DisplayUtils.dip2px(AppSystem.getInstance().getContext(),100f));
        String address = "";
        String linkInfo = "";
        List<ChooseStoreModel.LinkList> linkList = item.getLinkList();
        // LegalPerson and LinkTel entries are each appended as "name content" followed by two
        // spaces, so several contacts share one line. If more than one Address entry exists, the
        // last one wins. Entries with an empty type are skipped.
        for (ChooseStoreModel.LinkList list : linkList) {
            if (!TextUtils.isEmpty(list.getLinkType())) {
                if (list.getLinkType().equalsIgnoreCase("LegalPerson") || list.getLinkType().equalsIgnoreCase("LinkTel")) {
                    linkInfo += list.getLinkName() + " " + list.getLinkContent()+"  ";
                } else if (list.getLinkType().equalsIgnoreCase("Address")) {
                    address = list.getLinkContent();
                }
            }
        }
        helper.setText(R.id.tv_store_name, item.getStoreName())
                .setText(R.id.tv_store_status, item.getStoreStatus() == 0 ? "营业" : "停业")
                .setText(R.id.tv_address, address)
                .setText(R.id.tv_link_info, linkInfo);
        // Status 0 shows the open text with the label unselected. Any other status shows the
        // closed text and marks the label selected.
        helper.getView(R.id.tv_store_status).setSelected(item.getStoreStatus() != 0);
        helper.getView(R.id.iv_select).setSelected(item.isSelect());
    }
}
