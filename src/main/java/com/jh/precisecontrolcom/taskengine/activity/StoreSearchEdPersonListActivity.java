/*
 * Lists the people a task is assigned to, each with their own stores. Before saving it checks that
 * every person has stores and that every store has a person. initData puts a JSON round-trip copy
 * of the shared store list into the temporary store map and loads the shared person list. More
 * persons arrive through List<SearchPerson> events, and a person's updated store choice arrives
 * through SendTaskChanged type 2. Submitting writes the person list and the temporary stores back
 * to SendTaskDataUtils, posts SendTaskChanged(3) and finishes; EventControler registration lasts
 * from onCreate to onDestroy.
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
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.jhtool.baseapi.JHBaseActivity;
import com.jh.precisecontrolcom.taskengine.adapter.PersonListChoiceAdapter;
import com.jh.precisecontrolcom.taskengine.model.SearchPerson;
import com.jh.precisecontrolcom.taskengine.model.SearchStore;
import com.jh.precisecontrolcom.taskengine.model.SearchStoreTemp;
import com.jh.precisecontrolcom.taskengine.model.SendTaskChanged;
import com.jh.precisecontrolcom.taskengine.utils.SendTaskDataUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreSearchEdPersonListActivity extends JHBaseActivity implements View.OnClickListener, JHTitleBar.OnViewClickListener
        ,PersonListChoiceAdapter.SearchPersonDelLisener{

    private RecyclerView rcy_content;
    private TextView tv_submit;

    private JHTitleBar titlebar;

    private PersonListChoiceAdapter choiceAdapter;
    private PbStateView view_state;

    /**
     * Persons in display order, handed to the adapter after every change.
     */
    List<SearchPerson> searchList = new ArrayList<>();
    /**
     * Set of user ids (key equals value) that keeps list events from adding a person twice.
     */
    HashMap<String,String> searchIdList = new HashMap<>();


    public static void startActivity(Context mContext){
        Intent tent = new Intent(mContext,StoreSearchEdPersonListActivity.class);
        mContext.startActivity(tent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_search_list_local);
        EventControler.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
        rcy_content = (RecyclerView) findViewById(R.id.rcy_content);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        titlebar = (JHTitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleText("选择人员");
        titlebar.setRightImg(R.drawable.icon_store_search_add,true);
        titlebar.setOnViewClick(this);
        view_state = (PbStateView) findViewById(R.id.view_state);
        rcy_content.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        choiceAdapter = new PersonListChoiceAdapter(this,false,true);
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
        //删除暂存的门店
        SendTaskDataUtils.getSearchtempMapList().clear();
        SearchStoreTemp temp = new SearchStoreTemp(SendTaskDataUtils.getSearchStoreList());
        //克隆
        SearchStoreTemp copy = GsonUtils.fromJson(GsonUtils.format(temp),SearchStoreTemp.class);

        HashMap<String,SearchStore>searchtempMapList = SendTaskDataUtils.getSearchtempMapList();
        if(copy.getSearchMapList()!=null){
            for(SearchStore store : copy.getSearchMapList()){
                // Keyed by store id; a repeated id keeps the last copy.
                searchtempMapList.put(store.getId(),store);
            }
        }
        // The persons are not copied: searchList holds the same SearchPerson objects as the shared
        // list.
        searchList.addAll(SendTaskDataUtils.getPersonList());
        if(searchList.size()>0){
            setViewState(false,false,"");
            choiceAdapter.setData(searchList);
            for(SearchPerson store :searchList){
                searchIdList.put(store.getUserId(),store.getUserId());
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_submit){
            choiceBack();
        }
    }

    private void choiceBack() {
        //判断是否有未选门店的人
        boolean isAllPersonSelect = true;
        for(SearchPerson person : searchList){
            // A null or empty store list fails the check; with A holding two stores and B none,
            // the result is the toast asking to remove persons without stores.
            if(person.getStoreList() == null || person.getStoreList().size()==0){
                isAllPersonSelect = false;
            }
        }

        if(searchList.size() == 0){
            BaseToastV.getInstance(this).showToastShort("请先选择人员");
        }else if(!isAllPersonSelect){
            BaseToastV.getInstance(this).showToastShort("请移除未设置门店的人员");
        }
        else{
            // Every store in the temporary map must report isPersonSelect() true; an empty map
            // passes.
            boolean isAllSelect = true;
            //判断门店是否被选择完
            for(Map.Entry<String, SearchStore> entry : SendTaskDataUtils.getSearchtempMapList().entrySet()){
                if(!entry.getValue().isPersonSelect()){
                    isAllSelect = false;
                }
            }
            if(!isAllSelect){
                BaseToastV.getInstance(this).showToastShort("剩余门店未分配");
            }else if(searchList.size()>0){
                //去使用
                SendTaskDataUtils.setPersonList(searchList);
                SendTaskDataUtils.getSearchMapList().clear();
                SendTaskDataUtils.getSearchMapList().putAll(SendTaskDataUtils.getSearchtempMapList());
                // Type 3 goes to other subscribers; this activity's own SendTaskChanged handler
                // acts only on type 2.
                EventControler.getDefault().post(new SendTaskChanged(3));
                finish();
            }else{
                BaseToastV.getInstance(this).showToastShort("请先选择人员");
            }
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


    /**
     * Because of type erasure any posted List reaches this method; it returns on the first element
     * that is not a SearchPerson, so store lists are ignored, while an empty list still hides the
     * state view.
     */
    public void onEventMainThread(List<SearchPerson>mSearchList){
        //只处理人员列表事件
        for(Object obj : mSearchList){
            if(!(obj instanceof SearchPerson)){
                return;
            }
        }
        if(mSearchList == null){
            setViewState(true,false,"");
        }else{
            setViewState(false,false,"");
            for(SearchPerson searchStore : mSearchList){
                // Persons whose user id is already listed are skipped; others are appended and
                // their ids recorded.
                if(searchIdList.containsKey(searchStore.getUserId())){

                }else{
                    searchList.add(searchStore);
                    searchIdList.put(searchStore.getUserId(),searchStore.getUserId());
                }
            }
        }
        if(choiceAdapter!=null){
            choiceAdapter.setData(searchList);
        }
    }



    public void onEventMainThread(SendTaskChanged model){
        // For type 2 with a person attached, every entry with the same user id is replaced by the
        // event's object, bringing that person's new store list into the check choiceBack makes.
        if(model.getChangeType() == 2 && model.getChoicePerson()!=null){
            for(int i = 0 ;i <searchList.size();i++){
                if(searchList.get(i).getUserId().equals(model.getChoicePerson().getUserId())){
                    searchList.set(i,model.getChoicePerson());
                }
            }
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
        // Leaves without saving: the shared person list and store map keep their values, and only
        // the temporary map was rebuilt by initData.
        finish();
    }

    @Override
    public void onRightClick() {

        StoreSearchPersonListActivity.StartStoreSearchActivity(this);
    }

    @Override
    public void onCenterClick() {
    }

    @Override
    public void storeDel(SearchPerson store, int position) {
        if(searchList.size()>position){
            searchList.remove(position);
        }
        choiceAdapter.setData(searchList);
        SendTaskDataUtils.removeTempSearchPersonList(store.getUserId());
        searchIdList.remove(store.getUserId());
        if(searchList.size() == 0){
            setViewState(true,false,"");
        }
    }
}
