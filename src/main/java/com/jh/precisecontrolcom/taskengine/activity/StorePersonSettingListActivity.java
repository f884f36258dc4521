/*
 * Edits which stores are assigned to one SearchPerson, which startActivity passes under "person".
 * The candidate stores come from SendTaskDataUtils.getTempSearchPersonList for that person's user
 * id. They are listed with a check-all toggle and a per-row delete callback. On submit, the
 * person's store list is rebuilt from the checked rows, the matching entries in SendTaskDataUtils'
 * shared store map are marked or cleared, and a SendTaskChanged(2, person) event is posted before
 * the screen closes. Without a person the screen closes at once.
 */
package com.jh.precisecontrolcom.taskengine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.jhtool.baseapi.JHBaseActivity;
import com.jh.precisecontrolcom.taskengine.adapter.StoreListChoiceAdapter;
import com.jh.precisecontrolcom.taskengine.model.SearchPerson;
import com.jh.precisecontrolcom.taskengine.model.SearchStore;
import com.jh.precisecontrolcom.taskengine.model.SendTaskChanged;
import com.jh.precisecontrolcom.taskengine.utils.SendTaskDataUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 设置人员门店界面
 */
public class StorePersonSettingListActivity extends JHBaseActivity implements View.OnClickListener, JHTitleBar.OnViewClickListener, StoreListChoiceAdapter.SearchStoreDelLisener{


    /**
     * The extra key here must match the one read in onCreate.
     */
    public static void startActivity(Context mContext, SearchPerson person){
        Intent tent = new Intent(mContext,StorePersonSettingListActivity.class);
        tent.putExtra("person",person);
        mContext.startActivity(tent);
    }


    private JHTitleBar titlebar;
    private RecyclerView rcy_content;
    List<SearchStore> searchList = new ArrayList<>();
    private StoreListChoiceAdapter choiceAdapter;
    private SearchPerson person;
    private PbStateView view_state;

    private TextView tv_submit;
    /**
     * A toggle flag that is flipped on each check-all press; it is not recomputed from the rows'
     * own checked state.
     */
    boolean isCheckAll = false;
    private RadioButton rb_checkall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_person_setting);
        // Without a person the screen returns before initView, so no view is looked up or used.
        person = getIntent().getParcelableExtra("person");
        if(person==null){
            finish();
            return;
        }
        initView();
        initData();
    }

    private void initView() {
        rcy_content = (RecyclerView)findViewById(R.id.rcy_content);
        tv_submit = (TextView)findViewById(R.id.tv_submit);
        titlebar = (JHTitleBar)findViewById(R.id.titlebar);
        titlebar.setTitleText("设置门店");
        titlebar.setOnViewClick(StorePersonSettingListActivity.this);
        view_state = (PbStateView) findViewById(R.id.view_state);
        rcy_content.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        choiceAdapter = new StoreListChoiceAdapter(this,true,false);
        choiceAdapter.setDelListener(this);
        choiceAdapter.setShowOperateStatus(false);
        rcy_content.setAdapter(choiceAdapter);
        // The empty-state view is shown first and is hidden only when initData finds stores.
        setViewState(true,false,"");
        tv_submit.setOnClickListener(this);
        rb_checkall = (RadioButton)findViewById(R.id.rb_checkall);
        rb_checkall.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }



    private void initData() {
        // Cleared before refilling so that a repeated call does not duplicate rows.
        searchList.clear();
        searchList.addAll(SendTaskDataUtils.getTempSearchPersonList(person.getUserId()));
        // When no stores are found the adapter never receives data and the empty-state view stays
        // visible.
        if(searchList.size()>0){
            setViewState(false,false,"");
            choiceAdapter.setData(searchList);
        }
    }

    @Override
    public void onClick(View v) {
    if(v.getId()==R.id.tv_submit){
        choiceBack();
    }else if(v.getId()==R.id.rb_checkall){
        // Ignored on an empty list, so the flag cannot drift while there is nothing to check.
        if(searchList.size()>0){
            isCheckAll = !isCheckAll;
            changeCheckUi();
        }
    }
    }

    /**
     * Every row is forced to the flag, whatever it was before. With two of three rows checked and
     * the flag false, the first press checks all three.
     */
    private void changeCheckUi() {
        rb_checkall.setChecked(isCheckAll);
        for(SearchStore store:searchList){
            store.setChecked(isCheckAll);
        }
        choiceAdapter.notifyDataSetChanged();
    }

    private void choiceBack() {
        if(person!=null){

            // The first pass only looks for any checked row, so an empty selection is rejected
            // before anything is modified.
            boolean ischecked = false;
            for (SearchStore store:searchList ) {
                if(store.isChecked()){
                    ischecked = true;
                    break;
                }
            }
            if(!ischecked) {
                BaseToastV.getInstance(this).showToastShort("请先选择门店");
                return;
            }
            // The shared map is keyed by store id. Its entries are updated here so that other
            // screens see which user holds each store.
            HashMap<String, SearchStore> searchMapList = SendTaskDataUtils.getSearchtempMapList();
            // The list is cleared in place, so stores that are not checked now are dropped from
            // the person.
            person.getStoreList().clear();
            for (SearchStore store:searchList ) {
                // The lookup can return null for a store missing from the map; in that case only
                // the person's own list is updated.
                SearchStore searchStore  = searchMapList.get(store.getId());
                if(store.isChecked()){
                    if(searchStore!=null) {
                        searchStore.setPersonSelect(true);
                        searchStore.setSelectUserId(person.getUserId());
                    }
                    person.getStoreList().add(store);
                }else{
                    if(searchStore!=null) {
                        searchStore.setPersonSelect(false);
                        // An unchecked store loses its person mark and has its user id reset to
                        // empty, whichever user it had before.
                        searchStore.setSelectUserId("");
                    }
                }
            }
            if(person.getStoreList().size()>0){
                // Event type 2 carries the same person object that was edited above.
                EventControler.getDefault().post(new SendTaskChanged(2, person));
                finish();
            }else{
                BaseToastV.getInstance(this).showToastShort("请先选择门店");
            }
        }else{
            BaseToastV.getInstance(this).showToastShort("数据异常,请重试");
            finish();
        }
    }


    /**
     * With isShowState false the state view is hidden. Otherwise isNet chooses between the
     * no-network display and the no-data display, and msg is used only as the no-data hint.
     */
    public void setViewState(boolean isShowState,boolean isNet,String msg){
        if (isShowState) {
            view_state.setVisibility(View.VISIBLE);
            if(isNet) {
                view_state.setNoNetWorkShow(true);
            }else{
                view_state.setPlaceHint(msg);
                view_state.setNoDataShow(true);
            }
        } else {
            view_state.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onCenterClick() {

    }

    @Override
    public void storeDel(SearchStore store, int position) {
        // The size check skips removal when position is past the end. The list is still handed
        // back to the adapter so the rows are redrawn.
        if(searchList.size()>position){
            searchList.remove(position);
        }
        choiceAdapter.setData(searchList);
    }
}
