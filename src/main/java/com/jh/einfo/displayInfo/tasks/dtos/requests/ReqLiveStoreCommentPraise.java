/*
 * Wrapper of the praise request: the order for one comment is carried under GreateOperateDTO as a
 * ReqLiveStoreCommentPraiseSub.
 */
package com.jh.einfo.displayInfo.tasks.dtos.requests;

/** Praises or withdraws the praise of a comment. */
public class ReqLiveStoreCommentPraise {
    private ReqLiveStoreCommentPraiseSub GreateOperateDTO;

    public ReqLiveStoreCommentPraiseSub getGreateOperateDTO() {
        return GreateOperateDTO;
    }

    public void setGreateOperateDTO(ReqLiveStoreCommentPraiseSub greateOperateDTO) {
        this.GreateOperateDTO = greateOperateDTO;
    }

}
