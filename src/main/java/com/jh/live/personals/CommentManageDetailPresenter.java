package com.jh.live.personals;

public class CommentManageDetailPresenter {
}
