/*
 * Builds a complaint form above a list of the store's complaint records. onCreate copies type,
 * source, comment ids, shop app id and store id from the intent into the complaint model's request
 * object, and app id, shop app id and store id into the record model, then loads the first page of
 * records. The submit button sends the typed text through the model; the models answer through the
 * callback methods. A successful complaint closes the screen and returns the same id list it was
 * started with.
 */
package com.jh.live.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.fragment.JHFragmentActivity;
import com.jh.live.adapters.ComplaintRecordAdapter;
import com.jh.live.models.ComplaintModel;
import com.jh.live.models.ComplaintRecordModel;
import com.jh.live.personals.callbacks.IComplaintCallback;
import com.jh.live.personals.callbacks.IComplaintRecordCallback;
import com.jh.live.tasks.dtos.results.ResComplaintRecordDto;

import java.util.ArrayList;

/**
 * Complaining about comments: the reason is typed and sent with the comments' ids; below are the
 * store's complaint records and how each was dealt with. A sent complaint closes the screen with
 * RESULT_OK and hands back the comments' ids ("commentIds"), so the caller marks them complained.
 */
public class ComplaintActivity extends JHFragmentActivity implements IComplaintCallback, IComplaintRecordCallback {

    private ComplaintModel mModel;
    private ComplaintRecordModel mRecordModel;
    private ComplaintRecordAdapter mRecordAdapter;
    private EditText etContent;
    private TextView tvRecordState;

    /**
     * @param complaintType   what is complained about ("1": a comment)
     * @param complaintSource where it comes from ("1": the manager's comment page)
     * @param commentIds      the comments complained about
     */
    public static void startActivity(Activity activity, String complaintType, String complaintSource,
                                     ArrayList<String> commentIds, String shopAppId, String storeId, int requestCode) {
        Intent intent = new Intent(activity, ComplaintActivity.class);
        intent.putExtra("complaintType", complaintType);
        intent.putExtra("complaintSource", complaintSource);
        // Stored as a string array list so both onCreate and submitComplaintSuccessed can read it
        // back with getStringArrayListExtra.
        intent.putStringArrayListExtra("commentIds", commentIds);
        intent.putExtra("shopAppId", shopAppId);
        intent.putExtra("storeId", storeId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        LinearLayout body = LivePage.build(this, "投诉");
        etContent = new EditText(this);
        etContent.setHint("请输入投诉内容");
        etContent.setMinLines(3);
        body.addView(etContent);
        Button submit = new Button(this);
        submit.setText("提交");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text goes to the model as typed, not trimmed or checked for emptiness here;
                // loading is hidden in either submit callback.
                showLoading("提交中...");
                // mModel is assigned further down in onCreate, but a click can only happen after
                // onCreate returns, so it is set by then.
                mModel.submitComplaint(etContent.getText().toString());
            }
        });
        body.addView(submit);
        body.addView(LivePage.text(this, "投诉记录", 15));
        tvRecordState = LivePage.text(this, "", 13);
        body.addView(tvRecordState);
        ListView records = new ListView(this);
        mRecordAdapter = new ComplaintRecordAdapter(this);
        records.setAdapter(mRecordAdapter);
        body.addView(records, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        mModel = new ComplaintModel(this);
        // The request object is filled once here and reused by every submit from this screen.
        mModel.getmReqSubDto().setComplaintType(in.getStringExtra("complaintType"));
        mModel.getmReqSubDto().setComplaintSource(in.getStringExtra("complaintSource"));
        mModel.getmReqSubDto().setCommentIds(in.getStringArrayListExtra("commentIds"));
        mModel.getmReqSubDto().setShopAppId(in.getStringExtra("shopAppId"));
        mModel.getmReqSubDto().setStoreId(in.getStringExtra("storeId"));

        mRecordModel = new ComplaintRecordModel(this);
        mRecordModel.setAppId(AppSystem.getInstance().getAppId());
        mRecordModel.setShopAppId(in.getStringExtra("shopAppId"));
        mRecordModel.setStoreId(in.getStringExtra("storeId"));
        // The answer arrives in requestRecordSuccessed with isRefresh, or in requestRecordFailed.
        mRecordModel.refreshRecord();
    }

    @Override
    public void submitComplaintSuccessed() {
        hideLoading();
        BaseToastV.getInstance(this).showToastShort("投诉成功");
        // The ids are read again from the starting intent, so the caller gets back exactly the
        // list it passed.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("commentIds", getIntent().getStringArrayListExtra("commentIds")));
        finish();
    }

    @Override
    public void submitComplaintFailed(String errMsg, boolean isNoNetWork) {
        hideLoading();
        BaseToastV.getInstance(this).showToastShort(TextUtils.isEmpty(errMsg) ? "投诉失败" : errMsg);
    }

    @Override
    public void requestRecordSuccessed(ResComplaintRecordDto data, boolean isRefresh) {
        // Skips view updates when records arrive after the screen is destroyed.
        if (isDestory()) {
            return;
        }
        // A refresh replaces the records; any other answer appends a further page.
        if (isRefresh) {
            mRecordAdapter.refreshData(data.getComplaintList());
        } else {
            mRecordAdapter.addData(data.getComplaintList());
        }
        // Counted after the update: a refresh with an empty list shows "暂无投诉记录", and any records
        // clear an earlier message.
        boolean empty = mRecordAdapter.getCount() == 0;
        tvRecordState.setText(empty ? "暂无投诉记录" : "");
    }

    @Override
    public void requestRecordFailed(String errMsg, boolean isNoNetWork) {
        if (!isDestory()) {
            // Errors share the label used for the empty state, so the next successful load
            // replaces them.
            tvRecordState.setText(TextUtils.isEmpty(errMsg) ? "获取投诉记录失败" : errMsg);
        }
    }
}
