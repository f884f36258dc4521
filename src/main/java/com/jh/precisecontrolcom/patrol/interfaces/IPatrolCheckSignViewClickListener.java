package com.jh.precisecontrolcom.patrol.interfaces;

/**
 * The signature part of the check list: sign as the store (customer) or as the first or second
 * inspector, delete a signature, scroll back to the top, show or hide the bottom bar.
 */
public interface IPatrolCheckSignViewClickListener {
    void signCustomerClicked(int type);

    void signInspectClicked(int type);

    void signInspectClickedT(int type);

    void signInspectDeleted(String type);

    void turnToTop();

    void isShow(boolean isShow);
}
