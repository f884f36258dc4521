package com.jh.einfo.displayInfo.tasks.dtos.results;

/** One comment of a comment page; the app only passes the list on. */
public class ResultLiveCommentItemDto {
}
