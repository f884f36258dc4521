package com.jh.live.fragments.callbacks;

public interface IGetBusStoreRelatListCallback {
}
