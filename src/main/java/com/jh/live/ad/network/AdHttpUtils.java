package com.jh.live.ad.network;

public class AdHttpUtils {
}
