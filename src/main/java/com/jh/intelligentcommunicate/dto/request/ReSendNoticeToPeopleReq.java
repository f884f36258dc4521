/*
 * Wraps a reminder request in a requestDto holder. Its inner bean names the notice, the receipt
 * state, a checkFlag and the chosen receivers as NoticeDetailsPeopleListRes.LinkListBean rows. The
 * rows use the same type the people-list result holds, so entries picked from that result can be
 * put in directly.
 */
package com.jh.intelligentcommunicate.dto.request;

import com.jh.intelligentcommunicate.dto.result.NoticeDetailsPeopleListRes;
import java.util.List;

/**
 * Reminds the chosen people (or all of a state, checkFlag) of a notice.
 */
public class ReSendNoticeToPeopleReq {
    /**
     * Null until set; the inner values are reached only through this holder.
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
         * Nothing here makes checkFlag and conveyList agree, so a request may carry both or
         * neither.
         */
        private boolean checkFlag;
        private List<NoticeDetailsPeopleListRes.LinkListBean> conveyList;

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

        public List<NoticeDetailsPeopleListRes.LinkListBean> getConveyList() {
            return conveyList;
        }

        public void setConveyList(List<NoticeDetailsPeopleListRes.LinkListBean> conveyListValue) {
            this.conveyList = conveyListValue;
        }
    }
}
