/*
 * Loads one reform record by id and shows it as a detail screen with a row of action buttons. The
 * intent extras seed the id, title, handle type, state and bottom-bar flag. `onCreate` asks the
 * presenter for the detail, and `reformDetailSuccess` then replaces the handle type and state with
 * the server's values, fills the adapter and configures the button view. The button callbacks
 * either call the presenter (pass, supervise), and its success callbacks update buttons or finish,
 * or open other screens for a result, and `onActivityResult` then disables the matching button.
 * Event registration in `onCreate` is undone in `onDestroy`, which also deletes abnormal reform
 * data through `OptionCheckDao`.
 */
package com.jh.precisecontrolcom.selfexamination.reorganize.government.show;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.net.NetStatus;
import com.jh.precisecontrolcom.electronexamine.data.ArrangementTaskParam;
import com.jh.precisecontrolcom.patrol.activitys.ArrangementTaskActivity;
import com.jh.precisecontrolcom.patrol.activitys.PatrolCheckOptionListInfoActivity;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.precisecontrolcom.selfexamination.activitys.StoresRectifyHistoryActivity;
import com.jh.precisecontrolcom.selfexamination.db.OptionCheckDao;
import com.jh.precisecontrolcom.selfexamination.model.SelfExamineImgEvent;
import com.jh.precisecontrolcom.selfexamination.net.dto.ReformDto;
import com.jh.precisecontrolcom.selfexamination.reorganize.ReorganizeControlUtil;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailBottomInfoBean;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailContentBean;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailOptionListBean;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailResponse;
import com.jh.precisecontrolcom.selfexamination.reorganize.government.edit.ReorganizeGovernmentEditActivity;
import com.jh.precisecontrolcom.selfexamination.view.ReorganizeControlTitleView;
import com.jh.precisecontrolinterface.event.DeleteNativePatrolInspectEnforceEvent;
import com.jh.precisecontrolinterface.event.ElectronExamineEvent;

import java.util.ArrayList;
import java.util.Collections;

public class ReorganizeGovernmentShowActivity extends JHFragmentActivity implements ReorganizeGovernmentShowView, ReorganizeGovernmentButtonShowView.OnButtonClickListener {
    /**
     * Request codes for `startActivityForResult`, matched in `onActivityResult`: 1 comes back from
     * the patrol-task screen and 2 from the re-reform edit screen.
     */
    private final static int SENDTASK = 1;
    private final static int RECTIFICATION = 2;
    private ReorganizeControlTitleView titleBar;
    private RecyclerView mRecyclerView;
    private ReorganizeGovernmentShowAdapter mAdapter;
    private ReorganizeGovernmentShowPresenter mPresenter;
    private ReorganizeGovernmentButtonShowView buttonView;
    private TextView electronicView;

    /**
     * Seeded from the intent, then overwritten by the reform source in the detail response; values
     * 1 and 2 pick a task source, and 3 and 4 enable the patrol and pass actions.
     */
    private int handleType;//重新整改来源类型
    private int reorganizeState;//重新整改状态
    private String mId;
    /**
     * Null until the first detail callback, so every click handler checks it before reading the
     * content.
     */
    private ReformDetailResponse response;

    /**
     * Overload that always shows the bottom button bar.
     */
    public static Intent getIntent(Context context, String reorganizeId, String title, int handleType, int reorganizeState) {
        return getIntent(context, reorganizeId, title, handleType, reorganizeState, true);
    }

