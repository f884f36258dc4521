package com.jh.precisecontrolcom.patrol.interfaces;

/**
 * Told when the user changed the result of a check item.
 */
public interface IPatrolCheckOptionResultChangeListener {
    void optionResultChanged();
}
