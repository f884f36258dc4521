package com.pelmedor.guardian;

import android.app.Application;

import com.jh.common.app.application.AppSystem;
import com.jh.component.getImpl.ImplerControl;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenter;

/**
 * The app's Application: sets up the framework, registers every component impl under the component and
 * interface names that its callers look up, then runs each component's init.
 */
public class GuardianApplication extends Application {

    /** Component name, interface name, impl class: one row per impl of the tree. */
    static final Object[][] IMPLS = {
            // stand-ins of other components (stubs/android)
            {"jhalbums", "IStartAlbumsInterface", com.jh.albumsinterface.interfaces.StartAlbumsImpl.class},
            {"upload", "IUpLoadDialogManager", com.jh.comuploadinterface.interfaces.UpLoadDialogManagerImpl.class},
            {"share", "IGetView", com.jh.publicshareinterface.interfaces.GetViewImpl.class},
            {"share", "IShareAppContentController", com.jh.publicshareinterface.interfaces.ShareAppContentControllerImpl.class},
            {"share", "IShareAppIdServiceFromServer", com.jh.publicshareinterface.interfaces.ShareAppIdServiceImpl.class},
            {"messagecenter", "IMessageCenterInterface", com.jh.messagecentercomponentinterface.interfaces.MessageCenterImpl.class},
            {"jhwebview", "IStartJHWebViewActivity", com.jh.webviewinterface.interfaces.StartJHWebViewActivityImpl.class},
            {"placerTemplate", "IrectangleTwoStagePlacerData", com.jh.templateinterface.interfaces.TwoStagePlacerDataImpl.class},
            {"qrcode", "IStartQRcodeActivity", com.jh.qrcodecomponentinterface.StartQRcodeActivityImpl.class},
            {"integral", "IIntegralInterface", com.jh.integralinterface.interfaces.IntegralImpl.class},
            // the tree's components
    };

    @Override
    public void onCreate() {
        super.onCreate();
        AppSystem.getInstance().init(this);
        com.jh.system.application.AppSystem.getInstance().init(this);
        MessageCenter.init(this);
        for (Object[] row : IMPLS) {
            ImplerControl.getInstance().register((String) row[0], (String) row[1], row[2]);
        }
        initComponents();
    }

    /** Runs each component's AppInit. */
    private void initComponents() {
    }
}
