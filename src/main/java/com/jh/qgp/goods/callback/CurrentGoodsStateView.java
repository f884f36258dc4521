package com.jh.qgp.goods.callback;

/** A part of the goods page that follows the goods' state (stock, on sale). */
public interface CurrentGoodsStateView {
    /** The goods were checked again: show their state now. */
    void updateCheckAfterUI();

    void onActivityDestory();
}
