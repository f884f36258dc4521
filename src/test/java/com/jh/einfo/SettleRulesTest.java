/*
 * Checks three separate rules. The entrances screen, opened with no server running, shows a
 * message in its state view and reloads when that view is tapped once the server is up. Saving
 * company information twice with the same id gives two records with distinct ids.
 * DisplayUtils.getBigNum shortens counts in units of ten thousand and of a hundred million.
 */
package com.jh.einfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.jh.einfo.settledIn.activity.StoreEnterEntrancesActivity;
import com.jh.einfo.widgets.StoreStateView;
import com.jh.einfo.utils.DisplayUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** Rules the settle-in screens rest on: a failed load offers a retry that loads again; a new record gets its own id. */
@RunWith(RobolectricTestRunner.class)
public class SettleRulesTest {
    /**
     * Only some tests start a server, so tearDown stops it only when one was set.
     */
    private StandInServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void withoutTheServerTheEntrancesOfferARetryThatLoadsThemLater() {
        EinfoTestSupport.signIn();
        // No server has been started yet, so the first load of the entrances must fail.
        Activity caller = EinfoTestSupport.caller();
        EinfoTestSupport.entry().toStoreEnterEntrancesActivity(caller);
        final StoreEnterEntrancesActivity entrances = EinfoTestSupport.open(StoreEnterEntrancesActivity.class,
                EinfoTestSupport.nextStarted(caller));
        final StoreStateView state = (StoreStateView) entrances.findViewById(com.jh.einfo.R.id.se_entrance_state);
        // The failure shows as a visible state view with a non-empty message.
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return state.isShown() && state.getMessage().length() > 0;
            }
        });

        // The server starts only after the failure, so a successful load can come only from the
        // retry the tap triggers.
        server = EinfoTestSupport.startServer();
        state.performClick();
        final ListView list = (ListView) entrances.findViewById(com.jh.einfo.R.id.se_entrance_listview);
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                // Four rows once the retried load has come back.
                return list.getAdapter().getCount() == 4;
            }
        });
    }

    @Test
    public void theAllZeroIdSavesANewRecordEachTime() {
        server = EinfoTestSupport.startServer();
        EinfoTestSupport.signIn();
        // what the base-information step of a new entity posts: the all-zero id
        final String[] ids = new String[2];
        // Each save is awaited before the next one is posted, so the two requests never overlap; n
        // is a final copy of i for the callback.
        for (int i = 0; i < 2; i++) {
            final int n = i;
            com.jh.einfo.settledIn.net.resp.BusinessBaseNewInfo info = new com.jh.einfo.settledIn.net.resp.BusinessBaseNewInfo();
            info.setId("00000000-0000-0000-0000-000000000000");
            info.setCompanyName("新药房" + i);
            info.setUserId("u-1001");
            com.jh.jhtool.netwok.HttpRequestUtils.postHttpData(info, com.jh.einfo.utils.HttpUtils.SaveCompanyInfo(),
                    new com.jh.jhtool.netwok.callbacks.ICallBack<com.jh.einfo.bases.ResApplyCommentDto>() {
                        public void success(com.jh.einfo.bases.ResApplyCommentDto res) {
                            ids[n] = res.getStoreId();
                        }

                        public void fail(String errMsg, boolean isNoNetWork) {
                            // A failure writes fail, which also ends the wait; two failures would
                            // both read fail and trip assertNotEquals.
                            ids[n] = "fail";
                        }
                    }, com.jh.einfo.bases.ResApplyCommentDto.class);
            EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
                public boolean holds() {
                    return ids[n] != null;
                }
            });
        }
        assertNotEquals(ids[0], ids[1]);
        int found = 0;
        for (JsonObject o : server.collection("einfoCompanies")) {
            // String.valueOf on the JsonElement gives its JSON form with quotes, so contains is
            // used rather than equals.
            if (String.valueOf(o.get("CompanyName")).contains("新药房")) {
                found++;
                assertTrue(o.get("Id").getAsString().equals(ids[0]) || o.get("Id").getAsString().equals(ids[1]));
            }
        }
        // Exactly two records: one per save, each holding one of the returned ids.
        assertEquals(2, found);
    }

    @Test
    public void countsAreShortenedInTenThousands() {
        // Below ten thousand the number is shown as it is; 12345 shows as 1.2 with 万 and one
        // decimal, and 300000000 shows as 3 with 亿 and no decimal, because it is whole.
        assertEquals("9999", DisplayUtils.getBigNum(9999));
        assertEquals("1.2万", DisplayUtils.getBigNum(12345));
        assertEquals("3亿", DisplayUtils.getBigNum(300000000));
    }
}
