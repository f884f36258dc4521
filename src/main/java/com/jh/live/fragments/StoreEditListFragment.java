/*
 * Shows a list of stores and acts on a tapped row according to a mode value, whereIn, that the
 * constructor sets. Mode 3 uses StoreCkoList rows with StoreCkoListAdapter; every other mode uses
 * RelatiListDto rows with StoreEditRelatListAdapter. A tap can open a QR detail screen, route into
 * a store entry step (after an identity check in one case), register a purchase through the
 * presenter, return ids to the host activity, open org management, or pass store info to a
 * callback stored under mUUID. Results from the presenter come back through the
 * IGetStoreRelatViewCallback methods, and only the purchase ones act on them.
 */
package com.jh.live.fragments;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.jh.app.util.BaseToastV;
import com.jh.common.collect.BaseCollectFragment;
import com.jh.common.dialog.ProgressDialog;
import com.jh.component.getImpl.ImplerControl;
import com.jh.einforinterface.interfaces.IEntityInformationInterface;
import com.jh.live.activitys.StoreEditListActivity;
import com.jh.live.activitys.StoreQRCodeDetailActivity;
import com.jh.einfo.settledIn.adapter.StoreCkoListAdapter;
import com.jh.live.adapters.StoreEditRelatListAdapter;
import com.jh.live.fragments.callbacks.IGetStoreRelatViewCallback;
import com.jh.live.impl.GotoStoreEditListActivity;
import com.jh.live.personals.StoreEditListPresenter;
import com.jh.einfo.displayInfo.tasks.dtos.results.ReqResultBase;
import com.jh.live.storeenter.interfaces.IdentitySureCallback;
import com.jh.live.storeenter.utils.StoreType;
import com.jh.live.tasks.dtos.results.GetCompanyStationedListDto;
import com.jh.live.tasks.dtos.results.RelatiListDto;
import com.jh.live.tasks.dtos.results.ResBusStoreRelatDto;
import com.jh.live.tasks.dtos.results.ResulLivePraiseDto;
import com.jh.einfo.settledIn.entity.StoreCkoList;
import com.jh.live.views.IdentitiyConfirmationDialog;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.IGetStoreList;
import com.jh.orgManageInterface.interfaces.IOpen;
import com.jh.qgp.goodsinterface.constants.GoodsContants;
import com.jh.qgp.goodsinterface.dto.ShopGoodsListTransInfo;
import com.jh.qgp.goodsinterface.interfaces.IGoodsShowInterface;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class StoreEditListFragment extends BaseCollectFragment implements IGetStoreRelatViewCallback {


    private View rootView;

    private ListView store_edit_listview;

    private StoreEditRelatListAdapter mAdapter;

    /**
     * Starts empty, and constructors that take a relation list replace it with the caller's list.
     * It is shown whenever whereIn is not 3.
     */
    private List<RelatiListDto> list = new ArrayList<RelatiListDto>();
    /**
     * Shown only when whereIn is 3, and then only by ckoAdapter.
     */
    private List<StoreCkoList> ckoList = new ArrayList<StoreCkoList>();
    private StoreCkoListAdapter ckoAdapter;
    private ProgressDialog mProgressDialog;

    private IdentitiyConfirmationDialog idDialog; //身份证确认dialog
    private StoreEditListPresenter mPresenter;
    /**
     * Row last tapped in mode 1. It is a field because the identity dialog's confirm callback
     * reads its store id, level and status after the click handler has returned.
     */
    private RelatiListDto data;
    /**
     * Mode selector, read by the click listener and the list setup. It stays 0 with the
     * no-argument and two-argument constructors, and no click branch matches 0, so taps then do
     * nothing.
     */
    private int whereIn;

    /**
     * Key into StoreEditListActivity.callbacks, used only by mode 6 to find the listener for a
     * chosen store.
     */
    private String mUUID;
    /**
     * Passed to the relation adapter only in mode 6; mode 2 always forces false.
     */
    private boolean isItemState;


    public StoreEditListFragment() {
    }

    public StoreEditListFragment(String mUUId, List<RelatiListDto> relatList) {
        this.list = relatList;
        this.mUUID = mUUId;
    }

    public StoreEditListFragment(String mUUId,List<RelatiListDto> list,int whereIn) {
        // Clears only the default empty list before the field is pointed at the caller's list, so
        // the caller's list is left untouched.
        this.list.clear();
        this.list = list;
        this.whereIn = whereIn;
        this.mUUID =mUUId;
    }

    public StoreEditListFragment(String mUUId, List<StoreCkoList> storeList, int whereIn, boolean isOnline) {
        this.ckoList.clear();
        this.ckoList = storeList;
        this.whereIn = whereIn;
        this.mUUID = mUUId;
        // Mode 3 clicks call the presenter directly, so it is created here. The two constructors
        // without a presenter rely on showIdentityDialog creating one lazily.
        mPresenter = new StoreEditListPresenter(getActivity(), this);
    }

    public StoreEditListFragment(String mUUId, List<RelatiListDto> relatList, int whereIn, boolean isItemState,
                                 String tile) {
        this.whereIn = whereIn;
        this.list = relatList;
        this.mUUID = mUUId;
        this.isItemState = isItemState;
        mPresenter = new StoreEditListPresenter(getActivity(), this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_live_store_edit_list, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView looks up the ListView, which initStoreListData needs to attach
        // an adapter and initListener needs to register the click handler.
        initView();
        initStoreListData();
        initListener();
    }

    private void initView() {
        mProgressDialog = new ProgressDialog(getActivity(), getString(R.string.progress_is_loading), true);
        store_edit_listview = (ListView)rootView.findViewById(R.id.store_edit_listview);
    }

    private void initListener() {
        store_edit_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Mode 2 opens the QR code detail screen for the tapped row.
                if (whereIn==2){
                    RelatiListDto data = (RelatiListDto) mAdapter.getItem(position);
                    StoreQRCodeDetailActivity.startActivity(getActivity(),data);
                } else if (whereIn == 1) {
                    data = (RelatiListDto) mAdapter.getItem(position);
                    // isFormal is a numeric string parsed with Integer.valueOf to pick the
                    // StoreType state. "0" starts the entry step for a result (request 1025,
                    // comFrom 5), "1" starts it with comFrom 3, "3" asks for identity first, and
                    // "4" starts it with comFrom 5. Any other value does nothing.
                    if ("0".equals(data.getIsFormal())) {
                        // Only the "0" branch skips rows that lack a store id or store name.
                        if (data.getStoreId() != null && data.getStoreName() != null) {
                            startStoreEnterStepForResultActivity(getActivity(), 1025,
                                    data.getStoreId(), data.getIsOneLevel(), data.getLevelId(),
                                    StoreType.getStoreType(Integer.valueOf(data.getIsFormal())).getState(),
                                    data.getOperName(), 5);
                        }
                    } else if ("1".equals(data.getIsFormal())) {
                        toStoreEnterStepActivity(getActivity(), data.getStoreId(), data.getIsOneLevel(),
                                data.getLevelId(), StoreType.getStoreType(Integer.valueOf(data.getIsFormal())).getState(),
                                data.getOperName(), 3);
                    } else if ("3".equals(data.getIsFormal())) {
                        showIdentityDialog();
                    } else if ("4".equals(data.getIsFormal())) {
                        toStoreEnterStepActivity(getActivity(), data.getStoreId(), data.getIsOneLevel(), data.getLevelId(),
                                StoreType.getStoreType(Integer.valueOf(data.getIsFormal())).getState(),
                                data.getOperName(), 5);

                    }
                }else if (whereIn ==3) {
                    // The progress dialog stays up until purchaseSuccessed or purchaseFailed
                    // dismisses it.
                    mProgressDialog.show();
                     StoreCkoList data = (StoreCkoList)ckoAdapter.getItem(position);
                     mPresenter.setStoreId(data.getStoreId());
                     mPresenter.addPurchaseInfo();
               }else if (whereIn==4){
                    RelatiListDto data = (RelatiListDto) mAdapter.getItem(position);
                    Intent intent = new Intent();
                    intent.putExtra("storeId",data.getStoreId());
                    intent.putExtra("orgId",data.getOrgId());
                    // Hands the chosen storeId and orgId back as the host activity's result. This
                    // listener does not finish the activity.
                    getActivity().setResult(Activity.RESULT_OK,intent);
                }else if (whereIn ==5){
                    RelatiListDto dataObj = (RelatiListDto) mAdapter.getItem(position);
                    // The OrgManager component is looked up at runtime. When it is absent, the
                    // lookup yields null and a toast is shown instead.
                    IOpen iOpen = (IOpen) ImplerControl.getInstance().getImpl("OrgManager",
                            "IOpen", null);
                    if(iOpen != null){
                        iOpen.startOrgManage(getContext(),dataObj.getOrgId(),dataObj.getStoreName(),
                                dataObj.getStoreId());
                    }else {
                        BaseToastV.getInstance(getContext()).showToastShort("请联系星河客服");
                    }
                }else if (whereIn == 6) {
                    StoreBaseInfo info = new StoreBaseInfo();
                    RelatiListDto dataObj = (RelatiListDto) mAdapter.getItem(position);
                    info.setStoreId(dataObj.getStoreId());
                    info.setStoreName(dataObj.getStoreName());
                    info.setStoreStatus(dataObj.getIsFormal());
                    info.setOrgId(dataObj.getOrgId());
                    info.setAppId(dataObj.getAppId());
                    info.setShopAppId(dataObj.getShopAppId());
                    info.setStoreUrl(dataObj.getStoreUrl());
                    // Mode 6 acts only when a uuid was supplied. It saves the store info marked as
                    // admin, then notifies the callback registered under mUUID, if one exists.
                    if(!TextUtils.isEmpty(mUUID)){
                      IGetStoreList callback = StoreEditListActivity.callbacks.get(mUUID);
                        if(info!=null){
                            info.setAdmin(true);
                            new GotoStoreEditListActivity().saveStoreInfo(info);
                        }
                        if(callback!=null){
                            callback.getStoreListSuccess(info);
                        }
                    }
                }
            }
        });
    }

    /**
     * 初始化弹出dialog
     */
    private void showIdentityDialog() {
        // The dialog and its listener are built once and reused. Later calls only dim the window
        // and show the same dialog again.
        if (idDialog == null) {
            idDialog = new IdentitiyConfirmationDialog(getActivity());
            dimBackground(1.0f, 0.3f);
            idDialog.showIdentity();
            idDialog.setOnIdentityClick(new IdentitiyConfirmationDialog.OnIdentityClick() {
                @Override
                public void onSure(IdentitiyConfirmationDialog view) {
                    String idNumber = view.getIDNumber();
                    String licenceCode = view.getLicenceCode();
                    // A licence code is required. The ID number may be empty and is passed on
                    // unchanged.
                    if (TextUtils.isEmpty(licenceCode)) {
                        BaseToastV.getInstance(getActivity()).showToastShort(getString(R.string.live_input_licence));
                        return;
                    }
                    // The presenter is created lazily here because the two-argument and
                    // three-argument constructors never create one.
                    if (mPresenter == null) {
                        mPresenter = new StoreEditListPresenter(getActivity(), StoreEditListFragment.this);
                    }
                    // Uses the store from the tap that opened the dialog, so data must still hold
                    // that row when the user confirms.
                    mPresenter.identitySure(licenceCode, idNumber, data.getStoreId(), new IdentitySureCallback() {
                        @Override
                        public void identitySureSuccess(ReqResultBase base) {
                            // Restores full window opacity (0.3 back to 1.0) before leaving for
                            // the entry step.
                            dimBackground(0.3f, 1.0f);
                            idDialog.dismiss();
                            startStoreEnterStepForResultActivity(getActivity(), 1025, data.getStoreId(),
                                    data.getIsOneLevel(), data.getLevelId(),
                                    StoreType.getStoreType(Integer.valueOf(data.getIsFormal())).getState(),
                                    data.getOperName(), 5);
                        }

                        @Override
                        public void identitySureFail(String errMsg, boolean isNoNetWork) {
                            // On failure, the dialog stays open and the window stays dimmed so the
                            // user can retry.
                            BaseToastV.getInstance(getActivity()).showToastShort(getString(R.string.live_licence_fail_hint));
                        }
                    });
                }
                @Override
                public void onExit(IdentitiyConfirmationDialog view) {
                    dimBackground(0.3f, 1.0f);
                    idDialog.dismiss();
                    idDialog.cancel();
                }
            });
        } else {
            dimBackground(1.0f, 0.3f);
            idDialog.showIdentity();
        }
    }

    /**
     * 给dalog设置透明度
     */
    @SuppressLint("NewApi")
    private void dimBackground(float from, float to) {
        // Animates the alpha of the host activity's window, not the dialog, from `from` to `to`
        // over 500 ms. For example, 1.0 to 0.3 dims the window behind the identity dialog, and 0.3
        // to 1.0 restores it.
        final Window window = getActivity().getWindow();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = (Float) animation.getAnimatedValue();
                window.setAttributes(params);
            }
        });
        valueAnimator.start();
    }


    /**
     * Mode 3 shows the purchase-store list; every other mode shows the relation list.
     */
    public void initStoreListData() {
        if (whereIn!=3) {
            initData(list);
        } else {
            initDatas(ckoList);
        }
    }

    public void initDatas(List<StoreCkoList> storeCkoList) {
        if (ckoAdapter == null) {
            ckoAdapter = new StoreCkoListAdapter(getActivity(), storeCkoList);
            store_edit_listview.setAdapter(ckoAdapter);
        } else {
            // Once created, the adapter is kept and only given the new list, so the ListView keeps
            // the same adapter.
            ckoAdapter.notifyDataChangeds(storeCkoList);
        }
    }

    public void initData(List<RelatiListDto> list) {
        if (mAdapter == null) {
            mAdapter = new StoreEditRelatListAdapter(getActivity(), list);
            store_edit_listview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataChanged(list);
        }
        // Item state is set only for modes 6 and 2; other modes keep the adapter's default.
        if (whereIn == 6) {
            mAdapter.setItemState(isItemState);
        } else if (whereIn == 2) {
            mAdapter.setItemState(false);
        }
    }

    @Override
    public void successed(ResBusStoreRelatDto data) {

    }

    @Override
    public void failed(String msg, boolean isNoNetWork) {

    }

    @Override
    public void companyStationedListSuccess(GetCompanyStationedListDto dto) {

    }

    @Override
    public void companyStationedListFail(String msg, boolean isNoNetWork) {

    }


    @Override
    public void purchaseSuccessed(ResulLivePraiseDto dto) {
        // The presenter may answer after the activity has finished. Dismissing the dialog or
        // starting a screen then needs a live activity, so the callback is skipped.
        if (!checkThisIsDestory()) {
            mProgressDialog.dismiss();
            /**跳转需要跳转到进货列表**/
            IGoodsShowInterface goodsShowInterface = (IGoodsShowInterface) ImplerControl.getInstance().getImpl(GoodsContants.QGPGOODSCOMPONENTNAME, "IGoodsShowInterface", null);
            if (null != goodsShowInterface) {
                // Opens the shop goods list with a transfer object whose three arguments are all
                // null.
                goodsShowInterface.gotoShopGoodsListActivityOld(getActivity(),new ShopGoodsListTransInfo(null, null, null));
            } else {
                Toast.makeText(getActivity(), "未集成相关组件", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void purchaseFailed(String msg, boolean isNoNetWork) {
        if (!checkThisIsDestory()) {
            mProgressDialog.dismiss();
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("NewApi")
    private boolean checkThisIsDestory() {
        // A null or finishing activity counts as gone. On API 17 and above, a destroyed activity
        // also counts. The || short-circuits, so isDestroyed is never called on a null activity.
        boolean isFinish = false;
        if (null == getActivity() || getActivity().isFinishing()) {
            isFinish = true;
        }
        if (Build.VERSION.SDK_INT >= 17) {
            if (isFinish || getActivity().isDestroyed()) {
                isFinish = true;
            }
        }
        return isFinish;
    }

    private void startStoreEnterStepForResultActivity(Activity context, int reqCode, String storeId, int isOneLevel, String levelId,
                                                      int storeType, String name, int comFrom) {
        // The entry-information component is resolved at runtime. If it is not present, the call
        // silently does nothing.
        IEntityInformationInterface platformInterface = (IEntityInformationInterface) ImplerControl
                .getInstance().getImpl("EntityInformationCom",
                        "IEntityInformationInterface", null);
        if (platformInterface != null) {
            platformInterface.startStoreEnterStepForResultActivity(context, reqCode, storeId, isOneLevel, levelId,
                    storeType, name, comFrom);
        }
    }

    /**
     * 跳转入驻步骤
     */
    private void toStoreEnterStepActivity(Context context, String storeId, int isOneLevel, String levelId, int storeTypeState,
            String name, int comFrom) {
        // Same lookup as above, but it starts the entry step without expecting a result, and it
        // also does nothing when the component is missing.
        IEntityInformationInterface platformInterface = (IEntityInformationInterface) ImplerControl
                .getInstance().getImpl("EntityInformationCom",
                        "IEntityInformationInterface", null);
        if (platformInterface != null) {
            platformInterface.toStoreEnterStepActivity(context, storeId, isOneLevel, levelId, storeTypeState,name, comFrom);
        }
    }
}
