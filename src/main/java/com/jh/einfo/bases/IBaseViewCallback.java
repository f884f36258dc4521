package com.jh.einfo.bases;

/** Marker of the screens a presenter reports to. */
public interface IBaseViewCallback {
}
