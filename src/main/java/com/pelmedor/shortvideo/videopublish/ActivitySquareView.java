package com.pelmedor.shortvideo.videopublish;

/** What ActivitySquarePresenter reports: a page of the square, and joining an activity. */
public interface ActivitySquareView {

    void onSquareSuccess(SquareActivityResponse response);

    void onSquareFail(boolean isNetwork, String err);

    void onJoinSuccess();

    void onJoinFail(boolean isNetwork, String err);
}
