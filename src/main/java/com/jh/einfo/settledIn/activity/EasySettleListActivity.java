/*
 * Lists a user's earlier settle-in applications under one entry and routes each one to its next
 * step. The list comes from JSON passed in by the caller. It is fetched through
 * StoreJoinApplyPresenter when that JSON is absent or parses to null or an empty list, and again
 * after a REQ_CODE child returns RESULT_OK or a new intent arrives. Tapping an approved item
 * offers to open the store's maintenance screen. Any other item queries the settle type, and
 * getSettleTypeSuccess opens either the quick create screen or the step screen. The apply button
 * opens a new input form for the same entry.
 */
package com.jh.einfo.settledIn.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.common.dialog.CommonDialogBuilder;
import com.jh.common.dialog.ProgressDialog;
import com.jh.einfo.R;
import com.jh.einfo.settledIn.adapter.EasySettleListAdapter;
import com.jh.einfo.settledIn.entity.ResBusinessReplyData;
import com.jh.einfo.settledIn.entity.StoreEnterEntranceDto;
import com.jh.einfo.settledIn.entity.StoreListDto;
import com.jh.einfo.settledIn.interfaces.EasySettledPlatfromView;
import com.jh.einfo.settledIn.interfaces.IStoreJoinApplyViewCallback;
import com.jh.einfo.settledIn.net.resp.ResBusinessReplyLists;
import com.jh.einfo.settledIn.presenter.EasySettledPlatfromPresenter;
import com.jh.einfo.settledIn.presenter.StoreJoinApplyPresenter;
import com.jh.einfo.utils.StoreAuditType;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.liveinterface.contants.StoreType;

import java.util.List;

/**
 * 入驻入口企业列表界面
 */
