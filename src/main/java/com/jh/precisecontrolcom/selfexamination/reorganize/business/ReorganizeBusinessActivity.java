/*
 * Shows one reform record in a list and lets the user attach photos per option before committing.
 * onCreate reads the extras, builds the views, shows a progress dialog and asks the presenter for
 * the detail. reformDetailSuccess fills the adapter with the content bean and a bottom info bean,
 * then configures the commit button from the record's source and state. A camera click remembers
 * the option's position and hint view and asks the presenter for option detail, whose success
 * opens the photo screen. The photo result comes back as a ReFormSuccessEvent that writes pictures
 * into the option and into the presenter's commit parameters.
 */
package com.jh.precisecontrolcom.selfexamination.reorganize.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.net.NetStatus;
import com.jh.precisecontrolcom.patrol.activitys.PatrolCheckOptionListInfoActivity;
import com.jh.precisecontrolcom.patrol.interfaces.PatrolInspectInterfaceImpl;
import com.jh.precisecontrolcom.patrol.model.res.ResExamineInspect;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.precisecontrolcom.selfexamination.activitys.StoresRectifyHistoryActivity;
import com.jh.precisecontrolcom.selfexamination.db.OptionCheckDao;
import com.jh.precisecontrolcom.selfexamination.model.ReFormSuccessEvent;
import com.jh.precisecontrolcom.selfexamination.model.SelfExamineImgEvent;
import com.jh.precisecontrolcom.selfexamination.net.dto.ReformDto;
import com.jh.precisecontrolcom.selfexamination.reorganize.ReorganizeControlUtil;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailBottomInfoBean;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailContentBean;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailOptionListBean;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReorganizeBusinessCommitOptionBean;
import com.jh.precisecontrolcom.selfexamination.utils.OptionUtils;
import com.jh.precisecontrolcom.selfexamination.view.ReorganizeControlTitleView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Acts as the presenter's view, the commit button's listener and the adapter's camera-click
 * listener, so all three route back into this activity's shared fields.
 */
