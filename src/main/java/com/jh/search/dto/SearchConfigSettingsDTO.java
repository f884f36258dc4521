package com.jh.search.dto;

/** SKELETON */
public class SearchConfigSettingsDTO {
}
