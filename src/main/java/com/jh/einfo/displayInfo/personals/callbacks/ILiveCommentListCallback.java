package com.jh.einfo.displayInfo.personals.callbacks;

public interface ILiveCommentListCallback {
}
