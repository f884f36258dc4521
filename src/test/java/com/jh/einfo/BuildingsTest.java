/*
 * Tests the buildings screen for unit "u-1001" and the building form, with a default store cached
 * before the list opens. The list is opened from a bare caller activity. The form is then started
 * from the list twice: once blank, to check its save label and place pickers, and once for
 * building "bd-1", to rename it and save. The server's "einfoBuildings" collection is polled until
 * the new name appears.
 */
package com.jh.einfo;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.einfo.settledIn.activity.ContractorInformationActivity;
import com.jh.einfo.settledIn.activity.ContractorManagerActivity;

import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The buildings of the user's unit come from the server; an edited building is saved. */
@RunWith(RobolectricTestRunner.class)
public class BuildingsTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = EinfoTestSupport.startServer();
        EinfoTestSupport.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsAndEditsTheUnitsBuildings() {
        // Must run before the list opens, since the screen reads the default store that this
        // caches.
        EinfoTestSupport.pickDefaultStore("ent-3002", "朝阳物业服务中心");
        Activity caller = EinfoTestSupport.caller();
        ContractorManagerActivity.toStartActivity(caller, "u-1001");
        ContractorManagerActivity list = EinfoTestSupport.open(ContractorManagerActivity.class, EinfoTestSupport.nextStarted(caller));
        EinfoTestSupport.waitForText(list, "光华大厦");
        EinfoTestSupport.assertShows(list, "国贸写字楼");

        // a new building's form offers 保存, and each picker shows its place or asks for one
        ContractorInformationActivity.toStartActivityForResult(list, null, 0, 101);
        // The blank form's intent is taken straight from the list's shadow rather than waited for
        // with nextStarted.
        ContractorInformationActivity blank = EinfoTestSupport.open(ContractorInformationActivity.class, shadowOf(list).getNextStartedActivity());
        EinfoTestSupport.assertShows(blank, "保存");
        for (int id : new int[]{com.jh.einfo.R.id.et_area, com.jh.einfo.R.id.et_street, com.jh.einfo.R.id.et_community}) {
            TextView picker = (TextView) blank.findViewById(id);
            // Each place picker must show either a value or a hint, so none is left blank.
            org.junit.Assert.assertTrue(picker.getText().length() > 0 || picker.getHint().length() > 0);
        }

        // Passing "bd-1" opens that existing building. Its fields load from the server, so the
        // test waits for its name before editing.
        ContractorInformationActivity.toStartActivityForResult(list, "bd-1", 1, 100);
        final ContractorInformationActivity form = EinfoTestSupport.open(ContractorInformationActivity.class,
                shadowOf(list).getNextStartedActivity());
        final TextView name = (TextView) form.findViewById(com.jh.einfo.R.id.et_contractor_name);
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return "光华大厦".equals(name.getText().toString());
            }
        });
        name.setText("光华大厦A座");
        // an opened record is saved from the title bar's "完成"; its bottom button deletes
        form.findViewById(com.jh.einfo.R.id.entity_title_bar).findViewById(com.jh.einfo.R.id.iv_right).performClick();
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                // Polls the server's records, not the screen, since a successful save shows only
                // there. It returns false while "bd-1" lacks the new name or is absent.
                for (JsonObject o : server.collection("einfoBuildings")) {
                    if ("bd-1".equals(o.get("Id").getAsString())) {
                        return "光华大厦A座".equals(o.get("Name").getAsString());
                    }
                }
                return false;
            }
        });
    }
}