public class ReorganizeBusinessActivity extends JHFragmentActivity implements ReorganizeBusinessView ,ReorganizeBusinessButtonView.OnCommitListener ,
        ReorganizeBusinessAdapter.OnCameraClickListener{

    /**
     * id: 整改
     */
    private String mId;
    private String title;
    /**
     * 整改类型
     */
    private int handleType;
    private TextView electronicView;
    private RecyclerView mRecyclerView;
    private ReorganizeBusinessAdapter mAdapter;
    private ReorganizeControlTitleView titleBar;
    private ReorganizeBusinessPresenter mPresenter;
    private ReorganizeBusinessButtonView buttonView;

    /**
     * The extra keys must match those read in initData. NEW_TASK lets a non-Activity context start
     * this screen. handleType and the key_state value are replaced by the server's values once the
     * detail loads.
     */
    public static Intent getIntent(Context context, String id,String title,int handleType,int reorganizeType,String sourceId){
        Intent in = new Intent(context, ReorganizeBusinessActivity.class);
        in.putExtra("key_id", id);
        in.putExtra("key_title", title);
        in.putExtra("key_handle_type", handleType);
        in.putExtra("key_state", reorganizeType);
        in.putExtra("key_source_id", sourceId);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return in;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the request so photo results posted later reach onEventMainThread;
        // onDestroy unregisters.
        EventControler.getDefault().register(this);
        setContentView(R.layout.activity_reorgzaize_business);
        // initData must run before initView, which reads title and handleType.
        initData();
        initView();
        initListener();
        // The dialog shown here is hidden by whichever of reformDetailSuccess or reformDetailFail
        // the presenter calls.
        PatrolDialogUtils.showDialogProgress(this,"加载中...");
        mPresenter = new ReorganizeBusinessPresenter(this, this);
        mPresenter.getDetailInfo(mId);
    }

    private int reorganizeState;
    private String SourceId;

    private void initData() {
        Intent intent = getIntent();
        reorganizeState = intent.getIntExtra("key_state", 0);
        title = intent.getStringExtra("key_title");
        mId = intent.getStringExtra("key_id");
        handleType = intent.getIntExtra("key_handle_type", 0);
        SourceId = intent.getStringExtra("key_source_id");
    }

    private void initView() {
        titleBar = (ReorganizeControlTitleView) findViewById(R.id.title_bar_view);
        titleBar.setTitle(title);
        titleBar.setTitleEllipsize(TextUtils.TruncateAt.MIDDLE);
        // At this point handleType still comes from the intent, and onPatrolClick repeats the same
        // 3-or-4 check.
        if(3 == handleType || 4 == handleType){
            titleBar.setPatrolState(View.VISIBLE);
        }else{
            titleBar.setPatrolState(View.GONE);
        }
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mAdapter = new ReorganizeBusinessAdapter(this, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        electronicView = (TextView) findViewById(R.id.electronic_view);
        buttonView = (ReorganizeBusinessButtonView) findViewById(R.id.se_button);
        buttonView.setOnCommitListener(this);
    }

    private void initListener() {
        titleBar.setOnReorganizeControlTitleListener(new ReorganizeControlTitleView.
                OnReorganizeControlTitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onHistroyClick() {
                // Nothing happens when the network is up but the detail has not loaded yet,
                // because response is still null.
                if (!NetStatus.hasNet(ReorganizeBusinessActivity.this)) {
                    BaseToastV.getInstance(ReorganizeBusinessActivity.this)
                            .showToastShort(ReorganizeBusinessActivity.this.getResources()
                                    .getString(R.string.emerrcode_network_unavailable));
                } else if (response != null) {
                    String shopName = "";
                    // The shop name stays empty when the store name is empty.
                    if (!TextUtils.isEmpty(response.getStoreName())) {
                        shopName = response.getStoreName();
                    } else {
                        shopName = "";
                    }
                    // History waits for the detail and opens on this record's own store, not on
                    // the shared list that other reorganize screens refill.
                    StoresRectifyHistoryActivity.toStartActivity(ReorganizeBusinessActivity.this,
                            new ArrayList<String>(Collections.singletonList(response.getStoreId())), shopName,
                            String.valueOf(handleType));
                }
            }

            @Override
            public void onPatrolClick() {
//                检查单   3   4      PatrolCheckOptionListInfoActivity
                if(3 == handleType || 4 == handleType){
                    if(null != response ){
                        startActivity(PatrolCheckOptionListInfoActivity.getIntent(ReorganizeBusinessActivity.this,response.getStoreId(),"",response.getSourceId(),false));
                    }
                }
            }
        });

        electronicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Null until reformDetailSuccess; both title-bar clicks depend on it.
     */
    private ReformDetailContentBean response;

    @Override
    public void reformDetailSuccess(ReformDetailContentBean response) {
        PatrolDialogUtils.hiddenDialogProgress();
        this.response = response;
        // From here on, handleType and reorganizeState reflect the server record rather than the
        // intent extras.
        handleType = response.getReformSource();
        reorganizeState = Integer.valueOf(response.getReformState());
        // Replaces the contents of the shared static store-id list so it holds only this record's
        // store.
        ReorganizeControlUtil.getStoreIds().clear();
        ReorganizeControlUtil.getStoreIds().add(response.getStoreId());
        // Set before the items are added, so the adapter has the state when it binds them.
        mAdapter.setReorganizeState(reorganizeState);
        if(reorganizeState == ReorganizeControlUtil.STATEPUBLISHAGAIN)
        {
            response.setCheck(true);
        }
        // On the fresh adapter this makes index 0 the content bean and index 1 the bottom info
        // bean. storePosition must point at index 0 for the cast in onEventMainThread.
        mAdapter.getList().add(response);
        ReformDetailBottomInfoBean infoBean = new ReformDetailBottomInfoBean();
        infoBean.setReformStartTime(response.getReformStartTime());
        infoBean.setReformEndTime(response.getReformEndTime());
        infoBean.setExamineUserName(response.getExamineUserName());
        mAdapter.getList().add(infoBean);
        mAdapter.notifyDataSetChanged();
        // controlView reads the type and state, so both setters must come first.
        buttonView.setHandleType(handleType);
        buttonView.setReorganizeState(reorganizeState);
        buttonView.controlView();
    }

    @Override
    public void reformDetailFail(String msg) {
        PatrolDialogUtils.hiddenDialogProgress();
        BaseToastV.getInstance(this).showToastShort(msg);
    }

    @Override
    public void requestInspectOptionDetailInfSuccess(ResExamineInspect obj) {
        PatrolDialogUtils.hiddenDialogProgress();
        PatrolInspectInterfaceImpl inspectInterface = new PatrolInspectInterfaceImpl();
        // Opens the photo screen with the store id held by OptionUtils and the fetched option
        // content.
        inspectInterface.gotoPatrolSelfOptionPhotoActivity(this, OptionUtils.getInstance().getStoreId(), obj.getContent(), 0, 1);
    }

    @Override
    public void onCommitSuccess(ReformDto obj) {
        PatrolDialogUtils.hiddenDialogProgress();
        BaseToastV.getInstance(ReorganizeBusinessActivity.this).showToastShort(obj.getMessage());
        // Passes the current state along so listeners of SelfExamineImgEvent know which kind of
        // record was committed.
        EventControler.getDefault().post(new SelfExamineImgEvent(true,reorganizeState));
        finish();
    }

    @Override
    public void toCommit() {
        PatrolDialogUtils.hiddenDialogProgress();
        // The commit payload is whatever the presenter's commit param has gathered from earlier
        // photo results.
        mPresenter.requestCommit();
    }
    /**
     * 整改成功
     */
    public void onEventMainThread(ReFormSuccessEvent event) {
        if (llHintView == null) {
            return;
        }
        if("1".equals(event.getBackSuccessStatus()))
        {
            // llHintView is assigned only in onCameraClick; without a camera click here the event
            // belongs to another screen and is ignored above.
            llHintView.setVisibility(View.VISIBLE);
        }else if("2".equals(event.getBackSuccessStatus()))
        {
            llHintView.setVisibility(View.GONE);
            // The cast holds only when storePosition names the content bean, index 0, not the
            // bottom info bean.
            ReformDetailContentBean reformDetailContentBean = (ReformDetailContentBean) mAdapter.getItem(storePosition);
            // An out-of-range checkPosition returns after the hint view is hidden, so nothing is
            // written or recorded.
            if(reformDetailContentBean.getOptionList() == null || reformDetailContentBean.getOptionList().size() <= checkPosition){
                return;
            }
            ReformDetailOptionListBean optionListBean = reformDetailContentBean.getOptionList().get(checkPosition);
            optionListBean.setReformPics(event.getImagePaths());
            mAdapter.notifyDataSetChanged();
            // Set on every result, so the id is present whichever option is photographed first.
            mPresenter.getCommitParam().setId(mId);
            ReorganizeBusinessCommitOptionBean optionBean = new ReorganizeBusinessCommitOptionBean();
            optionBean.setReformOptinId(optionListBean.getReformOptionId());
            optionBean.setReformPics(optionListBean.getReformPics());
            mPresenter.getCommitParam().getReformOptionList().add(optionBean);
            // Commit is enabled only when every option has non-empty ReformPics. For example, with
            // three options and pictures on two, the loop stops at the empty one and the button
            // stays disabled.
            boolean isEnble = true;
            for(int i=0;i<reformDetailContentBean.getOptionList().size();i++)
            {
                ReformDetailOptionListBean optionListBean1 = reformDetailContentBean.getOptionList().get(i);
                if(TextUtils.isEmpty(optionListBean1.getReformPics()))
                {
                    isEnble = false;
                    break;
                }
            }
            buttonView.setCommitEnable(isEnble);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events reaching a destroyed activity; the DAO cleanup runs after it
        // on every destroy, whether or not a commit happened.
        EventControler.getDefault().unregister(this);
        OptionCheckDao.getInstantion(this).delAbnormalReformData(this);
    }

    /**
     * Written by onCameraClick and read by onEventMainThread to find the adapter item.
     */
    private int storePosition; // 店铺位置
    /**
     * Index into that item's option list; it is checked against the list size before use.
     */
    private int checkPosition; // 检查项位置
    /**
     * Null until the first camera click, which makes onEventMainThread ignore events.
     */
    private LinearLayout llHintView;
    @Override
    public void onCameraClick(String inspectOptionId,LinearLayout llExamineTop,int storePosition,int checkPosition) {
        // Stored before the request so the later photo result can be matched to this option.
        llHintView = llExamineTop;
        this.storePosition = storePosition;
        this.checkPosition = checkPosition;
        PatrolDialogUtils.showDialogProgress(this, "正在处理");
        mPresenter.requestInspectOptionDetailInfo(inspectOptionId);
    }
}
