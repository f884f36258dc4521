/*
 * Starts the app's framework and component system. onCreate sets up the app systems and the
 * message centre, then registers every row of IMPLS with ImplerControl. It adds one more component
 * by name and finally calls initComponents. initComponents builds component inits and message
 * handlers by reflection and passes receiver names on. A class that cannot be registered or built
 * is logged with a warning and skipped, so start-up continues. startActivity adds
 * FLAG_ACTIVITY_NEW_TASK to every screen started through this context.
 */
package com.pelmedor.guardian;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.jh.common.app.application.AppSystem;
import com.jh.common.messagecenter.DefaultMessageHandler;
import com.jh.component.AppInit;
import com.jh.component.getImpl.ImplerControl;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenter;

/**
 * The app's Application: sets up the framework, registers every component impl under the component and
 * interface names that its callers look up, then runs each component's init.
 */
public class GuardianApplication extends Application {
    /**
     * Log tag for the warnings about classes that could not be registered or built.
     */
    private static final String TAG = "GuardianApplication";

    /**
     * Component name, interface name, impl class name: one row per impl of the tree. Registered by name, so that
     * a part kept out of the build leaves the start as it is and joins it when it comes in.
     */
    static final String[][] IMPLS = {
            // stand-ins of other components (stubs/android)
            {"upload", "IUpLoadDialogManager", "com.jh.comuploadinterface.interfaces.UpLoadDialogManagerImpl"},
            {"share", "IGetView", "com.jh.publicshareinterface.interfaces.GetViewImpl"},
            {"share", "IShareAppContentController", "com.jh.publicshareinterface.interfaces.ShareAppContentControllerImpl"},
            {"share", "IShareAppIdServiceFromServer", "com.jh.publicshareinterface.interfaces.ShareAppIdServiceImpl"},
            {"messagecenter", "IMessageCenterInterface", "com.jh.messagecentercomponentinterface.interfaces.MessageCenterImpl"},
            {"jhwebview", "IStartJHWebViewActivity", "com.jh.webviewinterface.interfaces.StartJHWebViewActivityImpl"},
            {"placerTemplate", "IrectangleTwoStagePlacerData", "com.jh.templateinterface.interfaces.TwoStagePlacerDataImpl"},
            {"qrcode", "IStartQRcodeActivity", "com.jh.qrcodecomponentinterface.StartQRcodeActivityImpl"},
            {"integral", "IIntegralInterface", "com.jh.integralinterface.interfaces.IntegralImpl"},
            {"MessageRemind", "IMessageNotify", "com.jh.messageremind.MessageNotifyImpl"},
            {"MessageRemind", "IStartMessageRemind", "com.jh.messageremind.StartMessageRemindImpl"},
            // the tree's components
            {com.jh.precisecontrolinterface.constants.PreciseConstants.COMPONENTNAME, "IPatrolInspectInterface", "com.jh.precisecontrolcom.patrol.interfaces.PatrolInspectInterfaceImpl"},
            {com.jh.precisecontrolinterface.constants.PreciseConstants.COMPONENTNAME, "IMapPrecise", "com.jh.precisecontrolcom.common.impl.MapPriciseAchieve"},
            {com.jh.precisecontrolinterface.constants.PreciseConstants.COMPONENTNAME, "IMapConfigInterface", "com.jh.precisecontrolcom.common.impl.mapconfig.MapConfigCom"},
            {com.jh.precisecontrolinterface.constants.PreciseConstants.COMPONENTNAME, "IShowFragment", "com.jh.precisecontrolcom.common.fragment.StartMapCommonFragment"},
            {com.jh.patrolbusinessinterface.constants.PatrolBusinessContants.FOODSORIGINCOMPONENTNAME, "IPatrolBusinessManageInterface", "com.jh.precisecontrolcom.patrol.interfaces.PatrolBusinessManageImpl"},
            {"CoGovernance", "IShowFragment", "com.jh.live.governance.interfaces.GetCoGovernaceImgShowFragmentImpl"},
            {"EntityInformationCom", "IEntityInformationInterface", "com.jh.einfo.imp.EntityInformationImp"},
            {"jhcamtool", "IStartCameraActivity", "com.jh.camlinterface.interfaces.StartCameraActivityImpl"},
            {com.jh.autoconfiginterface.constants.AutoConfigConstants.COMPONENTNAME, "IShowFragment", "com.jh.autoconfigcomponent.imp.IShowMineFragment"},
            {com.jh.autoconfiginterface.constants.AutoConfigConstants.COMPONENTNAME, "IAutoConfigTempInterface", "com.jh.autoconfigcomponent.imp.AutoConfigtemplateImp"},
            {com.jh.settingcomponentinterface.constants.SettingConstants.COMPONENTNAME, "ISettingInterface", "com.jh.settingcomponent.impl.SettingInterfaceImpl"},
            {com.jh.searchinterface.contants.SearchContants.SEARCHCOMPONENT, "ISearchInterface", "com.jh.search.impl.SearchInterfaceImpl"},
            {"OrgManager", "IOpen", "com.jh.orgManage.impl.OrgManageOpenImpl"},
            {"employeefiles", "IEmployeeFileInterface", "com.jh.employeefiles.inter.EmployeeFileImpl"},
            {com.jh.superviseinterface.contants.SuperviseContants.SUPERVISECONTANTS, "ISuperviseInterfacce", "com.jh.supervisecom.interfaces.SuperviseImpl"},
            {com.jh.deviceinterface.constants.IntelligentDeviceContants.DEVICECOMPONENTNAME, "IntelligentDeviceInterface", "com.jh.device.interfaces.IntelligentDeviceInterfaceImpl"},
            // live-core: live streams, store pages, comments, store picker, areas, cameras, menus
            {"LiveComponent", "IStartLiveInterface", "com.jh.live.impl.StartLiveImpl"},
            {"LiveComponent", "ISelectStoreCallback", "com.jh.live.impl.GotoStoreEditListActivity"},
            {"LiveComponent", "IStartChangeAreaInterface", "com.jh.live.impl.StartChangeAreaImpl"},
            {"LiveComponent", "IStoreEnterStepInterface", "com.jh.live.impl.IStoreEnterStepImp"},
            {"LiveComponent", "IGetLivePlayerView", "com.jh.live.impl.GetLivePlayerViewImpl"},
            {"LiveComponent", "IStartStoreApplyInterface", "com.jh.live.impl.StartStoreApplyImpl"},
            {"LiveComponent", "ISettledPlatformInterface", "com.jh.live.impl.ISettledPlatformImp"},
            {"LiveComponent", "ImenuManagerInterface", "com.jh.live.menuManager.impl.MenuManagerImpl"},
            {"LiveComponent", "INewsInterface", "com.jh.live.impl.StartLiveActivityImpl"},
            {"LiveComponent", "IShowFragment", "com.jh.live.impl.GetLiveListFragmentImpl"},
            // live-groups: the store page's points payment and sign-in (stand-ins of other components)
            {com.jh.integralpayinterface.contants.IntegralPayContants.INTEGRALPAYCONTANTS, "IIntegralPayInterface", "com.jh.integralpayinterface.interfaces.IntegralPayImpl"},
            {com.jh.signininterface.interfaces.ISignInInterface.SIGNINCOMPONENT, "ISignInInterface", "com.jh.signininterface.interfaces.SignInImpl"},
            // video-shop: short videos, camera recording and tools, Tencent player, pay, mall goods, stores
            {"ShortVideo", "IStartPlayerActivity", "com.pelmedor.shortvideo.impl.StartPlayerActivityImpl"},
            {"ShortVideo", "IShowFragment", "com.pelmedor.shortvideo.impl.IShowVodPlayerFragment"},
            {"MonitorVideoConstant", "MonitorVideoInterface", "com.jh.video.impl.MonitorVideoImp"},
            {"MonitorVideoConstant", "IVideoControl", "com.jh.video.impl.VideoControlImpl"},
            {"MonitorVideoConstant", "IVideoTool", "com.jh.video.impl.VideoToolImpl"},
            {"TencentLiveComponent", "IBusinessLive", "com.jh.tencentlive.impl.TencentBusinessLive"},
            {"TencentLiveComponent", "ImgAndVideoCallback", "com.jh.tencentlive.impl.ImgAndVideoBrowse"},
            {"jhcamtool", "IGetPlayBackView", "com.pelmedor.guardian.impl.LivePlayBack"},
            {"StoreInfo", "IShowMapView", "com.jh.stores.storelist.impl.ShowNaviView"},
            {"PaymentComponent", "IOpenPayManager", "com.jh.jhpay.impl.OpenPayManager"},
            {"ShopGoodsListComponent", "INewGridView", "com.jh.shopgoodslistcomponent.impl.NewGridView"},
            {"ShopGoodsListComponent", "INewGoodsGridView", "com.jh.shopgoodslistcomponent.impl.NewGoodsGridView"},
            {"QGPGoodsComponent", "IOpenQGPGoodsComponentNewInterface", "com.jh.qgpgoodscomponentnew.impl.QGPGoodsComponentImpl"},
            {"QGPGoodsComponent", "IGoodsShowInterface", "com.jh.qgpgoodscomponentnew.impl.QGPGoodsComponentImpl"},
            {"jhalbums", "IStartAlbumsInterface", "com.jh.albums.impl.AlbumsDialogImpl"},
    };

