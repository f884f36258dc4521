package com.jh.einfo.settledIn.presenter;

public class BasePresenter {
}
