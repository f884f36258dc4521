/*
 * Sends a praise for one live stream by posting a JSON body holding its liveId, and hands the
 * parsed ResulLivePraiseDto or the failure straight to the caller's callback.
 */
package com.jh.live.models;

import com.google.gson.JsonObject;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.tasks.dtos.results.ResulLivePraiseDto;
import com.jh.live.utils.HttpUtils;

public class LiveOperateModel {
	/**
	 * 点赞
	 */
	public void livePraise(String liveId,
			final ICallBack<ResulLivePraiseDto> callBack) {
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("liveId", liveId);

		HttpRequestUtils.postHttpData(jsonObject.toString(),
				HttpUtils.getLivePraiseUrl(), callBack,
				ResulLivePraiseDto.class);
	}
}