    /**
     * Order matters here. The app systems and the message centre are set up before anything is
     * registered. Impls are registered before the inits run. The message centre must exist before
     * initComponents registers handlers and receivers with it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first, ahead of every framework init below.
        standin.android.DeviceSaxParserFactory.install();
        AppSystem.getInstance().init(this);
        // A second AppSystem, from another package, initialized with the same Application as the
        // one above.
        com.jh.system.application.AppSystem.getInstance().init(this);
        MessageCenter.init(this);
        // Each row holds a component name, an interface name and an impl class. The pair of names
        // is the lookup key, so one interface name such as IShowFragment can have different impls
        // under different components. One class can also serve two interfaces, as
        // QGPGoodsComponentImpl does.
        for (String[] row : IMPLS) {
            if (!ImplerControl.getInstance().register(row[0], row[1], row[2])) {
                // A failed row is only logged; the loop goes on with the next row, so the
                // remaining impls are still registered.
                Log.w(TAG, "not in the build: " + row[2]);
            }
        }
        // the AMap component's stand-ins (stubs/android com.jh.amapcomponent, com.amap)
        com.jh.component.Components.addComponent(com.jh.locationcomponentinterface.constants.NameConstans.AMAP_COMPONENT_NAME);
        // Runs after every registration, so inits that look up other components' impls can find
        // them.
        initComponents();
    }

    /**
     * The components start screens from this context (AppSystem's) without FLAG_ACTIVITY_NEW_TASK, as the
     * devices they were written for allowed; a screen started from outside an activity opens a task.
     */
    @Override
    public void startActivity(Intent intent) {
        // addFlags returns the same Intent, so the caller's intent keeps the flag too. Android
        // requires this flag when an activity is started from a context that is not an activity.
        super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Each component's init (AppInit), run at start. */
    static final String[] APP_INITS = {
            "com.jh.device.IntelligentDeviceApp",
            "com.jh.foodorigin.FoodsAppInit",
            "com.jh.live.LiveAPPInit",
    };

    /** The components' push handlers, handed to the message centre. */
    static final String[] MESSAGE_HANDLERS = {
            "com.jh.einfo.message.message.EntityInformationMessageHandler",
            "com.jh.intelligentcommunicate.message.CommunicateMessageHandler",
            "com.jh.supervisecom.message.message.SuperviseMessageHandler",
            "com.jh.precisecontrolcom.message.message.PreciseMessageHandler",
            "com.jh.live.message.LiveMessageHandler",
    };

    /** The components' message-centre receivers. */
    static final String[] RECEIVERS = {
            "com.jh.einfo.message.receive.MessageCenterReceiver",
            "com.jh.intelligentcommunicate.receive.MessageCenterReceiver",
            "com.jh.supervisecom.message.receive.MessageCenterReceiver",
            "com.jh.precisecontrolcom.message.receive.MessageCenterReceiver",
            "com.jh.live.receive.MessageCenterReceiver",
    };

    /** Runs each component's init and hands the message centre its handlers and receivers. */
    private void initComponents() {
        // Inits run in the order of APP_INITS, each with this Application and a null second
        // argument.
        for (String name : APP_INITS) {
            Object init = create(name);
            // A class that is missing, fails to build or is not an AppInit gives nothing to run
            // and is skipped.
            if (init instanceof AppInit) {
                ((AppInit) init).initApp(this, null);
            }
        }
        for (String name : MESSAGE_HANDLERS) {
            Object handler = create(name);
            // Only DefaultMessageHandler instances are registered; other objects are dropped
            // without a log.
            if (handler instanceof DefaultMessageHandler) {
                MessageCenter.getInstance().registerMessageHandler((DefaultMessageHandler) handler);
            }
        }
        for (String name : RECEIVERS) {
            // Receivers are handed over by class name and are not built here, so a missing class
            // is not detected at this point.
            MessageCenter.getInstance().registerReceiver(name);
        }
    }

    /**
     * Builds an instance through the public no-argument constructor. Any Exception along the way,
     * such as an unknown class name or a constructor that throws, is logged and turns into null,
     * which callers filter out with instanceof.
     */
    private static Object create(String className) {
        try {
            return Class.forName(className).newInstance();
        } catch (Exception e) {
            Log.w(TAG, "not in the build: " + className, e);
            return null;
        }
    }
}
