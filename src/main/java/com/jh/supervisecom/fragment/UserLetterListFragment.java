package com.jh.supervisecom.fragment;

import android.os.Bundle;

import com.jh.superviseinterface.interfaces.IUserLettersFragment;

/**
 * The signed-in user's letters that are not handled yet, as another component's page shows them
 * (ISuperviseInterfacce.getUserLettersFragment). A tap on a letter opens its detail.
 */
public class UserLetterListFragment extends MyLetterListFragment implements IUserLettersFragment {
    /** Letters not handled yet (the first tab of the user's letter list). */
    public static final String TYPE_UNHANDLED = "0";

    public UserLetterListFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("type", TYPE_UNHANDLED);
        setArguments(bundle);
    }
}
