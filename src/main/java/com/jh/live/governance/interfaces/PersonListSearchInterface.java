/*
 * View contract for paged person searches; each result list comes back together with the page
 * number that was requested.
 */
package com.jh.live.governance.interfaces;

import android.content.Context;

import com.jh.live.governance.net.ResCoManagerListDto;

import java.util.List;

/**
 * 按条件查人员的界面，结果带着请求的页码
 */
public interface PersonListSearchInterface {

    void loadListSuccess(List<ResCoManagerListDto.Person> list, int pageNo);

    Context getViewContext();

    void hiddenLoading();

    void showMessage(String message);
}
