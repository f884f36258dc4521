package com.jh.precisecontrolcom.controlopinion.base;

/**
 * What every screen of the opinion and statistics pages does for its presenter.
 */
public interface IBaseView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void killMyself();
}
