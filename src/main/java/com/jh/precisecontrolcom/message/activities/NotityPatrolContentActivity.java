/*
 * Lists the current user's stored patrol messages, read through PreciseMesPatrolOperate and shown
 * with AbnormalNotityContentAdapter in the list that PreciseNoticeListActivity builds. A tap
 * parses the message's sub type and, when it is a positive number, opens the patrol screen for
 * that sub type and store. The list reloads on each OnPreciseRefreshEvent.
 */
package com.jh.precisecontrolcom.message.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.jh.precisecontrolcom.message.adapters.AbnormalNotityContentAdapter;
import com.jh.precisecontrolcom.message.database.PreciseMesPatrolOperate;
import com.jh.precisecontrolcom.message.message.MessageDTO;
import com.jh.precisecontrolcom.message.modle.OnPreciseRefreshEvent;
import com.jh.precisecontrolcom.message.utils.PreciseStartViewUtil;

import java.util.List;

/**
 * 巡查通知: the stored patrol messages; a tap opens the patrol screen of the message's sub type.
 */
public class NotityPatrolContentActivity extends PreciseNoticeListActivity<MessageDTO>
        implements AbnormalNotityContentAdapter.OnItemClickListener {

    public static void toStartAcitvity(Context context, boolean fromNotify) {
        Intent intent = new Intent(context, NotityPatrolContentActivity.class);
        // The "messageNotify" flag makes the base onCreate clear this kind's unread count in the
        // message centre.
        if (fromNotify) {
            intent.putExtra("flag", "messageNotify");
        }
        // A context that is not an activity, such as a service or receiver, has no task to start
        // into, so Android requires FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected String getNoticeTitle() {
        return "\u5de1\u67e5\u901a\u77e5";
    }

    @Override
    protected String getMessageId() {
        return "msg_pricese_patrol_id";
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(List<MessageDTO> datas) {
        AbnormalNotityContentAdapter adapter = new AbnormalNotityContentAdapter(this, datas);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected void loadData() {
        showRows(PreciseMesPatrolOperate.getInstance(this).getMsgAllDTO());
    }

    public void onEventMainThread(OnPreciseRefreshEvent event) {
        loadData();
    }

    @Override
    public void onItemClick(MessageDTO dto) {
        // The value stays -1 when the sub type is null or not a number, e.g. "abc", so such rows
        // do nothing on tap; "3" opens the patrol screen for sub type 3.
        int subType = -1;
        try {
            subType = Integer.parseInt(dto.getSubType());
        } catch (Exception e) {
        }
        if (subType > 0) {
            PreciseStartViewUtil.StartPatrolActivity(this, subType, dto.getStoreId(), false);
        }
    }
}
