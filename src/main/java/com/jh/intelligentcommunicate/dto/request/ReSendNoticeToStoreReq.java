/*
 * Wraps a reminder request in a requestDto holder whose inner bean carries releaseId, an int
 * state, a checkFlag and conveyList rows of type NoticeDetailsStoreListRes.RelaListBean. It
 * mirrors ReSendNoticeToPeopleReq and differs only in the row type, so rows taken from the
 * store-list result fit directly.
 */
package com.jh.intelligentcommunicate.dto.request;

import com.jh.intelligentcommunicate.dto.result.NoticeDetailsStoreListRes;
import java.util.List;

/**
 * Reminds the chosen stores (or all of a state, checkFlag) of a notice.
 */
public class ReSendNoticeToStoreReq {
    /**
     * Starts null; a caller must set a RequestDtoBean before reading values through getRequestDto.
     */
    private RequestDtoBean requestDto;

    public RequestDtoBean getRequestDto() {
        return requestDto;
    }

    public void setRequestDto(RequestDtoBean requestDtoValue) {
        this.requestDto = requestDtoValue;
    }

    public static class RequestDtoBean {
        private String releaseId;
        private int state;
        /**
         * The flag and the list are independent fields with no check between them, so both can be
         * set at once.
         */
        private boolean checkFlag;
        private List<NoticeDetailsStoreListRes.RelaListBean> conveyList;

        public String getReleaseId() {
            return releaseId;
        }

        public void setReleaseId(String releaseIdValue) {
            this.releaseId = releaseIdValue;
        }

        public int getState() {
            return state;
        }

        public void setState(int stateValue) {
            this.state = stateValue;
        }

        public boolean isCheckFlag() {
            return checkFlag;
        }

        public void setCheckFlag(boolean checkFlagValue) {
            this.checkFlag = checkFlagValue;
        }

        public List<NoticeDetailsStoreListRes.RelaListBean> getConveyList() {
            return conveyList;
        }

        public void setConveyList(List<NoticeDetailsStoreListRes.RelaListBean> conveyListValue) {
            this.conveyList = conveyListValue;
        }
    }
}
