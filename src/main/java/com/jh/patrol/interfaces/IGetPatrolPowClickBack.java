package com.jh.patrol.interfaces;

/**
 * The patrol choice popup's answer (see PatrolPowUtil): the chosen entry and the caller's flag, or
 * cancel.
 */
public interface IGetPatrolPowClickBack extends com.jh.precisecontrolcom.selfexamination.interfaces.IGetPatrolPowClickBack {
}
