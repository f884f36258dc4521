package com.jh.einfo.displayInfo.tasks.dtos.results;

public class ResLiveKeysDto {
}
