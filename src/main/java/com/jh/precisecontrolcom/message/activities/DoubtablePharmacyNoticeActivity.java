/*
 * Fills the shared notice list with the stored pharmacy warnings. loadData creates a
 * DoubtablePharmacyPresenter once and asks it for the database rows, and an
 * OnDoubtableRefreshEvent reloads them. The adapter receives this activity both as its context and
 * as its click listener. A tap with a url opens that url in the web view, titled the same as the
 * list.
 */
package com.jh.precisecontrolcom.message.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.jh.precisecontrolcom.message.adapters.DoubtablePharmacyNoticeAdapter;
import com.jh.precisecontrolcom.message.message.PharmacyMessageDTO;
import com.jh.precisecontrolcom.message.modle.OnDoubtableRefreshEvent;
import com.jh.precisecontrolcom.message.presenter.DoubtablePharmacyPresenter;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;

import java.util.List;

/**
 * 疫情通知: the stored key-drug (doubtable pharmacy) warnings; a tap opens the warning's page.
 */
public class DoubtablePharmacyNoticeActivity extends PreciseNoticeListActivity<PharmacyMessageDTO>
        implements DoubtablePharmacyPresenter.DoubtablePharmacyView, DoubtablePharmacyNoticeAdapter.OnItemClickListener {
    /**
     * Created on the first loadData and reused by later reloads.
     */
    private DoubtablePharmacyPresenter mPresenter;

    public static void toStartActivity(Context context) {
        Intent intent = new Intent(context, DoubtablePharmacyNoticeActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected String getNoticeTitle() {
        // This title is also used as the web page title in onItemClick.
        return "\u7591\u60c5\u901a\u77e5";
    }

    @Override
    protected String getMessageId() {
        return "msg_doubtable_pharmacy_id";
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(List<PharmacyMessageDTO> datas) {
        // This activity is passed twice, as the context and as the listener that receives the
        // row's url.
        return new DoubtablePharmacyNoticeAdapter(datas, this, this);
    }

    @Override
    protected void loadData() {
        if (mPresenter == null) {
            mPresenter = new DoubtablePharmacyPresenter(this, this);
        }
        mPresenter.getDataBaseData();
    }

    /**
     * Any refresh event of this type reloads all rows from the database.
     */
    public void onEventMainThread(OnDoubtableRefreshEvent event) {
        loadData();
    }

    @Override
    public void onItemClick(String url) {
        // A row without a url is ignored.
        if (!TextUtils.isEmpty(url)) {
            JHWebViewData data = new JHWebViewData();
            data.setTitle(getNoticeTitle());
            data.setUrl(url);
            JHWebReflection.startJHWebview(this, data);
        }
    }
}
