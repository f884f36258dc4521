/*
 * Lets the user pick a task frequency (once a day, on chosen weekdays, or on chosen days of the
 * month) and returns it as a ChoiceDayModel. startActivity passes the current model under
 * "choiceDayModel". initListener reads the model, preselects the matching radio button and marks
 * days already stored in its week or month list. The radio listener, changeUI and the submit
 * handler share checkType. On submit the type and the checked days are written back into the
 * model, which is posted through EventControler before the screen closes.
 */
package com.jh.precisecontrolcom.taskengine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.jhtool.baseapi.JHBaseActivity;
import com.jh.precisecontrolcom.taskengine.adapter.StoreDateChoiceAdapter;
import com.jh.precisecontrolcom.taskengine.model.ChoiceDay;
import com.jh.precisecontrolcom.taskengine.model.ChoiceDayModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 选择数据日期界面
 */
public class StoreDataChoiceActivity extends JHBaseActivity implements View.OnClickListener,JHTitleBar.OnViewClickListener{
    /**
     * Any caller opens the screen through this helper, so the extra key here must match the one
     * read in initListener.
     */
    public static void startActivity(Context mContext, ChoiceDayModel choiceDayModel){
        Intent tent = new Intent(mContext,StoreDataChoiceActivity.class);
        tent.putExtra("choiceDayModel",choiceDayModel);
        mContext.startActivity(tent);
    }
    private JHTitleBar store_titlebar;
    private RadioGroup rg_title;
    private RadioButton rb_once;
    private RadioButton rb_twice;
    private RadioButton rb_three;


