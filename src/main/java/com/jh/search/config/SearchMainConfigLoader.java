package com.jh.search.config;

/** SKELETON */
public class SearchMainConfigLoader {
}
