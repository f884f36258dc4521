/*
 * Requests the search configuration together with hot keywords for one search type and the current
 * app. doTask puts the app id and the type into a request DTO, wraps that in a parameter DTO and
 * posts its Gson JSON to a fixed URL. The parsed SearchConfigAndHotKeyResultDTO is stored whole in
 * mResult, and success hands it to the callback. Unlike the abstract tasks in this package,
 * nothing here needs a subclass.
 */
package com.jh.search.task;

import com.jh.app.util.BaseTask;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.net.JHHttpClient;
import com.jh.net.NoNetWorkException;
import com.jh.search.dto.SearchConfigAndHotKeyRequestDTO;
import com.jh.search.dto.SearchConfigAndHotKeyRequestParamDTO;
import com.jh.search.dto.SearchConfigAndHotKeyResultDTO;
import com.jh.search.task.callback.ISearchCallBack;
import com.jh.search.utils.HttpUtils;
import com.jh.searchinterface.contants.SearchEnum;

public class GetSearchConfigAndHotKeyTask extends BaseTask {
	private ISearchCallBack<SearchConfigAndHotKeyResultDTO> mCallBack;
	private SearchEnum.SearchType mSearchType;
	private SearchConfigAndHotKeyResultDTO mResult;
	private final String ERRORMESSAGE = "获取搜索设置及热词失败";
	private boolean mIsNoNetWork = false;

	public GetSearchConfigAndHotKeyTask(
			ISearchCallBack<SearchConfigAndHotKeyResultDTO> callBack,
			SearchEnum.SearchType type) {
		this.mCallBack = callBack;
		this.mSearchType = type;

	}

	@Override
	public void doTask() throws JHException {
		try {
			// 初始化请求所需数据
			String reqUrl = HttpUtils.getSearchConfigAndHotKey();
			SearchConfigAndHotKeyRequestParamDTO paramDTO = new SearchConfigAndHotKeyRequestParamDTO();
			SearchConfigAndHotKeyRequestDTO requestDTO = new SearchConfigAndHotKeyRequestDTO();
			requestDTO.setAppId(AppSystem.getInstance().getAppId());
			requestDTO.setProject(mSearchType);
			// The request object is wrapped through setParam before serializing, so the posted
			// body is paramDTO, one level above requestDTO.
			paramDTO.setParam(requestDTO);
			JHHttpClient client = ContextDTO.getWebClient();
			// 请求数据
			String response = client.request(reqUrl, GsonUtils.format(paramDTO));
			// 解析回调数据
			SearchConfigAndHotKeyResultDTO returnDto = GsonUtils
					.parseMessage(response,
							SearchConfigAndHotKeyResultDTO.class);

			mResult = returnDto;
		} catch (NoNetWorkException e) {
			mIsNoNetWork = true;
			e.printStackTrace();
			throw new JHException(ERRORMESSAGE);
		} catch (Exception e) {
			e.printStackTrace();
			throw new JHException("请求搜索设置及热词数据");
		}
	}

	@Override
	public void success() {
		if (mCallBack != null) {
			mCallBack.success(mResult);
		}
	}

	@Override
	public void fail(String errorMessage) {
		if (mCallBack != null) {
			mCallBack.fail(errorMessage, mIsNoNetWork);
		} else {
			super.fail(errorMessage);
		}
	}
}
