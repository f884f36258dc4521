/*
 * A grid tile that loads a count from the health endpoint when built. On tap it hands off to the
 * employee-files component's file list for this store, or shows a short toast if that component is
 * not present. After a successful load it hides the badge for the "foShan" style.
 */
package com.jh.live.ninthplace.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.jh.component.getImpl.ImplerControl;
import com.jh.employeefilesinterface.interfaces.IEmployeeFileInterface;
import com.jh.live.ninthplace.model.NinePlaceItemDto;
import com.jh.live.ninthplace.model.NinePlaceItemParam;
import com.jh.live.utils.HttpUtils;

//健康证
@SuppressLint("ViewConstructor")
public class LiveStoreInfoNinthHealthyMessage extends LiveStoreInfoNinthPlaceBaseItem {

    private final String url = HttpUtils.GetLatticeHealth();

    @Override
    public void turnToActivity() {
        //跳转人事档案module
        IEmployeeFileInterface employeeFileInterface = (IEmployeeFileInterface) ImplerControl.getInstance().getImpl("employeefiles", "IEmployeeFileInterface", null);
        // The component lookup may return null, hence the check; the call passes the store id and
        // name plus fixed arguments.
        if (employeeFileInterface != null) {
            employeeFileInterface.startFileListActivity(context, StoreId, "00000000-0000-0000-0000-000000000000", storeName, 2);
        } else {
            Toast.makeText(context, "没有集成人员档案组件",Toast. LENGTH_SHORT).show();
        }
    }

    public LiveStoreInfoNinthHealthyMessage(Context context, String placeIcon, String placeText, String storeId, String storeName, String sourceType) {
        super(context, placeIcon, placeText, storeId, storeName, sourceType);
        loadData(url, new NinePlaceItemParam(storeId, "0", null));
    }

    @Override
    public void loadNinePlaceSuccess(NinePlaceItemDto obj) {
        // True only for "foShan"; this runs after the base class has already styled the badge.
        if(!"normal".equals(sourceType) && "foShan".equals(sourceType) && (place_top_status != null)){
            place_top_status.setVisibility(View.GONE);
        }
    }
}
