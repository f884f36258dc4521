/*
 * Drives the signed-in user's own health-certificate screens and the regulator's screens under
 * Robolectric, against a server started in setUp and stopped in tearDown. The user's own
 * certificates are reached through the module interface's toHealthManagerActivity. From that list,
 * myCard opens the card that is saved as a picture, and the list itself is used for unbinding. The
 * regulator's dashboard comes from dashboard(), is read with count and overdueAt, then opened per
 * store and per tile. The regulator's staff list is searched, narrowed with filter and sent a
 * notice. Except for the store count, the figures are compared before and after an employee is
 * added rather than against fixed totals.
 */
package com.jh.employeefiles;

import static com.jh.employeefiles.StaffDevicesTestSupport.find;
import static com.jh.employeefiles.StaffDevicesTestSupport.host;
import static com.jh.employeefiles.StaffDevicesTestSupport.started;
import static com.jh.employeefiles.StaffDevicesTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.component.getImpl.ImplerControl;
import com.jh.employeefiles.activitys.EmployeeFileListGoverActivity;
import com.jh.employeefiles.activitys.HealthCertificationSaveToLocalActivity;
import com.jh.employeefiles.activitys.HealthCertificationSelfListActivity;
import com.jh.employeefiles.activitys.HealthInfoSummaryActivity;
import com.jh.employeefiles.activitys.HealthInfoSummaryStoreActivity;
import com.jh.employeefiles.activitys.HealthStorePersonListActivity;
import com.jh.employeefiles.activitys.HealthOverdueStoreActivity;
import com.jh.employeefiles.DependencyManage.StartEmployeeGoverFileOnLineActivity;
import com.jh.employeefilesinterface.interfaces.IEmployeeFileInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.server.StandInServer;

