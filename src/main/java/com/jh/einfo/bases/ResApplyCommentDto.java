package com.jh.einfo.bases;

public class ResApplyCommentDto {
}
