/*
 * Lists the current user's stored device-online pushes from OnlinePushDeviceOperate with
 * AbnormalNotityContentAdapter, reloading on each OnPreciseRefreshEvent. Tapping a row that has a
 * URL opens it in the web view started through JHWebReflection, titled with the message title;
 * rows without a URL ignore taps.
 */
package com.jh.precisecontrolcom.message.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.jh.precisecontrolcom.message.adapters.AbnormalNotityContentAdapter;
import com.jh.precisecontrolcom.message.database.OnlinePushDeviceOperate;
import com.jh.precisecontrolcom.message.message.MessageDTO;
import com.jh.precisecontrolcom.message.modle.OnPreciseRefreshEvent;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;

import java.util.List;

/**
 * 上线通知: the stored "device online" pushes; a tap opens the message's page.
 */
public class OnlinePushDeviceActivity extends PreciseNoticeListActivity<MessageDTO>
        implements AbnormalNotityContentAdapter.OnItemClickListener {

    /**
     * No "messageNotify" flag is set, so an intent built here does not make onCreate clear the
     * unread count.
     */
    public static void toStartActivity(Context context) {
        Intent intent = new Intent(context, OnlinePushDeviceActivity.class);
        // Outside an activity the new-task flag is needed for startActivity to succeed.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected String getNoticeTitle() {
        return "\u4e0a\u7ebf\u901a\u77e5";
    }

    @Override
    protected String getMessageId() {
        return "msg_online_push_device_id";
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(List<MessageDTO> datas) {
        AbnormalNotityContentAdapter adapter = new AbnormalNotityContentAdapter(this, datas);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected void loadData() {
        // The table is read on the main thread, since both onCreate and onEventMainThread call
        // this. An empty or failed read yields an empty list, which showRows turns into the
        // placeholder.
        showRows(OnlinePushDeviceOperate.getInstance(this).getMsgAllDTO());
    }

    public void onEventMainThread(OnPreciseRefreshEvent event) {
        loadData();
    }

    @Override
    public void onItemClick(MessageDTO dto) {
        if (!TextUtils.isEmpty(dto.getUrl())) {
            JHWebViewData data = new JHWebViewData();
            data.setTitle(dto.getTitle());
            data.setUrl(dto.getUrl());
            JHWebReflection.startJHWebview(this, data);
        }
    }
}
