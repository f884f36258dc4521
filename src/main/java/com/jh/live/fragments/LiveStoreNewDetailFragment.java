/*
 * Builds a loading label, a StoreStateView and a vertical module container in code. In
 * onActivityCreated it creates LiveStoreDetailPersent with the model, the isNew flag and the host
 * callback given to the constructor, then asks it for the store detail. The presenter drives the
 * page through the ILiveStoreActView methods: it adds module views, toggles progress and the empty
 * state, asks for sharing, and reports full-screen changes, which go on to the host callback. The
 * share dialog reads the store's link, name, text and icon from the same model object the
 * presenter was given.
 */
package com.jh.live.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.utils.ElementJudgeUtil;
import com.jh.component.getImpl.ImplerControl;
import com.jh.live.interfaces.ILiveDetailViewBottomCallback;
import com.jh.live.livegroup.LiveStoreDetailPersent;
import com.jh.live.livegroup.impl.ILiveStoreActView;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.views.StoreStateView;
import com.jh.publicshareinterface.interfaces.IGetView;
import com.jh.publicshareinterface.interfaces.IShareDialog;
import com.jh.publicshareinterface.interfaces.IshareView;
import com.pelmedor.commonlib.R;
import com.pelmedor.shortvideo.utils.ShareReflectionUtil;

/**
 * The body of a store's detail page: the store's modules (video area, information, comments, ...)
 * as the store's page configuration lists them, built by the store detail presenter
 * (LiveStoreDetailPersent with its LiveStoreViewFactory, whose page scrolls itself). On the new page
 * the host also gets the bottom bar entries and whether ordering is on (after the store's access check).
 */
@SuppressLint("ValidFragment")
public class LiveStoreNewDetailFragment extends Fragment implements ILiveStoreActView {

    /**
     * Shared with the presenter and read by the share dialog; final, so it is fixed at
     * construction.
     */
    private final LiveStoreDetailModel mModel;
    private final boolean mIsNew;
    private final ILiveDetailViewBottomCallback mCallback;
    private LiveStoreDetailPersent mPresenter;
    private LinearLayout llContent;
    private StoreStateView svState;
    private TextView tvLoading;

    /**
     * The no-argument constructor gives an empty model, the old page layout and no host callback,
     * so full-screen changes are not passed on. Android uses this constructor when it recreates a
     * fragment, so the values given to the other constructor are not kept across recreation.
     */
    public LiveStoreNewDetailFragment() {
        this(new LiveStoreDetailModel(), false, null);
    }

    public LiveStoreNewDetailFragment(LiveStoreDetailModel model, boolean isNew, ILiveDetailViewBottomCallback callback) {
        this.mModel = model;
        this.mIsNew = isNew;
        this.mCallback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        tvLoading = new TextView(getActivity());
        tvLoading.setText("加载中...");
        tvLoading.setVisibility(View.GONE);
        root.addView(tvLoading);
        svState = new StoreStateView(getActivity());
        root.addView(svState);
        llContent = new LinearLayout(getActivity());
        llContent.setOrientation(LinearLayout.VERTICAL);
        // Zero height with weight 1 gives the modules all the space below the loading label and
        // state view.
        root.addView(llContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created only here, after onCreateView built llContent, so its first
        // addView call finds the container.
        mPresenter = new LiveStoreDetailPersent(this, getActivity(), mModel, mIsNew, mCallback);
        getData(false);
    }

    /**
     * Loads the page (again); refresh clears the modules shown.
     */
    public void getData(boolean refresh) {
        // Before the presenter and container exist, nothing is loaded and no error is raised.
        if (mPresenter == null || llContent == null) {
            return;
        }
        if (refresh) {
            // On a refresh the old modules are removed first; otherwise the new module views would
            // be added below the old ones.
            llContent.removeAllViews();
        }
        mPresenter.getStoreDetail();
    }

    /** A result the host received (a picked photo or a shared video) handed on to the page. */
    public void getResult(Intent data) {
        // Any non-null result reloads the whole page and clears its modules; a null result changes
        // nothing.
        if (data != null) {
            getData(true);
        }
    }

    /** Back key: true when the page used it (e.g. to leave a full-screen player). */
    public boolean onKeyGoBack() {
        // Gives false when no presenter exists yet, so the host handles the back key itself.
        return mPresenter != null && mPresenter.onKeyGoBack();
    }

    /** Share: the store's share text and link are asked for, then handed to the share component (initShareView). */
    @Override
    public void gotoShare() {
        if (mPresenter != null) {
            mPresenter.getSharedMsg();
        }
    }

    @Override
    public void initShareView(boolean isShareView) {
        // ElementJudgeUtil decides whether sharing may go ahead: success opens the share dialog,
        // and faild shows the returned message as a toast.
        ElementJudgeUtil.shareElement(new ElementJudgeUtil.IElementJudgeBack() {
            @Override
            public void success() {
                // The check answers through a callback, so the activity may be finishing by then;
                // in that case no dialog is built.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // The share component is looked up by name through ImplerControl and cast to
                // IGetView.
                IGetView igetView = (IGetView) ImplerControl.getInstance().getImpl("share", "IGetView", null);
                IShareDialog shareDialog = igetView.getShareDialog(getActivity());
                IshareView shareView = shareDialog.getShareView();
                if (shareView == null) {
                    return;
                }
                // If the share view does not support sharing, a toast is shown instead of the
                // dialog.
                if (!ShareReflectionUtil.executeCheckSupportShare(shareView)) {
                    BaseToastV.getInstance(getActivity()).showToastShort(getString(R.string.err_not_support_share));
                    return;
                }
                shareView.setShareTopTitle("分享到");
                shareView.setShareContent(mModel.getShareUrl(), mModel.getStoreName(), mModel.getShareContent(getActivity()),
                        mModel.getStoreIcon(), "", AppSystem.getInstance().getAPPName(), null, 0, 0);
                shareDialog.show();
            }

            @Override
            public void faild(int elementType, String msg) {
                BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort(msg);
            }
        });
    }

    @Override
    public void showProgress(boolean isShow) {
        if (tvLoading != null) {
            tvLoading.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onBackActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** The store has a boss to reach: the host's boss entry is shown. */
    @Override
    public void setBootToBossView() {
        // The boss entry is in the host activity's layout, not in this fragment's; a host without
        // ll_direct_boss is left unchanged.
        View boss = getActivity() == null ? null : getActivity().findViewById(R.id.ll_direct_boss);
        if (boss != null) {
            boss.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDialogShared() {
        // Takes the same path as gotoShare, so the share text is asked for before any dialog
        // opens.
        gotoShare();
    }

    @Override
    public void addView(View view) {
        if (view != null && llContent != null) {
            // A view still attached elsewhere is detached first, because adding a view that
            // already has a parent throws IllegalStateException.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            llContent.addView(view);
        }
    }

    @Override
    public void changeFullScreen(boolean isFullscreen) {
        // Without a host callback, full-screen changes are not passed on.
        if (mCallback != null) {
            mCallback.changeFullScreen(isFullscreen);
        }
    }

    @Override
    public void setNoDataShow(boolean isNoData, boolean isBanLv) {
        if (svState == null) {
            return;
        }
        // When isNoData is true the no-data state shows; when it is false every state view is
        // hidden.
        if (isNoData) {
            svState.setNoDataShow();
        } else {
            svState.hideAllView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the live video when the fragment is destroyed, so playback does not continue after
        // the page is gone.
        if (mPresenter != null) {
            mPresenter.stopLiveVideo();
        }
    }
}
