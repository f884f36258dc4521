package com.jh.search.event;

/** SKELETON */
public class SearchHistoryEvent {
}
