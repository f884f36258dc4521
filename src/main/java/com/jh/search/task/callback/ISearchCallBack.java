package com.jh.search.task.callback;

/** SKELETON */
public interface ISearchCallBack {
}
