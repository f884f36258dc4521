/*
 * Drives a search screen. It loads the main and child search button settings from bundled XML,
 * fetches remote settings and hot keywords, reads and clears search history, and runs keyword
 * searches. Results reach the view as events posted through EventControler, each carrying the Tag
 * passed to the constructor, instead of as return values. Network work runs as tasks on a
 * ConcurrenceExcutor, and their callbacks update mMainConfig, mNetSearchType and the hot keyword
 * cache. Hot keywords are first shown from the SearchDBHelper cache and then replaced by network
 * results only when those are newer.
 */
package com.jh.search.model;

import android.content.Context;
import android.text.TextUtils;

import com.jh.app.util.ConcurrenceExcutor;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.eventControler.EventControler;
import com.jh.framework.base.IBaseModel;
import com.jh.net.NetStatus;
import com.jh.net.NetworkUtils;
import com.jh.search.config.SearchChildConfigLoader;
import com.jh.search.config.SearchMainConfigLoader;
import com.jh.search.config.dto.ChildItem;
import com.jh.search.config.dto.MainItem;
import com.jh.search.db.SearchDBHelper;
import com.jh.search.dto.HistorySearchKeyDTO;
import com.jh.search.dto.HotKeyResultDTO;
import com.jh.search.dto.HotKeyWordDTO;
import com.jh.search.dto.SearchConfigAndHotKeyResultDTO;
import com.jh.search.dto.SearchConfigSettingsDTO;
import com.jh.search.event.HotKeyEvent;
import com.jh.search.event.SearchHistoryEvent;
import com.jh.search.event.SearchMainTypeEvent;
import com.jh.search.task.GetSearchConfigAndHotKeyTask;
import com.jh.search.task.SearchTask;
import com.jh.search.task.callback.ISearchCallBack;
import com.jh.search.utils.HttpUtils;
import com.jh.searchinterface.contants.SearchEnum;
import com.jh.searchinterface.dto.SearchDto;
import com.jh.searchinterface.dto.SearchResultDTO;
import com.jh.searchinterface.event.SearchEvent;

import java.util.List;
import java.util.Map;

public class SearchViewModel extends IBaseModel {

    /**
     * Stays UnAvailable until a remote settings response supplies a search type.
     */
    private SearchEnum.SearchType mNetSearchType = SearchEnum.SearchType.UnAvailable;

    public SearchEnum.SearchType getNetSearchType() {
        return mNetSearchType;
    }

    private List<MainItem> mMainConfig;

    public List<MainItem> getMainConfig() {
        return mMainConfig;
    }

    /**
     * Compares the enum's integer value with each item's type and returns the first match. Returns
     * null when the settings are not loaded yet or no item matches.
     */
    public MainItem getMainConfigByType(SearchEnum.SearchType type) {
        if(null != mMainConfig && mMainConfig.size() != 0){
            int searchType = type.getValue();
            for(MainItem item: mMainConfig){
                if( item.getType() == searchType){
                    return item;
                }
            }
        }
        return null;
    }

    private Map<String,List<ChildItem>> mChildConfig;

    /**
     * Returns null both before parseChildConfig has run and when the key is not in the map.
     */
    public List<ChildItem> getChildConfig(String stype) {
        return mChildConfig == null ? null : mChildConfig.get(stype);
    }

    private List<HotKeyWordDTO> mHotKey;

    public List<HotKeyWordDTO> getHotKey() {
        return mHotKey;
    }

    public void setHotKey(List<HotKeyWordDTO> mHotKey) {
        this.mHotKey = mHotKey;
    }

    public SearchViewModel(String tag) {
        Tag = tag;
        // The executor is created with 5; both the settings request and search tasks are queued on
        // it.
        mConcurrenceExcutor = new ConcurrenceExcutor(5);
    }

    private ConcurrenceExcutor mConcurrenceExcutor;

    private String Tag;

