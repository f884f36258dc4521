package com.jh.publiccomtactinterface;

import android.content.Context;

/** Start-up and shut-down of the contact component. */
public interface IContactInitInterface {
    /** Stops the component's message handling (on sign-out). */
    void destoryContactHandler(Context context);
}
