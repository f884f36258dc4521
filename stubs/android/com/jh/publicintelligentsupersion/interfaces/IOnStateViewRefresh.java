/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh */
package com.jh.publicintelligentsupersion.interfaces;

/**
 * Tap callback of PbStateView: the user tapped the "no network" or the "no data" placeholder.
 */
public interface IOnStateViewRefresh {

    void refreshForNoNetWork();

    void refreshForNoData();
}
