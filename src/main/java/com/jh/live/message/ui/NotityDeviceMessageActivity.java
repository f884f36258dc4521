/*
 * Screen that lists device messages read from a local database and opens a message's URL in a web
 * view when a row is tapped. onCreate finds the views, builds the adapter over an empty list,
 * loads the database, then registers with EventControler; a refresh event with flag 2 reloads and
 * scrolls to the end. getDataBaseData either fills the shared list and shows the RecyclerView, or
 * shows the placeholder when there are no rows. When started through toStartAcitvity, the
 * "messageNotify" extra also clears the device message unread count in the message center
 * component.
 */
package com.jh.live.message.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.live.message.database.DeviceMessageOperate;
import com.jh.live.message.model.DeviceMessageDTO;
import com.jh.live.message.model.OnDeviceMessageRefreshEvent;
import com.jh.messagecentercomponentinterface.interfaces.IMessageCenterInterface;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenterConstants;
import com.jh.publicintelligentsupersion.utils.RecycleViewDivider;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.publicintelligentsupersion.views.TitleBar;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备消息通知列表页面
 */

public class NotityDeviceMessageActivity extends JHFragmentActivity implements DeviceMessageAdapter.OnItemClickListener {

    private RecyclerView rvNotityContent;
    private TitleBar titleBar;
    private DeviceMessageAdapter mNotityContentAdapter;
    private List<DeviceMessageDTO> mDatas;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Built during construction with the activity as context; getDataBaseData reads all messages
     * through it.
     */
    DeviceMessageOperate mPreciseMesOperate = DeviceMessageOperate.getInstance(this);
    /**
     * Holds the result of the most recent database read.
     */
    List<DeviceMessageDTO> list = null;
    private PbStateView placeHoder;

    /**
     * NEW_TASK allows starting from a non-Activity context, and SINGLE_TOP reuses an instance
     * already on top of the task; the flag extra marks the entry that clears the unread count.
     */
    public static void toStartAcitvity(Context context){
        Intent in = new Intent(context, NotityDeviceMessageActivity.class);
        in.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        in.putExtra("flag","messageNotify");
        context.startActivity(in);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_message_notity);
        titleBar = (TitleBar) findViewById(R.id.title_bar_view);
        rvNotityContent = (RecyclerView) findViewById(R.id.rv_notity_content);
        placeHoder = (PbStateView) findViewById(R.id.stateview);
        // The adapter and mDatas must exist before initData, because getDataBaseData calls
        // refreshData, which fills mDatas and notifies the adapter.
        initAdapter();
        initListener();
        initData();
        // Registered last so refresh events only arrive once the list and adapter are ready;
        // onDestroy undoes it.
        EventControler.getDefault().register(this);
    }
    private void initData(){
        titleBar.setTitle("通知内容");
        getDataBaseData();
        //从消息通知进入时清除设备消息未读数
        String flag = getIntent().getStringExtra("flag");
        // A missing extra gives null, so the null check must come before the case-insensitive
        // compare.
        if(flag!=null && flag.equalsIgnoreCase("messageNotify")){
            // The message center is looked up at run time; if no implementation is found, the
            // unread count is left alone.
            IMessageCenterInterface inter = (IMessageCenterInterface) ImplerControl.getInstance().getImpl(MessageCenterConstants.ComponentName, "IMessageCenterInterface", null);
            if (inter != null) {
                inter.ClearUnReadNum(NotityDeviceMessageActivity.this,"msg_device_intelligence_id");
            }
        }
    }

    private void initAdapter() {
        mDatas = new ArrayList<>();
        rvNotityContent.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.color_EEEEEE)));
        // The activity passes itself as the click listener, so taps end in onItemClick below.
        mNotityContentAdapter = new DeviceMessageAdapter(this, mDatas, this);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setStackFromEnd(true);//列表从底部开始显示
        rvNotityContent.setLayoutManager(linearLayoutManager);
        rvNotityContent.setAdapter(mNotityContentAdapter);
    }

    private void initListener() {
        titleBar.setOnViewClick(new TitleBar.OnViewClickListener() {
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
    }

    /**
     * 刷新数据库的消息内容列表
     * @param list
     */
    public void refreshData(List<DeviceMessageDTO> list) {
        // A null or empty list changes nothing, so rows already shown stay on screen.
        if (list != null && list.size() > 0) {
            // Contents are replaced in place because the adapter holds this same list object; a
            // new list would not reach it.
            if(mDatas != null) {mDatas.removeAll(mDatas);}
            mDatas.addAll(list);
            mNotityContentAdapter.notifyDataSetChanged();
        }
    }
    /**
     * isShowState true hides the list and shows the placeholder, and isNet picks its no-network
     * state; false shows the list and hides the placeholder.
     */
    public void setNetState(boolean isShowState, boolean isNet) {
        if (isShowState) {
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
    public void onItemClick(DeviceMessageDTO deviceMessage) {
        //跳转到指定的URL页面
        JHWebViewData jHWebViewData = new JHWebViewData();
        // The clicked message's URL is passed as it is, with no check for null or empty.
        jHWebViewData.setUrl(deviceMessage.getUrl());
        IStartJHWebViewActivity jhWebViewActivity = (IStartJHWebViewActivity) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null);
        // If the web view component is not found, the tap has no effect.
        if (null != jhWebViewActivity) {
            jhWebViewActivity.startJHWebViewActivity(NotityDeviceMessageActivity.this, jHWebViewData, false);
        }
    }

    /**
     * 设备消息刷新事件，flag为2时重新加载并滚动到最后一条
     * @param event
     */
    public void onEventMainThread(OnDeviceMessageRefreshEvent event) {
        // Events with any other flag value are ignored.
        if (event.flag == 2) {
            getDataBaseData();
            // Scrolls to the last adapter position, matching the bottom-anchored layout set in
            // initAdapter.
            rvNotityContent.smoothScrollToPosition(mNotityContentAdapter.getItemCount()-1);
        }
    }
    public void getDataBaseData(){
        // Example: three stored rows show the list and replace mDatas with those three; zero rows
        // or null show the placeholder instead.
        list = mPreciseMesOperate.getMsgAllDTO();
        if(list!=null && list.size()>0){
            setNetState(false, false);
            refreshData(list);
        }else{
            setNetState(true, false);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the destroyed activity stops receiving
        // refresh events.
        EventControler.getDefault().unregister(this);
    }
}
