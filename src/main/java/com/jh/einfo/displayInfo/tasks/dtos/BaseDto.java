package com.jh.einfo.displayInfo.tasks.dtos;

public class BaseDto {
}
