/*
 * Loads stored pharmacy messages from PharmacyMesOperate and hands them to an INotifyEntityView.
 * The caller triggers loading with getDataBaseData. A non-empty list calls setNetState(false,
 * false) and then refreshData. A null or empty list calls only setNetState(true, false).
 */
package com.jh.einfo.message.presenter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.jh.einfo.message.datebase.PharmacyMesOperate;
import com.jh.einfo.message.modle.MessageDTO;

import java.util.List;

public class NotifyPharmacyPresenter {

    private List<MessageDTO> list;
    private Context mContext;
    private PharmacyMesOperate mPreciseMesOperate;
    private INotifyEntityView mNotityView;

    public NotifyPharmacyPresenter(Context context, INotifyEntityView notityView) {
        mContext = context;
        mNotityView = notityView;
        // Gets the shared PharmacyMesOperate instance for the given context.
        mPreciseMesOperate = PharmacyMesOperate.getInstance(mContext);
        new Handler().sendEmptyMessage(1);
    }

    public void getDataBaseData() {
        // The list field keeps the latest query result until the next call.
        list = mPreciseMesOperate.getMsgAllDTO();
        if (list != null && list.size() > 0) {
            mNotityView.setNetState(false, false);
            mNotityView.refreshData(list);
        } else {
            mNotityView.setNetState(true, false);
        }
    }

    public void goToExamp(String ProductSecondType, String TaskId) {
        // Returns immediately if either argument is null or empty.
        if (TextUtils.isEmpty(ProductSecondType) || TextUtils.isEmpty(TaskId))
            return;

        if ("1".equalsIgnoreCase(ProductSecondType)) {
        } else if ("2".equalsIgnoreCase(ProductSecondType)) {
        } else if ("3".equalsIgnoreCase(ProductSecondType)) {
        } else if ("4".equalsIgnoreCase(ProductSecondType)) {
        }

    }

}
