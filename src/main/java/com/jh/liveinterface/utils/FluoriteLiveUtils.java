package com.jh.liveinterface.utils;

public class FluoriteLiveUtils {
}
