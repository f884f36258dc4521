/*
 * Government-side counterpart of the business task-engine list. NotityTaskEngineGPresenter loads
 * the stored messages and reports through INotiyTaskEngineView, whose two methods are met by the
 * base class's refreshData and setNetState with TaskEngineDTO. Tapping a row with a non-empty URL
 * passes it to goToExamp, and OnTaskEngineRefreshEvent triggers a reload.
 */
package com.jh.precisecontrolcom.message.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.jh.precisecontrolcom.message.adapters.TaskEngineAdapter;
import com.jh.precisecontrolcom.message.interfaces.INotiyTaskEngineView;
import com.jh.precisecontrolcom.message.message.TaskEngineDTO;
import com.jh.precisecontrolcom.message.modle.OnTaskEngineRefreshEvent;
import com.jh.precisecontrolcom.message.presenter.NotityTaskEngineGPresenter;

import java.util.List;

/**
 * 任务引擎通知 (监管端): the stored task-engine messages; a tap opens the task's page.
 */
public class NotityTaskEntineToGActivity extends PreciseNoticeListActivity<TaskEngineDTO>
        implements INotiyTaskEngineView, TaskEngineAdapter.OnItemClickListener {
    /**
     * Made on the first loadData, which onCreate runs, so it exists by the time a row is tapped.
     */
    private NotityTaskEngineGPresenter mPresenter;

    public static void toStartAcitvity(Context context) {
        Intent intent = new Intent(context, NotityTaskEntineToGActivity.class);
        // Starting from a non-activity context needs the new-task flag, or startActivity fails.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected String getNoticeTitle() {
        return "\u4efb\u52a1\u5f15\u64ce\u901a\u77e5";
    }

    @Override
    protected String getMessageId() {
        // This is the message-centre id whose unread count the base class clears on a notification
        // launch.
        return "msg_taskengine_tog_id";
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(List<TaskEngineDTO> datas) {
        return new TaskEngineAdapter(this, datas, this);
    }

    @Override
    protected void loadData() {
        // One presenter serves all reloads triggered by refresh events.
        if (mPresenter == null) {
            mPresenter = new NotityTaskEngineGPresenter(this, this);
        }
        mPresenter.getDataBaseData();
    }

    public void onEventMainThread(OnTaskEngineRefreshEvent event) {
        loadData();
    }

    @Override
    public void onItemClick(TaskEngineDTO taskEngineDTO) {
        if (!TextUtils.isEmpty(taskEngineDTO.getUrl())) {
            String url = taskEngineDTO.getUrl();
            // Appends "?" when the URL has no query and "&" when it has one, e.g. "p?id=2" becomes
            // "p?id=2&".
            mPresenter.goToExamp(this, url + (url.contains("?") ? "&" : "?"));
        }
    }
}
