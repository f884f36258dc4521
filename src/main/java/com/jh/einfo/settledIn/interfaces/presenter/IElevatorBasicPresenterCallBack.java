package com.jh.einfo.settledIn.interfaces.presenter;

public interface IElevatorBasicPresenterCallBack {
}
