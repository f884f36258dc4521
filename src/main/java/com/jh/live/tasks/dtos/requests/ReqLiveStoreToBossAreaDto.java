package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqLiveStoreToBossAreaDto implements Serializable {
    private RequestDto requestDto;

    public RequestDto getRequestDto() {
        return requestDto;
    }

    public void setRequestDto(RequestDto requestDto) {
        this.requestDto = requestDto;
    }

    public static class RequestDto implements Serializable {

    }
}
