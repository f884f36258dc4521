package com.jh.live.menuManager.view;

import com.jh.live.menuManager.dto.req.RelevanceBean;
import java.util.List;

/**
 * The screen that links a recommended dish to an electronic screen.
 */
public interface RelevanceView {
    void getStoreAppIdSuccess(String appid);

    void getStoreAppIdFail(String errMsg);

    void getRelevanceSuccess(List<RelevanceBean> beans);

    void getRelevanceFail(String errMsg);

    void relevanceSuccess(String message);

    void relevanceFail(String errMsg);
}
