/*
 * Builds a check-item picker entirely in code and leaves loading, selection bookkeeping and
 * submitting to PatrolChoseTaskPresenter. onCreate builds the views, passes the store id from the
 * intent to the presenter and asks it to load. The presenter then calls back into the view methods
 * here to show a progress dialog, the empty or error state, the class list and the submit button
 * state, and finally to close the screen. Each checkbox writes its state into its OptionCheck and
 * reports that item to the presenter, and the submit row hands control back to it.
 */
package com.jh.precisecontrolcom.patrol.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jh.precisecontrolcom.common.utils.CodeViews;
import com.jh.precisecontrolcom.patrol.interfaces.IPatrolChoseTask;
import com.jh.precisecontrolcom.patrol.presenter.PatrolChoseTaskPresenter;
import com.jh.precisecontrolcom.selfexamination.model.OptionClass;
import com.jh.precisecontrolinterface.model.OptionCheck;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;

import java.util.List;

/**
 * Choosing the check items of a store's patrol: the check classes with their items to tick;
 * "确定" sends the chosen items (PatrolCheckTaskEvent) and closes.
 */
public class PatrolChoiceTaskListActivity extends Activity implements IPatrolChoseTask.IPatrolChoseTaskView {
    private PatrolChoseTaskPresenter mPresenter;
    private LinearLayout mList;
    private TextView mStateView;
    private TextView mSubmit;
    private com.jh.common.dialog.ProgressDialog mProgress;

    /**
     * The result comes back to the caller fragment's onActivityResult under requestCode. storeId
     * travels as the "storeId" extra that onCreate reads, and is null there if absent.
     */
    public static void toStartActivityResult(Fragment fragment, String storeId, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), PatrolChoiceTaskListActivity.class);
        intent.putExtra("storeId", storeId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = CodeViews.screen(this, "选择检查项");
        mStateView = CodeViews.row(this, "");
        mStateView.setVisibility(View.GONE);
        body.addView(mStateView);
        ScrollView scroll = new ScrollView(this);
        mList = CodeViews.vertical(this);
        scroll.addView(mList);
        // Height 0 with weight 1 lets the scroll area take all leftover space, so the submit row
        // stays below it at the bottom.
        body.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        mSubmit = CodeViews.row(this, "确定");
        mSubmit.setBackgroundColor(Color.parseColor("#3F96FF"));
        mSubmit.setTextColor(Color.WHITE);
        // Starts disabled and only becomes usable when the presenter calls
        // setBtnSubmitClick(true).
        mSubmit.setEnabled(false);
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.goToSubmite();
            }
        });
        body.addView(mSubmit);
        // Created only after every view exists, because its callbacks write into mList, mStateView
        // and mSubmit. The store id is handed over before getHttpData is called.
        mPresenter = new PatrolChoseTaskPresenter(this, this);
        mPresenter.setParameData(getIntent().getStringExtra("storeId"));
        mPresenter.getHttpData();
    }

    @Override
    public void showProgressDialg(String message) {
        // A null message falls back to "加载中...". mProgress keeps only the latest dialog, and that
        // is the one hideProgress dismisses.
        mProgress = ProgressDialogUtils.getDialog(this, message == null ? "加载中..." : message);
        mProgress.show();
    }

    private void hideProgress() {
        if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
        }
    }

    @Override
    public void setViewState(boolean isEmpty, boolean isNoNetWork) {
        hideProgress();
        // isEmpty alone decides visibility, and isNoNetWork only picks the text: (true, true)
        // shows the network message, (true, false) shows the empty message, and (false, either)
        // hides the row.
        mStateView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mStateView.setText(isNoNetWork ? "网络异常，请稍后重试" : "暂无可选的检查项");
    }

    @Override
    public void setPatorlTilteList(List<OptionClass> list) {
        // Cleared first so that a second delivery replaces the list instead of appending to it.
        mList.removeAllViews();
        for (OptionClass optionClass : list) {
            TextView title = CodeViews.row(this, optionClass.getClassificationName());
            title.setBackgroundColor(Color.parseColor("#F5F6F8"));
            mList.addView(title);
            // A class whose item list is null still shows its title row, just with no boxes under
            // it.
            if (optionClass.getInspectOptionList() == null) {
                continue;
            }
            for (final OptionCheck check : optionClass.getInspectOptionList()) {
                CheckBox box = new CheckBox(this);
                // getText is preferred, and getInspectOptionName is used only when getText is
                // null.
                box.setText(check.getText() != null ? check.getText() : check.getInspectOptionName());
                // The box is checked before the listener is attached, so restoring the saved state
                // does not report a change to the presenter.
                box.setChecked(check.isSelect());
                box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The model is updated before the presenter is told, so setSelectData sees
                        // the new value.
                        check.setSelect(isChecked);
                        mPresenter.setSelectData(check);
                    }
                });
                mList.addView(box);
            }
        }
    }

    @Override
    public void setBtnSubmitClick(boolean enable) {
        mSubmit.setEnabled(enable);
        // Half opacity is the only visual hint of the disabled state.
        mSubmit.setAlpha(enable ? 1f : 0.5f);
    }

    @Override
    public void finishAct() {
        // Only RESULT_OK is returned, with no data intent, so the chosen items do not travel back
        // through onActivityResult.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any dialog still showing before the activity's window goes away.
        hideProgress();
        super.onDestroy();
    }
}
