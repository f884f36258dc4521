package com.jh.search.dto;

/** SKELETON */
public class NewsResultResDTO {
}
