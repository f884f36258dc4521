package com.jh.live.fragments.callbacks;

public interface ICommentDetailViewCallback {
}
