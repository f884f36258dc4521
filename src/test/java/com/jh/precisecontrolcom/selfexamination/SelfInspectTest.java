package com.jh.precisecontrolcom.selfexamination;

import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.host;
import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.shows;
import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jh.precisecontrolcom.selfexamination.activitys.InspectStartCheckOptionActivity;
import com.jh.precisecontrolcom.selfexamination.activitys.SelfInspectCheckOptionListActivity;
import com.jh.precisecontrolcom.selfexamination.activitys.SelfInspectOptionPhotoActivity;
import com.jh.precisecontrolcom.selfexamination.db.DataBaseManager;
import com.jh.precisecontrolcom.selfexamination.db.OptionCheckDao;
import com.jh.precisecontrolcom.selfexamination.db.OptionCheckJson;
import com.jh.precisecontrolcom.selfexamination.db.OptionGuideDao;
import com.jh.precisecontrolcom.selfexamination.utils.FiveLocationDataUpUtils;
import com.jh.precisecontrolcom.selfexamination.utils.OptionUtils;
import com.jh.precisecontrolinterface.model.OptionCheck;
import com.jh.precisecontrolinterface.model.OptionGuide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.server.StandInServer;

/** SE2, SE3: starting a store's self-inspection, its check-item list, and sending the results taken. */
@RunWith(RobolectricTestRunner.class)
public class SelfInspectTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = SelfExamTestSupport.startServer();
        SelfExamTestSupport.signIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        DataBaseManager.initializeInstance(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startingOpensThePhotoScreenForTheFirstClassItems() {
        final Activity host = host();
        new InspectStartCheckOptionActivity().startCheckStudy(host, "s-1001", "Riverside Noodle House");
        final Application app = RuntimeEnvironment.getApplication();
        final Intent[] opened = new Intent[1];
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                if (opened[0] == null) {
                    opened[0] = shadowOf(host).getNextStartedActivity();
                }
                if (opened[0] == null) {
                    opened[0] = shadowOf(app).getNextStartedActivity();
                }
                return opened[0] != null;
            }
        });
        assertEquals(SelfInspectOptionPhotoActivity.class.getName(), opened[0].getComponent().getClassName());
        List<OptionCheck> items = OptionUtils.getInstance().getCheckList();
        assertEquals(2, items.size());
        assertEquals("后厨卫生", items.get(0).getInspectOptionName());
    }

    @Test
    public void checkItemListShowsTheStoresItems() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfInspectCheckOptionListActivity.class)
                .putExtra("storeId", "s-1001").putExtra("storeName", "Riverside Noodle House");
        final SelfInspectCheckOptionListActivity list = Robolectric.buildActivity(SelfInspectCheckOptionListActivity.class, intent).setup().get();
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                return shows(list, "冷藏温度");
            }
        });
        assertTrue(shows(list, "后厨卫生"));
        assertTrue(shows(list, "人员健康"));
    }

    @Test
    public void takenResultsWaitingAreSentAgain() {
        Application app = RuntimeEnvironment.getApplication();
        OptionUtils.getInstance().setStoreId("s-1003");
        Gson gson = new Gson();
        OptionCheck check = gson.fromJson("{\"InspectOptionId\":\"io-101\",\"InspectOptionName\":\"后厨卫生\",\"Text\":\"地面清洁\","
                + "\"Order\":\"1\",\"InspectMethod\":\"1\",\"OptionTaskId\":\"ot-io-101\",\"ClassificationId\":\"cls-1\"}", OptionCheck.class);
        OptionCheckDao.getInstantion(app).clearDataByInspectOptionId("io-101");
        OptionCheckJson json = OptionCheckDao.getOPtionCheckJson(check, "0");
        json.setIsPhotoFinish("1");
        OptionCheckDao.getInstantion(app).InsertOneToTable(json, "0");
        OptionGuide guide = gson.fromJson("{\"Id\":\"io-101-g1\",\"Text\":\"全景\",\"AppId\":\"a-1001\",\"Picture\":\"\",\"Order\":\"1\","
                + "\"InspectOptionId\":\"io-101\",\"localImgPath\":\"\",\"netImgPath\":\"http://127.0.0.1/files/new.jpg\","
                + "\"originalPic\":\"\",\"uploadStatus\":3,\"PicType\":1}", OptionGuide.class);
        OptionGuideDao.getInstantion(app).clearDataFromTable("io-101");
        OptionGuideDao.getInstantion(app).InsertOneToTable(guide, "1");
        FiveLocationDataUpUtils.inspectOptionIds.clear();

        final int before = server.collection("seInspectResults").size();
        FiveLocationDataUpUtils.checkToStartUpLoad(app);
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                // the app takes the sent item out of its local store when the server's reply comes back
                return server.collection("seInspectResults").size() == before + 1
                        && OptionCheckDao.getInstantion(app).getByOptionid("io-101") == null;
            }
        });
        JsonObject saved = last();
        assertEquals("io-101", saved.get("InspectOptionId").getAsString());
        assertEquals("s-1003", saved.get("StoreId").getAsString());
        assertEquals("http://127.0.0.1/files/new.jpg",
                saved.getAsJsonArray("OptionPicsList").get(0).getAsJsonObject().get("Picture").getAsString());
    }

    private JsonObject last() {
        List<JsonObject> all = server.collection("seInspectResults");
        return all.get(all.size() - 1);
    }
}
