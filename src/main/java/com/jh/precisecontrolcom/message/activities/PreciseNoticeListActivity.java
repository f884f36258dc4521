/*
 * Base screen for the message lists. onCreate inflates the shared layout, sets the title from
 * getNoticeTitle, wires the back widget to finish, binds the subclass adapter to the shared mDatas
 * list and then calls loadData. Subclasses fill the list through refreshData, setNetState or
 * showRows, which refill the rows in place and switch between the list and the PbStateView
 * placeholder. onCreate also clears the kind's unread count when launched from a notification,
 * cancels shown notifications and registers with EventControler until onDestroy.
 */
package com.jh.precisecontrolcom.message.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.messagecentercomponentinterface.interfaces.IMessageCenterInterface;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenterConstants;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.ui.JHTopTitle;
import com.jh.ui.interfaces.IWidget;
import com.pelmedor.commonlib.IMessageNotify;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of one kind of pushed message, read from its table. Opened from a notification (extra
 * flag "messageNotify") it clears the kind's unread count in the message centre; the shown
 * notifications are removed. Subclasses reload on their refresh event.
 */
public abstract class PreciseNoticeListActivity<T> extends JHFragmentActivity {
    protected JHTopTitle jhTopTitle;
    protected RecyclerView rvNotityContent;
    protected PbStateView placeHoder;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced; assigning a new list would leave the adapter showing the old rows.
     */
    protected final List<T> mDatas = new ArrayList<T>();
    protected RecyclerView.Adapter<?> mAdapter;

    /** The title shown. */
    protected abstract String getNoticeTitle();

    /** The message-centre id of the kind, whose unread count is cleared. */
    protected abstract String getMessageId();

    /**
     * Called once from onCreate with mDatas; the returned adapter must read from that list for
     * refreshData to show anything.
     */
    protected abstract RecyclerView.Adapter<?> createAdapter(List<T> datas);

    /** Reads the table and hands the rows to refreshData / setNetState. */
    protected abstract void loadData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.precise_activity_notice_list);
        jhTopTitle = (JHTopTitle) findViewById(R.id.topzone);
        rvNotityContent = (RecyclerView) findViewById(R.id.rv_notity_content);
        placeHoder = (PbStateView) findViewById(R.id.stateview);
        jhTopTitle.setText(0, getNoticeTitle());
        IWidget back = jhTopTitle.getWidget(1);
        back.setVisible(View.VISIBLE);
        back.setOnJHClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        back.setOnDefaultClickListener(View.VISIBLE);
        jhTopTitle.getWidget(-1).setVisible(View.GONE);
        // The adapter must exist before loadData runs, because refreshData calls
        // notifyDataSetChanged on it.
        mAdapter = createAdapter(mDatas);
        rvNotityContent.setLayoutManager(new LinearLayoutManager(this));
        rvNotityContent.setAdapter(mAdapter);
        loadData();
        // Only an intent carrying the flag "messageNotify", in any letter case, clears the unread
        // count for getMessageId(); ordinary launches leave it as it is.
        String from = getIntent().getStringExtra("flag");
        if (from != null && from.equalsIgnoreCase("messageNotify")) {
            IMessageCenterInterface imi = (IMessageCenterInterface) ImplerControl.getInstance()
                    .getImpl(MessageCenterConstants.ComponentName, "IMessageCenterInterface", null);
            if (imi != null) {
                imi.ClearUnReadNum(this, getMessageId());
            }
        }
        // Both component lookups through ImplerControl may return null, so each use is guarded.
        IMessageNotify notify = (IMessageNotify) ImplerControl.getInstance().getImpl("MessageRemind", "IMessageNotify", null);
        if (notify != null) {
            notify.cancelNotify();
        }
        // Registered last, so no refresh event reaches the subclass before the views and adapter
        // are set.
        EventControler.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
    }

    /**
     * A null list empties the rows without failing.
     */
    public void refreshData(List<T> list) {
        mDatas.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * isFail hides the list and shows the placeholder, in its no-network form when isNet is set;
     * isFail false shows the list again and hides the placeholder.
     */
    public void setNetState(boolean isFail, boolean isNet) {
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

    /** Shows the rows of a table read directly (no presenter). */
    protected void showRows(List<T> list) {
        // A non-empty list shows the rows; a null or empty list clears them and shows the
        // placeholder with isNet false.
        if (list != null && !list.isEmpty()) {
            setNetState(false, false);
            refreshData(list);
        } else {
            refreshData(null);
            setNetState(true, false);
        }
    }
}
