package com.jh.autoconfigcomponent.weight;

/** SKELETON */
public interface XLoopViewPager {
}
