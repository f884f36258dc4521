/*
 * Drives the employee-files screens under Robolectric against a local server and checks the
 * records that server holds. Each test starts the server and signs in first, and stops the server
 * afterwards. The claim test runs an ID-number search, submits a claim, and then opens the
 * certificate's editor twice through editorOf. The first time it binds a unit and saves, and the
 * second time it checks that the unit is shown again. The org test picks a store first, then
 * checks that the launched intent carries that store's id.
 */
package com.jh.employeefiles;

import static com.jh.employeefiles.StaffDevicesTestSupport.find;
import static com.jh.employeefiles.StaffDevicesTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.component.getImpl.ImplerControl;
import com.jh.employeefiles.activitys.ClaimHealthCertificateActivity;
import com.jh.employeefiles.activitys.HealthCertificationEditActivity;
import com.jh.employeefiles.activitys.HealthCertificationSelfListActivity;
import com.jh.employeefiles.tasks.bean.HealthSave;
import com.jh.employeefilesinterface.interfaces.IEmployeeFileInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Claiming a health certificate; a store's organisation, opened for the store picked. */
@RunWith(RobolectricTestRunner.class)
public class ClaimAndOrgTest {
    /**
     * Set fresh in setUp and stopped in tearDown, so each test gets its own server for find to
     * query.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        // The server is started before signIn, which may need the server to answer.
        server = StaffDevicesTestSupport.startServer();
        StaffDevicesTestSupport.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The editor of the certificate with this number, opened from its card in 我的健康证 (the tile's screen), once loaded. */
    private static HealthCertificationEditActivity editorOf(final String number) {
        // A bare host activity is the context passed to the module's entry point, which is looked
        // up by module and interface name.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ((IEmployeeFileInterface) ImplerControl.getInstance().getImpl("employeefiles", "IEmployeeFileInterface", null))
                .toHealthManagerActivity(host);
        HealthCertificationSelfListActivity mine = StaffDevicesTestSupport.started(host, HealthCertificationSelfListActivity.class);
        final RecyclerView list = (RecyclerView) mine.findViewById(R.id.mRecyclerView);
        // A one-element array lets the anonymous Condition store the matching card where editorOf
        // can read it after the wait.
        final View[] card = new View[1];
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                for (int i = 0; i < list.getChildCount(); i++) {
                    // Only children that are laid out are checked. A matching row replaces
                    // card[0], and any other row keeps the earlier value, so a match found on one
                    // check is not lost on the next.
                    card[0] = StaffDevicesTestSupport.shows(list.getChildAt(i), number) ? list.getChildAt(i) : card[0];
                }
                // If no card matches yet and there are at least two items, the list scrolls to the
                // last item so that later rows are laid out for the next check.
                if (card[0] == null && list.getAdapter() != null && list.getAdapter().getItemCount() > 1) {
                    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                }
                return card[0] != null;
            }
        });
        card[0].findViewById(R.id.health_edit).performClick();
        final HealthCertificationEditActivity edit = StaffDevicesTestSupport.started(mine, HealthCertificationEditActivity.class);
        final View save = edit.findViewById(R.id.health_save);
        final RecyclerView form = (RecyclerView) edit.findViewById(R.id.mRecyclerView);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                // A clickable save button and a form showing the number are taken together to mean
                // the editor has loaded its data.
                return save.isClickable() && StaffDevicesTestSupport.shows(form, number);
            }
        });
        return edit;
    }

    @Test
    public void aClaimedCertificateIsBoundToTheUnitPickedInItsEditor() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ((IEmployeeFileInterface) ImplerControl.getInstance().getImpl("employeefiles", "IEmployeeFileInterface", null))
                .toHealthManagerActivity(host);
        HealthCertificationSelfListActivity mine = StaffDevicesTestSupport.started(host, HealthCertificationSelfListActivity.class);
        ((View) StaffDevicesTestSupport.label(mine.findViewById(R.id.titleBar), "认领").getParent()).performClick();
        final ClaimHealthCertificateActivity claim = StaffDevicesTestSupport.started(mine, ClaimHealthCertificateActivity.class);
        EditText id = (EditText) claim.findViewById(R.id.et_title_content);
        assertEquals("输入身份证号进行认领健康证", id.getHint().toString());
        id.setText("110101199205050011");
        // The send action on the field starts the ID search, and the bottom bar turning visible
        // marks a result.
        id.onEditorAction(EditorInfo.IME_ACTION_SEND);
        final View bottom = claim.findViewById(R.id.health_bottom);
        waitFor(() -> bottom.getVisibility() == View.VISIBLE);
        // the ID field stays in the bar above the card found, beside the back arrow
        View bar = claim.findViewById(R.id.health_titlebar);
        assertTrue(id.getHeight() > 0 && bar.getBottom() <= claim.findViewById(R.id.healthView).getTop());
        assertTrue(claim.findViewById(R.id.iv_return).getRight() <= claim.findViewById(R.id.rll_content).getLeft());
        HealthSave claimed = new HealthSave();
        claimed.setExamId("hc-9");
        claimed.setOrgId("o-1001");
        // The claim is submitted directly with a built HealthSave, not through the claim screen's
        // own buttons.
        claim.onHealthSubmit(claimed);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                // The wait ends only when the server's record for examId hc-9 has ById set to the
                // signed-in user, u-1001.
                JsonObject cert = find(server, "sdHealthCerts", "examId", "hc-9");
                return cert.has("ById") && "u-1001".equals(cert.get("ById").getAsString());
            }
        });
        assertEquals("13800000001", find(server, "sdHealthCerts", "examId", "hc-9").get("claimTel").getAsString());

        final HealthCertificationEditActivity edit = editorOf("JK-2024-0909");
        RecyclerView form = (RecyclerView) edit.findViewById(R.id.mRecyclerView);
        EditText unit = (EditText) form.findViewById(R.id.search_store);
        assertTrue(unit.getHeight() > 0 && "输入单位名称搜索".equals(unit.getHint().toString()));
        unit.setText("bakery");
        // The send action runs the unit search. The wait that follows needs the store name to be
        // both set and shown.
        unit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        final TextView found = (TextView) form.findViewById(R.id.show_storename);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return "Harbour Bakery".equals(found.getText().toString()) && found.isShown();
            }
        });
        edit.findViewById(R.id.health_save).performClick();
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                // A finishing editor marks that the save has completed, so the record read next
                // reflects it.
                return edit.isFinishing();
            }
        });
        JsonObject saved = find(server, "sdHealthCerts", "examId", "hc-9");
        // The search for "bakery" resolved to store s-1003, and saving set storeId to that id and
        // isBinded to true.
        assertEquals("s-1003", saved.get("storeId").getAsString());
        assertTrue(saved.get("isBinded").getAsBoolean());

        // opened again, the editor shows the unit it was bound to
        RecyclerView again = (RecyclerView) editorOf("JK-2024-0909").findViewById(R.id.mRecyclerView);
        assertEquals("Harbour Bakery", ((TextView) again.findViewById(R.id.show_storename)).getText().toString());
        assertEquals("Harbour Bakery", ((EditText) again.findViewById(R.id.search_store)).getText().toString());
    }

    @Test
    public void orgManagementOpensForThePickedStore() {
        // The picked store must be set before the entry point is called, because the launched
        // intent is expected to carry its id.
        StaffDevicesTestSupport.pickStore("s-1001", "o-1001", "Riverside Noodle House");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ((IEmployeeFileInterface) ImplerControl.getInstance().getImpl("employeefiles", "IEmployeeFileInterface", null))
                .startEmployeeStoreListActivity(host);
        android.content.Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        // Passes only if some extra of the intent equals "s-1001".
        assertEquals("s-1001", findExtra(next, "s-1001"));
    }

    /** The extra of the intent holding value, or null. */
    private static String findExtra(android.content.Intent intent, String value) {
        // With no extras at all, nothing can match, so null is returned.
        if (intent.getExtras() == null) {
            return null;
        }
        for (String key : intent.getExtras().keySet()) {
            // Each value is compared as text, so an extra holding "s-1001" matches and the value
            // is returned. A null extra becomes "null", which matches nothing here.
            if (value.equals(String.valueOf(intent.getExtras().get(key)))) {
                return value;
            }
        }
        return null;
    }
}
