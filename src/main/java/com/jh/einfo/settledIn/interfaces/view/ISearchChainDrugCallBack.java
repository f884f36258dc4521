package com.jh.einfo.settledIn.interfaces.view;

public interface ISearchChainDrugCallBack {
}
