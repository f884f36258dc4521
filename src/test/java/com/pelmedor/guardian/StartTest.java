package com.pelmedor.guardian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.jh.component.getImpl.ImplerControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S1: the manifest's Application sets the app up and the launcher shows the home page. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("Guardian", ((TextView) home.findViewById(R.id.home_title)).getText().toString());
    }

    @Test
    public void applicationRegistersEveryImpl() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GuardianApplication);
        for (Object[] row : GuardianApplication.IMPLS) {
            Object impl = ImplerControl.getInstance().getImpl((String) row[0], (String) row[1], null);
            assertNotNull(row[0] + "/" + row[1], impl);
            assertEquals(row[2], impl.getClass());
        }
    }
}
