/*
 * Contract for the store's live-streaming options screen. Most methods push loading state, loaded
 * data and submit results into the view, while the last three return values from the view.
 */
package com.jh.live.storeenter.interfaces;

import com.jh.live.storeenter.dto.entity.LiveAreaValueGetDto;
import com.jh.live.tasks.dtos.results.ResBusniessLiveInfo;

import java.util.List;

/**
 * 门店入驻“直播方式”界面
 */
public interface IAddLiveListCallback {

    void showLoadDataMes(String msg);

    void hidenLoadDataMes();

    /**
     * Both failure methods carry isNoNetWork, so a missing connection can be told apart from other
     * errors.
     */
    void getDataFail(String errMsg, boolean isNoNetWork);

    /** 标题与门店已保存的各直播方式 */
    void setData(String title, List<LiveAreaValueGetDto> liveEquipments);

    void submitDataSuccess(String storeId);

    void submitDataFail(String errMsg, boolean isNoNetWork);

    /** type：1电视盒子，2上墙眼镜，3其他 */
    void setImageUrl(int type, String imgUrl);

    /** 门店的直播设备 */
    void setAdapterData(List<ResBusniessLiveInfo> datas);

    /** 电视盒子的型号 */
    String getEuqTypeName();

    /** 其他应用的名称 */
    String getAppName();

    /** 其他应用是否为政府应用 */
    boolean isGovApp();
}
