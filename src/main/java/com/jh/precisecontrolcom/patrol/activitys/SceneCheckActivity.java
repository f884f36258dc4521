/*
 * Shows a read-only record of one on-site check for a store and sub-task. onCreate reads the two
 * ids from the launching intent and calls loadData. loadData sends them through HttpUtil together
 * with the app, org and user ids. On success the list gets a header with the date, place and
 * executor, a footer with the pass result, and one adapter row per option.
 */
package com.jh.precisecontrolcom.patrol.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.jh.app.util.BaseToastV;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.fragment.JHFragmentActivity;
import com.jh.precisecontrolcom.patrol.adapter.SceneCheckAdapter;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.patrol.view.SceneCheckFooter;
import com.jh.precisecontrolcom.patrol.view.SceneCheckHeader;
import com.jh.precisecontrolcom.selfexamination.net.dto.SceneCheckContent;
import com.jh.precisecontrolcom.selfexamination.net.dto.SceneCheckResponse;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolcom.selfexamination.net.params.SceneCheckParam;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.HttpUtil;

public class SceneCheckActivity extends JHFragmentActivity {

    private ImageView backView;

    private ListView mListview;
    private SceneCheckHeader headerView;
    private SceneCheckFooter footerView;
    private SceneCheckAdapter mAdapter;

    private String storeId,subTaskId;

    /**
     * This static helper has a different signature from Activity.getIntent(), so the no-argument
     * getIntent() in onCreate still returns the launching intent and its two extras.
     */
    public static Intent getIntent(Context context,String storeId,String subTaskId){
        Intent intent=new Intent(context,SceneCheckActivity.class);
        intent.putExtra("storeId",storeId);
        intent.putExtra("subTaskId",subTaskId);
        return intent;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_check);
        storeId = getIntent().getStringExtra("storeId");
        subTaskId = getIntent().getStringExtra("subTaskId");
        backView = (ImageView) findViewById(R.id.iv_return);

        mListview = findViewById(R.id.mListview);
        headerView = new SceneCheckHeader(this);
        footerView = new SceneCheckFooter(this);
        mAdapter = new SceneCheckAdapter(this);

        loadData();

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void loadData() {
        SceneCheckParam param = new SceneCheckParam();
        param.setAppId(ParamUtils.getAppId());
        param.setOrgId(ParamUtils.getOrgId());
        param.setUserId(ParamUtils.getUserId());
        param.setStoreId(storeId);
        param.setSubTaskId(subTaskId);
        HttpUtil.getHttpData(param, HttpUtils.getLawEnforcementReviewDetails(), new ICallBack<SceneCheckResponse>() {
            @Override
            public void success(SceneCheckResponse response) {
                // When the response is flagged unsuccessful, its message is only shown as a toast.
                // The list is still set up and filled from whatever content came back.
                if(!response.isSuccess()) {
                    BaseToastV.getInstance(SceneCheckActivity.this).showToastShort(response.getMessage());
                }
                // Header and footer are added before setAdapter, which is the order ListView
                // requires on older platforms for them to appear.
                mListview.addHeaderView(headerView);
                mListview.addFooterView(footerView);
                mListview.setAdapter(mAdapter);
                if(response.getContent() != null) {
                    // The footer reads 通过 only when executorResult equals "1". Any other value,
                    // null included, reads 未通过.
                    SceneCheckContent checkContent = response.getContent();
                    //headerView
                    headerView.setData(checkContent.getExecuteDateRemark(),checkContent.getExecuteLocation(),checkContent.getExecutorName());
                    //footerView
                    footerView.setData("1".equals(checkContent.getExecutorResult())?"通过":"未通过");
                    // The adapter's setData is called only for a non-empty option list.
                    if(checkContent.getOptionList() != null && checkContent.getOptionList().size() > 0) {
                        mAdapter.setData(checkContent.getOptionList());
                    }
                }
            }

            // Network and server failures are toasted, and the screen stays empty.
            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // errMsg is shown as it is; isNoNetWork does not change the message.
                BaseToastV.getInstance(SceneCheckActivity.this).showToastShort(errMsg);
            }
        }, SceneCheckResponse.class);
    }



}
