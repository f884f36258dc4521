package com.jh.autoconfigcomponent.viewcontainer.view;

/** SKELETON */
public class AutoRecyclerView {
}
