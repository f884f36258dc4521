package com.jh.einfo.settledIn.interfaces;

public interface IStoreConsumerCouponViewCallBack {
}
