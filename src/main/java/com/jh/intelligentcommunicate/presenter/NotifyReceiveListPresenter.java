/*
 * Loads the receivers of one release through a paged POST and resends the notice to them.
 * getReceiveList builds its request from the releaseId, state, pageIndex and pageSize fields, so
 * those setters must be called first. setReleaList turns a received page into the resend payload
 * held in conveyLists and counts its links into peopleNum. againRelease then posts that payload
 * together with releaseId. Every reply goes to the INotifyReleaseList callback as a success or a
 * failure, and the failure flag tells whether the network was missing.
 */
package com.jh.intelligentcommunicate.presenter;

import com.jh.intelligentcommunicate.dto.request.GetNotifyReceiveListReq;
import com.jh.intelligentcommunicate.dto.request.SubmitAgainNotifyReq;
import com.jh.intelligentcommunicate.dto.result.GetNotifyReceiveListRes;
import com.jh.intelligentcommunicate.entity.BaseRequestRes;
import com.jh.intelligentcommunicate.interfaces.INotifyReleaseList;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.util.ArrayList;
import java.util.List;

public class NotifyReceiveListPresenter {

	/**
	 * Receives every result; each response path checks it for null, so with a null callback the
	 * requests still run but their results are dropped.
	 */
	private INotifyReleaseList mCallback;

	private String releaseId;

	/**
	 * Running count of links added by setReleaList; only setPeopleNum sets it back to a chosen
	 * value.
	 */
	private int peopleNum = 0;

	/**
	 * Resend payload rebuilt by setReleaList and read by againRelease, with one entry per store in
	 * the same order as the source list.
	 */
	private List<SubmitAgainNotifyReq.RequestDto.ConveyList> conveyLists = new ArrayList<>();

	public NotifyReceiveListPresenter(INotifyReleaseList callback) {
		this.mCallback = callback;
	}

	public String getReleaseId() {
		return releaseId;
	}

	public void setReleaseId(String releaseId) {
		this.releaseId = releaseId;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	private String state;

	public String getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(String pageIndex) {
		this.pageIndex = pageIndex;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	private String pageIndex;

	private String pageSize;

	/**
	 * 获取通知列表
	 */
	public void getReceiveList() {
		GetNotifyReceiveListReq req = new GetNotifyReceiveListReq();
		req.setReleaseId(releaseId);
		req.setState(state);
		req.setPageIndex(pageIndex);
		req.setPageSize(pageSize);
		HttpRequestUtils.postHttpData(req, HttpUtils.receiveReleaseList(), new ICallBack<GetNotifyReceiveListRes>() {

			@Override
			public void success(GetNotifyReceiveListRes obj) {
				// A reply counts as success only when it is non-null and its success flag is set;
				// a null reply gets a fixed message and a flagged failure passes on the server
				// message, both with false for no network.
				if (mCallback != null) {
					if (obj != null) {
						if (obj.isIsSuccess()) {
							mCallback.getReleaseListSuccessed(obj);
						} else {
							mCallback.getReleaseListFailed(obj.getMessage(), false);
						}
					} else {
						mCallback.getReleaseListFailed("获取信息失败", false);
					}
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				if (mCallback != null) {
					mCallback.getReleaseListFailed(errMsg, isNoNetWork);
				}
			}
		}, GetNotifyReceiveListRes.class);
	}

	public void setReleaList(List<GetNotifyReceiveListRes.RelaList> list) {
		// Cleared first so that a null or empty list leaves no earlier payload behind, while
		// relaList keeps the last non-empty list it was given.
		conveyLists.clear();
		if (list != null && list.size() > 0) {
			relaList = list;
			for (int i = 0; i < list.size(); i++) {
				List<SubmitAgainNotifyReq.RequestDto.ConveyList.LinkList> linkLists = new ArrayList<>();
				SubmitAgainNotifyReq.RequestDto.ConveyList conveyList = new SubmitAgainNotifyReq.RequestDto.ConveyList();
				GetNotifyReceiveListRes.RelaList relaList = list.get(i);
				conveyList.setStoreId(relaList.getStoreId());
				for (int j = 0; j < relaList.getLinkList().size(); j++) {
					// Adds onto the existing count: two stores with 3 and 2 links raise peopleNum
					// from 0 to 5, and passing the same list again gives 10 unless setPeopleNum
					// resets it in between.
					peopleNum = peopleNum + 1;
					GetNotifyReceiveListRes.RelaList.LinkList link = relaList
							.getLinkList().get(j);
					SubmitAgainNotifyReq.RequestDto.ConveyList.LinkList requestLink = new SubmitAgainNotifyReq.RequestDto.ConveyList.LinkList();
					requestLink.setConveyId(link.getConveyId());
					requestLink.setLinkId(link.getLinkId());
					requestLink.setLinkType(link.getLinkType());
					linkLists.add(requestLink);
				}
				conveyList.setLinkList(linkLists);
				// Because the list was just cleared, index i always equals its current size, so
				// this call appends.
				conveyLists.add(i, conveyList);

			}
		}
	}

	/**
	 * 设置人数
	 */
	public void setPeopleNum(int num) {
		peopleNum = num;
	}

	public int getPeopleNum() {
		return peopleNum;
	}

	private List<GetNotifyReceiveListRes.RelaList> relaList;

	public List<GetNotifyReceiveListRes.RelaList> getRelaList() {
		return relaList;
	}

	/**
	 * 再次通知
	 */
	public void againRelease() {
		SubmitAgainNotifyReq req = new SubmitAgainNotifyReq();
		SubmitAgainNotifyReq.RequestDto requestDto = new SubmitAgainNotifyReq.RequestDto();
		// When no payload has been built, the DTO's conveyList is left unset and only the release
		// id is sent.
		if (conveyLists.size() > 0) {
			requestDto.setConveyList(conveyLists);
		}
		requestDto.setReleaseId(releaseId);
		req.setRequestDto(requestDto);
		HttpRequestUtils.postHttpData(req, HttpUtils.submitAgainRelease(), new ICallBack<BaseRequestRes>() {
			@Override
			public void success(BaseRequestRes obj) {
				if (mCallback != null) {
					if (obj != null) {
						if (obj.isIsSuccess()) {
							mCallback.submitAgainReleaseSuccess(obj);
						} else {
							mCallback.submitAgainReleaseFail(obj.getMessage(), false);
						}
					} else {
						mCallback.submitAgainReleaseFail("再次通知失败", false);
					}
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				if (mCallback != null) {
					mCallback.submitAgainReleaseFail(errMsg, isNoNetWork);
				}
			}
		}, BaseRequestRes.class);
	}
}
