package com.jh.live.tasks;

public class GetBusStoreRelatListTask {
}
