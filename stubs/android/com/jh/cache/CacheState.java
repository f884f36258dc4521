/* Stand-in for the maker's framework: what happened to a cached object. */
package com.jh.cache;

public enum CacheState {
    /** The object was (re)loaded or changed. */
    CHANGEED,
    /** The object was removed (e.g. on sign-out). */
    CLEAR
}
