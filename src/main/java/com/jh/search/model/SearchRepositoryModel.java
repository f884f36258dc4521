/*
 * Holds the growing list of search results for a paged list and sends a news-detail request.
 * setRepositoryDatas appends each new page to one list and clears the list first when refreshing.
 * getNewsDetail wraps the news id in a request, posts it to the news-detail URL, and hands the
 * parsed NewsResultResDTO to the caller's callback.
 */
package com.jh.search.model;

import android.content.Context;

import com.jh.framework.base.IBaseModel;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.search.dto.NewsResultReqDTO;
import com.jh.search.dto.NewsResultResDTO;
import com.jh.search.utils.HttpUtils;
import com.jh.searchinterface.dto.SearchResultRepositoryDTO;

import java.util.ArrayList;
import java.util.List;

public class SearchRepositoryModel extends IBaseModel {
    private List<SearchResultRepositoryDTO> mallDatas;
    /**
     * 获取搜索结果集合
     * @return
     */
    public List<SearchResultRepositoryDTO> getRepositoryDatas() {
        return mallDatas;
    }
    /**
     * 设置搜索结果集合
     */
    public void setRepositoryDatas(List<SearchResultRepositoryDTO> mallDatas,boolean isRefresh) {
        // The list is created on the first set, so getRepositoryDatas returns null until then.
        if(this.mallDatas ==null){
            this.mallDatas = new ArrayList<SearchResultRepositoryDTO>();
        }
        if(isRefresh){
            this.mallDatas.clear();
        }
        // With isRefresh true and a null page, the list ends up empty rather than null.
        if(mallDatas != null){
            this.mallDatas.addAll(mallDatas);
        }
    }

    /**
     * 获取资讯详情
     * @param context
     * @param callBack
     * @param newsId
     */
    public void getNewsDetail(Context context,ICallBack<NewsResultResDTO> callBack,String newsId){
        NewsResultReqDTO dto = new NewsResultReqDTO();
        dto.setNewsId(newsId);
        HttpRequestUtils.postHttpData(dto, HttpUtils.getNewsDetailDataUrl(), callBack, NewsResultResDTO.class);
    }
}
