package com.jh.einfo.settledIn.presenter;

import java.lang.ref.WeakReference;

/**
 * Base of the presenters that hold their screen only weakly, so that a request answering after the
 * screen is gone does not keep it alive.
 *
 * @param <V> the contract view of the screen
 */
public abstract class BaseWeakPresenter<V> {

    private WeakReference<V> viewRef;

    public void attachView(V view) {
        viewRef = view == null ? null : new WeakReference<V>(view);
    }

    /** The screen, or null once it is gone. */
    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public boolean isViewAttached() {
        return getView() != null;
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    /** Lets go of what the presenter holds when its screen is destroyed. */
    public abstract void onDestory();
}
