package com.jh.searchinterface.contants;

/**
 * Names of the search component.
 */
public class SearchContants {
    /** Component name under which ISearchInterface is registered. */
    public static final String SEARCHCOMPONENT = "SearchComponent";
}
