package com.jh.goodslisttemplate.interfaces;

import com.jh.goodslisttemplate.viewhodler.CommonListViewHodler;

/**
 * The page behind a goods-list template: how many goods there are, and filling an item's views
 * when it is made (getItemViewDataBind) or reused (getItemViewDataBinded).
 */
public interface ITemplateAction {

    /** Told which position the list shows, so the page can load more near the end. */
    interface ITemplateDataBind {
        void onDataBind(int position, int count);
    }

    ITemplateDataBind getTemplateDataBind();

    int getDataCount();

    void getItemViewDataBind(CommonListViewHodler holder, int position);

    void getItemViewDataBinded(CommonListViewHodler holder, int position);
}
