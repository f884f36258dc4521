package com.jh.einfo.displayInfo.tasks.dtos.results;

/** One extra item of a live stream; the app only passes the list on. */
public class ResExtInfosDto {
}
