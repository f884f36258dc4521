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
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.IGetStoreList;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** SD6 and SD9: claiming a health certificate; a store's organisation, opened for the store picked. */
@RunWith(RobolectricTestRunner.class)
public class ClaimAndOrgTest {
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
    public void aCertificateFoundByIdNumberIsClaimed() {
        final ClaimHealthCertificateActivity claim = Robolectric.buildActivity(ClaimHealthCertificateActivity.class).setup().get();
        claim.onSearchChanged("110101199205050011");
        final View bottom = claim.findViewById(R.id.health_bottom);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return bottom.getVisibility() == View.VISIBLE;
            }
        });
        HealthSave save = new HealthSave();
        save.setExamId("hc-9");
        save.setOrgId("o-1001");
        claim.onHealthSubmit(save);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                JsonObject cert = find(server, "sdHealthCerts", "examId", "hc-9");
                return cert.has("ById") && "u-1001".equals(cert.get("ById").getAsString());
            }
        });
        assertEquals("13800000001", find(server, "sdHealthCerts", "examId", "hc-9").get("claimTel").getAsString());
    }

    @Test
    public void myCertificateOpensInTheEditorAndIsSaved() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ((IEmployeeFileInterface) ImplerControl.getInstance().getImpl("employeefiles", "IEmployeeFileInterface", null))
                .toHealthManagerActivity(host);
        HealthCertificationSelfListActivity mine = StaffDevicesTestSupport.started(host, HealthCertificationSelfListActivity.class);
        final RecyclerView list = (RecyclerView) mine.findViewById(R.id.mRecyclerView);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return list.getChildCount() == 1;
            }
        });
        list.getChildAt(0).findViewById(R.id.health_edit).performClick();
        final HealthCertificationEditActivity edit = StaffDevicesTestSupport.started(mine, HealthCertificationEditActivity.class);
        final View save = edit.findViewById(R.id.health_save);
        final RecyclerView card = (RecyclerView) edit.findViewById(R.id.mRecyclerView);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return save.isClickable() && StaffDevicesTestSupport.shows(card, "JK-2024-0101");
            }
        });
        EditText unit = (EditText) card.findViewById(R.id.search_store);
        unit.setText("bakery");
        unit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        final TextView found = (TextView) card.findViewById(R.id.show_storename);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return "Harbour Bakery".equals(found.getText().toString()) && found.isShown();
            }
        });
        save.performClick();
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return edit.isFinishing();
            }
        });
        assertTrue(find(server, "sdHealthCerts", "examId", "hc-1").has("claimTime"));
        assertEquals("s-1003", find(server, "sdHealthCerts", "examId", "hc-1").get("storeId").getAsString());
    }

    @Test
    public void orgManagementOpensForThePickedStore() {
        final StoreBaseInfo store = new StoreBaseInfo();
        store.setStoreId("s-1001");
        store.setStoreName("Riverside Noodle House");
        store.setOrgId("o-1001");
        // the host's store picker (live component) answers with the store the user picks
        ImplerControl.getInstance().register(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback",
                Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ISelectStoreCallback.class},
                        (proxy, method, args) -> {
                            if ("startNetStoreListActivity".equals(method.getName())) {
                                for (Object a : args) {
                                    if (a instanceof IGetStoreList) {
                                        ((IGetStoreList) a).getStoreListSuccess(store);
                                    }
                                }
                            }
                            return null;
                        }));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ((IEmployeeFileInterface) ImplerControl.getInstance().getImpl("employeefiles", "IEmployeeFileInterface", null))
                .startEmployeeStoreListActivity(host);
        android.content.Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("s-1001", findExtra(next, "s-1001"));
    }

    /** The extra of the intent holding value, or null. */
    private static String findExtra(android.content.Intent intent, String value) {
        if (intent.getExtras() == null) {
            return null;
        }
        for (String key : intent.getExtras().keySet()) {
            if (value.equals(String.valueOf(intent.getExtras().get(key)))) {
                return value;
            }
        }
        return null;
    }
}
