/*
 * Checks app start-up. The launcher's home_content container must hold a MineFragment. Each row of
 * GuardianApplication.IMPLS must resolve through ImplerControl to an object whose class is exactly
 * the one named in the row's third column.
 */
package com.pelmedor.guardian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jh.autoconfigcomponent.fragment.MineFragment;
import com.jh.component.getImpl.ImplerControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's Application sets the app up and the launcher shows the home page. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.home_content) instanceof MineFragment);
    }

    @Test
    public void applicationRegistersEveryImpl() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GuardianApplication);
        // Each row gives the component key, the interface key and a class name. Comparing classes
        // with assertEquals rejects subclasses.
        for (String[] row : GuardianApplication.IMPLS) {
            Object impl = ImplerControl.getInstance().getImpl(row[0], row[1], null);
            // The message names the failing row's keys, so a missing registration can be
            // identified.
            assertNotNull(row[0] + "/" + row[1], impl);
            assertEquals(Class.forName(row[2]), impl.getClass());
        }
    }
}