    private RecyclerView rc_week;
    private RecyclerView rc_month;
    private TextView tv_submit;
    List<ChoiceDay> weekList = new ArrayList<>();
    List<ChoiceDay> monthList = new ArrayList<>();
    private StoreDateChoiceAdapter weekAdapter;
    private StoreDateChoiceAdapter monthAdapter;
    private ChoiceDayModel choiceDayModel;
    /**
     * Starts at 1, but initListener overwrites it from the model's choice type before the user can
     * interact.
     */
    private int checkType=1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_choice_data);
        initView();
    }
    public void initView(){
         store_titlebar = (JHTitleBar)findViewById(R.id.store_titlebar);
        store_titlebar.setTitleText("任务频次");
        store_titlebar.setOnViewClick(this);

        rg_title = (RadioGroup)findViewById(R.id.rg_title);
        rb_once = (RadioButton)findViewById(R.id.rb_once);
        rb_twice = (RadioButton)findViewById(R.id.rb_twice);
        rb_three = (RadioButton)findViewById(R.id.rb_three);

        // This listener is registered before initListener calls setChecked, so whenever that call
        // changes the checked button it also reaches changeUI and shows the matching grid.
        rg_title.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(R.id.rb_once==checkedId){
                    checkType = 1;
                }else if(R.id.rb_twice==checkedId){
                    checkType = 2;
                }else if(R.id.rb_three==checkedId){
                    checkType = 3;
                }
                changeUI();
            }
        });

        rc_week = (RecyclerView)findViewById(R.id.rc_week);
        // Seven columns put the week on one row and lay the 31 month days out like a calendar: 31
        // / 7 gives 4 full rows plus 3 cells, which makes 5 rows.
        rc_week.setLayoutManager(new GridLayoutManager(this,7, RecyclerView.VERTICAL,false));

        rc_month = (RecyclerView)findViewById(R.id.rc_month);
        rc_month.setLayoutManager(new GridLayoutManager(this,7, RecyclerView.VERTICAL,false));

        tv_submit = (TextView)findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        initListener();

    }

    private void initListener() {
        // If the extra is missing, a fresh model is used, so the rest of the method never sees
        // null.
        choiceDayModel = getIntent().getParcelableExtra("choiceDayModel");
        if(choiceDayModel==null){
            choiceDayModel = new ChoiceDayModel();
        }
         // The stored choice type must be a decimal string, because parseInt throws on anything
         // else. Any value other than 1 or 2 selects the monthly button.
         checkType =Integer.parseInt(choiceDayModel.getChoiceType());
        if(checkType==1){
            rb_once.setChecked(true);
        }else if(checkType==2){
            rb_twice.setChecked(true);
        }else{
            rb_three.setChecked(true);
        }
        // The null checks make the adapters get created and attached only once, even if this
        // method runs again.
        if(weekAdapter==null){
            weekAdapter = new StoreDateChoiceAdapter(StoreDataChoiceActivity.this,true);
            rc_week.setAdapter(weekAdapter);
        }
        if(monthAdapter==null){
            monthAdapter = new StoreDateChoiceAdapter(StoreDataChoiceActivity.this,true);
            rc_month.setAdapter(monthAdapter);
        }
        // Filled only while empty, so a second run keeps the existing ChoiceDay objects and their
        // checked state instead of adding duplicates.
        if(weekList.size()==0){
            String[] arr = new String[]{"日", "一", "二", "三", "四", "五", "六"};
            for (int i = 0;i<arr.length;i++){
                // Keys run from "0" to "6" in the order of the labels in arr.
                weekList.add(new ChoiceDay(""+i,arr[i],checkIsExtendsWeek(arr[i])));
            }
        }
        if(monthList.size()==0){
            // Days 1 to 31 use the day number as both key and label, so a stored month entry with
            // key "15" marks day 15 as checked again.
            for (int i = 1;i<32;i++){
                monthList.add(new ChoiceDay(""+i, ""+i,checkIsExtendsMonth(""+i)));
            }
        }

        weekAdapter.setData(weekList);
        monthAdapter.setData(monthList);
       
    }

    /**
     * Linear scan that returns true on the first key match. It returns false when the model or its
     * week list is null.
     */
    private boolean checkIsExtendsWeek(String key) {
        boolean isExtends = false;
        if(choiceDayModel!=null&&choiceDayModel.getWeekList()!=null){
            for (ChoiceDay choice:choiceDayModel.getWeekList()) {
                if(key.equals(choice.getKey())){
                    return true;
                }
            }
        }
        return isExtends;
    }

    /**
     * Same scan as checkIsExtendsWeek but over the month list. It returns false when the model or
     * its month list is null.
     */
    private boolean checkIsExtendsMonth(String key) {
        boolean isExtends = false;
        if(choiceDayModel!=null&&choiceDayModel.getMonthList()!=null){
            for (ChoiceDay choice:choiceDayModel.getMonthList()) {
                if(key.equals(choice.getKey())){
                    return true;
                }
            }
        }
        return isExtends;
    }

    /**
     * Type 1 hides both grids, type 2 shows only the week grid, and any other value shows only the
     * month grid.
     */
    private void changeUI() {
        if(checkType==1){
            rc_week.setVisibility(View.GONE);
            rc_month.setVisibility(View.GONE);
        }else if(checkType==2){
            rc_month.setVisibility(View.GONE);
            rc_week.setVisibility(View.VISIBLE);
        }else{
            rc_week.setVisibility(View.GONE);
            rc_month.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.tv_submit){
            cubmitChoiceData();
        }
    }

    private void cubmitChoiceData() {
        // checkType:1 每日一次 2：每周数次 3:每月数次
        if(choiceDayModel==null){
            choiceDayModel = new ChoiceDayModel();
        }
        // Stored as a string so that initListener can parse it back the next time this screen
        // opens.
        choiceDayModel.setChoiceType(""+checkType);
        // A daily task keeps no specific days, so both lists are reset to empty.
        if(checkType==1){
            choiceDayModel.setMonthList(new ArrayList<ChoiceDay>());
            choiceDayModel.setWeekList(new ArrayList<ChoiceDay>());
        }else if(checkType==2){
            List<ChoiceDay> list = new ArrayList<>();
            for(ChoiceDay day:weekList){
                if(day.isCheckEd()){
                    list.add(day);
                }
            }
            // With no weekday checked, the method returns before posting, so the screen stays
            // open. The type written above is already on the model.
            if(list.size()==0) {
                BaseToastV.getInstance(this).showToastShort("请选择重复的星期数");
                return;
            }
            // The month list is emptied so that only the weekly selection is returned.
            choiceDayModel.setMonthList(new ArrayList<ChoiceDay>());
            choiceDayModel.setWeekList(list);
        }else{
            List<ChoiceDay> list = new ArrayList<>();
            for(ChoiceDay day:monthList){
                if(day.isCheckEd()){
                    list.add(day);
                }
            }
            // The same empty-selection rule as the weekly branch applies here.
            if(list.size()==0){
                BaseToastV.getInstance(this).showToastShort(" 请选择需要重复的天数");
                return;
            }
            choiceDayModel.setMonthList(list);
            choiceDayModel.setWeekList(new ArrayList<ChoiceDay>());
            rc_week.setVisibility(View.GONE);
            rc_month.setVisibility(View.VISIBLE);

        }
        // Whoever subscribes to ChoiceDayModel on the default EventControler receives this object;
        // this is the only path that returns a result.
        EventControler.getDefault().post(choiceDayModel);
        finish();
    }

    @Override
    public void onLeftClick() {
    // Back closes the screen without posting, so the caller's model is left as it was.
    finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onCenterClick() {

    }
}
