package com.pelmedor.shortvideo.videopublish;

/** What ActivityMinePublishPresenter reports: a page of the user's activities, and deletes. */
public interface ActivityMinePublishView {

    void onMinePublishSuccess(SquareActivityResponse response);

    void onMinePublishFail(boolean isNetwork, String err);

    void onDeleteSuccess();

    void onDeleteFail(boolean isNetwork, String err);
}
