package com.jh.einfo.displayInfo.tasks.dtos.requests;

public class ReqCommentPraiseStatusSubDto {
}
