/*
 * Drives the self-inspection screens under Robolectric against a server started fresh for each
 * test: starting an inspection for a store, listing its check items, photographing items on the
 * camera screen, and resending results kept on the phone. setUp signs in, grants camera and audio
 * permissions and initialises DataBaseManager before any test reaches a screen or DAO, and
 * tearDown stops the server. What was sent is read back from the server's "seInspectResults"
 * collection, whose newest entry last() returns. openedFrom polls for the intent a screen starts,
 * and photographBothItems feeds that intent to the photo screen and takes two shots.
 */
package com.jh.precisecontrolcom.selfexamination;

import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.host;
import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.shows;
import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jh.precisecontrolcom.selfexamination.activitys.InspectStartCheckOptionActivity;
import com.jh.precisecontrolcom.selfexamination.activitys.SelfInspectCheckOptionListActivity;
import com.jh.precisecontrolcom.selfexamination.activitys.SelfInspectOptionPhotoActivity;
import com.jh.precisecontrolcom.selfexamination.db.DataBaseManager;
import com.jh.precisecontrolcom.selfexamination.db.OptionCheckDao;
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
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import standin.server.StandInServer;

/** Starting a store's self-inspection, its check-item list, and sending the results taken. */
@RunWith(RobolectricTestRunner.class)
public class SelfInspectTest {
    /**
     * Replaced in every setUp and stopped in tearDown, so each test talks to its own server.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = SelfExamTestSupport.startServer();
        SelfExamTestSupport.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // Granted on the application's shadow so screens that check camera and audio permissions
        // find them already granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Set up for this test's application before any screen or DAO below touches the database.
        DataBaseManager.initializeInstance(app);
    }

    /** Waits until the screen (or, started from the application context, the app) opens the next screen; returns its intent. */
    private static Intent openedFrom(final Activity screen) {
        // One-element array so the anonymous Condition can store what it finds, since it may only
        // capture effectively final locals.
        final Intent[] opened = new Intent[1];
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                // A found intent is kept rather than asked for again, because
                // getNextStartedActivity takes the intent off the queue and a second call would
                // return the next one or null.
                opened[0] = opened[0] != null ? opened[0] : shadowOf(screen).getNextStartedActivity();
                // Intents started from the application context are recorded on the application's
                // shadow, not the activity's, so both places are polled.
                opened[0] = opened[0] != null ? opened[0] : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return opened[0] != null;
            }
        });
        return opened[0];
    }

    /** Opens the photo screen and photographs its two items: the second shows (2/2), and the last closes the screen. */
    private static void photographBothItems(Intent opened) {
        // setup() takes the photo screen through create, start and resume, so it is showing before
        // the first shot; its items come from the intent the previous screen built.
        final SelfInspectOptionPhotoActivity camera = Robolectric.buildActivity(SelfInspectOptionPhotoActivity.class, opened).setup().get();
        // After the first shot the counter must move to (2/2), the second of two items.
        SelfExamTestSupport.shoot(camera, new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                return shows(camera, "(2/2)");
            }
        });
        // The shot on the last item must finish the screen; the wait holds once isFinishing()
        // turns true.
        SelfExamTestSupport.shoot(camera, new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                return camera.isFinishing();
            }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startingOpensThePhotoScreenForTheFirstClassItems() {
        final Activity host = host();
        // Starts the inspection from the host activity for store s-1001, which should open the
        // photo screen.
        new InspectStartCheckOptionActivity().startCheckStudy(host, "s-1001", "Riverside Noodle House");
        assertEquals(SelfInspectOptionPhotoActivity.class.getName(), openedFrom(host).getComponent().getClassName());
        // startCheckStudy leaves the first class's check items in OptionUtils; for this store that
        // is two items, led by 后厨卫生.
        List<OptionCheck> items = OptionUtils.getInstance().getCheckList();
        assertEquals(2, items.size());
        assertEquals("后厨卫生", items.get(0).getInspectOptionName());
    }

    @Test
    public void checkItemListShowsTheStoresItems() {
        // The list screen reads its store from the "storeId" and "storeName" extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfInspectCheckOptionListActivity.class)
                .putExtra("storeId", "s-1001").putExtra("storeName", "Riverside Noodle House");
        final SelfInspectCheckOptionListActivity list = Robolectric.buildActivity(SelfInspectCheckOptionListActivity.class, intent).setup().get();
        // Items load asynchronously, so the test waits for one row (冷藏温度) and then checks the
        // other two at once.
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                return shows(list, "冷藏温度");
            }
        });
        assertTrue(shows(list, "后厨卫生"));
        assertTrue(shows(list, "人员健康"));
    }

    /** A check item photographed on the app's camera screen is sent, and the list shows it done. */
    @Test
    @Config(shadows = SelfExamTestSupport.Cameras.class)
    public void photographedItemIsSentAndShownDone() {
        // Turns on the camera shadows named in @Config so the photo screen can take pictures under
        // Robolectric.
        SelfExamTestSupport.Cameras.install();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfInspectCheckOptionListActivity.class)
                .putExtra("storeId", "s-1003").putExtra("storeName", "Harbour Bakery");
        final SelfInspectCheckOptionListActivity list = Robolectric.buildActivity(SelfInspectCheckOptionListActivity.class, intent).setup().get();
        // The row text joins the item name and its state with four spaces; store s-1003 starts
        // with 后厨卫生 waiting (待自查).
        SelfExamTestSupport.waitShown(list, "后厨卫生    待自查");
        SelfExamTestSupport.clickRow(list.getWindow().getDecorView(), "后厨卫生");
        // The row click starts the photo screen, whose intent openedFrom picks up from the list or
        // the application.
        photographBothItems(openedFrom(list));
        SelfExamTestSupport.waitShown(list, "后厨卫生    已自查");
        // The newest stored result must be this item's, carry the store id from the intent, and
        // hold one picture per shot, so two.
        JsonObject saved = last();
        assertEquals("io-101", saved.get("InspectOptionId").getAsString());
        assertEquals("s-1003", saved.get("StoreId").getAsString());
        assertEquals(2, saved.getAsJsonArray("OptionPicsList").size());
    }

    /** "重新提交" sends every item whose photos still wait, each with its own photos. */
    @Test
    public void waitingPhotosAreAllSentAgain() throws IOException {
        // Two items are kept locally for s-1001 with state value 1, each with two new temp photos,
        // so the list shows them as 待提交.
        SelfExamTestSupport.keepResult("s-1001", "io-101", 1, photo(), photo());
        SelfExamTestSupport.keepResult("s-1001", "io-102", 1, photo(), photo());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfInspectCheckOptionListActivity.class)
                .putExtra("storeId", "s-1001").putExtra("storeName", "Riverside Noodle House");
        SelfInspectCheckOptionListActivity list = Robolectric.buildActivity(SelfInspectCheckOptionListActivity.class, intent).setup().get();
        // Waiting on the second item's row confirms both kept results were loaded before 重新提交 is
        // tapped.
        SelfExamTestSupport.waitShown(list, "冷藏温度    待提交");
        SelfExamTestSupport.text(list.getWindow().getDecorView(), "重新提交").performClick();
        SelfExamTestSupport.waitShown(list, "后厨卫生    已自查");
        SelfExamTestSupport.waitShown(list, "冷藏温度    已自查");
        // For each item the loop keeps the last matching result for this store; its two Picture
        // values must differ, so one photo was not sent twice.
        for (String item : new String[]{"io-101", "io-102"}) {
            JsonArray pictures = null;
            for (JsonObject result : server.collection("seInspectResults")) {
                if (item.equals(result.get("InspectOptionId").getAsString()) && "s-1001".equals(result.get("StoreId").getAsString())) {
                    pictures = result.getAsJsonArray("OptionPicsList");
                }
            }
            assertEquals(2, pictures.size());
            assertNotEquals(pictures.get(0).getAsJsonObject().get("Picture"), pictures.get(1).getAsJsonObject().get("Picture"));
        }
    }

    /** When the class's last item was already done today, photographing the others closes the photo screen. */
    @Test
    @Config(shadows = SelfExamTestSupport.Cameras.class)
    public void photoScreenClosesWhenTheLastItemIsAlreadyDone() {
        final Application app = RuntimeEnvironment.getApplication();
        // io-102, the class's last item, is kept with state value 3 and two server URLs;
        // checkToStartUpLoad is expected to send it, and the wait holds once OptionCheckDao no
        // longer has its row.
        SelfExamTestSupport.keepResult("s-1001", "io-102", 3, "http://127.0.0.1/files/a.jpg", "http://127.0.0.1/files/b.jpg");
        FiveLocationDataUpUtils.checkToStartUpLoad(app);
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                return OptionCheckDao.getInstantion(app).getByOptionid("io-102") == null;
            }
        });
        SelfExamTestSupport.Cameras.install();
        final Activity host = host();
        new InspectStartCheckOptionActivity().startCheckStudy(host, "s-1001", "Riverside Noodle House");
        // Photographing the class must still end with the photo screen finishing, even though its
        // last item was done before.
        photographBothItems(openedFrom(host));
    }

    /** Results kept while the phone had no network are sent by "重新提交" once it is back. */
    @Test
    public void resultsKeptOfflineAreSentWhenTheNetworkIsBack() {
        Application app = RuntimeEnvironment.getApplication();
        SelfExamTestSupport.keepResult("s-1001", "io-101", 3, "http://127.0.0.1/files/a.jpg", "http://127.0.0.1/files/b.jpg");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be restored after the offline step.
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, checkToStartUpLoad should leave the kept io-101 result unsent.
        shadowOf(cm).setActiveNetworkInfo(null);
        FiveLocationDataUpUtils.checkToStartUpLoad(app);
        // Restored before the list opens, so 重新提交 can reach the server.
        shadowOf(cm).setActiveNetworkInfo(network);
        // Counted after going back online, so exactly one new result is expected: before + 1.
        final int before = server.collection("seInspectResults").size();
        Intent intent = new Intent(app, SelfInspectCheckOptionListActivity.class)
                .putExtra("storeId", "s-1001").putExtra("storeName", "Riverside Noodle House");
        SelfInspectCheckOptionListActivity list = Robolectric.buildActivity(SelfInspectCheckOptionListActivity.class, intent).setup().get();
        SelfExamTestSupport.waitShown(list, "后厨卫生    待提交");
        SelfExamTestSupport.text(list.getWindow().getDecorView(), "重新提交").performClick();
        SelfExamTestSupport.waitShown(list, "后厨卫生    已自查");
        assertEquals(before + 1, server.collection("seInspectResults").size());
        assertEquals("io-101", last().get("InspectOptionId").getAsString());
    }

    /** Guides kept together are read back, each with its photo type. */
    @Test
    public void guidesKeptTogetherAreReadBack() {
        OptionGuideDao guides = OptionGuideDao.getInstantion(RuntimeEnvironment.getApplication());
        // Cleared first so only the two guides inserted below are read back.
        guides.clearDataFromTable("io-101");
        List<OptionGuide> kept = new java.util.ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            // Builds guides io-101-g1 and io-101-g2 for item io-101, each with picture type 1.
            OptionGuide guide = new OptionGuide("io-101-g" + i, "照片" + i, "a-1001", "", "" + i, "io-101", "", "");
            guide.setPicType(1);
            kept.add(guide);
        }
        guides.InsertDataToTable(kept);
        // Both guides come back for io-101, and the second keeps its picture type 1.
        List<OptionGuide> read = guides.getByInspectOptionId("io-101");
        assertEquals(2, read.size());
        assertEquals(1, read.get(1).getPicType());
    }

    /** A photo file on the phone. */
    private static String photo() throws IOException {
        // Each call makes a new temp file, so every kept photo has its own path.
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        return file.getPath();
    }

    private JsonObject last() {
        List<JsonObject> all = server.collection("seInspectResults");
        // get(size - 1) throws IndexOutOfBoundsException on an empty collection, so it is only
        // called after a send was awaited.
        return all.get(all.size() - 1);
    }
}
