/*
 * Loads cached notices for a list view and opens a notice's detail screen. getDataBaseData reads
 * every stored MessageDTO from WidelyUserMesOperate and either hands them to the view or marks the
 * view empty. goToExamp checks the network first and shows a toast instead of navigating when it
 * is down.
 */
package com.jh.supervisecom.message.presenter;

import android.content.Context;
import android.os.Handler;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AddressConfig;
import com.jh.net.NetworkUtils;
import com.jh.supervisecom.activity.LetterDetailActivity;
import com.jh.supervisecom.message.datebase.WidelyUserMesOperate;
import com.jh.supervisecom.message.message.MessageDTO;

import java.util.List;

public class NotityOrganPresenter {
    private INotiyOrganView mNotityView;
    private Context mContext;
    private List<MessageDTO> list;
    private WidelyUserMesOperate mPreciseMesOperate;

   private final String ExamURL =AddressConfig.getInstance().getAddress("WidelyOrganizationWebAddress")+ "ui/changeSetting/changeSetting.html?";

    public NotityOrganPresenter(Context context, INotiyOrganView notityView) {
        this.mContext = context;
        this.mNotityView = notityView;
        mPreciseMesOperate = WidelyUserMesOperate.getInstance(mContext);
        Handler handler = new Handler();
        handler.sendEmptyMessage(1);
    }

    /**
     * 获取数据库缓存数据
     */
    public void getDataBaseData() {
        // The list is kept in the field after every call, replacing the previous result.
        list = mPreciseMesOperate.getMsgAllDTO();
        // A null or empty result sets the first setNetState flag to true and skips refreshData, so
        // the view keeps whatever it showed before.
        if ((list != null) && (list.size() > 0)) {
            mNotityView.setNetState(false, false);
            mNotityView.refreshData(list);
        } else {
            mNotityView.setNetState(true, false);
        }
    }

    /**
     * ExId and from are passed to LetterDetailActivity, with an empty string as the last argument.
     */
    public void goToExamp(Context context, String ExId, String from) {
        if (NetworkUtils.isNetworkAvaliable(context)) {
            LetterDetailActivity.startActivity(context, ExId, from, "");
        } else {
            BaseToastV.getInstance(context).showToastLong("网络异常");
        }
    }
}
