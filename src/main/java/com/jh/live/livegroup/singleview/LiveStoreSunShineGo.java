/*
 * Join-sunshine-catering entry module. getData builds a single row locally from the title and
 * module code, with no request. Clicking that row opens the sunshine-catering screen for this
 * store through the live component's start interface.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;

import android.app.Activity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.live.livegroup.model.ResStoreModuleInfoDto;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.interfaces.IStartLiveInterface;
import java.util.Collections;

/**
 * 加入阳光餐饮的说明与入口
 */
public class LiveStoreSunShineGo extends LiveStoreModuleInfoView {

    public LiveStoreSunShineGo(Context context) {
        super(context);
    }

    public LiveStoreSunShineGo(Context context, int type, int height, LiveStoreDetailModel mModel) {
        super(context, mModel, height, type, null, "加入阳光餐饮", "joinSunShineResturant");
    }

    /** 一行入口，点开认领门店加入阳光餐饮（IStartLiveInterface.startStoreSunShineActivity） */
    @Override
    public void getData() {
        ResStoreModuleInfoDto.ModuleItem entry = new ResStoreModuleInfoDto.ModuleItem();
        // The module's title is the row's text. The module code goes into the url field, which
        // onItemClick does not read.
        entry.setName(title);
        entry.setUrl(moduleCode);
        show(Collections.singletonList(entry));
    }

    @Override
    protected void onItemClick(ResStoreModuleInfoDto.ModuleItem item) {
        IStartLiveInterface start = (IStartLiveInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS,
                "IStartLiveInterface", null);
        // Nothing happens when the component is not registered or the context is not an Activity,
        // for example an application context.
        if (start != null && context instanceof Activity) {
            start.startStoreSunShineActivity(context, mModel.getStoreId(), mModel.getOperId(), mModel.getAppId());
        }
    }
}
