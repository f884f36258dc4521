package com.jh.live.auth.dtos.result;

public class ResLiveAuthDto {
}
