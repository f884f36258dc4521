package com.jh.searchinterface.interfaces;

import android.app.Activity;
import android.content.Context;

/**
 * Entry of the search component (registered under SearchContants.SEARCHCOMPONENT /
 * "ISearchInterface"): the general search page and the elevator search of a given type.
 */
public interface ISearchInterface {
    void StartSearchActivity(Context context);

    void StartElevatorSearchActivity(Activity activity, int searchType);
}
