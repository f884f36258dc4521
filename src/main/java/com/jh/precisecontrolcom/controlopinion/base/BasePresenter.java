package com.jh.precisecontrolcom.controlopinion.base;

/**
 * Holds the view a presenter works for while its screen is alive.
 */
public class BasePresenter<V> {
    private V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public V getView() {
        return mView;
    }

    public boolean isViewAttached() {
        return mView != null;
    }
}
