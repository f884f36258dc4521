package com.jh.search.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jh.search.ui.ElevatorSearchActivity;
import com.jh.search.ui.SearchActivity;
import com.jh.searchinterface.interfaces.ISearchInterface;

/**
 * The search component's impl (registered as SearchContants.SEARCHCOMPONENT, "ISearchInterface").
 */
public class SearchInterfaceImpl implements ISearchInterface {
    /** Request code of the elevator search; its result carries the word as "search_return". */
    public static final int ELEVATOR_SEARCH_REQUEST = 1;

    @Override
    public void StartSearchActivity(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void StartElevatorSearchActivity(Activity activity, int searchType) {
        Intent intent = new Intent(activity, ElevatorSearchActivity.class);
        intent.putExtra(ElevatorSearchActivity.EXTRA_TYPE, searchType);
        activity.startActivityForResult(intent, ELEVATOR_SEARCH_REQUEST);
    }
}
