package com.jh.superviseinterface.interfaces;

/**
 * Marks the fragment of the supervision component that lists the user's letters, so a host can
 * show it without knowing its class.
 */
public interface IUserLettersFragment {
}
