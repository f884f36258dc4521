/*
 * Checks that one self-check item, saved in the local tables and uploaded, shows on the store's
 * calendar for today, and how a rectification sheet's deadline text is built from its year, month
 * and day parts. saveCheckToday writes the item's check and guide rows through the DAOs, starts
 * the upload, and waits until the server holds one more result and the local row is gone. The
 * calendar test then opens the calendar through the patrol interface implementation and waits for
 * today's cell. The deadline test uses only the bean and a time helper, with no screen or server.
 */
package com.jh.precisecontrolcom.selfexamination;

import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.host;
import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.started;
import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.google.gson.Gson;
import com.jh.precisecontrolcom.patrol.interfaces.PatrolInspectInterfaceImpl;
import com.jh.precisecontrolcom.selfexamination.activitys.SelfInspectCalendarActivity;
import com.jh.precisecontrolcom.selfexamination.db.DataBaseManager;
import com.jh.precisecontrolcom.selfexamination.db.OptionCheckDao;
import com.jh.precisecontrolcom.selfexamination.db.OptionCheckJson;
import com.jh.precisecontrolcom.selfexamination.db.OptionGuideDao;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailBottomInfoBean;
import com.jh.precisecontrolcom.selfexamination.reorganize.business.ReorganizeControlTimeUtil;
import com.jh.precisecontrolcom.selfexamination.utils.FiveLocationDataUpUtils;
import com.jh.precisecontrolcom.selfexamination.utils.OptionUtils;
import com.jh.precisecontrolinterface.model.OptionCheck;
import com.jh.precisecontrolinterface.model.OptionGuide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;

/** A check saved today shows on the store's calendar; the rules of a sheet's time parts. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    /**
     * Started before each test and stopped after it; saveCheckToday counts its seInspectResults
     * collection to see the upload arrive.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = SelfExamTestSupport.startServer();
        SelfExamTestSupport.signIn();
        // Set up with the application before each test body, ahead of the DAO writes in
        // saveCheckToday.
        DataBaseManager.initializeInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Blocks until the check for item io-102 has reached the server, so the calendar opened
     * afterwards can count it.
     */
    private void saveCheckToday(String storeId) {
        Application app = RuntimeEnvironment.getApplication();
        OptionUtils.getInstance().setStoreId(storeId);
        Gson gson = new Gson();
        OptionCheck check = gson.fromJson("{\"InspectOptionId\":\"io-102\",\"InspectOptionName\":\"冷藏温度\",\"Text\":\"冷藏温度\","
                + "\"Order\":\"2\",\"InspectMethod\":\"1\",\"OptionTaskId\":\"ot-io-102\",\"ClassificationId\":\"cls-1\"}", OptionCheck.class);
        // Clearing the item's rows first leaves the insert below as its only local check.
        OptionCheckDao.getInstantion(app).clearDataByInspectOptionId("io-102");
        OptionCheckJson json = OptionCheckDao.getOPtionCheckJson(check, "0");
        json.setIsPhotoFinish("1");
        OptionCheckDao.getInstantion(app).InsertOneToTable(json, "0");
        OptionGuideDao.getInstantion(app).clearDataFromTable("io-102");
        // The guide row is cleared and written again in the same way; its picture is given as a
        // network path, with empty local paths.
        OptionGuideDao.getInstantion(app).InsertOneToTable(gson.fromJson("{\"Id\":\"io-102-g1\",\"Text\":\"温度计\",\"AppId\":\"a-1001\","
                + "\"Picture\":\"\",\"Order\":\"1\",\"InspectOptionId\":\"io-102\",\"localImgPath\":\"\","
                + "\"netImgPath\":\"http://127.0.0.1/files/t.jpg\",\"originalPic\":\"\",\"uploadStatus\":3,\"PicType\":1}", OptionGuide.class), "1");
        // The static id list is emptied so ids left by an earlier upload in the same process are
        // not carried into this one.
        FiveLocationDataUpUtils.inspectOptionIds.clear();
        // With a count of 4 before the upload, the wait below needs exactly 5 after it.
        final int before = server.collection("seInspectResults").size();
        FiveLocationDataUpUtils.checkToStartUpLoad(app);
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                // the app takes the sent item out of its local store when the server's reply comes back
                return server.collection("seInspectResults").size() == before + 1
                        && OptionCheckDao.getInstantion(app).getByOptionid("io-102") == null;
            }
        });
    }

    @Test
    public void todaysCheckShowsOnTheStoreCalendar() {
        saveCheckToday("s-1003");
        Activity host = host();
        new PatrolInspectInterfaceImpl().gotoStoreCalendarActivity(host, "s-1003", "Harbour Bakery");
        final SelfInspectCalendarActivity calendar = started(host, SelfInspectCalendarActivity.class);
        // Read from the default clock while the test runs, so on day 9 the cell must read the day
        // number and the count on two lines, "9\n1项".
        final int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                return SelfExamTestSupport.showsExactly(calendar.getWindow().getDecorView(), day + "\n1项");
            }
        });
        // Besides today's cell, the screen must also show the count line and the store's name
        // passed in above.
        assertTrue(SelfExamTestSupport.shows(calendar, "自查 1 项"));
        assertTrue(SelfExamTestSupport.shows(calendar, "Harbour Bakery"));
    }

    @Test
    public void aChosenDeadlineIsSentFromItsParts() {
        ReformDetailBottomInfoBean info = new ReformDetailBottomInfoBean();
        // The stored text stays as set until setUpdateEndTime(true); after that getReformEndTime
        // is built from the year, month and day parts.
        info.setReformEndTime("2024 07 01");
        info.setEndYear(2024);
        info.setEndMonth(8);
        info.setEndDay(5);
        assertEquals("2024 07 01", info.getReformEndTime());
        info.setUpdateEndTime(true);
        assertEquals("2024 08 05", info.getReformEndTime());
        // The shown form uses the same parts, with month and day padded to two digits.
        assertEquals("2024年08月05日", info.getShowEndTime());
        // splitTime pads a one-digit number with a leading zero, 5 giving "05", and leaves a
        // two-digit one as it is, 12 giving "12".
        assertEquals("05", ReorganizeControlTimeUtil.splitTime(5));
        assertEquals("12", ReorganizeControlTimeUtil.splitTime(12));
    }
}
