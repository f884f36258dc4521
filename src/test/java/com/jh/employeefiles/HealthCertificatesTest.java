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
import com.jh.employeefiles.DependencyManage.StartEmployeeGoverFileOnLineActivity;
import com.jh.employeefilesinterface.interfaces.IEmployeeFileInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.server.StandInServer;

/** SD5, SD7, SD8: one's own health certificates, the regulator's dashboard and staff list. */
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
    public void myCertificateIsSavedAsACardToThePictures() {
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
        list.getChildAt(0).findViewById(R.id.tv_save_health_pic).performClick();
        HealthCertificationSaveToLocalActivity card = started(mine, HealthCertificationSaveToLocalActivity.class);
        final File pictures = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        TextView save = (TextView) card.findViewById(R.id.save_pic);
        assertEquals("保存到相册", save.getText().toString());
        save.performClick();
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                String[] names = pictures.list();
                return names != null && names.length == 1 && names[0].startsWith("JH-HealthCertification-");
            }
        });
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
                return list.getChildCount() == 1;
            }
        });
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
        assertEquals("", unbound.get("ById").getAsString());
        assertEquals(4, server.collection("sdHealthCerts").size());
    }

    @Test
    public void theDashboardShowsTheAreasFigures() {
        Activity host = host();
        new StartEmployeeGoverFileOnLineActivity().viewActivity(host);
        HealthInfoSummaryActivity dashboard = started(host, HealthInfoSummaryActivity.class);
        final TextView stores = (TextView) dashboard.findViewById(R.id.store_count_view);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return stores.getText().toString().contains("3");
            }
        });
        TextView overdue = (TextView) dashboard.findViewById(R.id.overdued_count_view);
        assertTrue(overdue.getText().toString().contains("1"));
    }

    @Test
    public void theRegulatorsStaffListFiltersByCertificateState() {
        EmployeeFileListGoverActivity list = Robolectric.buildActivity(EmployeeFileListGoverActivity.class).setup().get();
        final ListView rows = (ListView) list.findViewById(R.id.list_file);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return rows.getAdapter() != null && rows.getAdapter().getCount() == 5;
            }
        });
        com.jh.publicintelligentsupersion.views.expandtab.ExpandTabView tabs =
                (com.jh.publicintelligentsupersion.views.expandtab.ExpandTabView) list.findViewById(R.id.expand_tab);
        assertEquals(1, tabs.getChildCount());
        EditText search = (EditText) list.findViewById(R.id.tv_search_area);
        assertTrue(search.getHeight() > 0 && search.requestFocus());
        // Robolectric's Activity.getCurrentFocus answers only what is set here
        shadowOf(list).setCurrentFocus(search);
        search.setText("赵");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return rows.getAdapter().getCount() == 1
                        && StaffDevicesTestSupport.shows(rows.getAdapter().getView(0, null, rows), "赵强");
            }
        });
        list.findViewById(R.id.btn_talk).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return "通知已发送".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(1, server.collection("sdStoreNotices").size());
    }
}
