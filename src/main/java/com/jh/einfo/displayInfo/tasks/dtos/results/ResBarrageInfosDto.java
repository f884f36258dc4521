package com.jh.einfo.displayInfo.tasks.dtos.results;

/** One bullet-comment setting of a live stream; the app only passes the list on. */
public class ResBarrageInfosDto {
}
