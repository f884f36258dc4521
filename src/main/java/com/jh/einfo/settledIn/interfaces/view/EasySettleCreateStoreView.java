/*
 * Results a store-creation screen receives: success, or failure with a message, for the
 * registration check and for recreating a store.
 */
package com.jh.einfo.settledIn.interfaces.view;

public interface EasySettleCreateStoreView {

    /**
     * 校验注册资时成功
     */
    void onCheckSuccess();

    /**
     * 校验注册资时失败
     */
    void onCheckFail(String msg);

    /**
     * 重新创建店铺时成功
     */
    void onCreateStoreAgainSuccess();

    /**
     * 重新创建店铺时失败
     */
    void onCreateStoreAgainFail(String msg);

}
