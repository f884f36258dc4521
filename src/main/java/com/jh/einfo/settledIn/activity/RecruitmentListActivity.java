/*
 * Shows a city's store join applications in a list and sends each tap to the right follow-up
 * screen. The rows come from a JSON extra when the caller passes one, otherwise from
 * StoreJoinApplyPresenter, whose successed and failed callbacks refill the adapter or show a
 * toast. Approved entries open a confirmation dialog that leads to the formal edit flow. Other
 * entries wait on EasySettledPlatfromPresenter.checkSettleStytle, and getSettleTypeSuccess then
 * picks the simple or step flow for the item kept in currentItemData. Flows started with REQ_CODE
 * reload the list when they come back with RESULT_OK.
 */
package com.jh.einfo.settledIn.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.common.dialog.CommonDialogBuilder;
import com.jh.common.dialog.ProgressDialog;
import com.jh.einfo.R;
import com.jh.einfo.settledIn.adapter.RecruitmentListAdapter;
import com.jh.einfo.settledIn.entity.ResBusinessReplyData;
import com.jh.einfo.settledIn.entity.StoreEnterEntranceDto;
import com.jh.einfo.settledIn.entity.StoreListDto;
import com.jh.einfo.settledIn.interfaces.EasySettledPlatfromView;
import com.jh.einfo.settledIn.interfaces.IStoreJoinApplyViewCallback;
import com.jh.einfo.settledIn.net.resp.ResBusinessReplyLists;
import com.jh.einfo.settledIn.presenter.EasySettledPlatfromPresenter;
import com.jh.einfo.settledIn.presenter.StoreJoinApplyPresenter;
import com.jh.einfo.utils.StoreAuditType;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.liveinterface.contants.StoreType;

import java.util.ArrayList;
import java.util.List;

public class RecruitmentListActivity extends StroreApplyBaseActivity implements IStoreJoinApplyViewCallback, View.OnClickListener, EasySettledPlatfromView {

    private TextView tv_title;
    private ImageView iv_return;
    private TextView store_apply_btn;
    private ListView store_apply_listview;

    /**
     * Intent extra keys read back in initIntentData; the name extra uses the literal "name" in
     * both places instead of a constant.
     */
    public  static final String RECRUITMENTLIST = "recruitmentlist";//已经applylist
    public static final String ISONELEVEL = "isOneLevel";//是否为一级行政区域
    public static final String LEVELID = "levelId";//ID
    /**
     * Request code for StoreEnterStepActivity started for result; onActivityResult reloads the
     * list only for this code together with RESULT_OK.
     */
    public static final int REQ_CODE = 152;

    /**
     * Filled from the intent extra and handed to the adapter on the first initData call, so an
     * empty list here is what triggers the server fetch in onCreate.
     */
    private List<ResBusinessReplyData> parseList = new ArrayList<>();
    private RecruitmentListAdapter mAdapter;
    private StoreJoinApplyPresenter mPresenter;

    private int isOneLevel;
    private String levelId;
    private String name;

