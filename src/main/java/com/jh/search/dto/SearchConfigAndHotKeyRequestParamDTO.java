package com.jh.search.dto;

/** SKELETON */
public class SearchConfigAndHotKeyRequestParamDTO {
}
