package com.jh.einfo.bases;

/** Marker of the presenters a model reports to. */
public interface IBasePresenterCallback {
}