    private ProgressDialog mProgressDialog;
    private EasySettledPlatfromPresenter presenter;
    /**
     * Last tapped item, kept because the settle-type check answers later and getSettleTypeSuccess
     * needs this item's store id, level data and name.
     */
    private ResBusinessReplyData currentItemData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entity_recruitmentlist);
        mPresenter = new StoreJoinApplyPresenter(this, this);
        initViews();
        initListener();
        // Intent data must be read before initData and the emptiness check, since both use
        // parseList and the level fields that initIntentData sets.
        initIntentData();
        initData(parseList);

        // Fetches from the server only when the caller passed no rows, for example when the
        // recruitmentlist extra is missing or empty.
        if (parseList == null||parseList.size() == 0) {
            mPresenter.getBusinessApplyList(this,isOneLevel,levelId);
        }
        // These are first used from the item click listener, so creating them after initListener
        // still comes before any tap.
        presenter = new EasySettledPlatfromPresenter(this, this);
        mProgressDialog = new ProgressDialog(this, "数据获取中...", true);
    }

    /**
     * @des 设置事件监听
     */
    private void initListener() {
        iv_return.setOnClickListener(this);
        store_apply_btn.setOnClickListener(this);
        store_apply_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentItemData = (ResBusinessReplyData) mAdapter.getItem(position);
                // Approved entries skip the settle-type query; every other status needs it to
                // choose between the simple and step flows.
                if (currentItemData.getAuditStatus() == StoreAuditType.COMPLETE.getState()) {
                    //跳转到修改页面
                    showDialog(currentItemData);
                } else {
                    //需要先查询入驻方式，此处做等待操作
                    mProgressDialog.show();
                    // The answer arrives in getSettleTypeSuccess or getSettleTypeFail, and both
                    // dismiss the progress dialog shown above.
                    presenter.checkSettleStytle();
                }
            }
        });
    }

    /**
     * @des 初始化UI
     */
    private void initViews() {
        store_apply_listview = (ListView) findViewById(R.id.store_apply_listview);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_return = (ImageView) findViewById(R.id.iv_return);
        store_apply_btn = (TextView) findViewById(R.id.store_apply_btn);
        //设置抬头
        tv_title.setText("入驻列表");
    }

    /**
     * @param list 数据源
     * @des 初始化数据源
     */
    private void initData(List<ResBusinessReplyData> list) {
        // The first call builds the adapter around the given list; later calls from server reloads
        // push the new list into the existing adapter.
        if (mAdapter == null) {
            mAdapter = new RecruitmentListAdapter(this, list);
            store_apply_listview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataChanged(list);
        }
    }

    /**
     * 获取上个activity传来的数据
     */
    private void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing isOneLevel extra defaults to 0, which the startActiviy doc describes as a
            // second-level area.
            isOneLevel = getIntent().getIntExtra(ISONELEVEL, 0);
            levelId = getIntent().getStringExtra(LEVELID);
            name = getIntent().getStringExtra("name");
            String recruitmentlist = getIntent().getStringExtra(RECRUITMENTLIST);
            // Parsed entries are appended to parseList, which initData then gives to the adapter.
            if (!TextUtils.isEmpty(recruitmentlist)) {
                parseList.addAll(GsonUtils.parseList(recruitmentlist, ResBusinessReplyData.class));
            }
        }
    }

    /**
     * 跳转到此页面
     *
     * @param context         上下文
     * @param recruitmentlist 传入要展示的数据
     * @param isOneLevel      为0代表二级行政区域
     * @param levelId         一级城市或者二级城市的Id
     * @param name            一级城市或者二级城市的的名字
     */
    public static void startActiviy(Context context, String recruitmentlist, int isOneLevel, String levelId, String name) {
        Intent intent = new Intent(context, RecruitmentListActivity.class);
        intent.putExtra(RECRUITMENTLIST, recruitmentlist);
        intent.putExtra(ISONELEVEL, isOneLevel);
        intent.putExtra(LEVELID, levelId);
        intent.putExtra("name", name);
        // NEW_TASK lets callers start this screen from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void successed(ResBusinessReplyLists obj) {
        // Only a successful, non-empty reply replaces the rows; otherwise the current rows stay
        // and the server message is toasted.
        if (obj.isIsSuccess() && obj.getBusReplyListsRes() != null && obj.getBusReplyListsRes().size() > 0) {
            initData(obj.getBusReplyListsRes());
        } else {
            BaseToastV.getInstance(this).showToastShort(obj.getMessage());
        }
    }

    @Override
    public void failed(String msg, boolean isNoNetWork) {
        BaseToastV.getInstance(this).showToastShort(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after a submit or edit flow returns OK, so a changed audit status shows up in
        // the list.
        if (RESULT_OK == resultCode && REQ_CODE == requestCode) {
            mPresenter.getBusinessApplyList(this,isOneLevel,levelId);
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.iv_return == v.getId()) {
            finish();
        } else if (R.id.store_apply_btn == v.getId()) {
            // 新提交审核，门店ID为空GUID（二级流程）
            StoreEnterStepActivity.startForResultActivity(this, REQ_CODE, "00000000-0000-0000-0000-000000000000", isOneLevel, levelId, StoreType.AUDIT.getState(), name, 2);
        }
    }

    /**
     * @des 显示弹框
     */
    private void showDialog(final ResBusinessReplyData data) {
        if (!checkThisIsDestory()) {
            CommonDialogBuilder normalDialog = new CommonDialogBuilder(this);
            normalDialog.setMessage("此单位申请已经审核通过，您可以到单位信息维护页面修改单位信息，点击确定前往");
            normalDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // 门店ID为已经存在的GUID（三级）
                    StoreListDto dto = new StoreListDto();
                    dto.setStoreId(data.getStoreId());
                    dto.setStoreName(data.getStoreName());
                    // Started without a request code, so returning from the formal edit flow does
                    // not reload this list; the store id and level data come from the item, while
                    // name is this screen's area name.
                    StoreEnterStepActivity.startActivity(RecruitmentListActivity.this, data.getStoreId(), data.getIsOneLevel(), data.getLevelId(),StoreType.FORMAL.getState(), name, 3);
                }
            });
            normalDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            normalDialog.show();
        }
    }

    @Override
    public void getSettleTypeSuccess(int simple, int operMore) {
        mProgressDialog.dismiss();
        // A simple value of 1 selects the simple flow; operMore is not read here.
        if(1 == simple){
            // 简约入驻流程
            StoreEnterEntranceDto currentEntrance = new StoreEnterEntranceDto();
            currentEntrance.setIsOneLevel(isOneLevel);
            currentEntrance.setName(name);
            // An isOneLevel of 1 stores levelId as the first-level area, and any other value
            // stores it as the second-level area.
            if(isOneLevel == 1) {
                currentEntrance.setOneLevel(levelId);
            }else {
                currentEntrance.setTwoLevel(levelId);
            }
            // Started with startActivity, not for result, so this path never triggers the
            // onActivityResult reload.
            startActivity(EasySettleCreateStoreActivity.getIntent(RecruitmentListActivity.this, currentEntrance,currentItemData.getStoreId()));
        }else{
            // The step flow for the tapped item uses the item's own level data and store name; its
            // OK result reloads the list through REQ_CODE.
            StoreEnterStepActivity.startForResultActivity(this, REQ_CODE, currentItemData.getStoreId(), currentItemData.getIsOneLevel(), currentItemData.getLevelId(), StoreType.AUDIT.getState(), currentItemData.getStoreName(), 2);
        }
    }

    @Override
    public void getSettleTypeFail() {
        // Only the progress dialog is closed; no message is shown and the tap has no further
        // effect.
        mProgressDialog.dismiss();
    }
}
