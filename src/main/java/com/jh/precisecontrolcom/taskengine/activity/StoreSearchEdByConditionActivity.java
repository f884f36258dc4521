/*
 * Shows a store selection defined by a condition (form name, store count and area) and lets the
 * user clear it or confirm it. The condition comes from the "condition" intent extra, or from
 * SendTaskDataUtils when none was passed, and is redrawn each time the screen resumes. Confirming
 * writes it back to SendTaskDataUtils and posts a ChoiceStoreCondition and a CloseNow event
 * through EventControler. ChoiceStoreCondition events posted elsewhere can replace the shown
 * condition. The activity registers with EventControler in onCreate and unregisters in onDestroy,
 * so its event handlers only run in between.
 */
package com.jh.precisecontrolcom.taskengine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.jhtool.baseapi.JHBaseActivity;
import com.jh.precisecontrolcom.taskengine.model.ChoiceStoreCondition;
import com.jh.precisecontrolcom.taskengine.model.CloseNow;
import com.jh.precisecontrolcom.taskengine.utils.SendTaskDataUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.util.HashSet;

public class StoreSearchEdByConditionActivity extends JHBaseActivity implements View.OnClickListener ,JHTitleBar.OnViewClickListener {

    private LinearLayout ll_content;
    private TextView tv_form;
    private TextView tv_store;
    private TextView tv_area;
    private TextView tv_delete;
    private TextView tv_submit;

    private JHTitleBar titlebar;

    /**
     * Current selection; null means nothing is chosen, which keeps the empty-state view visible
     * and makes choiceBack refuse with a toast.
     */
    private ChoiceStoreCondition condition;
    private PbStateView view_state;

    public static void startActivity(Context mContext){
        Intent tent = new Intent(mContext,StoreSearchEdByConditionActivity.class);
        mContext.startActivity(tent);
    }

    /**
     * Puts the condition in a parcelable extra under "condition", the key onCreate reads back.
     */
    public static void startActivity(Context mContext,ChoiceStoreCondition condition){
        Intent tent = new Intent(mContext,StoreSearchEdByConditionActivity.class);
        tent.putExtra("condition",condition);
        mContext.startActivity(tent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_search_by_condition_local);
        // Null when started through the one-argument startActivity or StartStoreSearchActivity;
        // initData then falls back to the condition held by SendTaskDataUtils.
        condition = getIntent().getParcelableExtra("condition");
        //将条件里的第一个表单选择id赋值给第二个
        HashSet<String> setString = new HashSet<>();
        // Copies every id from getCopyFormIds into a fresh HashSet and installs it as the second
        // form id set, so the two are separate collections and repeated ids collapse. Skipped when
        // the condition or its copy ids are null.
        if(condition!=null && condition.getCopyFormIds()!=null){
            for(String str : condition.getCopyFormIds()){
                setString.add(str);
            }
            condition.setSecondFormIds(setString);
        }
        EventControler.getDefault().register(this);
        initView();
    }

    private void initView() {
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        tv_form = (TextView) findViewById(R.id.tv_form);
        tv_store = (TextView) findViewById(R.id.tv_store);
        tv_area = (TextView) findViewById(R.id.tv_area);
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        titlebar = (JHTitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleText("选择门店");
        titlebar.setRightImg(R.drawable.icon_store_search_add,true);
        titlebar.setOnViewClick(this);
        view_state = (PbStateView) findViewById(R.id.view_state);
        // The state view starts visible with an empty hint; initData hides it once a condition is
        // known.
        setViewState(true,false,"");
        tv_submit.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initData runs on every resume, not only the first, so the labels follow the latest
        // shared condition after returning from another screen.
        initData();
    }

    private void initData() {
        if(condition == null){
            condition = SendTaskDataUtils.getCondition();
        }
        // The shared check list is emptied on every load, whether or not a condition is found.
        SendTaskDataUtils.getCheckList().clear();
        if(condition !=null){
            setViewState(false,false,"");
            tv_form.setText(condition.getShowFormName());
            // The count gets a unit suffix appended, so a store count of 12 is shown as "12家".
            tv_store.setText(condition.getStoreNum()+"家");
            tv_area.setText(condition.getAreaName());
        }else{
            setViewState(true,false,"");

        }
    }

    public static void StartStoreSearchActivity(Context context){
        Intent intent=new Intent(context,StoreSearchEdByConditionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_submit){
            choiceBack();
        }else if(v.getId() == R.id.tv_delete){
            // Only the local field is cleared; the condition held by SendTaskDataUtils is left as
            // it is.
            condition = null;
            setViewState(true,false,"");
        }
    }


    @Override
    public void onBackPressed() {
        // After the normal back handling, CloseNow(true) is broadcast so every registered screen
        // that honours it finishes, this one included through its own handler.
        super.onBackPressed();
        EventControler.getDefault().post(new CloseNow(true));
    }

    private void choiceBack() {
        if(condition == null){
            BaseToastV.getInstance(this).showToastShort("请先选择门店");
        }else{
            // The list-based store map is emptied before the condition is saved, so the shared
            // data carries the condition as the active selection.
            SendTaskDataUtils.getSearchMapList().clear();
            SendTaskDataUtils.setCondition(condition);
            EventControler.getDefault().post(new ChoiceStoreCondition(true));
            EventControler.getDefault().post(new CloseNow(true));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * With isShowState true the state view is shown and isNet picks the no-network look or the
     * no-data look with msg as hint; with false the view is hidden and the other two arguments are
     * ignored.
     */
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
     * A null event shows the empty state without clearing the field; an event whose isSendPage()
     * is true is ignored; any other replaces the current condition and refreshes the three labels.
     */
    public void onEventMainThread(ChoiceStoreCondition condition){
        if(condition == null){
            setViewState(true,false,"");
        }else if(!condition.isSendPage()){
            this.condition = condition;
                setViewState(false,false,"");
                tv_form.setText(condition.getShowFormName());
                tv_store.setText(condition.getStoreNum()+"家");
                tv_area.setText(condition.getAreaName());
        }
    }

    public void onEventMainThread(CloseNow close){
        if(close.isCloseThis()){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
    }

    @Override
    public void onLeftClick() {
        // Unlike the back key, the left title button finishes only this activity and posts no
        // CloseNow.
        finish();
    }

    @Override
    public void onRightClick() {
        StoreSearchListActivity.StartStoreSearchActivity(this);
    }

    @Override
    public void onCenterClick() {

    }
}