    /**
     * The extra keys here must match the ones `initData` reads back; `FLAG_ACTIVITY_NEW_TASK` lets
     * a non-Activity context start this screen.
     */
    public static Intent getIntent(Context context, String reorganizeId, String title, int handleType, int reorganizeState, boolean showBottom) {
        Intent intent = new Intent(context, ReorganizeGovernmentShowActivity.class);
        intent.putExtra("key_id", reorganizeId);
        intent.putExtra("key_title", title);
        intent.putExtra("key_handle_type", handleType);
        intent.putExtra("key_state", reorganizeState);
        intent.putExtra("key_show_bottom", showBottom);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reorgzaize_government_show);
        // Paired with the unregister call in `onDestroy`.
        EventControler.getDefault().register(this);
        // `initView` must run first, because `initData` writes into the title bar and button view
        // that it looks up.
        initView();
        initData();
        initListener();
        mPresenter = new ReorganizeGovernmentShowPresenter(this, this);
        titleBar.setTitleEllipsize(TextUtils.TruncateAt.MIDDLE);
        // The dialog is hidden in both `reformDetailSuccess` and `reformDetailFail`.
        PatrolDialogUtils.showDialogProgress(this, "加载中...");
        mPresenter.requestReformDetail(mId);
    }

    private void initData() {
        Intent intent = getIntent();
        mId = intent.getStringExtra("key_id");
        handleType = intent.getIntExtra("key_handle_type", 0);
        reorganizeState = intent.getIntExtra("key_state", 0);
        String title = intent.getStringExtra("key_title");
        // A missing extra defaults to showing the bottom bar.
        boolean showBottom = intent.getBooleanExtra("key_show_bottom", true);
        titleBar.setTitle(title);
        buttonView.setShowBottom(showBottom);
    }

    private void initView() {
        titleBar = (ReorganizeControlTitleView) this.findViewById(R.id.title_bar_view);
        mRecyclerView = (RecyclerView) this.findViewById(R.id.recycler_view);
        mAdapter = new ReorganizeGovernmentShowAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        electronicView = (TextView) findViewById(R.id.electronic_view);
        buttonView = (ReorganizeGovernmentButtonShowView) findViewById(R.id.se_button);
        buttonView.setOnButtonClickListener(this);
    }

    private void initListener() {
        titleBar.setOnReorganizeControlTitleListener(new ReorganizeControlTitleView.OnReorganizeControlTitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onHistroyClick() {
                if (!NetStatus.hasNet(ReorganizeGovernmentShowActivity.this)) {
                    BaseToastV.getInstance(ReorganizeGovernmentShowActivity.this).showToastShort(getResources().getString(R.string.emerrcode_network_unavailable));
                } else if (response != null && response.isIsSuccess() && response.getContent() != null) {
                    String storeName = "";
                    // State -1 uses a fixed history title. Otherwise the store name is used, or ""
                    // when it is empty.
                    if (reorganizeState == ReorganizeControlUtil.STATEPUBLISH) {
                        storeName = getResources().getString(R.string.store_history_title);
                    } else {
                        if (!TextUtils.isEmpty(response.getContent().getStoreName())) {
                            storeName = response.getContent().getStoreName();
                        } else {
                            storeName = "";
                        }
                    }
                    // History opens on this record's own store, not on the shared list that other
                    // reorganize screens refill.
                    StoresRectifyHistoryActivity.toStartActivity(ReorganizeGovernmentShowActivity.this,
                            new ArrayList<String>(Collections.singletonList(response.getContent().getStoreId())), storeName, String.valueOf(handleType));
                }
            }

            @Override
            public void onPatrolClick() {
                // Opens the patrol check list only for handle types 3 and 4, passing the record's
                // store id and source id.
                if ((3 == handleType || 4 == handleType) && response != null && response.isIsSuccess() && response.getContent() != null) {
                    startActivity(PatrolCheckOptionListInfoActivity.getIntent(ReorganizeGovernmentShowActivity.this, response.getContent().getStoreId(), "", response.getContent().getSourceId(), false));
                }
            }
        });
        electronicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void reformDetailSuccess(ReformDetailResponse response) {
        PatrolDialogUtils.hiddenDialogProgress();
        this.response = response;
        // When the call fails or has no content, the response is still stored but no rows are
        // added and the buttons stay unconfigured.
        if (response.isIsSuccess() && response.getContent() != null) {
            ReformDetailContentBean contentBean = response.getContent();
            handleType = contentBean.getReformSource();
            // The server sends the state as a string, so it is parsed here before the adapter and
            // buttons use it.
            reorganizeState = Integer.valueOf(contentBean.getReformState());
            // Replaces the shared static store-id list with just this record's store.
            ReorganizeControlUtil.getStoreIds().clear();
            ReorganizeControlUtil.getStoreIds().add(response.getContent().getStoreId());
            mAdapter.setReorganizeState(reorganizeState);
            if (reorganizeState == ReorganizeControlUtil.STATEPUBLISHAGAIN) {
                contentBean.setCheck(true);//选中
            }
            // Adds the content row first and the bottom-info row second, because the adapter
            // treats only the last item as the info row; each call appends, so rows are never
            // cleared here.
            mAdapter.getList().add(contentBean);
            ReformDetailBottomInfoBean infoBean = new ReformDetailBottomInfoBean();
            infoBean.setReformStartTime(contentBean.getReformStartTime());
            infoBean.setReformEndTime(contentBean.getReformEndTime());
            infoBean.setExamineUserName(contentBean.getExamineUserName());
            mAdapter.getList().add(infoBean);
            mAdapter.notifyDataSetChanged();
            // The button view needs both the type and the state before `controlView` decides which
            // buttons to show.
            buttonView.setHandleType(handleType);
            buttonView.setReorganizeState(reorganizeState);
            buttonView.controlView();
        }
    }

    @Override
    public void reformDetailFail(String error) {
        PatrolDialogUtils.hiddenDialogProgress();
        BaseToastV.getInstance(this).showToastShort(error);
    }

    @Override
    public void updateReformedSuccess(ReformDto obj) {
        PatrolDialogUtils.hiddenDialogProgress();
        BaseToastV.getInstance(this).showToastShort(obj.getMessage());
        // Disables the pass button, then posts the store id so listeners can drop native patrol
        // inspect data for that store.
        buttonView.setPassEnable(false);
        if (response != null && response.getContent() != null && !TextUtils.isEmpty(response.getContent().getStoreId())) {
            EventControler.getDefault().post(new DeleteNativePatrolInspectEnforceEvent(response.getContent().getStoreId()));
        }
    }

    @Override
    public void reformTableSuccess(ReformDto obj) {
        PatrolDialogUtils.hiddenDialogProgress();
        // Posts two refresh events, sets `RESULT_OK` only in the publish-again state, then closes
        // the screen.
        EventControler.getDefault().post(new ElectronExamineEvent());
        EventControler.getDefault().post(new SelfExamineImgEvent(true, -1));
        if (reorganizeState == ReorganizeControlUtil.STATEPUBLISHAGAIN) {
            BaseToastV.getInstance(this).showToastShort("您的重新整改已经发布成功");
            setResult(RESULT_OK);
        } else {
            BaseToastV.getInstance(this).showToastShort("发布成功");
        }
        finish();
    }

    @Override
    public void sendReformMessageSuccess(ReformDto obj) {
        PatrolDialogUtils.hiddenDialogProgress();
        BaseToastV.getInstance(this).showToastShort(obj.getMessage());
        // The toast always shows, but the supervise button is disabled only when the server
        // reports success.
        if (obj.isIsSuccess()) {
            buttonView.setSuperviseViewEnable(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the buttons unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SENDTASK:
                    //派发任务成功回调
                    if (response != null && response.getContent() != null) {
                        // Updates the cached content so it matches the now-disabled inspection
                        // button without reloading.
                        response.getContent().setInspected(true);
                        buttonView.setInspectionEnable(false, "已布置巡查");
                    }
                    break;
                case RECTIFICATION:
                    if (response != null && response.getContent() != null) {
                        // Updates the cached reform state to "4" locally, in step with the
                        // disabled re-reform button.
                        response.getContent().setReformState(String.valueOf(4));
                        buttonView.setAgainReorganizeEnable(false, "已重新整改");
                    }
                    break;
            }
        }
    }

    //重新整改
    @Override
    public void onAgainReoeganize() {
        // Opens the editor in the publish-again state; the result comes back under
        // `RECTIFICATION`.
        startActivityForResult(ReorganizeGovernmentEditActivity.getIntent(this, mId, null, handleType, ReorganizeControlUtil.STATEPUBLISHAGAIN, ""), RECTIFICATION);
    }

    //复审通过
    @Override
    public void onPass() {
        // Passing needs a loaded detail and handle type 3 or 4; otherwise the tap does nothing.
        if (response != null && response.isIsSuccess() && response.getContent() != null && (3 == handleType || 4 == handleType)) {
            PatrolDialogUtils.showDialogProgress(this, "正在处理");
            mPresenter.passReorganize(mId, response.getContent().getSourceId());
        }
    }

    //布置巡查
    @Override
    public void onInspection() {
        // The task parameter comes from `getArrangementTaskParam` and can be null for handle types
        // other than 1 and 2.
        startActivityForResult(ArrangementTaskActivity.getIntent(this, response.getContent().getStoreId(), response.getContent().getStoreName(), getArrangementTaskParam(), String.valueOf(handleType)), SENDTASK);
    }

    //转督导重改
    @Override
    public void toSupervise() {
        PatrolDialogUtils.showDialogProgress(this, "正在处理");
        // The dialog is hidden in `sendReformMessageSuccess`.
        mPresenter.requestSendReformMessage(mId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
        OptionCheckDao.getInstantion(this).delAbnormalReformData(this);
    }

    //构建布置巡查参数
    private ArrangementTaskParam getArrangementTaskParam() {
        // Maps handle type 1 to source 1 and type 2 to source 7, for example type 2 gives source 7
        // with the record id as source id; any other type, or no loaded content, returns null.
        ArrangementTaskParam arrangementTaskParam = new ArrangementTaskParam();
        ArrayList<String> optionIds;
        if (response != null && response.getContent() != null) {
            if (1 == handleType) {
                arrangementTaskParam.setSource(1);
            } else if (2 == handleType) {
                arrangementTaskParam.setSource(7);
            } else {
                return null;
            }
            arrangementTaskParam.setSourceId(response.getContent().getId());
            // Option ids are set only when the option list is non-empty, so an empty list leaves
            // them unset.
            if (response.getContent().getOptionList() != null && response.getContent().getOptionList().size() > 0) {
                optionIds = new ArrayList<>();
                for (ReformDetailOptionListBean reformDetailOptionListBean : response.getContent().getOptionList()) {
                    optionIds.add(reformDetailOptionListBean.getInspectOptionId());
                }
                arrangementTaskParam.setInspectOptionIds(optionIds);
            }
        } else {
            return null;
        }
        return arrangementTaskParam;
    }
}