public class EasySettleListActivity extends JHFragmentActivity
        implements View.OnClickListener, IStoreJoinApplyViewCallback, EasySettledPlatfromView {
    /**
     * Shared by the apply button and the step screen; a RESULT_OK reply under this code reloads
     * the list.
     */
    public static final int REQ_CODE = 152;
    public static final String ENTRANCEDATA = "entranceData";
    public static final String RECRUITMENTLIST = "recruitmentlist";

    private ListView mListview;
    private TextView storeApplyBtn;// 申请入驻
    private EasySettleListAdapter mAdapter;
    private StoreJoinApplyPresenter mPresenter;
    /**
     * Item last tapped; getSettleTypeSuccess reads it, so it must be set before checkSettleStytle
     * is called.
     */
    private ResBusinessReplyData currentItemData;
    private JHTitleBar titlebar;
    /**
     * Entry these applications belong to; used for every reload and for new applications.
     */
    private StoreEnterEntranceDto currentEntrance;
    private ProgressDialog mProgressDialog;
    private EasySettledPlatfromPresenter presenter;

    /**
     * recruitmentlist is a JSON list of ResBusinessReplyData, built with GsonUtils.format by the
     * entrances screen.
     */
    public static Intent getIntent(Context context, String recruitmentlist, StoreEnterEntranceDto data) {
        Intent intent = new Intent(context, EasySettleListActivity.class);
        intent.putExtra(RECRUITMENTLIST, recruitmentlist);
        intent.putExtra(ENTRANCEDATA, data);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_settle_list);

        // Views come before listeners because initListener uses mListview and storeApplyBtn;
        // mAdapter is also created in initViews.
        initViews();
        initListener();
        mPresenter = new StoreJoinApplyPresenter(this, this);
        presenter = new EasySettledPlatfromPresenter(this, this);
        mProgressDialog = new ProgressDialog(this, "数据获取中...", true);
        currentEntrance = (StoreEnterEntranceDto) getIntent().getSerializableExtra(ENTRANCEDATA);
        // Falls back to an empty entry so later getIsOneLevel and getCurrentLevelId calls have an
        // object to read.
        if (currentEntrance == null) {
            currentEntrance = new StoreEnterEntranceDto();
        }

        String recruitmentlist = getIntent().getStringExtra(RECRUITMENTLIST);
        // Non-empty JSON that parses to items is shown without a request; every other case fetches
        // from the server.
        if (!TextUtils.isEmpty(recruitmentlist)) {
            List<ResBusinessReplyData> list = GsonUtils.parseList(recruitmentlist, ResBusinessReplyData.class);
            if (list == null || list.size() == 0) {
                mPresenter.getBusinessApplyList(EasySettleListActivity.this
                        , currentEntrance.getIsOneLevel(), currentEntrance.getCurrentLevelId());
            } else {
                mAdapter.setApplyList(list);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            mPresenter.getBusinessApplyList(EasySettleListActivity.this
                    , currentEntrance.getIsOneLevel(), currentEntrance.getCurrentLevelId());
        }
    }

    private void initListener() {
        storeApplyBtn.setOnClickListener(this);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                currentItemData = mAdapter.getItem(position);
                // Only items whose audit status equals COMPLETE get the dialog; all other statuses
                // go through the settle-type check.
                if (currentItemData.getAuditStatus() == StoreAuditType.COMPLETE.getState()) {
                    showDialog(currentItemData);
                } else {
                    // The dialog stays up until getSettleTypeSuccess or getSettleTypeFail
                    // dismisses it.
                    mProgressDialog.show();
                    presenter.checkSettleStytle();


                }
            }
        });
    }

    private void initViews() {
        mListview = (ListView) findViewById(R.id.store_apply_listview);
        storeApplyBtn = (TextView) findViewById(R.id.store_apply_btn);
        titlebar = (JHTitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleText("入驻列表");
        titlebar.setOnViewClick(new JHTitleBar.OnViewClickListener() {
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
        });
        mAdapter = new EasySettleListAdapter(this);
        mListview.setAdapter(mAdapter);
    }

    @Override
    public void successed(ResBusinessReplyLists obj) {
        // On failure or an empty list, the adapter keeps its previous items and the server
        // message, if any, is shown as a toast.
        if (!obj.isIsSuccess() || null == obj.getBusReplyListsRes() || obj.getBusReplyListsRes().size() <= 0) {
            if (!TextUtils.isEmpty(obj.getMessage())) {
                BaseToastV.getInstance(this).showToastShort(obj.getMessage());
            }
            return;
        }
        mAdapter.setApplyList(obj.getBusReplyListsRes());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void failed(String message, boolean isNetConnect) {
        if (!TextUtils.isEmpty(message)) {
            BaseToastV.getInstance(this).showToastShort(message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for REQ_CODE reloads; cancelled or other requests leave the list
        // unchanged.
        if (Activity.RESULT_OK == resultCode && REQ_CODE == requestCode) {
            mPresenter.getBusinessApplyList(EasySettleListActivity.this
                    , currentEntrance.getIsOneLevel(), currentEntrance.getCurrentLevelId());
        }
    }

    @Override
    public void onClick(View view) {
        if (R.id.iv_return == view.getId()) {
            finish();
        } else if (R.id.store_apply_btn == view.getId()) {
            // Started for result so a finished input form triggers the reload in onActivityResult.
            startActivityForResult(EasySettleInputActivity.getIntent(this, currentEntrance), REQ_CODE);
        }
    }

    private void showDialog(final ResBusinessReplyData data) {
        // A dialog needs a live activity window, so nothing is shown once the activity is
        // finishing or destroyed.
        if (checkThisIsDestory()) {
            return;
        }
        CommonDialogBuilder normalDialog = new CommonDialogBuilder(EasySettleListActivity.this);
        normalDialog.setMessage("此单位申请已经审核通过，您可以到单位信息维护页面修改单位信息，点击确定前往");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        StoreListDto dto = new StoreListDto();
                        dto.setStoreId(data.getStoreId());
                        dto.setStoreName(data.getStoreName());
                        // Opens the step screen for the approved store with the FORMAL store type
                        // and mode value 3.
                        StoreEnterStepActivity.startActivity(EasySettleListActivity.this,data.getStoreId(),data.getIsOneLevel(),data.getLevelId(),
                                StoreType.FORMAL.getState(),data.getStoreName(),3);
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        // 显示
        normalDialog.show();
    }

    @SuppressLint("NewApi")
    public boolean checkThisIsDestory() {
        boolean result = false;
        // isFinishing works on every version; isDestroyed exists only from API 17, hence the
        // version check and the SuppressLint annotation.
        if (this == null || isFinishing()) {
            result = true;
        }
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            if (null != this && isDestroyed()) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public void getSettleTypeSuccess(int simple, int operMore) {
        mProgressDialog.dismiss();

        // simple equal to 1 opens the create screen for the tapped store. Any other value opens
        // the step screen for result with the AUDIT type and mode value 2. operMore is not used
        // here.
        if(simple == 1){
            startActivity(EasySettleCreateStoreActivity.getIntent(this, currentEntrance,currentItemData.getStoreId()));
        }else{
            StoreEnterStepActivity.startForResultActivity(EasySettleListActivity.this,
                    REQ_CODE, currentItemData.getStoreId(), currentItemData.getIsOneLevel(), currentItemData.getLevelId(),
                    StoreType.AUDIT.getState(), currentItemData.getStoreName(), 2);
        }

    }

    @Override
    public void getSettleTypeFail() {
        // On failure only the dialog is closed and no screen opens.
        mProgressDialog.dismiss();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads using the stored currentEntrance; the new intent's extras are not read.
        mPresenter.getBusinessApplyList(EasySettleListActivity.this
                , currentEntrance.getIsOneLevel(), currentEntrance.getCurrentLevelId());
    }
}
