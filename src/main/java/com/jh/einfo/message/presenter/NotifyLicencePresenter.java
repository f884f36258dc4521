/*
 * Reads licence notices from two local stores, DrugLicenceMesOperate and
 * DrugSuperviceLicenceMesOperate, and hands them to an INotifyLicenceView. All three loaders
 * follow one rule: a non-empty result calls setNetState(false, false) and then refreshData, while
 * a null or empty result calls only setNetState(true, false). They share the list field, which
 * holds the result of the latest call from whichever store it came from.
 */
package com.jh.einfo.message.presenter;

import android.content.Context;
import android.os.Handler;

import com.jh.einfo.message.datebase.DrugLicenceMesOperate;
import com.jh.einfo.message.datebase.DrugSuperviceLicenceMesOperate;
import com.jh.einfo.message.modle.LicenceMessageDTO;

import java.util.List;

public class NotifyLicencePresenter {

    /**
     * Overwritten by each loader call.
     */
    private List<LicenceMessageDTO> list;
    private Context mContext;
    private DrugLicenceMesOperate mPreciseMesOperate;
    private DrugSuperviceLicenceMesOperate drugSuperviceLicenceMesOperate;
    private INotifyLicenceView mNotityView;

    public NotifyLicencePresenter(Context context, INotifyLicenceView notityView) {
        mContext = context;
        mNotityView = notityView;
        mPreciseMesOperate = DrugLicenceMesOperate.getInstance(mContext);
        drugSuperviceLicenceMesOperate = DrugSuperviceLicenceMesOperate.getInstance(mContext);
        new Handler().sendEmptyMessage(1);
    }

    public void getDataBaseData() {
        list = mPreciseMesOperate.getMsgAllDTO();
        if (list != null && list.size() > 0) {
            mNotityView.setNetState(false, false);
            mNotityView.refreshData(list);
        } else {
            mNotityView.setNetState(true, false);
        }
    }

    /**
     * Reads the supervise store, the table MessageSuperviseLicenceCompleteHandler inserts incoming
     * messages into.
     */
    public void getSuperviseDataBaseData() {
        list = drugSuperviceLicenceMesOperate.getMsgAllDTO();
        if (list != null && list.size() > 0) {
            mNotityView.setNetState(false, false);
            mNotityView.refreshData(list);
        } else {
            mNotityView.setNetState(true, false);
        }
    }

    /**
     * Filtering is done by getDrugByName on the supervise store. A result with no matches shows
     * the empty state.
     */
    public void getDataBaseDataByName(String productName) {
        list = drugSuperviceLicenceMesOperate.getDrugByName(productName);
        if (list != null && list.size() > 0) {
            mNotityView.setNetState(false, false);
            mNotityView.refreshData(list);
        } else {
            mNotityView.setNetState(true, false);
        }
    }


}