    /**
     * The XML is parsed only once per model. The event is posted even when offline, so the view
     * can draw the bundled settings. The remote settings request (isRequestHotKey false) is sent
     * only when there is a network.
     */
    public void parseMainConfig(Context context) {
        if (null == this.mMainConfig) {
            SearchMainConfigLoader loader = new SearchMainConfigLoader();

            this.mMainConfig = loader.parse(context, "mainSearchConfig.xml");
        }
        sendSearchMainTypeEvent();
        if(!NetworkUtils.isNetworkAvailable(context)){
            return;
        }
        requestSearchConfigAndHotKey(false,SearchEnum.SearchType.UnAvailable);
    }
    /**
     * 获取主按钮配置和热词列表
     * @param isRequestHotKey
     * @param type
     */
    private void requestSearchConfigAndHotKey(final boolean isRequestHotKey,SearchEnum.SearchType type){
        // One task type serves two modes. With isRequestHotKey false, the callback adjusts button
        // visibility and the network search type. With true, it handles hot keywords.
        GetSearchConfigAndHotKeyTask task = new GetSearchConfigAndHotKeyTask(new ISearchCallBack<SearchConfigAndHotKeyResultDTO>() {
            @Override
            public void success(SearchConfigAndHotKeyResultDTO result) {
                if(result!= null){
                    if(!isRequestHotKey){
                        SearchConfigSettingsDTO search = result.getAppSearchSettings();
                        if(search!=null && search.getAppId().equals(AppSystem.getInstance().getAppId())){
                            // Visibility changes only when the returned app id equals this app's
                            // id. Each item is hidden unless its type is in the search range.
                            // Example: a range holding values 1 and 3 leaves items 1 and 3 shown
                            // and hides item 2. This loop relies on mMainConfig having been parsed
                            // by parseMainConfig.
                            for(MainItem item : mMainConfig){
                                item.setShow(false);
                                for(SearchEnum.SearchType type : search.getSearchRange()){
                                    if(type.getValue()==item.getType()){
                                        item.setShow(true);
                                        break;
                                    }
                                }
                            }
                        }
                        // The network search type is taken even when the app id does not match.
                        if(search!=null){
                            mNetSearchType =  search.getSearchType();
                        }
                        sendSearchMainTypeEvent();
                    }
                    if(isRequestHotKey){
                        HotKeyResultDTO hotkey = result.getHotWords();
                        if(hotkey!= null){
                            List<HotKeyWordDTO> hotkeyDto = hotkey.getJContent();
                            // Every keyword in the batch is stamped with the header's project type
                            // and one shared timestamp. checkNotifyHotKeyEvent compares the first
                            // row's time against the cached batch time.
                            SearchEnum.SearchType type = hotkey.getHeader().getProject();
                            if (null != hotkeyDto && hotkeyDto.size() > 0) {
                                long time = System.currentTimeMillis();
                                for (int i = 0; i < hotkeyDto.size(); i++) {
                                    hotkeyDto.get(i).setSearchType(type.getValue());
                                    hotkeyDto.get(i).setTime(time);
                                }
                            }
                            checkNotifyHotKeyEvent(type, hotkeyDto, true);
                        }
                    }
                }
            }

            // Failures are ignored: no event is posted, so the view keeps whatever it has.
            @Override
            public void fail(String errMsg, boolean isNoNet) {

            }
        }, type);
        mConcurrenceExcutor.addTask(task);
    }

    private void sendSearchMainTypeEvent() {
        SearchMainTypeEvent event = new SearchMainTypeEvent(Tag);
        EventControler.getDefault().post(event);
    }

    public void parseChildConfig(Context context){
        if(null==this.mChildConfig){
            SearchChildConfigLoader loader =  new SearchChildConfigLoader();

            this.mChildConfig = loader.parse(context,"childSearchConfig.xml");
        }
    }

    /**
     * Posts the cached keywords first and then queues a network fetch for the same type.
     */
    public void requestHotKey(SearchEnum.SearchType type) {
        List<HotKeyWordDTO> dtos = SearchDBHelper.getInstance().selectHotKeyWord(type);
        checkNotifyHotKeyEvent(type, dtos,false);
        //同时从网络获取热词
        requestSearchConfigAndHotKey(true, type);
    }

    /**
     * Network path: a non-empty batch is stored and posted only when no cached time exists (0) or
     * its time is later. Example: cached time 1000 and batch time 2000 means replace and notify;
     * batch time 900 means nothing happens. An empty or null batch clears the cache and is posted
     * as is. Cache path: a last time of 0 posts null; otherwise the rows are posted only if the
     * first row's time equals the cached time.
     */
    private synchronized void checkNotifyHotKeyEvent(SearchEnum.SearchType type,List<HotKeyWordDTO> dtos,boolean isFromNet){
        long lastTime = SearchDBHelper.getInstance().selectLastHotTime(type);
        if(isFromNet){
            if (dtos != null && dtos.size() !=0) {
                if (lastTime==0) {
                    SearchDBHelper.getInstance().insertHotKeyWord(type,dtos);
                    notifyHotKeyEvent(type,dtos);
                } else {
                    if(dtos.get(0).getTime()> lastTime){
                        SearchDBHelper.getInstance().insertHotKeyWord(type,dtos);
                        notifyHotKeyEvent(type,dtos);
                    }
                }
            }else { //当后台热词为空数据时，清除本地热词缓存
                SearchDBHelper.getInstance().deleteHotKeyWord(type);
                notifyHotKeyEvent(type,dtos);
            }
        }else {
            if(lastTime==0){
                notifyHotKeyEvent(type,null);
            }else if(dtos!=null && dtos.size()>0){
                if(dtos.get(0).getTime()==lastTime){
                    notifyHotKeyEvent(type,dtos);
                }
            }
        }
    }

