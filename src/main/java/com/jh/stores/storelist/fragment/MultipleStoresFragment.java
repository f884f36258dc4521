package com.jh.stores.storelist.fragment;

/**
 * The store list's fragment; only its key below is used.
 */
public class MultipleStoresFragment {
    /** Intent extra of the store (JSON) the route screen shows. */
    public static final String STORESDTO = "storesdto";
}
