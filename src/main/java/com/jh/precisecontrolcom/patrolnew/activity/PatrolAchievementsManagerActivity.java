/*
 * Performance-management menu screen: a title bar with a back action, plus rows that open the
 * resolve-rate and completion-rate screens.
 */
package com.jh.precisecontrolcom.patrolnew.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.jh.common.collect.BaseCollectFragmentActivity;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhstyle.view.JHTitleBar;

public class PatrolAchievementsManagerActivity extends BaseCollectFragmentActivity implements View.OnClickListener, JHTitleBar.OnViewClickListener {

    public static void toStartActivity(Context context) {
        Intent intent = new Intent(context, PatrolAchievementsManagerActivity.class);
        context.startActivity(intent);
    }

    private JHTitleBar opinion_title_bar;
    private LinearLayout resolve_rate, complete_rate, ranking_list;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before initView so that the findViewById calls there can find the
        // title bar and the rows.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_achievements_manager);
        initView();
    }

    private void initView() {
        opinion_title_bar = (JHTitleBar) findViewById(R.id.opinion_title_bar);
        opinion_title_bar.setTitleText("绩效管理");
        opinion_title_bar.setOnViewClick(this);
        resolve_rate = (LinearLayout) findViewById(R.id.resolve_rate);
        complete_rate = (LinearLayout) findViewById(R.id.complete_rate);
        ranking_list = (LinearLayout) findViewById(R.id.ranking_list);
        // Listeners are attached only after all three rows have been looked up, because
        // initListener uses each of those fields.
        initListener();
    }

    private void initListener() {
        resolve_rate.setOnClickListener(this);
        complete_rate.setOnClickListener(this);
        ranking_list.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both rate screens are opened with an empty string as their second argument.
        if (v.getId() == R.id.resolve_rate) {
            PatrolTaskResolveRateActivity.toStartActivity(this, "");
//            这里进解决率
        } else if (v.getId() == R.id.complete_rate) {
            PatrolTaskCompletionRateActivity.toStartActivity(this, "");
            //完成率
        } else if (v.getId() == R.id.ranking_list) {
            //还没有做

        }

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
}
