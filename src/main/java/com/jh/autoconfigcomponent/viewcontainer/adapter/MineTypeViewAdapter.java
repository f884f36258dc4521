package com.jh.autoconfigcomponent.viewcontainer.adapter;

/** SKELETON */
public class MineTypeViewAdapter {
}
