/*
 * Runs a self-inspection home screen: a top area sized from the screen width with an animated
 * centre button, a four-column grid of menu actions, an optional ad image, a message summary and
 * the current store name. onCreateView binds the views first and then runs initData, which builds
 * the presenter from the arguments set by newInstance and asks it for layouts, store and ad. The
 * presenter answers through setLayoutState, setStore, setAdView, setMessage and
 * setMessageRedState. Most taps first require a logged-in user, and login broadcasts refresh the
 * store. Menu taps go to a placer implementation looked up at runtime, and a store chosen
 * elsewhere comes back through onActivityResult.
 */
package com.jh.precisecontrolcom.selfexamination.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.jh.app.util.BaseToast;
import com.jh.common.collect.BaseCollectFragment;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.common.login.callback.LoginCallback;
import com.jh.common.login.callback.LoginReceiver;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.messagecentercomponentinterface.interfaces.IMessageCenterInterface;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenterConstants;
import com.jh.precisecontrolcom.common.model.res.ResStoreSelfList;
import com.jh.precisecontrolcom.patrol.activitys.ChangeStoreActivity;
import com.jh.precisecontrolcom.selfexamination.activitys.SelfLayoutMoreActionActivity;
import com.jh.precisecontrolcom.selfexamination.adapter.SelfLayoutAdapter;
import com.jh.precisecontrolcom.selfexamination.interfaces.ISelfLaupitInterface;
import com.jh.precisecontrolcom.selfexamination.presenter.SelfLayoutPersent;
import com.jh.precisecontrolinterface.model.ResChangeStore;
import com.jh.publicintelligentsupersion.views.TitleBar;
import com.jh.system.application.AppSystem;
import com.jh.templateinterface.interfaces.BaseFragment_;
import com.jh.templateinterface.interfaces.IShowFragment;
import com.jh.templateinterface.interfaces.IrectangleTwoStagePlacerData;
import com.jh.templateinterface.menu.clickbinder.JHMenuItem;
import com.jh.templateinterface.model.SideiItemDto;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;

import java.util.List;

public class SelfLayoutFragment extends BaseCollectFragment implements LoginCallback, ISelfLaupitInterface.ISelfLayoutView, IShowFragment,View.OnClickListener{
    // the fragment initialization parameters
    private static final String ARG_LAYOUT_ID = "param1";
    private static final String ARG_IS_HOME = "param2";
    private TextView mTextHome;
    private RecyclerView mRcy;
    private ImageView mImgAD;
    private View llayout_message_area;
    private View mViewMsgIsShow;
    private View mLlayoutMsgOne;
    private View mLlayoutMsgTwo;
    private View mViewMsgOneOver;
    private View mViewMsgTwoOver;
    private TextView mComponey;
    private View mViewMsgRed;
    private View mTopView;
    private TextView mTextMsgOne;
    private TextView mTextMsgTwo;
    private LottieAnimationView mImgCenter;
    private SelfLayoutAdapter mSelfLayoutAdapter;
    private String layoutId;
    private ISelfLaupitInterface.ISelfLayoutPersent mPersent;
    private View mMainView;
    /**
     * Current store. Set by setStore or from a changed-store result, and cleared on logout; its id
     * is passed to ChangeStoreActivity.
     */
    private ResStoreSelfList.Data mSelfShop;
    /**
     * First menu item from setLayoutState. It is shown as the centre label and opened by the
     * centre button, and it is kept out of the grid.
     */
    public JHMenuItem firstJhMenu;
    private boolean isHome;
    /**
     * Request code for both the store chooser and the more-actions screen; onActivityResult
     * handles either result the same way.
     */
    public static final int CHANGW_FLAG = 111;
    private TitleBar titleBar;
    private EditText etExplain;

