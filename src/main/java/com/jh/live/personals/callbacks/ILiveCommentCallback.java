/*
 * Result of loading a live stream's comments. On success the comments arrive as a plain list.
 */
package com.jh.live.personals.callbacks;

import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.tasks.dtos.results.ResultLiveCommentItemDto;
import java.util.List;

/**
 * Comments of a live stream.
 */
public interface ILiveCommentCallback extends IBasePresenterCallback {
    void getLiveCommentSuccessed(List<ResultLiveCommentItemDto> comments);

    void getLiveCommentFailed(String errMsg, boolean isNoNetWork);
}
