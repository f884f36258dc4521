/*
 * Nests a RequestSignDto in the RequestDto field, which is the wrapper shape the level request is
 * sent in.
 */
package com.jh.autoconfigcomponent.network.requestbody;

/**
 * Wraps the level request.
 */
public class RequestSign {
    private RequestSignDto RequestDto;

    public RequestSignDto getRequestDto() {
        return RequestDto;
    }

    public void setRequestDto(RequestSignDto requestDto) {
        this.RequestDto = requestDto;
    }
}
