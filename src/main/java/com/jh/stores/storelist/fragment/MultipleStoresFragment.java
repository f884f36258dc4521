package com.jh.stores.storelist.fragment;

/**
 * The store list's fragment, of which the first commit's code uses only the key below.
 */
public class MultipleStoresFragment {
    /** Intent extra of the store (JSON) the route screen shows. */
    public static final String STORESDTO = "storesdto";
}
