package com.jh.autoconfigcomponent.view;

import com.jh.autoconfigcomponent.network.responsebody.ResponseType;

/**
 * Receives the statistic cards of the type section (MineTypePresenter).
 */
public interface TypeNetView {
    void onTypeSuccess(ResponseType response);

    void onTypeFail(boolean isNetwork, String msg);
}
