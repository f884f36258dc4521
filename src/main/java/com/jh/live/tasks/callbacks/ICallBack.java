package com.jh.live.tasks.callbacks;

public interface ICallBack<T> {
}
