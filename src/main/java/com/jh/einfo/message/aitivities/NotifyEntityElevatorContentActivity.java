package com.jh.einfo.message.aitivities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jh.component.getImpl.ImplerControl;
import com.jh.einfo.R;
import com.jh.einfo.message.adapters.NotifyEntityContentAdapter;
import com.jh.einfo.message.modle.MessageDTO;
import com.jh.einfo.message.modle.OnEntityRefreshEvent;
import com.jh.einfo.message.presenter.INotifyEntityView;
import com.jh.einfo.message.presenter.NotifyElevatorPresenter;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.messagecentercomponentinterface.interfaces.IMessageCenterInterface;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenterConstants;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.ui.JHTopTitle;
import com.jh.ui.interfaces.IWidget;
import com.jh.util.LogUtil;
import com.pelmedor.commonlib.IMessageNotify;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists notification messages supplied by NotifyElevatorPresenter. It is the presenter's view and
 * the adapter's click handler.
 */
public class NotifyEntityElevatorContentActivity extends JHFragmentActivity implements INotifyEntityView, NotifyEntityContentAdapter.OnItemClickListener {

    private JHTopTitle jhTopTitle;
    private TextView titleBar;
    private RecyclerView rvNotityContent;
    private PbStateView placeHoder;
    private NotifyEntityContentAdapter mNotityContentAdapter;

    private List<MessageDTO> mDatas;


    private NotifyElevatorPresenter mNotityPresenter;


    /**
     * Starts without the "flag" extra, so on this path initData never clears the unread count.
     */
    public static void toStartActivity(Context context) {
        Intent in = new Intent(context, NotifyEntityElevatorContentActivity.class);
        context.startActivity(in);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entity_elevator_content_notity);
        jhTopTitle = findViewById(R.id.topzone);
        rvNotityContent = findViewById(R.id.rv_notity_content);
        placeHoder = findViewById(R.id.stateview);

        // The presenter must exist before initData asks it for data. initAdapter must also run
        // first, because refreshData uses mDatas and the adapter.
        mNotityPresenter = new NotifyElevatorPresenter(this, this);
        initAdapter();
        initListener();
        initData();
        // Registered last, once the adapter and presenter exist. onDestroy unregisters it.
        EventControler.getDefault().register(this);
    }

    /**
     * Called on the main thread for OnEntityRefreshEvent and reloads the list from the database.
     */
    public void onEventMainThread(OnEntityRefreshEvent evnet) {
        LogUtil.println("OnCommunicateRefreshEvent-----");
        if (mNotityContentAdapter == null || mNotityPresenter == null) {
            return;
        }
        mNotityPresenter.getDataBaseData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from keeping this destroyed activity.
        EventControler.getDefault().unregister(this);
    }

    private void initData() {
        jhTopTitle.setText(0, "通知内容");

        // Widget 1 is shown and closes the screen; widget -1 is hidden.
        IWidget iWidget = jhTopTitle.getWidget(1);
        iWidget.setVisible(View.VISIBLE);
        iWidget.setOnJHClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        iWidget.setOnDefaultClickListener(View.VISIBLE);
        IWidget leftRightIwidgets = jhTopTitle.getWidget(-1);
        leftRightIwidgets.setVisible(View.GONE);

        mNotityPresenter.getDataBaseData();

        // 从推送消息进入时清除消息中心的未读数
        String from = getIntent().getStringExtra("flag");
        // Matches "messageNotify" case-insensitively. from is checked first because the extra may
        // be missing.
        if (from != null && from.equalsIgnoreCase("messageNotify")) {
            // The lookup may return null when the component is absent; that case is skipped.
            IMessageCenterInterface imi = (IMessageCenterInterface) ImplerControl.getInstance().getImpl(MessageCenterConstants.ComponentName, "IMessageCenterInterface", null);
            if (imi != null) {
                imi.ClearUnReadNum(this, "msg_elevator_id");//清除电梯监护未读条数
            }
        }

        //将通知中心的通知隐藏
        IMessageNotify ci = (IMessageNotify) ImplerControl.getInstance().getImpl("MessageRemind", "IMessageNotify" , null);
        if(ci!=null){
            ci.cancelNotify();
        }
    }

    private void initAdapter() {
        mDatas = new ArrayList<>();
        mNotityContentAdapter = new NotifyEntityContentAdapter(this, mDatas, this);
        rvNotityContent.setLayoutManager(new LinearLayoutManager(this));
        rvNotityContent.setAdapter(mNotityContentAdapter);
    }

    private void initListener() {
    }


    @Override
    public void refreshData(List<MessageDTO> list) {

        // Clear and addAll keep the same list instance the adapter holds. Null or empty input
        // leaves the list empty.
        mDatas.clear();
        if (list != null && list.size() > 0) {
            mDatas.addAll(list);
        }
        mNotityContentAdapter.notifyDataSetChanged();

    }

    @Override
    public void setNetState(boolean isFail, boolean isNet) {
        // isFail hides the list and shows the placeholder, and isNet picks the no-network state.
        // Success shows the list again.
        if (isFail) {
            rvNotityContent.setVisibility(View.GONE);
            placeHoder.setVisibility(View.VISIBLE);
            if (isNet) {
                placeHoder.setNoNetWorkShow(true);
            } else {
                placeHoder.setNoDataShow(false);
            }
        } else {
            rvNotityContent.setVisibility(View.VISIBLE);
            placeHoder.setVisibility(View.GONE);
        }

    }


    @Override
    public void onItemClick(String secondType, String TaskId) {

        // Passes the clicked row's sub type and task id to the presenter.
        mNotityPresenter.goToExamp(secondType, TaskId);

    }
}
