package com.jh.precisecontrolcom.patrolnew.interfaces;

/**
 * A tab that wants its host activity's window focus changes.
 */
public interface IOnFocusListenable {
    void onWindowFocusChanged(boolean hasFocus);
}
