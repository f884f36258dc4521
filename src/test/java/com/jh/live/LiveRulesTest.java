/*
 * Unit-style checks of rules behind the live screens: the age check on the auth key, distance and
 * price texts, the spacing of aligned labels, and the callback of the purchase check. Only the
 * purchase test needs the server, so it starts and stops one itself rather than in setUp.
 */
package com.jh.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.AttributeSet;

import com.jh.live.activitys.LiveDetailActivity;
import com.jh.live.menuManager.presenter.MenuPresenter;
import com.jh.live.personals.GetStoreAccessPresenter;
import com.jh.live.personals.callbacks.GetStoreIsBuyAccessCallBack;
import com.jh.live.tasks.dtos.results.ResGetStoreAccess;
import com.jh.live.utils.DistanceUtils;
import com.jh.live.views.AlignmentTextView;
import com.jh.liveinterface.dto.ResLiveKeysDto;
import com.pelmedor.commonlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.StandInServer;

/** Rules of the live screens: auth-key age, distance and price texts, aligned labels, the purchase check. */
@RunWith(RobolectricTestRunner.class)
public class LiveRulesTest {

    /**
     * Builds a key entry as the key list would deliver it, one name and value per entry.
     */
    private static ResLiveKeysDto key(String name, String value) {
        ResLiveKeysDto dto = new ResLiveKeysDto();
        dto.setKeyName(name);
        dto.setKeyValue(value);
        return dto;
    }

    @Test
    public void anAuthKeyIsFetchedAgainOnlyWhenOld() {
        long now = System.currentTimeMillis() / 1000;
        // The key value starts with a Unix time in seconds. One that is 1800 s old counts as
        // stale, even with another key before it in the list; one that is 60 s old does not. A
        // list without the key, or a value without a leading number, is not stale either.
        assertTrue(LiveDetailActivity.isAuthKeyStale(Arrays.asList(key("jh_mac", "m-1"), key("jh_authkey", (now - 1800) + "-0-0-ab"))));
        assertFalse(LiveDetailActivity.isAuthKeyStale(Arrays.asList(key("jh_authkey", (now - 60) + "-0-0-ab"))));
        assertFalse(LiveDetailActivity.isAuthKeyStale(Arrays.asList(key("jh_mac", "m-1"))));
        assertFalse(LiveDetailActivity.isAuthKeyStale(Arrays.asList(key("jh_authkey", "not-a-time"))));
    }

    @Test
    public void distancesAndPricesAreShownAsTheUserReadsThem() {
        // Distances are given in metres. 850 stays in metres, 1234 becomes kilometres with one
        // decimal, and text that is not a number gives an empty string.
        assertEquals("850m", DistanceUtils.computeDistance("850"));
        assertEquals("1.2km", DistanceUtils.computeDistance("1234"));
        assertEquals("", DistanceUtils.computeDistance("far"));
        // Numeric prices get two decimals (12.5 gives 12.50), an empty price gives 0.00, and text
        // that is not a number is shown unchanged.
        assertEquals("12.50", MenuPresenter.formatPrice("12.5"));
        assertEquals("0.00", MenuPresenter.formatPrice(""));
        assertEquals("时价", MenuPresenter.formatPrice("时价"));
    }

    @Test
    public void anAlignedLabelIsSpreadToTheLengthItsLayoutGives() {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "姓名")
                .addAttribute(R.attr.alignLength, "4").build();
        // The two-character label comes back with one full-width space between its characters,
        // filling the length given by alignLength.
        assertEquals("姓　名", new AlignmentTextView(RuntimeEnvironment.getApplication(), attrs).getText().toString());
    }

    @Test
    public void aStoreThatHasNotBoughtTheBenefitIsToldSo() {
        StandInServer server = LiveTestSupport.startServer();
        try {
            final List<ResGetStoreAccess.DataBean> answers = new ArrayList<ResGetStoreAccess.DataBean>();
            // The answer arrives on a callback, so it is collected into a list and the test waits
            // until the list is not empty.
            new GetStoreAccessPresenter(new GetStoreIsBuyAccessCallBack() {
                @Override
                public void getAccessSuccess(ResGetStoreAccess.DataBean data) {
                    answers.add(data);
                }

                @Override
                public void getAccessError(String msg) {
                    // Throwing here makes an error answer fail the test.
                    throw new AssertionError(msg);
                }
            }).getStoreIsBuyAccess("ShortVideo", "s-1001");
            LiveTestSupport.waitFor(new LiveTestSupport.Condition() {
                @Override
                public boolean holds() {
                    return !answers.isEmpty();
                }
            });
            // The first answer delivered must report 0 from getIsEnable.
            assertEquals(0, answers.get(0).getIsEnable());
        } finally {
            server.stop();
        }
    }
}
