/*
 * Screen listing the supervise notification messages stored for the current user. onCreate wires
 * the views, builds the adapter over a list this class owns, has NotityOrganPresenter load rows
 * from the local database, and registers for OnUserRefreshEvent so each such event reloads them.
 * The presenter reports back through refreshData and setNetState, and a tapped row is passed to
 * the presenter's goToExamp. Opening the screen also clears the message center's unread count when
 * launched from a notification, and cancels the reminder notification.
 */
package com.jh.supervisecom.message.aitivities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.messagecentercomponentinterface.interfaces.IMessageCenterInterface;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenterConstants;
import com.jh.publicintelligentsupersion.utils.RecycleViewDivider;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.supervisecom.R;
import com.jh.supervisecom.message.adapters.NotifyUserContentAdapter;
import com.jh.supervisecom.message.message.MessageDTO;
import com.jh.supervisecom.message.modle.OnUserRefreshEvent;
import com.jh.supervisecom.message.presenter.INotiyOrganView;
import com.jh.supervisecom.message.presenter.NotityOrganPresenter;
import com.jh.ui.JHTopTitle;
import com.jh.ui.interfaces.IWidget;
import com.jh.util.LogUtil;
import com.pelmedor.commonlib.IMessageNotify;

import java.util.ArrayList;
import java.util.List;

public class NotifySuperviseContentActivity extends JHFragmentActivity implements INotiyOrganView, NotifyUserContentAdapter.OnItemClickListener {

    private JHTopTitle jhTopTitle;
    private RecyclerView rvNotityContent;
    private NotifyUserContentAdapter mNotityContentAdapter;
    /**
     * Backing list shared with the adapter; refreshData refills it in place rather than replacing
     * it, since the adapter keeps this same reference.
     */
    private List<MessageDTO> mDatas;
    private TextView titleBar;
    private PbStateView placeHoder;
    private NotityOrganPresenter mNotityPresenter;


    public static void toStartActivity(Context context) {
        Intent in = new Intent(context, NotifySuperviseContentActivity.class);
        context.startActivity(in);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_content_notity);
        jhTopTitle = (JHTopTitle) findViewById(R.id.topzone);
        rvNotityContent = (RecyclerView) findViewById(R.id.rv_notity_content);
        placeHoder = (PbStateView) findViewById(R.id.stateview);
        mNotityPresenter = new NotityOrganPresenter(this, this);

        // initAdapter runs before initData because initData starts the load, and refreshData uses
        // mDatas and the adapter without null checks.
        initAdapter();
        initListener();
        initData();
        // Registered after the list and presenter exist; onDestroy unregisters so no event reaches
        // this activity once it is destroyed.
        EventControler.getDefault().register(this);
    }

    /**
     * Any OnUserRefreshEvent triggers a full reload from the database; the event object itself is
     * not read.
     */
    public void onEventMainThread(OnUserRefreshEvent evnet){
        LogUtil.println("OnCommunicateRefreshEvent-----");
        if (mNotityContentAdapter != null && mNotityPresenter != null) {
            mNotityPresenter.getDataBaseData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
    }


    private void initData() {
        jhTopTitle.setText(0, getString(R.string.user_notity_content));

        IWidget iWidget = jhTopTitle.getWidget(1);
        iWidget.setVisible(View.VISIBLE);
        iWidget.setOnJHClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        iWidget.setOnDefaultClickListener(View.VISIBLE);

        // Widget -1 is hidden, so the title bar shows only the title and widget 1, which closes
        // the screen.
        IWidget iWidgetRight = jhTopTitle.getWidget(-1);
        iWidgetRight.setVisible(View.GONE);

        mNotityPresenter.getDataBaseData();

        // 点击通知后进此界面清除消息中心未读数
        String fromWhere = getIntent().getStringExtra(
                "flag");
        // Only a launch whose "flag" extra equals "messageNotify", ignoring case, clears the
        // unread count; a missing extra gives null and skips this.
        if (fromWhere != null
                && fromWhere
                .equalsIgnoreCase("messageNotify")) {
            IMessageCenterInterface messageCenter = (IMessageCenterInterface) ImplerControl
                    .getInstance().getImpl(
                            MessageCenterConstants.ComponentName,
                            "IMessageCenterInterface",
                            null);
            // A null result from ImplerControl leaves the unread count as it is.
            if (messageCenter != null) {
                messageCenter.ClearUnReadNum(this,
                        "msg_supervise_id");
            }
        }
        // Runs on every open regardless of the flag, cancelling the reminder notification when an
        // IMessageNotify implementation is found.
        IMessageNotify notify = (IMessageNotify) ImplerControl.getInstance()
                .getImpl(
                        "MessageRemind",
                        "IMessageNotify", null);
        if (null != notify) {
            notify.cancelNotify();
        }
    }

    private void initAdapter() {
        mDatas = new ArrayList<>();
        rvNotityContent.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.integral_direct_line)));
        mNotityContentAdapter = new NotifyUserContentAdapter(this, mDatas, this);
        rvNotityContent.setLayoutManager(new LinearLayoutManager(this));
        rvNotityContent.setAdapter(mNotityContentAdapter);
    }

    private void initListener() {

    }

    @Override
    public void refreshData(List<MessageDTO> list) {
        // A null or empty list leaves mDatas empty, and notifyDataSetChanged then shows no rows.
        mDatas.clear();
        if (list != null && list.size() > 0) {
            mDatas.addAll(list);
        }
        mNotityContentAdapter.notifyDataSetChanged();
    }

    /**
     * [无数据]或者[网络失败]页面展示
     *
     * @param isShowState 是否显示无数据或者失败
     * @param isNet       true：网络失败；false：暂无数据
     */
    @Override
    public void setNetState(boolean isShowState, boolean isNet) {
        // When shown, the placeholder replaces the list; isNet picks the no-network state over the
        // no-data call.
        if (isShowState) {
            rvNotityContent.setVisibility(View.GONE);
            placeHoder.setVisibility(View.VISIBLE);
            if(isNet){
                placeHoder.setNoNetWorkShow(true);
            }else {
                placeHoder.setNoDataShow(false);
            }
        } else {
            rvNotityContent.setVisibility(View.VISIBLE);
            placeHoder.setVisibility(View.GONE);
        }

    }

    @Override
    public void onItemClick(String storeId,String from) {
        mNotityPresenter.goToExamp(this,storeId,from);
    }
}
