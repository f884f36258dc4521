package com.jh.precisecontrolcom.patrol.interfaces;

/**
 * Told which tab of the enforcement manager is shown.
 */
public interface PatrolPageChangeInterface {
    void pageChanged(int position);
}
