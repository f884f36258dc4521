/*
 * Extends the live detail view callback with one hook that passes the store's configured bottom
 * modes to the view.
 */
package com.jh.live.interfaces;

import com.jh.live.tasks.dtos.results.ResLiveStoreNewDetailDto;
import com.jh.liveinterface.interfaces.ILiveDetailViewCallback;

import java.util.List;

public interface ILiveDetailViewBottomCallback extends ILiveDetailViewCallback {

	void showBottom(List<ResLiveStoreNewDetailDto.BottomModes> bottoms);

}
