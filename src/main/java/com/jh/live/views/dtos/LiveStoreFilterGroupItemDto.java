package com.jh.live.views.dtos;

public class LiveStoreFilterGroupItemDto {
}
