/*
 * Edits a patrol sub task's supervision opinion through two ControlOpinionDesView fields and a
 * plain deadline EditText, then saves it through OpinionPresenter. When launched as an edit it
 * first loads the current opinion by sub task id. frushViewUi then fills the fields and takes over
 * mId, so the save targets that record. submit requires a non-empty opinion and posts the trimmed
 * inputs. saveSuccess reports success, may open the read-only opinion screen, and closes this one.
 */
package com.jh.precisecontrolcom.controlopinion.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.precisecontrolcom.common.utils.CodeViews;
import com.jh.precisecontrolcom.controlopinion.base.PatrolBaseActivity;
import com.jh.precisecontrolcom.controlopinion.contract.OpinionContract;
import com.jh.precisecontrolcom.controlopinion.model.ResControlOpinion;

/**
 * Writing (or changing) the supervision opinion of a patrol sub-task: the problems found, the
 * opinion and the rectification deadline. After saving, the opinion is shown
 * (PatrolControlOpinionActivity) when this screen was opened from the patrol's result.
 */
public class StartControlOpinionActivity extends PatrolBaseActivity<OpinionContract.View, OpinionPresenter>
        implements OpinionContract.View {
    private ControlOpinionDesView mProblem;
    private ControlOpinionDesView mOpinionView;
    private EditText mDeadline;
    /**
     * Starts as the intent's id and is replaced by the loaded opinion's id. It is sent as Id on
     * save.
     */
    private String mId;
    private String mSubTaskId;
    /**
     * When true, a successful save opens PatrolControlOpinionActivity before this screen closes.
     */
    private boolean mShowAfterSave;

    /**
     * isNew: no opinion yet (nothing to load); id: the opinion to change; showAfterSave: open the
     * opinion once it is saved.
     */
    public static void StartControlOpinionActivity(Context context, boolean isNew, String id, String subTaskId, boolean showAfterSave) {
        // A context that is not an Activity needs the new-task flag below to start this screen.
        Intent intent = new Intent(context, StartControlOpinionActivity.class);
        intent.putExtra("isNew", isNew);
        intent.putExtra("id", id);
        intent.putExtra("subTaskId", subTaskId);
        intent.putExtra("showAfterSave", showAfterSave);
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
        mId = getIntent().getStringExtra("id");
        mSubTaskId = getIntent().getStringExtra("subTaskId");
        mShowAfterSave = getIntent().getBooleanExtra("showAfterSave", false);
        LinearLayout body = CodeViews.screen(this, PatrolControlOpinionActivity.TITLE);
        mProblem = new ControlOpinionDesView(this);
        mProblem.setTitle("存在问题");
        body.addView(mProblem);
        mOpinionView = new ControlOpinionDesView(this);
        mOpinionView.setTitle("监督意见");
        mOpinionView.getEditText().setTag("opinion_edit");
        body.addView(mOpinionView);
        body.addView(CodeViews.row(this, "整改期限"));
        mDeadline = new EditText(this);
        // The hint is the only guide to the format. submit sends the trimmed text as typed.
        mDeadline.setHint("yyyy-MM-dd");
        body.addView(mDeadline);
        TextView submit = CodeViews.row(this, "提交");
        submit.setBackgroundColor(Color.parseColor("#3F96FF"));
        submit.setTextColor(Color.WHITE);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        body.addView(submit);
        // The default of true treats a launch without the extra as new and skips the load. The
        // load passes "" as the inspect record id.
        if (!getIntent().getBooleanExtra("isNew", true)) {
            mPresenter.loadOpinion(mSubTaskId, "");
        }
    }

    private void submit() {
        // Because getContent trims, an opinion of only spaces counts as empty. That case shows a
        // prompt, focuses the field and sends nothing. The problem and deadline fields may be left
        // empty.
        if (TextUtils.isEmpty(mOpinionView.getContent())) {
            showMessage("请填写监督意见");
            mOpinionView.showSoftInputFromWindow();
            return;
        }
        ResControlOpinion.ControlOpinion opinion = new ResControlOpinion.ControlOpinion();
        // The inspect record id is not set here. The save carries only the sub task id and mId to
        // identify the record.
        opinion.setId(mId);
        opinion.setSubTaskId(mSubTaskId);
        opinion.setProblemDesc(mProblem.getContent());
        opinion.setOpinion(mOpinionView.getContent());
        opinion.setDeadline(mDeadline.getText().toString().trim());
        mPresenter.saveOpinion(opinion);
    }

    @Override
    public void frushViewUi(ResControlOpinion.ControlOpinion opinion) {
        // A null opinion, from no record or a failed load, leaves both the fields and mId
        // unchanged.
        if (opinion != null) {
            mId = opinion.getId();
            mProblem.setContent(opinion.getProblemDesc());
            mOpinionView.setContent(opinion.getOpinion());
            mDeadline.setText(opinion.getDeadline());
        }
    }

    @Override
    public void saveSuccess(ResControlOpinion.ControlOpinion opinion) {
        showMessage("提交成功");
        if (mShowAfterSave) {
            // The record id comes from the reply, or "" when the reply has no content. This
            // activity is the context, so no new-task flag is added.
            PatrolControlOpinionActivity.toStartActivity(this, mSubTaskId, opinion == null ? "" : opinion.getInspectRecordId());
        }
        // Finishing after starting the opinion screen keeps the editor out of the back stack.
        finish();
    }

    @Override
    public void showLoading() {
        showLoading("提交中...");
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
