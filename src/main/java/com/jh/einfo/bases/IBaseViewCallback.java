package com.jh.einfo.bases;

public interface IBaseViewCallback {
}
