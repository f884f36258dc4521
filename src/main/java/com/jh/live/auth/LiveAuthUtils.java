package com.jh.live.auth;

public class LiveAuthUtils {
}
