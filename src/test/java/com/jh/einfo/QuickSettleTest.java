/*
 * Walks the quick settle-in path against a server started for each test. The hub leads to the
 * entrances, and the quick form takes its operate types from a dialog and its area from a popup
 * list refilled level by level. Commit stores the store, after which the creation screen starts
 * the success screen. The test then checks the stored record, the created store's information step
 * and the user's application list. Two more tests cover the sign-in detour of the entrances and
 * the creation presenter's failure for a store id the server lacks.
 */
package com.jh.einfo;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.einfo.settledIn.activity.EasySettleCreateStoreActivity;
import com.jh.einfo.settledIn.activity.EasySettleEntrancesActivity;
import com.jh.einfo.settledIn.activity.EasySettleInputActivity;
import com.jh.einfo.settledIn.activity.EasySettleSuccessActivity;
import com.jh.einfo.settledIn.activity.RecruitmentListActivity;
import com.jh.einfo.settledIn.activity.SettledPlatfromActivity;
import com.jh.einfo.settledIn.activity.StoreBaseInfoActivity;
import com.jh.einfo.settledIn.activity.StoreEnterStepActivity;
import com.jh.einfo.settledIn.entity.AreaLevel;
import com.jh.einfo.settledIn.interfaces.view.EasySettleCreateStoreView;
import com.jh.einfo.settledIn.presenter.EasySettleCreateStorePresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/** The easy entrances of the phone's city; the quick form's operate types and areas come from the server; a submitted form is stored, then created, then the success screen shows; the store is in the user's applications. */
@RunWith(RobolectricTestRunner.class)
public class QuickSettleTest {
    /**
     * Created in setUp and stopped in tearDown; its collections show what the screens stored.
     */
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

