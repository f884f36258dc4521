package com.jh.autoconfigcomponent.interfaces;

/**
 * The view of PersonalPresenter: whether sharing the app is available.
 */
public interface IPersonalFragment extends IBaseViewCallback {
    void initShareSuccessed();

    void initShareFailed(int elementType, String msg);
}
