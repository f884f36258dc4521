/*
 * Describes a resend as a three-level tree: a requestDto holder with the notice's releaseId, then
 * one ConveyList entry per store, each with its own LinkList of receivers. Each receiver carries a
 * conveyId, linkId and linkType as strings. Every level starts null, and no level checks that its
 * list is non-empty or that a storeId appears only once.
 */
package com.jh.intelligentcommunicate.dto.request;

import java.util.List;

/**
 * Sends a notice again to the chosen receivers.
 */
public class SubmitAgainNotifyReq {
    private RequestDto requestDto;

    public RequestDto getRequestDto() {
        return requestDto;
    }

    public void setRequestDto(RequestDto requestDtoValue) {
        this.requestDto = requestDtoValue;
    }

    /**
     * Inner holder: the notice id plus the stores to send to.
     */
    public static class RequestDto {
        private String releaseId;
        private List<ConveyList> conveyList;

        public String getReleaseId() {
            return releaseId;
        }

        public void setReleaseId(String releaseIdValue) {
            this.releaseId = releaseIdValue;
        }

        public List<ConveyList> getConveyList() {
            return conveyList;
        }

        public void setConveyList(List<ConveyList> conveyListValue) {
            this.conveyList = conveyListValue;
        }

        /**
         * One store's entry: its storeId and the receivers listed under it.
         */
        public static class ConveyList {
            private String storeId;
            private List<LinkList> linkList;

            public String getStoreId() {
                return storeId;
            }

            public void setStoreId(String storeIdValue) {
                this.storeId = storeIdValue;
            }

            public List<LinkList> getLinkList() {
                return linkList;
            }

            public void setLinkList(List<LinkList> linkListValue) {
                this.linkList = linkListValue;
            }

            /**
             * One receiver row; conveyId, linkId and linkType are kept as text, and linkType is
             * not limited to a set of values here.
             */
            public static class LinkList {
                private String conveyId;
                private String linkId;
                private String linkType;

                public String getConveyId() {
                    return conveyId;
                }

                public void setConveyId(String conveyIdValue) {
                    this.conveyId = conveyIdValue;
                }

                public String getLinkId() {
                    return linkId;
                }

                public void setLinkId(String linkIdValue) {
                    this.linkId = linkIdValue;
                }

                public String getLinkType() {
                    return linkType;
                }

                public void setLinkType(String linkTypeValue) {
                    this.linkType = linkTypeValue;
                }
            }
        }
    }
}
