package com.jh.autoconfigcomponent.bean;

/** SKELETON */
public class ScreenPopuBean {
}
