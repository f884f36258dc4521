package com.jh.live.tasks.dtos.results;

/** The store-information reply: the same success flag, message and items (名称、内容) as a patrol's reply. */
public class ResReturnStoreDetailDto extends ResPatrolBackBaseDto {
}
