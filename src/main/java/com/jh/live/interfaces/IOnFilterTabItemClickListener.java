/*
 * Callback that receives the tapped filter tab view itself rather than an index.
 */
package com.jh.live.interfaces;

import com.jh.live.views.LiveStoreListFilterItemView;

/**
 * A filter tab tapped.
 */
public interface IOnFilterTabItemClickListener {
    void onFilterTabItemClick(LiveStoreListFilterItemView v);
}
