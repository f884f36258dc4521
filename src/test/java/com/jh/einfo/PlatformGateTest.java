/*
 * Exercises the way into settle-in against a server started for each test and a signed-in user.
 * The entry's platform call lands on the hub, whose buttons lead to the style entrances and to a
 * camera list. The shop search form and the new-store form each end in a store's step screen that
 * carries the store id. Each test checks the launched intents, then the server's collections for
 * what was written. fill and choose operate the store form as a user would, while byHint,
 * clickText and find locate views by hint or text instead of by id.
 */
package com.jh.einfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.camlinterface.interfaces.CamListActivity;
import com.jh.common.login.ILoginService;
import com.jh.einfo.settledIn.activity.EasySettleEntrancesActivity;
import com.jh.einfo.settledIn.activity.SelectDistrictActivity;
import com.jh.einfo.settledIn.activity.SettledPlatfromActivity;
import com.jh.einfo.settledIn.activity.StoreEnterStepActivity;
import com.jh.einfo.settledIn.activity.StoreSetUpActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The gate into settle-in. The app's auth check refuses, so the platform hub opens; its settle-in entry asks the server for the styles; its shop entry and the host's new-store call lead to a store's steps. */
@RunWith(RobolectricTestRunner.class)
public class PlatformGateTest {
    /**
     * Started in setUp and stopped in tearDown, so each test talks to its own server; tests read
     * its collections to see what the screens saved.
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

    @Test
    public void refusedAuthOpensThePlatformHubWhichOpensTheEntrances() {
        Activity home = EinfoTestSupport.caller();
        EinfoTestSupport.entry().toPlatformActivity(home);
        Intent hub = EinfoTestSupport.nextStarted(home);
        assertEquals(SettledPlatfromActivity.class.getName(), hub.getComponent().getClassName());

        // Built from the captured intent and taken through setup(), so the hub's views exist
        // before the clicks below.
        SettledPlatfromActivity platform = Robolectric.buildActivity(SettledPlatfromActivity.class, hub).setup().get();
        assertTrue(EinfoTestSupport.shows(platform, "平台"));
        platform.findViewById(com.jh.einfo.R.id.tv_setteld_platform).performClick();
        Intent entrances = EinfoTestSupport.nextStarted(platform);
        assertEquals(EasySettleEntrancesActivity.class.getName(), entrances.getComponent().getClassName());
        // the app's settings on the server: several operate types offered
        assertTrue(entrances.getBooleanExtra("isOperMore", false));

        // The camera entry leads out of settle-in: the expected target is the camera list from the
        // camera interface module.
        platform.findViewById(com.jh.einfo.R.id.tv_setteld_config_camera).performClick();
        assertEquals(CamListActivity.class.getName(), EinfoTestSupport.nextStarted(platform).getComponent().getClassName());
    }

    /** The shop entry: the form finds the unit's stores; a store tapped is claimed for the user, with the store's licence code only, then its steps open. */
    @Test
    public void aStoreFoundByTheShopFormIsClaimedAndItsStepsOpen() {
        SettledPlatfromActivity platform = Robolectric.buildActivity(SettledPlatfromActivity.class).setup().get();
        EinfoTestSupport.assertShows(platform, "门店入驻");
        platform.findViewById(com.jh.einfo.R.id.tv_setteld_shop).performClick();
        final StoreSetUpActivity form = EinfoTestSupport.open(StoreSetUpActivity.class, EinfoTestSupport.nextStarted(platform));
        // The licence code typed here differs from the one the found store is claimed with below,
        // so the first claim is refused.
        fill(form, "城东面馆", "城东餐饮", "JY11105000000999");
        clickText(form.getWindow().getDecorView(), "查找并入驻");
        EinfoTestSupport.waitForText(form, "城东路8号");
        clickText(form.getWindow().getDecorView(), "去认领");
        // A refused claim is reported by a toast; the wait polls until that text is the latest
        // toast, since the answer comes asynchronously.
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return "许可证编号验证失败，请核对后重试".equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
            }
        });
        // The refusal must neither open the steps nor write any admin record on the server.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertTrue(server.collection("einfoStoreAdmins").isEmpty());

        // Only the licence changes, while name, unit and area stay from fill, so the retried claim
        // differs from the refused one in that code alone.
        byHint(form, "请输入许可证编号").setText("JY11105000000301");
        clickText(form.getWindow().getDecorView(), "去认领");
        Intent steps = EinfoTestSupport.nextStarted(form);
        assertEquals(StoreEnterStepActivity.class.getName(), steps.getComponent().getClassName());
        assertEquals("st-3001", steps.getStringExtra("storeId"));
        // The OR over every admin record passes when any one of them links the claimed store to
        // the signed-in user.
        boolean claimed = false;
        for (JsonObject o : server.collection("einfoStoreAdmins")) {
            claimed |= "st-3001".equals(o.get("StoreId").getAsString())
                    && ILoginService.getIntance().getLoginUserId().equals(o.get("UserId").getAsString());
        }
        assertTrue(claimed);
    }

    /** A host's call for a new store: the form's store is stored and its steps open. */
    @Test
    public void aStoreMadeByTheNewStoreFormIsStoredAndItsStepsOpen() {
        Activity host = EinfoTestSupport.caller();
        // With TYPE_NEW the same form is driven through its 创建门店 button rather than the search
        // button used by the previous test.
        EinfoTestSupport.entry().toStoreSetUpActivity(host, StoreSetUpActivity.TYPE_NEW);
        StoreSetUpActivity form = EinfoTestSupport.open(StoreSetUpActivity.class, EinfoTestSupport.nextStarted(host));
        fill(form, "桥头小厨", "桥头餐饮", "JY11001");
        clickText(form.getWindow().getDecorView(), "创建门店");
        Intent steps = EinfoTestSupport.nextStarted(form);
        assertEquals(StoreEnterStepActivity.class.getName(), steps.getComponent().getClassName());
        // The id is looked up by store name in the temporary-store collection, and if the name
        // repeats, the last match wins; the steps must be opened for that very record.
        String stored = null;
        for (JsonObject o : server.collection("einfoTempStores")) {
            if ("桥头小厨".equals(o.get("StoreName").getAsString())) {
                stored = o.get("StoreId").getAsString();
            }
        }
        assertEquals(stored, steps.getStringExtra("storeId"));
    }

    /**
     * Types name, unit and licence by hint, then answers the district picker at once through
     * receiveResult with a name and a code, so SelectDistrictActivity never runs. Street and
     * operate type follow, each from a dialog whose choices come from the server.
     */
    private static void fill(StoreSetUpActivity form, String store, String company, String licence) {
        byHint(form, "请输入门店名称").setText(store);
        byHint(form, "请输入单位名称").setText(company);
        byHint(form, "请输入许可证编号").setText(licence);
        byHint(form, "请选择行政区域").performClick();
        Intent pick = EinfoTestSupport.nextStarted(form);
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putExtra(SelectDistrictActivity.DISTRICT_NAME, "朝阳区").putExtra(SelectDistrictActivity.DISTRICT_CODE, "3-110105"));
        choose(form, "请选择街道/镇");
        choose(form, "请选择经营类型");
    }

    /** Taps the choice, waits for its choices from the server, confirms the first. */
    private static void choose(Activity a, String hint) {
        // The tap is repeated on every poll: a tap made before the choices have come may show no
        // dialog, so the loop keeps tapping until one shows.
        final TextView choice = byHint(a, hint);
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                choice.performClick();
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        // The field must then hold some text, proving the confirmation wrote a choice back into
        // it.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(choice.getText().length() > 0);
    }

    /**
     * A missing field fails with a dump of the activity's views, so a changed hint shows what the
     * screen offers instead.
     */
    private static TextView byHint(Activity a, String hint) {
        TextView found = find(a.getWindow().getDecorView(), hint, true);
        if (found == null) {
            throw new AssertionError("no field " + hint + " in\n" + EinfoTestSupport.dump(a));
        }
        return found;
    }

    private static void clickText(View root, String text) {
        TextView found = find(root, text, false);
        if (found == null) {
            throw new AssertionError("no " + text);
        }
        found.performClick();
    }

    /**
     * Depth-first search from v, parent before children and children in order; the first TextView
     * whose hint or text, as a string, equals text wins. String.valueOf turns a null hint or text
     * into the word null, so it cannot match an ordinary label.
     */
    private static TextView find(View v, String text, boolean hint) {
        if (v instanceof TextView && text.equals(String.valueOf(hint ? ((TextView) v).getHint() : ((TextView) v).getText()))) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text, hint);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
