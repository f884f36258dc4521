package com.jh.einfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.einfo.settledIn.activity.StoreBaseInfoActivity;
import com.jh.einfo.settledIn.activity.StoreEnterStepActivity;
import com.jh.liveinterface.contants.StoreType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** EI5: the steps of a store come from the server; the base-information step shows what was saved and saves the edit. */
@RunWith(RobolectricTestRunner.class)
public class StepWizardTest {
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
    public void editsTheBaseInformationStepOfAStore() {
        Activity caller = EinfoTestSupport.caller();
        EinfoTestSupport.entry().toStoreEnterStepActivity(caller, "st-2001", 1, "lv-food",
                StoreType.AUDIT.getState(), "餐饮服务", 2);
        final StoreEnterStepActivity steps = EinfoTestSupport.open(StoreEnterStepActivity.class,
                EinfoTestSupport.nextStarted(caller));
        final ListView list = (ListView) steps.findViewById(com.jh.einfo.R.id.se_enterstep_listview);
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return list.getAdapter() != null && list.getAdapter().getCount() == 9;
            }
        });

        list.performItemClick(null, 0, 0); // 门店信息
        Intent baseInfoIntent = EinfoTestSupport.nextStarted(steps);
        assertEquals(StoreBaseInfoActivity.class.getName(), baseInfoIntent.getComponent().getClassName());
        final StoreBaseInfoActivity form = EinfoTestSupport.open(StoreBaseInfoActivity.class, baseInfoIntent);
        final TextView name = (TextView) form.findViewById(com.jh.einfo.R.id.store_baseinfo_name);
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return "河畔面馆".equals(name.getText().toString());
            }
        });
        name.setText("河畔面馆建外店");
        fillIfEmpty(form, com.jh.einfo.R.id.store_baseinfo_address, "河畔路12号");
        fillIfEmpty(form, com.jh.einfo.R.id.store_baseinfo_location_real, "河畔路");
        form.findViewById(com.jh.einfo.R.id.tv_save).performClick();
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return "河畔面馆建外店".equals(savedName());
            }
        });
        // the reply reaches the screen after the server has stored the record
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return form.isFinishing();
            }
        });
    }

    private String savedName() {
        for (JsonObject o : server.collection("einfoStores")) {
            if ("st-2001".equals(o.get("storeId").getAsString())) {
                return o.getAsJsonObject("baseInfo").get("name").getAsString();
            }
        }
        return null;
    }

    private static void fillIfEmpty(Activity a, int id, String text) {
        TextView tv = (TextView) a.findViewById(id);
        if (tv.getText().length() == 0) {
            tv.setText(text);
        }
    }
}
