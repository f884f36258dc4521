/*
 * Checks that the auto-config component's impl starts MineService and that its preload writes the
 * signed-in user's template and user info into SharedPreferencesUtil. The service is set up by
 * Robolectric and its binder is registered for binding. The impl is then fetched through
 * ImplerControl by component and interface name and told to start, and the test polls the
 * preferences until the "section_get" entry is filled.
 */
package com.jh.autoconfigcomponent;

import static com.pelmedor.shortvideo.VideoShopTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.jh.autoconfigcomponent.service.MineService;
import com.jh.autoconfigcomponent.utils.SharedPreferencesUtil;
import com.jh.autoconfiginterface.constants.AutoConfigConstants;
import com.jh.autoconfiginterface.interfaces.IAutoConfigTempInterface;
import com.jh.component.getImpl.ImplerControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** A host starts the background preload through the component's impl; the templates land in the cache the home page reads. */
@RunWith(RobolectricTestRunner.class)
public class MineServiceTest {
    private StandInServer server;

    @Before
    public void startServer() {
        Home.freshProcess();
        server = StandInServer.start(StandInServer.configuredPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void preloadCachesTheSignedInUsersTemplate() {
        Home.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // The system binds the declared service: its binder is what bindService hands back.
        MineService service = Robolectric.setupService(MineService.class);
        // onBind is called once here and its result registered, so any bindService for this
        // component name receives that binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MineService.class),
                service.onBind(new Intent(app, MineService.class)));

        IAutoConfigTempInterface impl = (IAutoConfigTempInterface) ImplerControl.getInstance()
                .getImpl(AutoConfigConstants.COMPONENTNAME, AutoConfigConstants.IAUTOCONFIGTEMPINTERFACE, null);
        impl.startMineService(app);
        // The wait ends once the preload has written the section entry; only then are the cached
        // values read.
        waitFor(() -> !SharedPreferencesUtil.getInstance().getString("section_get").isEmpty());

        String cached = SharedPreferencesUtil.getInstance().getString("section_get");
        // The cached sections must carry an SCode of 701, and the user info must hold the store
        // name, showing that both results were stored.
        assertTrue(cached, cached.contains("\"SCode\":\"701\""));
        assertTrue(SharedPreferencesUtil.getInstance().getString("user_info").contains("Riverside Noodle House"));
    }
}
