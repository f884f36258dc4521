/*
 * Shows the merchant onboarding screen, where five text rows each open another screen, component
 * or web page. Taps reach onClick, which checks the network first and then, for every row except
 * the install guide, login, before it logs an analytics event and opens the target. The platform
 * row builds a presenter and progress dialog on first use; the presenter answers through
 * getSettleTypeSuccess or getSettleTypeFail, and both dismiss the dialog. The activity registers
 * with the event bus in onCreate and unregisters in onDestroy, so onEventMainThread can show an
 * integral dialog while the screen exists.
 */
package com.jh.einfo.settledIn.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.camlinterface.contants.JhCamContants;
import com.jh.camlinterface.interfaces.IStartCameraActivity;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.einfo.R;
import com.jh.einfo.settledIn.entity.AddIntegralEvent;
import com.jh.einfo.settledIn.interfaces.EasySettledPlatfromView;
import com.jh.einfo.settledIn.presenter.EasySettledPlatfromPresenter;
import com.jh.einfo.utils.HttpUtils;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHBaseSkinFragmentActivity;
import com.jh.integralinterface.contants.AddStoreIntegralTypeContants;
import com.jh.integralinterface.contants.IntegralContants;
import com.jh.integralinterface.interfaces.IIntegralInterface;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.net.NetStatus;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

/**
 * 商户入驻平台
 */