    /**
     * Always reports success with an empty message.
     */
    private void notifyHotKeyEvent(SearchEnum.SearchType type,List<HotKeyWordDTO> dtos){
        notifyHotKeyEvent(type,dtos,true,"");
    }

    private void notifyHotKeyEvent(SearchEnum.SearchType type,List<HotKeyWordDTO> dtos, boolean isSuccess, String errMsg) {
        HotKeyEvent event = new HotKeyEvent(Tag);
        event.setSuccess(isSuccess);
        event.setType(type);
        event.setDtos(dtos);
        event.setMsg(errMsg);
        EventControler.getDefault().post(event);
    }

    /**
     * Reads the database on the calling thread, then posts the rows, with the type, in a
     * SearchHistoryEvent.
     */
    public void requestSearchHistory(String userId,SearchEnum.SearchType type,int count){
        List<HistorySearchKeyDTO> dtos = SearchDBHelper.getInstance().selectHistorySearch(userId,type,count);

        SearchHistoryEvent event = new SearchHistoryEvent(Tag);
        event.setType(type);
        event.setDtos(dtos);
        EventControler.getDefault().post(event);
    }

    public void clearSearchHistory(String userId,SearchEnum.SearchType type){
        SearchDBHelper.getInstance().clearHistorySearch(userId,type);
    }

    public void requestSearchFilter(SearchEnum.SearchType type){

    }

    /**
     * An empty key is rejected unless the type is Mall, and having no network fails at once with
     * noNet set. Neither early return saves history.
     */
    public void search(final SearchDto searchDto, final boolean isRefresh){
        if(TextUtils.isEmpty(searchDto.getKey()) && !SearchEnum.SearchType.Mall.equals(searchDto.getSearchType())){
            SearchEvent event = new SearchEvent(Tag,searchDto.getSearchType());
            event.setRefresh(isRefresh);
            event.setSuccess(false);
            event.setErrorMsg("请输入搜索关键字");
            event.setSearchDto(searchDto.toString());
            EventControler.getDefault().post(event);
            return;
        }
        if(!NetStatus.hasNet(AppSystem.getInstance().getContext())){
            SearchEvent event = new SearchEvent(Tag,searchDto.getSearchType());
            event.setNoNet(true);
            event.setRefresh(isRefresh);
            event.setSuccess(false);
            event.setErrorMsg("无网络");
            event.setSearchDto(searchDto.toString());
            EventControler.getDefault().post(event);
            return;
        }
        // Both outcomes post a SearchEvent with the same tag, type, refresh flag and the searchDto
        // text. The request URL is built from searchDto by initReqUrl.
        SearchTask task = new SearchTask(new ISearchCallBack<SearchResultDTO>() {
            @Override
            public void success(SearchResultDTO result) {
                SearchEvent event = new SearchEvent(Tag, searchDto.getSearchType());
                event.setRefresh(isRefresh);
                event.setSuccess(true);
                event.setResult(result);
                event.setSearchDto(searchDto.toString());
                EventControler.getDefault().post(event);
            }

            @Override
            public void fail(String errMsg, boolean isNoNet) {
                SearchEvent event = new SearchEvent(Tag, searchDto.getSearchType());
                event.setNoNet(isNoNet);
                event.setRefresh(isRefresh);
                event.setSuccess(false);
                event.setErrorMsg(errMsg);
                event.setSearchDto(searchDto.toString());
                EventControler.getDefault().post(event);
            }
        }) {
            @Override
            public String initReqUrl() {
                return HttpUtils.getSearchUrl(searchDto);
            }
        };
        mConcurrenceExcutor.addTask(task);
        // History is written right after the task is queued, without waiting for the result, and
        // only for a non-empty key, so an empty-key Mall search is not recorded. It goes through
        // SearchDBHelper with the current ContextDTO user id.
        if(!TextUtils.isEmpty(searchDto.getKey())){
            HistorySearchKeyDTO dto = new HistorySearchKeyDTO();
            dto.setKey(searchDto.getKey());
            dto.setSearchType(searchDto.getSearchType().getValue());
            dto.setUserId(ContextDTO.getUserId());
            SearchDBHelper.getInstance().insertHistorySearch(dto);
        }
    }
}
