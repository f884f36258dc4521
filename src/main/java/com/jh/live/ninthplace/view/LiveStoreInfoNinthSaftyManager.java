/*
 * One grid tile that requests data for its store when built. On tap it opens an employee file list
 * through the "employeefiles" component when that component is available.
 */
package com.jh.live.ninthplace.view;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.jh.component.getImpl.ImplerControl;
import com.jh.employeefilesinterface.interfaces.IEmployeeFileInterface;
import com.jh.live.ninthplace.model.NinePlaceItemDto;
import com.jh.live.ninthplace.model.NinePlaceItemParam;
import com.jh.live.utils.HttpUtils;

/**
 * 食品安全员证件
 */
public class LiveStoreInfoNinthSaftyManager extends LiveStoreInfoNinthPlaceBaseItem {
    //食品安全员  证件
    private final String url = HttpUtils.GetLatticeHealth();

    public LiveStoreInfoNinthSaftyManager(Context context, String placeIcon, String placeText, String storeId, String storeName, String sourceType) {
        super(context, placeIcon, placeText, storeId, storeName, sourceType);
        loadData(url, new NinePlaceItemParam(storeId,"1",null));
    }

    @Override
    public void turnToActivity() {
        IEmployeeFileInterface fileInterface = (IEmployeeFileInterface) ImplerControl.getInstance().getImpl("employeefiles", "IEmployeeFileInterface", null);
        if (fileInterface != null) {
            // Passes the store id, a fixed id string, the store name and 1. Without the component,
            // only a toast is shown.
            fileInterface.startFileListActivity(context, StoreId, "00000000-0000-0000-0000-000000000000", storeName, 1);
        } else {
            Toast.makeText(context, "没有集成人员档案组件", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void loadNinePlaceSuccess(NinePlaceItemDto obj) {
        // The reply's content is never read. For "normal" and any other unlisted source nothing
        // changes; for "foShan" the top badge is hidden when it exists.
        if("normal".equals(sourceType)){
        }else if("foShan".equals(sourceType)){
            if(place_top_status != null) {
                place_top_status.setVisibility(View.GONE);
            }
        }
    }
}
