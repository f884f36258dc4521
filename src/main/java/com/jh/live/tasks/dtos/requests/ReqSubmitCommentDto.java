package com.jh.live.tasks.dtos.requests;

public class ReqSubmitCommentDto {
}
