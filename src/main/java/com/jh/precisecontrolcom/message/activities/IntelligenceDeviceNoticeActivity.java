/*
 * Fills the shared notice list with the device messages, read synchronously from
 * IntelligenceDeviceOperate on each loadData. An OnPreciseRefreshEvent triggers a reload. Unlike
 * the rectification and self-inspection lists, no click listener is set on this adapter.
 */
package com.jh.precisecontrolcom.message.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.jh.precisecontrolcom.message.adapters.AbnormalNotityContentAdapter;
import com.jh.precisecontrolcom.message.database.IntelligenceDeviceOperate;
import com.jh.precisecontrolcom.message.message.MessageDTO;
import com.jh.precisecontrolcom.message.modle.OnPreciseRefreshEvent;

import java.util.List;

/**
 * 智能设备通知: the stored intelligent-device warnings.
 */
public class IntelligenceDeviceNoticeActivity extends PreciseNoticeListActivity<MessageDTO> {

    public static void toStartActivity(Context context) {
        Intent intent = new Intent(context, IntelligenceDeviceNoticeActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected String getNoticeTitle() {
        return "\u667a\u80fd\u8bbe\u5907\u901a\u77e5";
    }

    @Override
    protected String getMessageId() {
        return "msg_intelligence_deivce_id";
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(List<MessageDTO> datas) {
        // No click listener is attached here, so onItemClick callbacks are never routed to this
        // screen.
        return new AbnormalNotityContentAdapter(this, datas);
    }

    @Override
    protected void loadData() {
        // Reads all stored messages on the calling thread and passes them straight to showRows,
        // without a presenter.
        showRows(IntelligenceDeviceOperate.getInstance(this).getMsgAllDTO());
    }

    /**
     * This event type is shared with the rectification and self-inspection lists.
     */
    public void onEventMainThread(OnPreciseRefreshEvent event) {
        loadData();
    }
}
