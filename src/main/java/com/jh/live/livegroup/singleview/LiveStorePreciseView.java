/*
 * Embeds a view supplied by the precise-supervision component. getData looks the component up and
 * asks it for a store view keyed by the module code. It then puts that view in as the module's
 * only row, with the title hidden.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;

import android.view.View;
import com.jh.component.getImpl.ImplerControl;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.precisecontrolinterface.constants.PreciseConstants;
import com.jh.precisecontrolinterface.interfaces.IMapPrecise;

/**
 * 精准监管的门店按钮、任务列表、简要信息与城市上报任务，模块编码即配置的模块标识
 */
public class LiveStorePreciseView extends LiveStoreModuleInfoView {

    public LiveStorePreciseView(Context context) {
        super(context);
    }

    public LiveStorePreciseView(Context context, int height, int type, LiveStoreDetailModel mModel, String scrType) {
        super(context, mModel, height, type, null, "监管信息", scrType);
    }

    /** 精准监管组件按模块标识给出的门店视图（IMapPrecise.getStoreDetailArenView） */
    @Override
    public void getData() {
        IMapPrecise precise = (IMapPrecise) ImplerControl.getInstance().getImpl(PreciseConstants.COMPONENTNAME,
                IMapPrecise.InterfaceName, null);
        // When the component is not registered, view stays null and the module falls back to
        // setNoData.
        View view = precise == null ? null : precise.getStoreDetailArenView(context, moduleCode, mModel.getShopAppId(),
                mModel.getStoreId(), mModel.getStoreName(), mModel.getOperId(), "", mModel.getmStatus(), "", "", 0);
        if (view == null) {
            setNoData();
            return;
        }
        // Earlier rows are removed first, so calling getData again replaces the embedded view
        // instead of stacking a second one.
        titleView.setVisibility(GONE);
        rowsLayout.removeAllViews();
        rowsLayout.addView(view);
        setThisVisibility(VISIBLE);
    }
}
