/*
 * Reads every stored PharmacyMessageDTO through the shared DoubtablePharmacyOperate and passes the
 * result to a DoubtablePharmacyView, which is told whether the empty state applies.
 */
package com.jh.precisecontrolcom.message.presenter;

import android.content.Context;

import com.jh.precisecontrolcom.message.database.DoubtablePharmacyOperate;
import com.jh.precisecontrolcom.message.message.PharmacyMessageDTO;

import java.util.List;

/**
 * 可疑药品消息
 *
 */
public class DoubtablePharmacyPresenter {
    private DoubtablePharmacyOperate mOperate;
    private List<PharmacyMessageDTO> list;

    private Context mContext;
    private DoubtablePharmacyView mDeviceView;

    public DoubtablePharmacyPresenter(Context mContext, DoubtablePharmacyView mDeviceView) {
        this.mContext = mContext;
        this.mDeviceView = mDeviceView;
        mOperate = DoubtablePharmacyOperate.getInstance(mContext);
    }

    /**
     * A null or empty list calls only setNetState(true, false), so refreshData never receives an
     * empty list; a non-empty list clears the flag before refreshing.
     */
    public void getDataBaseData() {
        list = mOperate.getMsgAllDTO();
        if (list != null && list.size() > 0) {
            mDeviceView.setNetState(false, false);
            mDeviceView.refreshData(list);
        } else {
            mDeviceView.setNetState(true, false);
        }
    }


    /**
     * The first setNetState flag is true when nothing was loaded; this presenter always passes
     * false as the second.
     */
    public interface DoubtablePharmacyView {
        void setNetState(boolean nonetstate, boolean isswith);

        void refreshData(List<PharmacyMessageDTO> list);

    }
}
