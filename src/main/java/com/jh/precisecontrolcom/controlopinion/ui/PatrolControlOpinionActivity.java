/*
 * Shows one patrol's supervision opinion read-only. It fetches the opinion again on every
 * onResume, so changes saved in the editor appear when the user comes back. frushViewUi rebuilds
 * the content rows from the reply and keeps the opinion in mOpinion. The 修改 row reads mOpinion to
 * open the editor either as new or as an edit of that id. The sub task and inspect record ids come
 * from the launch intent and are reused for every load.
 */
package com.jh.precisecontrolcom.controlopinion.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.precisecontrolcom.common.utils.CodeViews;
import com.jh.precisecontrolcom.controlopinion.base.PatrolBaseActivity;
import com.jh.precisecontrolcom.controlopinion.contract.OpinionContract;
import com.jh.precisecontrolcom.controlopinion.model.ResControlOpinion;

/**
 * The supervision opinion (监督意见书) of a patrol: store, problems found, opinion, deadline and who
 * gave it; "修改" changes it (StartControlOpinionActivity).
 */
public class PatrolControlOpinionActivity extends PatrolBaseActivity<OpinionContract.View, OpinionPresenter>
        implements OpinionContract.View {
    /**
     * The editor also uses this as its screen title.
     */
    public static final String TITLE = "监督意见书";
    private LinearLayout mContent;
    private String subTaskId;
    private String inspectRecordId;
    /**
     * This stays null until a load succeeds and is reset to null by a failed read. It decides
     * whether 修改 opens the editor as new.
     */
    private ResControlOpinion.ControlOpinion mOpinion;

    public static void toStartActivity(Context context, String subTaskId, String inspectRecordId) {
        Intent intent = new Intent(context, PatrolControlOpinionActivity.class);
        intent.putExtra("subTaskId", subTaskId);
        intent.putExtra("inspectRecordId", inspectRecordId);
        // A context that is not an Activity has no task to join, so the activity must be started
        // in a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected OpinionPresenter createPresenter() {
        return new OpinionPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subTaskId = getIntent().getStringExtra("subTaskId");
        inspectRecordId = getIntent().getStringExtra("inspectRecordId");
        LinearLayout body = CodeViews.screen(this, TITLE);
        // The opinion rows live in their own container so a refresh can clear just them and keep
        // the 修改 row below.
        mContent = CodeViews.vertical(this);
        body.addView(mContent);
        TextView edit = CodeViews.row(this, "修改");
        edit.setTextColor(Color.parseColor("#3F96FF"));
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no opinion loaded, the editor gets isNew true and id "". showAfterSave is
                // false because this screen reloads itself on resume.
                StartControlOpinionActivity.StartControlOpinionActivity(PatrolControlOpinionActivity.this, mOpinion == null,
                        mOpinion == null ? "" : mOpinion.getId(), subTaskId, false);
            }
        });
        body.addView(edit);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate sends one request each time the screen comes back,
        // including after the editor finishes.
        mPresenter.loadOpinion(subTaskId, inspectRecordId);
    }

    @Override
    public void frushViewUi(ResControlOpinion.ControlOpinion opinion) {
        mOpinion = opinion;
        // Old rows are cleared first so repeated loads do not stack duplicates.
        mContent.removeAllViews();
        if (opinion == null) {
            mContent.addView(CodeViews.row(this, "暂无监督意见书"));
            return;
        }
        mContent.addView(CodeViews.row(this, "受检单位：" + nvl(opinion.getStoreName())));
        mContent.addView(CodeViews.row(this, "存在问题：" + nvl(opinion.getProblemDesc())));
        mContent.addView(CodeViews.row(this, "监督意见：" + nvl(opinion.getOpinion())));
        mContent.addView(CodeViews.row(this, "整改期限：" + nvl(opinion.getDeadline())));
        // The person's name and the creation time share one row, separated by two spaces.
        mContent.addView(CodeViews.row(this, "检查人员：" + nvl(opinion.getUserName()) + "  " + nvl(opinion.getCreateTime())));
    }

    /**
     * Maps null to "" so a missing field shows as an empty label and not as "null".
     */
    static String nvl(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void saveSuccess(ResControlOpinion.ControlOpinion opinion) {
        // A saved opinion is rendered the same way as a loaded one.
        frushViewUi(opinion);
    }

    @Override
    public void showLoading() {
        showLoading("加载中...");
    }

    @Override
    public void showMessage(String message) {
        showMessage(this, message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
