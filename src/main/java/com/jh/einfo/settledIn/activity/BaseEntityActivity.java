package com.jh.einfo.settledIn.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.jh.app.util.BaseToastV;
import com.jh.common.login.ILoginService;
import com.jh.einfo.settledIn.presenter.BaseWeakPresenter;
import com.jh.fragment.JHFragmentActivity;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.publicintelligentsupersion.utils.PBSharedUtils;
import com.jh.util.GsonUtil;

/**
 * Base of the entity screens built on a contract view and a weak presenter: the presenter is made
 * by {@link #createPresenter()} when the screen is created and let go when it is destroyed; the
 * user's default store (the one picked in the store list) is read into {@link #storeInfo}.
 *
 * @param <V> the contract view the screen implements
 * @param <P> the presenter of the screen
 */
public abstract class BaseEntityActivity<V, P extends BaseWeakPresenter<V>> extends JHFragmentActivity {

    protected P mPresenter;
    /** The user's default store, or null while none is picked; filled by {@link #getDefaultStore()}. */
    protected StoreBaseInfo storeInfo;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
    }

    /** Makes the presenter of this screen. */
    protected abstract P createPresenter();

    /** Reads the default store of the signed-in user (cached by the store picker) into storeInfo. */
    public void getDefaultStore() {
        String st = PBSharedUtils.getInstance().getObject(
                "store_cache_" + ILoginService.getIntance().getLastUserId(), null, String.class);
        storeInfo = TextUtils.isEmpty(st) ? null : GsonUtil.fromJson(st, StoreBaseInfo.class);
    }

    /**
     * Brings the screen in line with the current default store again (it may have been changed
     * in another screen since this one was created).
     */
    public void getSysNum(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            getDefaultStore();
        }
    }

    /** Shows a short message, when there is one. */
    public void showMessage(Context context, String message) {
        if (context != null && !TextUtils.isEmpty(message)) {
            BaseToastV.getInstance(context).showToastShort(message);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
