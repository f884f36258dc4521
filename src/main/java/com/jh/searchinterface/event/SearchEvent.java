package com.jh.searchinterface.event;

/** SKELETON */
public class SearchEvent {
}
