/*
 * Purchase acceptance ledger module. It only fixes the default title and the module code
 * "PurchaseInvoice", and takes data loading and display from the shared module view.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;

import com.jh.live.models.LiveStoreDetailModel;

/**
 * 门店的采购验收台账
 */
public class LiveStorePurchaseInvoiceView extends LiveStoreModuleInfoView {

    public LiveStorePurchaseInvoiceView(Context context) {
        super(context);
    }

    public LiveStorePurchaseInvoiceView(Context context, LiveStoreDetailModel mModel, int height, int type, String alias) {
        super(context, mModel, height, type, alias, "采购验收台账", "PurchaseInvoice");
    }
}
