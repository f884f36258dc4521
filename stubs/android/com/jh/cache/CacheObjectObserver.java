/* Stand-in for the maker's framework: the observer of a cached object. */
package com.jh.cache;

public interface CacheObjectObserver {
    void update(CacheState cacheState);

    void error(String errorMessage);
}
