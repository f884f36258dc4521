package com.jh.live.auth.callbacks;

public interface ICheckLiveAuthCallback {
}