    /** From 入驻平台's 我要入驻 (the entrances of the city the phone is in), 小餐饮快捷入驻's form is filled as a user does, in a district the seed doesn't use; submitted, the store is created and listed under review among the user's applications. */
    @Test
    public void submitsTheQuickFormAndTheStoreIsCreated() {
        Activity home = EinfoTestSupport.caller();
        EinfoTestSupport.entry().toPlatformActivity(home);
        SettledPlatfromActivity platform = EinfoTestSupport.open(SettledPlatfromActivity.class, EinfoTestSupport.nextStarted(home));
        platform.findViewById(com.jh.einfo.R.id.tv_setteld_platform).performClick();
        EasySettleEntrancesActivity entrances = EinfoTestSupport.open(EasySettleEntrancesActivity.class, EinfoTestSupport.nextStarted(platform));
        // The entrance label appearing means the entrances have arrived; tapping earlier would
        // find no row to tap.
        EinfoTestSupport.waitForText(entrances, "小餐饮快捷入驻");
        EinfoTestSupport.assertShows(entrances, "食品销售");
        EinfoTestSupport.tap(entrances, "小餐饮快捷入驻");
        final EasySettleInputActivity form = EinfoTestSupport.open(EasySettleInputActivity.class, EinfoTestSupport.nextStarted(entrances));

        ((TextView) form.findViewById(com.jh.einfo.R.id.name_view)).setText("街角便利店");
        form.findViewById(com.jh.einfo.R.id.type_container).performClick();
        // the types are asked for on the first tap; their dialog opens with the reply
        EinfoTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && EinfoTestSupport.textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);
        EinfoTestSupport.textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // The confirmed default must come back as 便利店, the first type offered.
        assertEquals("便利店", ((TextView) form.findViewById(com.jh.einfo.R.id.type_view)).getText().toString());
        form.findViewById(com.jh.einfo.R.id.address_container).performClick();
        // The area list lives in a popup window rather than in the activity, so it is found
        // through the application's latest popup.
        final ListView areas = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(com.jh.einfo.R.id.listview);
        // The same list serves every level: each tap refills it with the next level, so each name
        // is awaited before its row is clicked.
        for (final String area : new String[] {"北京市", "海淀区", "中关村街道", "科育社区"}) {
            // at holds the row of the name, in an array so the anonymous condition can write it.
            // It stays -1 until the name appears, and a name listed twice takes its last row.
            final int[] at = {-1};
            EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
                public boolean holds() {
                    for (int i = 0; i < areas.getCount(); i++) {
                        at[0] = area.equals(((AreaLevel) areas.getAdapter().getItem(i)).getName()) ? i : at[0];
                    }
                    return at[0] >= 0;
                }
            });
            // A null view is passed; only the position and the id reach the list's listener.
            areas.performItemClick(null, at[0], at[0]);
        }
        // After the last level, the form joins district, street and community into one text, and
        // the city is not part of it.
        EinfoTestSupport.waitForText(form, "海淀区中关村街道科育社区");
        form.findViewById(com.jh.einfo.R.id.location_container).performClick();
        Intent pick = EinfoTestSupport.nextStarted(form);
        com.jh.live.activitys.SelectStoreAddressActivity picker = EinfoTestSupport.open(com.jh.live.activitys.SelectStoreAddressActivity.class, pick);
        // The picker shows the district picked above, so the form passes the chosen area on when
        // it opens the picker.
        EinfoTestSupport.assertShows(picker, "所在区域：海淀区");
        EinfoTestSupport.textView(picker.getWindow().getDecorView(), "请输入详细地址").setText("中关村大街27号");
        EinfoTestSupport.textView(picker.getWindow().getDecorView(), "确定").performClick();
        // The picker's own result intent is delivered back to the form, as the system does when
        // the picker returns.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("中关村大街27号", ((TextView) form.findViewById(com.jh.einfo.R.id.location_view)).getText().toString());
        ((TextView) form.findViewById(com.jh.einfo.R.id.phone_view)).setText("13800000009");
        EinfoTestSupport.uploadPhoto(form, com.jh.einfo.R.id.logo_add_view);
        form.findViewById(com.jh.einfo.R.id.agreement_select_view).performClick();
        form.findViewById(com.jh.einfo.R.id.commit_view).performClick();

        Intent creation = EinfoTestSupport.nextStarted(form);
        assertEquals(EasySettleCreateStoreActivity.class.getName(), creation.getComponent().getClassName());
        // The newest record in einfoStores is the one just committed; its location and community
        // ids follow from the areas picked above.
        JsonObject stored = server.collection("einfoStores").get(server.collection("einfoStores").size() - 1);
        assertEquals("街角便利店", stored.getAsJsonObject("baseInfo").get("name").getAsString());
        assertEquals("loc-3", stored.getAsJsonObject("baseInfo").get("locationId").getAsString());
        assertEquals("com-4", stored.getAsJsonObject("baseInfo").get("communityId").getAsString());
        EasySettleCreateStoreActivity creating = EinfoTestSupport.open(EasySettleCreateStoreActivity.class, creation);
        // No tap is made: opening the creation screen is enough for it to start the success
        // screen.
        Intent success = EinfoTestSupport.nextStarted(creating);
        assertEquals(EasySettleSuccessActivity.class.getName(), success.getComponent().getClassName());
        EasySettleSuccessActivity done = EinfoTestSupport.open(EasySettleSuccessActivity.class, success);
        EinfoTestSupport.waitForText(done, "门店查找");

        // 完善信息: the created store's information step is filled, its form shows what the quick form sent
        done.findViewById(com.jh.einfo.R.id.perfect_view).performClick();
        StoreEnterStepActivity steps = EinfoTestSupport.open(StoreEnterStepActivity.class, EinfoTestSupport.nextStarted(done));
        EinfoTestSupport.waitForText(steps, "修改"); // filled, as a maintained store's step says
        ((ListView) steps.findViewById(com.jh.einfo.R.id.se_enterstep_listview)).performItemClick(null, 0, 0);
        // The row-0 tap above opens the store-information screen, which must show the name, phone
        // and community the quick form sent.
        StoreBaseInfoActivity info = EinfoTestSupport.open(StoreBaseInfoActivity.class, EinfoTestSupport.nextStarted(steps));
        EinfoTestSupport.waitForText(info, "街角便利店");
        EinfoTestSupport.assertShows(info, "13800000009");
        EinfoTestSupport.assertShows(info, "科育社区");

        // the created store is among the user's applications of its category, under review
        RecruitmentListActivity.startActiviy(home, null, 1, "lv-sale", "食品销售");
        // The list was started directly for the category the chosen type belongs to, and the new
        // store must appear there under review.
        RecruitmentListActivity mine = EinfoTestSupport.open(RecruitmentListActivity.class, EinfoTestSupport.nextStarted(home));
        EinfoTestSupport.waitForText(mine, "街角便利店");
        EinfoTestSupport.assertShows(mine, "审核中");
    }

    /** A user not yet signed in is sent to sign in first; once signed in, the entrances load. */
    @Test
    public void theEntrancesLoadOnceTheUserHasSignedIn() {
        // Logged out first, so the entrances meet a user who is not signed in.
        ILoginService.getIntance().logout(RuntimeEnvironment.getApplication());
        Activity home = EinfoTestSupport.caller();
        home.startActivity(EasySettleEntrancesActivity.getIntent(home, false));
        EasySettleEntrancesActivity entrances = EinfoTestSupport.open(EasySettleEntrancesActivity.class, EinfoTestSupport.nextStarted(home));
        // The sign-in screen is launched by the entrances screen itself, not by the host.
        assertEquals(LoginActivity.class.getName(), EinfoTestSupport.nextStarted(entrances).getComponent().getClassName());
        EinfoTestSupport.signIn();
        // The same entrances instance loads after signIn without being reopened.
        EinfoTestSupport.waitForText(entrances, "小餐饮快捷入驻");
    }

    @Test
    public void creatingAStoreTheServerDoesNotHoldFails() {
        // A one-slot array lets the anonymous view record which callback fired; null means none
        // has fired yet.
        final String[] result = new String[1];
        new EasySettleCreateStorePresenter(EinfoTestSupport.caller(), new EasySettleCreateStoreView() {
            public void onCheckSuccess() {
            }

            public void onCheckFail(String msg) {
            }

            public void onCreateStoreAgainSuccess() {
                result[0] = "created";
            }

            public void onCreateStoreAgainFail(String msg) {
                result[0] = "failed";
            }
        }).regenerate("st-none");
        // Either callback ends the wait, so a success fails the assertion below instead of leaving
        // the wait running.
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return result[0] != null;
            }
        });
        assertEquals("failed", result[0]);
    }
}
