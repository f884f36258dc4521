package com.jh.precisecontrolcom.patrol.interfaces;

import com.jh.precisecontrolinterface.event.ResSelectPerson;

/**
 * Screens that choose persons of the organisation.
 */
public interface ISelectPersonView {
    void selectPersonSuccess(ResSelectPerson result);

    void selectPersonFail(String errMsg);
}
