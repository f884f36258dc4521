package com.jh.einfo.message.presenter;

public interface INotifyLicenceView {
}
