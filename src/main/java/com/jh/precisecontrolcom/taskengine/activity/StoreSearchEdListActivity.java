/*
 * Lists the stores picked for a task, lets the user add or delete stores, and saves the result as
 * the store map in SendTaskDataUtils. The starting list comes from one of two shared lists, chosen
 * by the "isBack" extra. Stores posted later as a List<SearchStore> event are merged in, and
 * searchIdList is used to skip ids already present. Submitting resets each store's person flag,
 * clears every person's stores and the shared condition, saves the map, and posts
 * SendTaskChanged(1) and CloseNow(true). The EventControler registration made in onCreate is
 * removed in onDestroy.
 */
package com.jh.precisecontrolcom.taskengine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.jhtool.baseapi.JHBaseActivity;
import com.jh.precisecontrolcom.taskengine.adapter.StoreListChoiceAdapter;
import com.jh.precisecontrolcom.taskengine.model.CloseNow;
import com.jh.precisecontrolcom.taskengine.model.SearchPerson;
import com.jh.precisecontrolcom.taskengine.model.SearchStore;
import com.jh.precisecontrolcom.taskengine.model.SendTaskChanged;
import com.jh.precisecontrolcom.taskengine.utils.SendTaskDataUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoreSearchEdListActivity extends JHBaseActivity implements View.OnClickListener, JHTitleBar.OnViewClickListener
        ,StoreListChoiceAdapter.SearchStoreDelLisener{

    private RecyclerView rcy_content;
    private TextView tv_submit;

    private JHTitleBar titlebar;

    private StoreListChoiceAdapter choiceAdapter;
    private PbStateView view_state;
    /**
     * Selects the data source used by initData; false unless the activity was started with the
     * two-argument startActivity.
     */
    private boolean isBack = false ;
    /**
     * Stores in display order; this same list object is what the adapter is handed on each change.
     */
    List<SearchStore> searchList = new ArrayList<>();
    /**
     * Used as a set of store ids (key and value are the same id) so events cannot add a store
     * twice.
     */
    HashMap<String,String> searchIdList = new HashMap<>();

    public static void startActivity(Context mContext){
        Intent tent = new Intent(mContext,StoreSearchEdListActivity.class);
        mContext.startActivity(tent);
    }
    public static void startActivity(Context mContext,boolean isBack){
        Intent tent = new Intent(mContext,StoreSearchEdListActivity.class);
        tent.putExtra("isBack",isBack);
        mContext.startActivity(tent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_search_list_local);
        EventControler.getDefault().register(this);
        isBack = getIntent().getBooleanExtra("isBack",false);
        initView();
        // initData runs only here; onResume does nothing, so the in-memory list survives a trip to
        // the add screen and back.
        initData();
    }

    private void initView() {
        rcy_content = (RecyclerView) findViewById(R.id.rcy_content);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        titlebar = (JHTitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleText("选择门店");
        titlebar.setRightImg(R.drawable.icon_store_search_add,true);
        titlebar.setOnViewClick(this);
        view_state = (PbStateView) findViewById(R.id.view_state);
        rcy_content.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        choiceAdapter = new StoreListChoiceAdapter(this,false,true);
        choiceAdapter.setDelListener(this);
        rcy_content.setAdapter(choiceAdapter);
        setViewState(true,false,"");
        tv_submit.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        searchList.clear();
        searchIdList.clear();
        // With isBack the stores come from the checked-store list and the check list is set to its
        // own current value; otherwise they come from the search store list and the check list
        // becomes the shared search map.
        if(isBack){
            searchList.addAll(SendTaskDataUtils.getCheckStoreList());
            SendTaskDataUtils.setCheckList(SendTaskDataUtils.getCheckList());
        }else{
            searchList.addAll(SendTaskDataUtils.getSearchStoreList());
            SendTaskDataUtils.setCheckList(SendTaskDataUtils.getSearchMapList());
        }
        // With no stores the state view shown by initView stays visible and the adapter gets no
        // data.
        if(searchList.size()>0){
            setViewState(false,false,"");
            choiceAdapter.setData(searchList);
            // Only the ids are recorded; searchList itself is not deduplicated at load time.
            for(SearchStore store :searchList){
                searchIdList.put(store.getId(),store.getId());
            }
        }
    }

    public static void StartStoreSearchActivity(Context context){
        Intent intent=new Intent(context,StoreSearchEdListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_submit){
            choiceBack();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventControler.getDefault().post(new CloseNow(true));
    }

    private void choiceBack() {
        // Keyed by store id, so when two entries share an id the later one wins; each store's
        // person flag is reset to false before it is saved.
        HashMap<String,SearchStore> searchMapList = new HashMap<>();
        for(SearchStore store : searchList){
            store.setPersonSelect(false);
            searchMapList.put(store.getId(),store);
        }
        if(searchMapList.size()>0){
            //清空人员门店
            for(SearchPerson person :SendTaskDataUtils.getPersonList()){
                person.getStoreList().clear();
            }
            SendTaskDataUtils.setSearchMapList(searchMapList);
            // Clearing the condition leaves this list as the only active selection, the
            // counterpart of the condition screen emptying the map when it saves.
            SendTaskDataUtils.setCondition(null);
            EventControler.getDefault().post(new SendTaskChanged(1));
            EventControler.getDefault().post(new CloseNow(true));
        }else{
            BaseToastV.getInstance(this).showToastShort("请先选择门店");
        }
    }

    public void setViewState(boolean isShowState,boolean isNet,String msg) {
        if(isShowState){
            view_state.setVisibility(View.VISIBLE);
            if(isNet){
                view_state.setNoNetWorkShow(true);
            }else{
                view_state.setPlaceHint(msg);
                view_state.setNoDataShow(true);
            }
        }else{
            view_state.setVisibility(View.GONE);
        }
    }


    public void onEventMainThread(CloseNow close){
        if(close.isCloseThis()){
            finish();
        }
    }

    /**
     * Generic types are erased at runtime, so any List posted on the bus reaches this method; the
     * loop returns on the first element that is not a SearchStore. An empty list has nothing to
     * test, passes, and hides the state view.
     */
    public void onEventMainThread(List<SearchStore> mSearchList){
        //只处理门店列表事件
        for(Object obj : mSearchList){
            if(!(obj instanceof SearchStore)){
                return;
            }
        }
        if(mSearchList == null){
            setViewState(true,false,"");
        }else{
            setViewState(false,false,"");
            for(SearchStore searchStore : mSearchList){
                // Known ids are skipped and new stores appended with their ids recorded; for
                // example an event with A and C on a list holding A and B adds only C.
                if(searchIdList.containsKey(searchStore.getId())){

                }else{
                    searchList.add(searchStore);
                    searchIdList.put(searchStore.getId(),searchStore.getId());
                }
            }
        }
        if(choiceAdapter!=null){
            choiceAdapter.setData(searchList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

        StoreSearchListActivity.StartStoreSearchActivity(this);
    }

    @Override
    public void onCenterClick() {
    }

    @Override
    public void storeDel(SearchStore store, int position) {
        if(searchList.size()>position){
            searchList.remove(position);
        }
        choiceAdapter.setData(searchList);
        searchIdList.remove(store.getId());
        if(searchList.size() == 0){
            setViewState(true,false,"");
        }
    }
}