/** One's own health certificates, the regulator's dashboard and staff list. */
@RunWith(RobolectricTestRunner.class)
public class HealthCertificatesTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StaffDevicesTestSupport.startServer();
        StaffDevicesTestSupport.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    // MediaStore.insertImage decodes the saved card; only the host's native graphics can (the legacy ones throw)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myCertificateIsSavedAsACardToThePictures() {
        HealthCertificationSaveToLocalActivity card = myCard();
        // The Pictures folder is created first. The test then expects exactly one file in it,
        // named with the JH-HealthCertification- prefix.
        final File pictures = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        TextView save = (TextView) card.findViewById(R.id.save_pic);
        assertEquals("保存到相册", save.getText().toString());
        save.performClick();
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                String[] names = pictures.list();
                // list() answers null when the folder cannot be listed, so that is checked before
                // the length.
                return names != null && names.length == 1 && names[0].startsWith("JH-HealthCertification-");
            }
        });
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                // The toast may come after the file exists, so it gets its own wait.
                return "健康证已经保存".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // Once the card is reported saved, the latest dialog must no longer be showing.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCardThatCouldNotBeWrittenIsNotReportedSaved() {
        HealthCertificationSaveToLocalActivity card = myCard();
        // no Pictures folder on the storage, so the card cannot be written
        new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).delete();
        card.findViewById(R.id.save_pic).performClick();
        // Waits for any toast, then requires the failure text, so a success toast fails the
        // assertion rather than stalling the wait.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("健康证保存失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCheckedCertificatesAreUnbound() {
        Activity host = host();
        ((IEmployeeFileInterface) ImplerControl.getInstance().getImpl("employeefiles", "IEmployeeFileInterface", null))
                .toHealthManagerActivity(host);
        HealthCertificationSelfListActivity mine = started(host, HealthCertificationSelfListActivity.class);
        final RecyclerView list = (RecyclerView) mine.findViewById(R.id.mRecyclerView);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                // The signed-in user starts with exactly one certificate row.
                return list.getChildCount() == 1;
            }
        });
        // The taps run in this order: tv_unbind, the row's health_checked, bottom_unbind, then
        // tv_sure in the confirm dialog.
        mine.findViewById(R.id.tv_unbind).performClick();
        list.getChildAt(0).findViewById(R.id.health_checked).performClick();
        mine.findViewById(R.id.bottom_unbind).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        final View empty = mine.findViewById(R.id.view_pb_state);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return empty.getVisibility() == View.VISIBLE;
            }
        });
        JsonObject unbound = find(server, "sdHealthCerts", "examId", "hc-1");
        // Unbinding clears ById on hc-1 but keeps the record, since the collection still holds 4.
        assertEquals("", unbound.get("ById").getAsString());
        assertEquals(4, server.collection("sdHealthCerts").size());
    }

    /** The dashboard opened from 健康看板 once it shows the area's figures. */
    private static HealthInfoSummaryActivity dashboard() {
        Activity host = host();
        // Each call starts from a new host, so a second call loads the figures afresh.
        new StartEmployeeGoverFileOnLineActivity().viewActivity(host);
        HealthInfoSummaryActivity dashboard = started(host, HealthInfoSummaryActivity.class);
        final TextView stores = (TextView) dashboard.findViewById(R.id.store_count_view);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                // String.matches needs the whole text to be digits, so the wait lasts until a
                // number replaces whatever shows before loading.
                return stores.getText().toString().matches("\\d+");
            }
        });
        return dashboard;
    }

    private static int count(Activity screen, int id) {
        // Throws NumberFormatException on non-digit text, which is why callers wait for a loaded
        // screen first.
        return Integer.parseInt(((TextView) screen.findViewById(id)).getText().toString());
    }

    /** The number of people the overdue list gives the store (0 when it does not list it). */
    private static int overdueAt(Activity dashboard, String store) {
        RecyclerView stores = (RecyclerView) dashboard.findViewById(R.id.overdued_view);
        // Only rows laid out as RecyclerView children are scanned, so a store scrolled off screen
        // counts as 0.
        for (int i = 0; i < stores.getChildCount(); i++) {
            if (StaffDevicesTestSupport.shows(stores.getChildAt(i), store)) {
                // Tries n from 1 to 99 against the text n人已过期 and answers the first match. A store
                // showing 0, or 100 or more, also gives 0.
                for (int n = 1; n < 100; n++) {
                    if (StaffDevicesTestSupport.shows(stores.getChildAt(i), n + "人已过期")) {
                        return n;
                    }
                }
            }
        }
        return 0;
    }

    @Test
    public void theDashboardCountsANewEmployeesOverdueCertificate() {
        HealthInfoSummaryActivity before = dashboard();
        // The data holds three stores. The other figures are only read here, so later checks
        // assert differences.
        assertEquals(3, count(before, R.id.store_count_view));
        int people = count(before, R.id.person_count_view);
        int overdue = count(before, R.id.overdued_count_view);
        int soon = count(before, R.id.overdue_be_count_view);
        int atPharmacy = overdueAt(before, "Green Leaf Pharmacy");

        // Adds an employee of d-1002 whose certificate ended 3 days ago. Expected: one more person
        // and one more overdue overall, the same soon-to-expire count, and one more overdue at
        // Green Leaf Pharmacy.
        StaffDevicesTestSupport.addEmployee("d-1002", "13900000085", "贺军");
        StaffDevicesTestSupport.saveHealthCertificate("u-13900000085", "JK-2025-8501", -3);
        HealthInfoSummaryActivity after = dashboard();
        assertEquals(people + 1, count(after, R.id.person_count_view));
        assertEquals(overdue + 1, count(after, R.id.overdued_count_view));
        assertEquals(soon, count(after, R.id.overdue_be_count_view));
        assertEquals(atPharmacy + 1, overdueAt(after, "Green Leaf Pharmacy"));

        // 更多: the stores with an overdue certificate
        after.findViewById(R.id.overdued_more_container).performClick();
        HealthOverdueStoreActivity more = started(after, HealthOverdueStoreActivity.class);
        final RecyclerView stores = (RecyclerView) more.findViewById(R.id.recyclerView);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                // shows is given the whole RecyclerView here, not a single row.
                return StaffDevicesTestSupport.shows(stores, "Green Leaf Pharmacy");
            }
        });

        // the store's tiles list the people they count, the new one among the overdue
        RecyclerView overdued = (RecyclerView) after.findViewById(R.id.overdued_view);
        // Clicks each row that names the store, and one row is expected to open the store screen.
        for (int i = 0; i < overdued.getChildCount(); i++) {
            if (StaffDevicesTestSupport.shows(overdued.getChildAt(i), "Green Leaf Pharmacy")) {
                overdued.getChildAt(i).performClick();
            }
        }
        final HealthInfoSummaryStoreActivity store = started(after, HealthInfoSummaryStoreActivity.class);
        waitFor(() -> ((TextView) store.findViewById(R.id.overdued_count_view)).getText().toString().matches("\\d+"));
        // The store screen's overdue number must match the pharmacy's figure on the dashboard.
        assertEquals(atPharmacy + 1, count(store, R.id.overdued_count_view));
        // Each pair holds a tile's clickable container and the view showing its number.
        int[][] tiles = {{R.id.person_container, R.id.person_count_view}, {R.id.overdued_container, R.id.overdued_count_view},
                {R.id.overdue_be_container, R.id.overdue_be_count_view}};
        for (int[] tile : tiles) {
            store.findViewById(tile[0]).performClick();
            final RecyclerView cards = (RecyclerView) started(store, HealthStorePersonListActivity.class).findViewById(R.id.recyclerView);
            // Either the list is hidden for an empty tile or it has items. In both cases its item
            // count must equal the tile's number.
            waitFor(() -> !cards.isShown() || cards.getAdapter().getItemCount() > 0);
            assertEquals(count(store, tile[1]), cards.getAdapter().getItemCount());
        }
    }

    /** Picks the certificate state named in the filter tab of the regulator's staff list. */
    private static void filter(EmployeeFileListGoverActivity list, String state) {
        ((com.jh.publicintelligentsupersion.views.expandtab.ExpandTabView) list.findViewById(R.id.expand_tab)).getChildAt(0).performClick();
        // Taps the tab view's first child, then finds the state by its label in the popup
        // Robolectric recorded last.
        StaffDevicesTestSupport.label(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), state).performClick();
    }

    @Test
    public void theRegulatorsStaffListFiltersByCertificateState() {
        StaffDevicesTestSupport.addEmployee("d-1002", "13900000084", "苗青");
        // This certificate ends 60 days out, so the 有效 filter lists it while 即将过期 leaves no rows.
        StaffDevicesTestSupport.saveHealthCertificate("u-13900000084", "JK-2026-8401", 60);
        // Built straight through Robolectric's setup() instead of from a host Activity.
        final EmployeeFileListGoverActivity list = Robolectric.buildActivity(EmployeeFileListGoverActivity.class).setup().get();
        final ListView rows = (ListView) list.findViewById(R.id.list_file);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                // Six staff rows are expected before searching, counting the one just added.
                return rows.getAdapter() != null && rows.getAdapter().getCount() == 6;
            }
        });
        EditText search = (EditText) list.findViewById(R.id.tv_search_area);
        // Checks that the field is laid out and takes focus before the text is typed.
        assertTrue(search.getHeight() > 0 && search.requestFocus());
        // Robolectric's Activity.getCurrentFocus answers only what is set here
        shadowOf(list).setCurrentFocus(search);
        search.setText("苗");
        // Only an ACTION_DOWN of ENTER is sent; the list must narrow to the single row showing 苗青.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return rows.getAdapter().getCount() == 1
                        && StaffDevicesTestSupport.shows(rows.getAdapter().getView(0, null, rows), "苗青");
            }
        });
        // The search still applies while filtering, so 有效 keeps the one row, now checked for its
        // day(60) date.
        filter(list, "有效");
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return rows.getAdapter().getCount() == 1
                        && StaffDevicesTestSupport.shows(rows.getAdapter().getView(0, null, rows), StaffDevicesTestSupport.day(60));
            }
        });
        // btn_talk opens an AlertDialog whose positive button confirms the notice.
        list.findViewById(R.id.btn_talk).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return "通知已发送".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // Exactly one notice record is stored by the confirmation.
        assertEquals(1, server.collection("sdStoreNotices").size());
        filter(list, "即将过期");
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return rows.getAdapter().getCount() == 0;
            }
        });
    }

    /** Opens the user's own certificate list and, from its one row, the card to save. */
    private static HealthCertificationSaveToLocalActivity myCard() {
        Activity host = host();
        ((IEmployeeFileInterface) ImplerControl.getInstance().getImpl("employeefiles", "IEmployeeFileInterface", null))
                .toHealthManagerActivity(host);
        HealthCertificationSelfListActivity mine = started(host, HealthCertificationSelfListActivity.class);
        final RecyclerView list = (RecyclerView) mine.findViewById(R.id.mRecyclerView);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return list.getChildCount() == 1;
            }
        });
        // The row's own save-picture button opens the card screen from the list.
        list.getChildAt(0).findViewById(R.id.tv_save_health_pic).performClick();
        HealthCertificationSaveToLocalActivity card = started(mine, HealthCertificationSaveToLocalActivity.class);
        return card;
    }
}
