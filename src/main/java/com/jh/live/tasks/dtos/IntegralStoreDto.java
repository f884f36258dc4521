package com.jh.live.tasks.dtos;

public class IntegralStoreDto {
}