public class SettledPlatfromActivity extends JHBaseSkinFragmentActivity implements View.OnClickListener, EasySettledPlatfromView {
    private JHTitleBar titlebar;
    private TextView tvAppPlatform,tvCalimStop,tvBuyCamera,tvConfigCamera,tvInstallCamera,tvSettledPlatform;
    /**
     * Stays null until the platform row is first tapped with network and login, and is created
     * together with mProgressDialog.
     */
    private EasySettledPlatfromPresenter presenter;
    private ProgressDialog mProgressDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entity_platfrom_settled);
        initViews();
        UmengUtils.onEvent(this, UmengConstant.hdygcy_task, UmengConstant.hdygcy_live_store);
        // Registering here is what lets onEventMainThread receive AddIntegralEvent; onDestroy
        // undoes it.
        EventControler.getDefault().register(this);
    }

    /**
     * 初始化组件
     */
    private void initViews() {
        tvAppPlatform= (TextView) findViewById(R.id.tv_app_platform);
        // The label joins the app name resource with a fixed suffix, so it follows whichever
        // app_name the build supplies.
        tvAppPlatform.setText(getString(R.string.app_name)+"平台");
        titlebar = (JHTitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleText(getString(R.string.entity_settled_platform));
        titlebar.setOnViewClick(new JHTitleBar.OnViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onCenterClick() {

            }
        });
        tvCalimStop= (TextView) findViewById(R.id.tv_setteld_shop);
        tvBuyCamera= (TextView) findViewById(R.id.tv_settled_buy_camera);
        tvConfigCamera= (TextView) findViewById(R.id.tv_setteld_config_camera);
        tvInstallCamera= (TextView) findViewById(R.id.tv_setteld_install_camera);
        tvSettledPlatform= (TextView) findViewById(R.id.tv_setteld_platform);
        tvCalimStop.setOnClickListener(this);
        tvBuyCamera.setOnClickListener(this);
        tvConfigCamera.setOnClickListener(this);
        tvInstallCamera.setOnClickListener(this);
        tvSettledPlatform.setOnClickListener(this);
        // Called last, after titlebar is assigned, so the skin refresh in applySkin reaches the
        // title bar instead of skipping it.
        applySkin();
    }

    /**
     * 页面跳转
     * @param context
     */
    public static void toSettledPlatfromActivity(Context context){
        Intent intent=new Intent(context,SettledPlatfromActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when the caller's context is not an Activity,
        // which lets this helper be used from any Context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        // Each row checks the network before login. When login is missing, this handler only opens
        // the login screen and does not repeat the tapped action afterwards.
        if (v.getId()==R.id.tv_setteld_shop){
            if (!NetStatus.hasNet(this)) {
                BaseToastV.getInstance(this).showToastShort(getResources().getString(R.string.errcode_network_unavailable));
            } else if (!ILoginService.getIntance().isUserLogin()) {
                LoginActivity.startLogin(this);
            } else {
                UmengUtils.onEvent(this, UmengConstant.hdygcy_task, UmengConstant.hdygcy_live_store_create);
                StoreSetUpActivity.startActivity(this,2);
            }
        }else if (v.getId()==R.id.tv_settled_buy_camera){
            if (!NetStatus.hasNet(this)) {
                BaseToastV.getInstance(this).showToastShort(getResources().getString(R.string.errcode_network_unavailable));
            } else if (!ILoginService.getIntance().isUserLogin()) {
                LoginActivity.startLogin(this);
            } else {
                UmengUtils.onEvent(this, UmengConstant.hdygcy_task, UmengConstant.hdygcy_live_store_buy_camera);
                // The implementation is looked up at runtime by component constant and interface
                // name, and a null result means no implementation is available, which is reported
                // with a toast.
                ISelectStoreCallback inter = (ISelectStoreCallback) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
                if (inter != null) {
                    inter.startStoreListActivity(3);
                } else {
                    BaseToastV.getInstance(this).showToastShort(getString(R.string.entity_nonsuport));
                }
            }
        }else if (v.getId()==R.id.tv_setteld_config_camera){
            if (!NetStatus.hasNet(this)) {
                BaseToastV.getInstance(this).showToastShort(getResources().getString(R.string.errcode_network_unavailable));
            } else if (!ILoginService.getIntance().isUserLogin()) {
                LoginActivity.startLogin(this);
            } else {
                UmengUtils.onEvent(this, UmengConstant.hdygcy_task, UmengConstant.hdygcy_live_store_config_camera);
                IStartCameraActivity iStartCameraActivity =
                        (IStartCameraActivity) ImplerControl.getInstance().getImpl(
                                JhCamContants.JHCAMTOOLCOMCONTANTS,
                                "IStartCameraActivity", null);
                // Unlike the buy-camera row, a missing camera component gives no message here, so
                // the tap has no visible effect.
                if (iStartCameraActivity != null) {
                    iStartCameraActivity.startCamListActivity(this);
                }
            }
        }else if (v.getId()==R.id.tv_setteld_install_camera){
            if (!NetStatus.hasNet(this)) {
                BaseToastV.getInstance(this).showToastShort(getResources().getString(R.string.errcode_network_unavailable));
            } else {
                String url=HttpUtils.getIuStoreAddress()+"Businessenterhtml/DevicesGuide.html";
                JHWebReflection.startJHWebview(this, new JHWebViewData(url, "安装指导"));
            }
        }else if (v.getId()==R.id.tv_setteld_platform){
            if (!NetStatus.hasNet(this)) {
                BaseToastV.getInstance(this).showToastShort(getResources().getString(R.string.errcode_network_unavailable));
            } else if (!ILoginService.getIntance().isUserLogin()) {
                LoginActivity.startLogin(this);
            } else {
                UmengUtils.onEvent(this, UmengConstant.hdygcy_task, UmengConstant.hdygcy_live_store_platform);
                // The presenter and dialog are created together on the first tap and reused on
                // later taps, so mProgressDialog is never null when the presenter calls back.
                if (presenter == null) {
                    presenter = new EasySettledPlatfromPresenter(this, this);
                    mProgressDialog = new ProgressDialog(this, "数据获取中...", true);
                }
                // Shown before the request starts; both presenter callbacks dismiss it.
                mProgressDialog.show();
                presenter.checkSettleStytle();
            }
        }
    }

    /**
     * Called through the event bus this activity registered with. Events where isAdd() is false
     * are ignored, and otherwise the dialog receives the CreateUnit type and the event's store id.
     */
    public void onEventMainThread(AddIntegralEvent event) {
        if (event.isAdd()) {
            IIntegralInterface integralInterface = (IIntegralInterface) ImplerControl.getInstance().getImpl(IntegralContants.INTEGRALCOMCONTANTS, "IIntegralInterface", null);
            if (integralInterface != null) {
                integralInterface.showStoreIntegralDialog(this).showIntegralView(AddStoreIntegralTypeContants.CreateUnit, event.getStoreId(), "", null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reaching an activity that is
        // being torn down.
        EventControler.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void applySkin() {
        super.applySkin();
        // titlebar is null until initViews assigns it, and this guard covers applySkin calls that
        // come before that.
        if (titlebar != null){
            titlebar.refrushSkinView(this);
        }
    }

    @Override
    public void getSettleTypeSuccess( int simple, int operMore) {
        // Either branch opens EasySettleEntrancesActivity with a flag that is true only when
        // operMore equals 1, so operMore 0 or 2 both pass false.
        mProgressDialog.dismiss();
        if(simple == 1){
            // 简易入住
            startActivity(EasySettleEntrancesActivity.getIntent(this, operMore == 1));
        } else {
            // 正式入住
            startActivity(EasySettleEntrancesActivity.getIntent(this, operMore == 1));
        }
    }

    @Override
    public void getSettleTypeFail() {
        // A failure only closes the dialog, and this method shows no message of its own.
        mProgressDialog.dismiss();
    }
}
