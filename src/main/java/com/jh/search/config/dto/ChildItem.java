package com.jh.search.config.dto;

/** SKELETON */
public class ChildItem {
}
