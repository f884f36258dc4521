/*
 * Fills the shared notice list with rectification messages, read from PreciseAbnoramlOperate on
 * each loadData, and reloads on OnPreciseRefreshEvent. The adapter reports taps back here.
 * onItemClick routes by the ids the message carries: a task id opens ReorganizeBusinessActivity
 * for that sheet, and otherwise a store id opens that store's rectification history.
 */
package com.jh.precisecontrolcom.message.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.jh.precisecontrolcom.message.adapters.AbnormalNotityContentAdapter;
import com.jh.precisecontrolcom.message.database.PreciseAbnoramlOperate;
import com.jh.precisecontrolcom.message.message.MessageDTO;
import com.jh.precisecontrolcom.message.modle.OnPreciseRefreshEvent;
import com.jh.precisecontrolcom.selfexamination.activitys.StoresRectifyHistoryActivity;
import com.jh.precisecontrolcom.selfexamination.reorganize.business.ReorganizeBusinessActivity;

import java.util.List;

/**
 * 整改通知: the stored rectification (abnormal) messages to a store; a tap opens the sheet it names
 * (the store's side, to submit its rectification) or the store's rectification history.
 */
public class NotityAbnormalContentActivity extends PreciseNoticeListActivity<MessageDTO>
        implements AbnormalNotityContentAdapter.OnItemClickListener {

    public static void toStartAcitvity(Context context) {
        Intent intent = new Intent(context, NotityAbnormalContentActivity.class);
        // A context that is not an Activity needs the new-task flag to start this screen.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected String getNoticeTitle() {
        return "\u6574\u6539\u901a\u77e5";
    }

    @Override
    protected String getMessageId() {
        return "msg_pricese_abnormal_id";
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(List<MessageDTO> datas) {
        AbnormalNotityContentAdapter adapter = new AbnormalNotityContentAdapter(this, datas);
        // Without this listener, the adapter has no way to reach onItemClick.
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected void loadData() {
        // Each reload reads the full stored list again and replaces what is shown.
        showRows(PreciseAbnoramlOperate.getInstance(this).getMsgAllDTO());
    }

    public void onEventMainThread(OnPreciseRefreshEvent event) {
        loadData();
    }

    /** A notice naming a sheet (taskId) opens the store's side of it; else the store's sheets. */
    @Override
    public void onItemClick(MessageDTO dto) {
        // A task id wins even when a store id is also present. A message with neither id does
        // nothing when tapped.
        if (!TextUtils.isEmpty(dto.getTaskId())) {
            // The message title is passed on, and the remaining arguments are the same fixed
            // values for every notice.
            startActivity(ReorganizeBusinessActivity.getIntent(this, dto.getTaskId(), dto.getTitle(), 0, 1, ""));
        } else if (!TextUtils.isEmpty(dto.getStoreId())) {
            // The company name goes along with the store id for the history screen to display.
            StoresRectifyHistoryActivity.startActivity(this, dto.getStoreId(), dto.getCompanyName());
        }
    }
}
