/*
 * Fills the shared notice list with self-inspection messages through NotityPresenter, which reads
 * them from the database and reports back via INotiyView. An OnPreciseRefreshEvent triggers a
 * reload. A tap parses the message's sub type and always opens the matching screen through
 * PreciseStartViewUtil. For sub type 3 with a task id, it also asks the presenter for that
 * inspection option, whose name and status come back later as a short toast.
 */
package com.jh.precisecontrolcom.message.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.jh.app.util.BaseToastV;
import com.jh.precisecontrolcom.message.adapters.AbnormalNotityContentAdapter;
import com.jh.precisecontrolcom.message.database.PreciseMesOperate;
import com.jh.precisecontrolcom.message.interfaces.INotiyView;
import com.jh.precisecontrolcom.message.message.MessageDTO;
import com.jh.precisecontrolcom.message.modle.OnPreciseRefreshEvent;
import com.jh.precisecontrolcom.message.presenter.NotityPresenter;
import com.jh.precisecontrolcom.message.utils.PreciseStartViewUtil;
import com.jh.precisecontrolcom.patrol.model.res.ResExamineInspect;
import com.jh.precisecontrolinterface.model.OptionCheck;

import java.util.List;

/**
 * 自查通知: the stored self-inspection messages. A tap opens the screen of the message's sub type;
 * a message naming an inspection option task shows that option's current result first.
 */
public class NotityContentActivity extends PreciseNoticeListActivity<MessageDTO> implements INotiyView,
        AbnormalNotityContentAdapter.OnItemClickListener {
    /**
     * Created on the first loadData and also used by onItemClick for the option request.
     */
    private NotityPresenter mNotityPresenter;

    public static void toStartAcitvity(Context context) {
        // Plain launches do not mark themselves as coming from a notification.
        toStartAcitvity(context, false);
    }

    public static void toStartAcitvity(Context context, boolean fromNotify) {
        Intent intent = new Intent(context, NotityContentActivity.class);
        // Only notification launches carry the "flag" extra.
        if (fromNotify) {
            intent.putExtra("flag", "messageNotify");
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected String getNoticeTitle() {
        return "\u81ea\u67e5\u901a\u77e5";
    }

    @Override
    protected String getMessageId() {
        return "msg_pricese_self_id";
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(List<MessageDTO> datas) {
        AbnormalNotityContentAdapter adapter = new AbnormalNotityContentAdapter(this, datas);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected void loadData() {
        if (mNotityPresenter == null) {
            mNotityPresenter = new NotityPresenter(this, this);
        }
        // The presenter reads the rows and reports back through INotiyView.
        mNotityPresenter.getDataBaseData();
    }

    public void onEventMainThread(OnPreciseRefreshEvent event) {
        loadData();
    }

    @Override
    public void onItemClick(MessageDTO dto) {
        // The value stays -1 when the sub type is null or not a number: "3" gives 3 and "abc"
        // gives -1. That -1 is still passed to StartSelfActivity.
        int subType = -1;
        try {
            subType = Integer.parseInt(dto.getSubType());
        } catch (Exception e) {
        }
        // The option request runs alongside opening the screen, and its answer arrives later as a
        // toast.
        if (subType == 3 && !TextUtils.isEmpty(dto.getTaskId())) {
            mNotityPresenter.requestInspectOptionDetailInfo(dto.getTaskId());
        }
        // The screen is opened for every tap, whatever the outcome of the sub type parse.
        PreciseStartViewUtil.StartSelfActivity(this, subType, dto.getStoreId(), dto.getCompanyName(), dto.getTitle(),
                dto.getContent(), dto.getTaskId(), false);
    }

    @Override
    public void requestInspectOptionDetailInfSuccess(ResExamineInspect obj) {
        OptionCheck check = obj.getContent();
        // A reply without content ends silently, with no toast.
        if (check == null) {
            return;
        }
        // The status goes on its own line only when it is non-empty. Name A with status B shows A,
        // a line break, then B, while an empty status shows just A.
        String status = TextUtils.isEmpty(check.getStatusText()) ? "" : "\n" + check.getStatusText();
        BaseToastV.getInstance(this).showToastShort(check.getInspectOptionName() + status);
    }
}
