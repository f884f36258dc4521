package com.jh.live.personals;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.models.LiveOperateModel;
import com.jh.live.personals.callbacks.ILiveOperateCallback;
import com.jh.live.personals.callbacks.ILivePraiseCallback;
import com.jh.live.tasks.dtos.results.ResulLivePraiseDto;
import com.pelmedor.commonlib.R;

/**
 * Praise of the live the full-screen player shows. A live is praised once per device; the praised
 * lives are remembered in shared preferences so the icon stays filled.
 */
public class LiveOperatePresenter {

    private static final String SP_NAME = "live_praised";

    private final Context mContext;
    private final ILiveOperateCallback mCallback;
    private final LiveOperateModel mModel = new LiveOperateModel();
    private ILivePraiseCallback mPraiseCallBack;
    private String mLiveId;
    private boolean mIsPraising;

    public LiveOperatePresenter(Context context, ILiveOperateCallback callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    public void setLiveId(String liveId) {
        this.mLiveId = liveId;
    }

    public String getLiveId() {
        return mLiveId;
    }

    public void setPraiseCallBack(ILivePraiseCallback praiseCallBack) {
        this.mPraiseCallBack = praiseCallBack;
    }

    /**
     * Shows the praise icon for the current live: filled when it was praised on this device.
     */
    public void initData() {
        if (mCallback != null) {
            mCallback.setPraiseResource(isPraised() ? R.drawable.live_store_praise_clicked : R.drawable.live_store_praise_click);
        }
    }

    /**
     * Sends a praise for the current live unless it was praised already or one is on its way.
     */
    public void livePraise() {
        if (TextUtils.isEmpty(mLiveId) || isPraised() || mIsPraising) {
            return;
        }
        mIsPraising = true;
        final String liveId = mLiveId;
        mModel.livePraise(liveId, new ICallBack<ResulLivePraiseDto>() {
            @Override
            public void success(ResulLivePraiseDto obj) {
                mIsPraising = false;
                if (obj != null && obj.isIsSuccess()) {
                    prefs().edit().putBoolean(liveId, true).apply();
                    if (mCallback != null) {
                        mCallback.setPraiseResource(R.drawable.live_store_praise_clicked);
                        mCallback.setPraiseNum(true);
                    }
                    if (mPraiseCallBack != null) {
                        mPraiseCallBack.praiseSuccessed(true);
                    }
                } else if (mPraiseCallBack != null) {
                    mPraiseCallBack.praiseFailed(obj == null ? "" : obj.getMessage(), false);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                mIsPraising = false;
                if (mPraiseCallBack != null) {
                    mPraiseCallBack.praiseFailed(errMsg, isNoNetWork);
                }
            }
        });
    }

    private boolean isPraised() {
        return !TextUtils.isEmpty(mLiveId) && prefs().getBoolean(mLiveId, false);
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
