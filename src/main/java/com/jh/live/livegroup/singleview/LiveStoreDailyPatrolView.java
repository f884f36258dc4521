/*
 * Shows the daily patrol module by fetching inspection counts through the store model and turning
 * them into name and value rows for the shared module view.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;

import com.jh.einfo.displayInfo.tasks.dtos.results.ResReturnInspectTimesInfoDto;
import com.jh.live.livegroup.model.ResStoreModuleInfoDto;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.personals.callbacks.ILiveStoreGetStoreCheckTimeCallback;
import java.util.ArrayList;
import java.util.List;

/**
 * 门店的日常巡查记录
 */
public class LiveStoreDailyPatrolView extends LiveStoreModuleInfoView {

    public LiveStoreDailyPatrolView(Context context) {
        super(context);
    }

    public LiveStoreDailyPatrolView(Context context, LiveStoreDetailModel mModel, int height, int type, String alias) {
        // The scrType is fixed here rather than passed in, unlike LiveStoreCheckMoreItemsView.
        super(context, mModel, height, type, alias, "日常巡查", "StoreDailyPatrol");
    }

    /** 每日巡检：完成率与各项的次数（getStoreCheckTimes） */
    @Override
    public void getData() {
        mModel.getStoreCheckTimes(new ILiveStoreGetStoreCheckTimeCallback() {
            @Override
            public void getStoreGetStoreCheckTimeSuccessed(ResReturnInspectTimesInfoDto data) {
                List<ResStoreModuleInfoDto.ModuleItem> items = new ArrayList<ResStoreModuleInfoDto.ModuleItem>();
                // Without content or an inspect list no rows are added, and show still receives an
                // empty list.
                if (data.getContent() != null && data.getContent().getInspectInfos() != null) {
                    // The completion rate always comes first, so a result with three inspect items
                    // yields four rows.
                    items.add(item("完成率", data.getContent().getCompleteRate()));
                    for (ResReturnInspectTimesInfoDto.InspectResultItem info : data.getContent().getInspectInfos()) {
                        items.add(item(info.getName(), info.getTimes()));
                    }
                }
                show(items);
            }

            @Override
            public void getStoreGetStoreCheckTimeFailed(String errMsg, boolean isNoNetWork) {
                // Any failure, including no network, goes straight to the no-data state.
                setNoData();
            }
        });
    }

    /**
     * Builds a row with only name and value, so image, link and time stay null.
     */
    private static ResStoreModuleInfoDto.ModuleItem item(String name, String value) {
        ResStoreModuleInfoDto.ModuleItem item = new ResStoreModuleInfoDto.ModuleItem();
        item.setName(name);
        item.setValue(value);
        return item;
    }
}
