/*
 * Result of loading the smart kitchen device list. A failure carries only a message, with no
 * network flag.
 */
package com.jh.live.personals.callbacks;

import com.jh.live.tasks.dtos.results.ResIntelligenKitchenDto;
import java.util.List;

/**
 * 智慧厨房设备列表的请求结果
 */
public interface IntelligenkitchenCallBack {

    void getListSuccess(List<ResIntelligenKitchenDto.ContentBean> data);

    void getListError(String errMsg);
}