    private void initViews() {
        mTextHome = (TextView) mMainView.findViewById(R.id.text_first);
        mRcy = (RecyclerView) mMainView.findViewById(R.id.rcy_action);
        mImgAD = (ImageView) mMainView.findViewById(R.id.img_ad);
        llayout_message_area = mMainView.findViewById(R.id.llayout_message_area);
        // Bound to the same view id as mViewMsgRed; setMessageRedState only uses mViewMsgRed.
        mViewMsgIsShow = mMainView.findViewById(R.id.view_msg_red);
        mLlayoutMsgOne = mMainView.findViewById(R.id.llayout_msg_one);
        mLlayoutMsgTwo = mMainView.findViewById(R.id.llayout_msg_two);
        mViewMsgOneOver = mMainView.findViewById(R.id.view_one_oval);
        mViewMsgTwoOver = mMainView.findViewById(R.id.view_two_oval);
        mTextMsgOne = (TextView) mMainView.findViewById(R.id.text_msg_one);
        mTextMsgTwo = (TextView) mMainView.findViewById(R.id.text_msg_two);
        mComponey = (TextView) mMainView.findViewById(R.id.text_company);
        mViewMsgRed = mMainView.findViewById(R.id.view_msg_red);
        mTopView = mMainView.findViewById(R.id.rlt_top);
        mImgCenter = (LottieAnimationView) mMainView.findViewById(R.id.img_center);
        mMainView.findViewById(R.id.img_back).setOnClickListener(this);
        mMainView.findViewById(R.id.img_changestore).setOnClickListener(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        llayout_message_area.setOnClickListener(this);
        mImgAD.setOnClickListener(this);
        // Top area height keeps a 450:375 ratio to the width, multiplied before the integer
        // division; a 1080 px wide screen gives 1080*450/375 = 1296 px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth * 450 / 375);
        mTopView.setLayoutParams(params);

        // Centre animation is a square 177/375 of the width, centred; at 1080 px wide, 191160/375
        // truncates to 509 px.
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(screenWidth * 177 / 375, screenWidth * 177 / 375);
        params2.addRule(RelativeLayout.CENTER_IN_PARENT);
        mImgCenter.setLayoutParams(params2);

        mImgCenter.setOnClickListener(this);
    }

    /**
     * Arguments are read back only in initData, so a fragment made without this factory gets a
     * null layout id and isHome false.
     */
    public static SelfLayoutFragment newInstance(String layoutId, boolean isHome) {
        SelfLayoutFragment fragment = new SelfLayoutFragment();
        Bundle args = new Bundle();
        args.putString(ARG_LAYOUT_ID, layoutId);
        args.putBoolean(ARG_IS_HOME, isHome);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Bound to the Looper of the thread constructing the fragment; setMessage posts view updates
     * through it.
     */
    private Handler handler = new Handler();

    @Override
    public void onResume() {
        super.onResume();
        // The message-center lookup runs on every resume and may hand the presenter null when no
        // implementation is registered.
        mPersent.initMsgCenter(getMessageCenter());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container.
        mMainView = inflater.inflate(R.layout.fragment_self_layout_activity, null);
        initViews();
        // Must follow initViews: initData hides img_back, and the presenter callbacks it triggers
        // write into the bound views.
        initData();
        return mMainView;
    }

    private void initData() {
        if (getArguments() != null) {
            layoutId = getArguments().getString(ARG_LAYOUT_ID);
            isHome = getArguments().getBoolean(ARG_IS_HOME);
        }
        mPersent = new SelfLayoutPersent(this, getActivity());
        mPersent.getLayouts(layoutId);
        // Registered with the activity context and unregistered in onDestroyView with the
        // application context.
        LoginReceiver.registerCallBack(getActivity(), this);
        // Logged-out users get no store request here; login() requests it once a login broadcast
        // arrives.
        if(ILoginService.getIntance().isUserLogin()){
            mPersent.setSelfStore();
        }
        mPersent.getAdMeg();
        if (isHome) {
            mMainView.findViewById(R.id.img_back).setVisibility(View.GONE);
        }
    }


    @Override
    public void setLayoutState(List<JHMenuItem> mList) {
        // Needs a non-empty list, since get(0) throws otherwise. The first item is removed from
        // the caller's list in place, so the grid shows only the rest.
        firstJhMenu = mList.get(0);
        mList.remove(firstJhMenu);
        if (firstJhMenu != null) {
            String name = firstJhMenu.getName();
            // Names of four or more characters keep their first four: "ABCDEF" becomes "ABCD", and
            // shorter names stay whole.
            if (!TextUtils.isEmpty(name) && name.length() > 3) {
                name = name.substring(0, 4);
            }
            TextUtil.setTextViewValue(mTextHome, name, "");
        }
        mSelfLayoutAdapter = new SelfLayoutAdapter(getActivity(), mList, R.layout.item_layout_list_action_layout);
        mRcy.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRcy.setAdapter(mSelfLayoutAdapter);
        mSelfLayoutAdapter.setOnRcyCallBack(new SelfLayoutAdapter.OnRcyCallBack() {
            @Override
            public void onItemCallBack(boolean isMore, View v, JHMenuItem jhMenu) {
                // checkClick already opens login when logged out, so both branches below run only
                // for a logged-in user.
                if (checkClick()) {
                    if (isMore) {
                        if(!ILoginService.getIntance().isUserLogin()){
                            LoginActivity.startLogin(getActivity());
                        }else {
                            SelfLayoutMoreActionActivity.startActivity(SelfLayoutFragment.this, layoutId, CHANGW_FLAG);
                        }
                    } else {
                        if (getPlaceLayout() != null) {
                            // The placer wires its own click handling onto this throwaway view and
                            // callOnClick fires it at once. Clearing the listener afterwards drops
                            // the reference to the menu item.
                            View view = new View(getActivity());
                            getPlaceLayout().setClickListener(view, jhMenu);
                            view.callOnClick();
                            view.setOnClickListener(null);
                        } else {
                            BaseToast.getInstance(getActivity(), "不支持此功能").show();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void setAdView(String img, final String h5) {
        // An empty image url hides the ad entirely.
        if (TextUtils.isEmpty(img)) {
            mImgAD.setVisibility(View.GONE);
        } else {
            mImgAD.setVisibility(View.VISIBLE);
            JHImageLoader.with(getActivity()).url(img).scale(2).rectRoundCorner(TextUtil.dp2px(getActivity(), 3.0F)).into(mImgAD);
            // This replaces the fragment-wide listener set in initViews, so once an image is
            // shown, taps report the visit through the presenter and open the h5 url in the web
            // view.
            mImgAD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPersent.visitAD();
                    JHWebViewData jhWebViewData = new JHWebViewData();
                    jhWebViewData.setUrl(h5);
                    JHWebReflection.startJHWebview(getContext(), jhWebViewData);

                }
            });
        }
    }

    IrectangleTwoStagePlacerData impl;

    /**
     * 获取跳转接口
     */
    public IrectangleTwoStagePlacerData getPlaceLayout() {
        // When impl is unset, the lookup by component name runs on every call and may return null;
        // callers then show a "not supported" toast.
        if (impl != null) return impl;
        return (IrectangleTwoStagePlacerData) ImplerControl.getInstance().getImpl(
                "placerTemplate", "IrectangleTwoStagePlacerData", null);
    }

    @Override
    public void setMessageRedState(boolean b) {
        if (b) {
            mViewMsgRed.setVisibility(View.VISIBLE);
        } else {
            mViewMsgRed.setVisibility(View.GONE);
        }
    }

    @Override
    public void setMessage(final boolean isHas, final String strings) {
        // Posting lets the presenter call this from any thread while the view changes still run on
        // the handler's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // With isHas true but an empty string nothing changes. With isHas false,
                // placeholder text is set and the second line is hidden, but the first line keeps
                // its current visibility.
                if (isHas) {
                    if (!TextUtils.isEmpty(strings)) {
                        mViewMsgOneOver.setVisibility(View.VISIBLE);
                        mLlayoutMsgOne.setVisibility(View.VISIBLE);
                        mTextMsgOne.setText(strings);
                    }
                } else {
                    mTextMsgOne.setText("暂无消息提醒哦！");
                    mViewMsgOneOver.setVisibility(View.GONE);
                    mViewMsgTwoOver.setVisibility(View.GONE);
                    mLlayoutMsgTwo.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public BaseFragment_ getFragment(SideiItemDto itemDto, BaseFragment_ s) {
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, which sets the message center up again each time the fragment
        // returns.
        mPersent.setMegState(false);
    }

    @Override
    public Fragment getFragment(String jsonStr) {
        // Layout id is the text before the first colon: "abc:xyz" gives "abc", a string without a
        // colon is used whole, and ":x" or an empty string gives "".
        String layoutId = "";
        if (!TextUtils.isEmpty(jsonStr)) {
            String[] arr = jsonStr.split(":");
            if (arr.length > 0) {
                layoutId = arr[0];
            }
        }
        // Created as a home fragment, so its back button is hidden.
        return SelfLayoutFragment.newInstance(layoutId, true);
    }

    @Override
    public BaseFragment_ getFragment(String s, BaseFragment_ baseFragment_) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            getActivity().finish();
        } else if (view.getId() == R.id.img_changestore) {
            if(!ILoginService.getIntance().isUserLogin()){
                LoginActivity.startLogin(getActivity());
            }else {
                // Passes the current store id, or "" when no store is known, and waits for the
                // chosen store under CHANGW_FLAG.
                startActivityForResult(ChangeStoreActivity.getIntent(getContext(), mSelfShop != null ?mSelfShop.getStoreId():"", "", "",2),CHANGW_FLAG);
            }
        } else if (view.getId() == R.id.img_center) {
            if (checkClick()) {
                // Ignored until setLayoutState has supplied the first menu item.
                if (firstJhMenu == null) {
                    return;
                }
                if (getPlaceLayout() != null) {
                    View view1 = new View(getActivity());
                    getPlaceLayout().setClickListener(view1, firstJhMenu);
                    // Unlike the grid path, the temporary view's listener is left in place after
                    // the click.
                    view1.callOnClick();
                } else {
                    BaseToast.getInstance(getActivity(), "不支持此功能").show();
                }
            }

        } else if (view.getId() == R.id.llayout_message_area) {
            if(!ILoginService.getIntance().isUserLogin()){
                LoginActivity.startLogin(getActivity());
            }else {
                if (getMessageCenter() != null) {
                    getMessageCenter().startMsgCenterActivity(getActivity());
                } else {
                    Toast.makeText(getActivity(), "不支持消息功能", Toast.LENGTH_SHORT).show();
                }
            }

        } else if (view.getId() == R.id.img_ad) {

        }
    }

    IMessageCenterInterface mMsgCenter;

    /**
     * Lazy, synchronized lookup. A null result is not cached, so every later call tries the lookup
     * again.
     */
    public synchronized IMessageCenterInterface getMessageCenter() {
        if (mMsgCenter != null) {
            return mMsgCenter;
        }
        mMsgCenter = (IMessageCenterInterface) ImplerControl.getInstance().getImpl(
                MessageCenterConstants.ComponentName, "IMessageCenterInterface", null);
        return mMsgCenter;
    }

    /**
     * Gate for login-only actions: when logged out it opens the login screen and returns false, so
     * the caller skips the action.
     */
    public boolean checkClick() {
        if (!ILoginService.getIntance().isUserLogin()) {
            LoginActivity.startLogin(getActivity());
            return false;
        }
        return true;
    }

    @Override
    public void logout(String s) {
        mSelfShop = null;
        mComponey.setText("");
    }

    @Override
    public void login(String s, boolean b) {
        // The login state is checked again here: a logged-in user gets a store request, otherwise
        // the store is cleared just as in logout.
        if(ILoginService.getIntance().isUserLogin()){
            mPersent.setSelfStore();
        }else{
            mSelfShop = null;
            mComponey.setText("");
        }
    }

    @Override
    public void loginCancel() {
        mComponey.setText("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Context mContext = AppSystem.getInstance().getContext();
        // Uses the application context because the activity may already be gone when the view is
        // destroyed.
        LoginReceiver.unregisterCallBack(mContext, this);
    }

    @Override
    public void setStore(ResStoreSelfList.Data selfShop) {
        mSelfShop = selfShop;
        // A null store or blank store name shows the "no store" placeholder.
        if (selfShop != null && !TextUtils.isEmpty(selfShop.getStoreName())) {
            mComponey.setText(selfShop.getStoreName());
        } else {
            mComponey.setText(" 暂无入驻门店");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any resultCode is accepted; only a non-null Intent that carries a parcelable under
        // "ResChangeStore" updates the store.
        if (requestCode == CHANGW_FLAG&&data!=null) {
            ResChangeStore.DataBean mStore = (ResChangeStore.DataBean) data.getParcelableExtra("ResChangeStore");
            if (mStore != null) {
                // The chosen store's fields are copied into a new store object, so setStore can
                // show its name and a later store change can send its id.
                mSelfShop = new ResStoreSelfList.Data();
                mSelfShop.setCreateTime(mStore.getCreateTime());
                mSelfShop.setDistance(mStore.getDistance());
                mSelfShop.setEquipmentState(mStore.getEquipmentState());
                mSelfShop.setIsAdmin(mStore.isIsAdmin());
                mSelfShop.setIsFormal(mStore.getIsFormal());
                mSelfShop.setLatitude(mStore.getLatitude());
                mSelfShop.setLongitude(mStore.getLongitude());
                mSelfShop.setOperateId(mStore.getOperateId());
                mSelfShop.setOperateName(mStore.getOperateName());
                mSelfShop.setOrgId(mStore.getOrgId());
                mSelfShop.setStatus(mStore.getStatus());
                mSelfShop.setStoreAppId(mStore.getStoreAppId());
                mSelfShop.setStoreImg(mStore.getStoreImg());
                mSelfShop.setStoreName(mStore.getStoreName());
                mSelfShop.setStoreId(mStore.getStoreId());
                setStore(mSelfShop);
            }

        }
    }
}
