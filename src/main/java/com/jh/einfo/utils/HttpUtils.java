package com.jh.einfo.utils;

public class HttpUtils {
}
