package com.jh.search.db;

/** SKELETON */
public class SearchDBHelper {
}
