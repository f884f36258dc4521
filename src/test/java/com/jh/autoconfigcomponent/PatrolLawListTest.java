package com.jh.autoconfigcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jh.autoconfigcomponent.viewcontainer.customize_view.MineManageView;
import com.jh.business.activity.PatrolRecordsInfoActivity;
import com.jh.business.fragment.PatrolStoreChoicesNewFragment;
import com.jh.business.net.params.PatrolFilterChoiceParam;
import com.jh.component.getImpl.ImplerControl;
import com.jh.patrol.net.EventHandler;
import com.jh.precisecontrolcom.patrol.PatrolTestSupport;
import com.jh.precisecontrolcom.patrol.activitys.PatrolCheckOptionListActivity;
import com.jh.precisecontrolcom.patrol.activitys.PatrolLawManagerActivity;
import com.jh.precisecontrolcom.patrol.utils.PatrolCheckOptionUtils;
import com.jh.precisecontrolinterface.constants.PreciseConstants;
import com.jh.precisecontrolinterface.interfaces.IPatrolInspectInterface;
import com.jh.precisecontrolinterface.model.OptionCheck;
import com.pelmedor.guardian.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.StandInServer;

/** AC11: the enforcement manager from the home menu: its list's filters come from the server and a row opens the patrol's inspection record; the filter panel publishes the chosen filter. */
@RunWith(RobolectricTestRunner.class)
public class PatrolLawListTest {
    private StandInServer server;

    @Before
    public void startServer() {
        Home.freshProcess();
        Home.signIn();
        server = StandInServer.start(StandInServer.configuredPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A plain activity holding the filter panel (no screen of the app holds it yet). */
    public static class Host extends FragmentActivity {
        int contentId;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            contentId = View.generateViewId();
            content.setId(contentId);
            setContentView(content);
        }
    }

    private static Host host() {
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    private static int contentId(Host host) {
        return host.contentId;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1600dp") // the list shows its fifth row, the new patrol's
    public void lawManagerFromTheHomeMenuShowsTheServersFiltersAndOpensARecord() {
        // a new patrol of Harbour Bakery finds the kitchen floor dirty
        android.app.Activity host = PatrolTestSupport.host();
        ((IPatrolInspectInterface) ImplerControl.getInstance().getImpl(PreciseConstants.COMPONENTNAME,
                IPatrolInspectInterface.InterfaceName, null)).gotoPatrolInputActivity(host, "s-1003", "");
        PatrolCheckOptionListActivity check = PatrolTestSupport.started(host, PatrolCheckOptionListActivity.class);
        PatrolTestSupport.waitText(check, "环境卫生");
        check.findViewById(com.jh.commonlib.precisecontrolcom.R.id.option_status1).performClick();
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        for (OptionCheck item : PatrolCheckOptionUtils.getCheckList()) {
            if (item.getStatus() == null || item.getStatus().isEmpty()) {
                item.setStatus("1");
            }
        }
        check.submitOptionData();
        PatrolTestSupport.waitRecord(server, "paInspectRecords", "StoreId", "s-1003");

        HomeActivity home = Home.open(MineManageView.class);
        Home.tileOf(Home.waitForText(home.getWindow().getDecorView(), "执法管理")).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(PatrolLawManagerActivity.class.getName(), started.getComponent().getClassName());
        PatrolLawManagerActivity manager = Robolectric.buildActivity(PatrolLawManagerActivity.class, started).setup().get();
        View root = manager.getWindow().getDecorView();

        // the to-pass tab's three filters show the first choice of each list the server gives
        TextView inspector = Home.waitForText(root, "全部巡查人");
        Home.waitForText(root, "全部结果");
        Home.waitForText(root, "全部处理");
        Home.waitForText(root, "Riverside Noodle House");
        Home.waitForText(root, "巡查员：");
        // a row reads the store's type and address
        Home.waitForText(root, "餐饮服务");
        Home.waitForText(root, " | 12 River Road");

        // choosing another inspector in the drop-down shows it and reloads the list
        ((View) inspector.getParent()).performClick();
        PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(pop);
        Home.waitForText(pop.getContentView(), "市场监管员").performClick();
        Home.settle();
        assertEquals("市场监管员", inspector.getText().toString());

        // the new patrol's row opens its inspection record: who, when, the result and the items checked
        Home.clickListRow(Home.waitForText(root, "Harbour Bakery"));
        Intent record = shadowOf(manager).getNextStartedActivity();
        assertEquals(PatrolRecordsInfoActivity.class.getName(), record.getComponent().getClassName());
        PatrolRecordsInfoActivity info = Robolectric.buildActivity(PatrolRecordsInfoActivity.class, record).setup().get();
        View page = info.getWindow().getDecorView();
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        String head = Home.find(page, TextView.class).get(0).getText().toString();
        for (int i = 0; i < 15 && !head.startsWith("Harbour Bakery"); i++) {
            Home.settle();
            head = Home.find(page, TextView.class).get(0).getText().toString();
        }
        assertTrue(head, head.startsWith("Harbour Bakery\n巡查人：李明\n巡查时间：" + today) && head.endsWith("\n巡查结果：不符合"));
        Home.waitForText((View) Home.waitForText(page, "地面、台面清洁无油污").getParent(), "不合格");
        Home.waitForText((View) Home.waitForText(page, "防蝇防鼠设施完好").getParent(), "合格");
    }

    @Test
    public void choicePanelPublishesTheChosenAreaAndStatus() {
        Host host = host();
        final List<PatrolFilterChoiceParam> published = new ArrayList<>();
        EventHandler listener = new EventHandler() {
            @Override
            public void onStoreChoicedTrue(Object... paras) {
                published.add((PatrolFilterChoiceParam) paras[1]);
            }
        };
        EventHandler.Event[] events = {EventHandler.Event.onStoreChoicedTrue};
        EventHandler.addEventHandler(events, listener);
        try {
            PatrolStoreChoicesNewFragment panel = new PatrolStoreChoicesNewFragment(host);
            host.getSupportFragmentManager().beginTransaction().add(contentId(host), panel).commitNow();
            View root = host.getWindow().getDecorView();

            // the areas and inspection types come from the server, after an "all" choice
            Home.waitForText(root, "东城分局");
            Home.waitForText(root, "日常检查");
            Home.waitForText(root, "西城分局").performClick();
            Home.settle();
            Home.waitForText(root, "已检查").performClick();
            Home.waitForText(root, "完成").performClick();
            Home.settle();

            assertEquals(1, published.size());
            PatrolFilterChoiceParam.FilterStoreParam chosen = published.get(0).getSearchStoreParam();
            assertEquals(Arrays.asList("loc-2"), chosen.getLocationIds());
            assertEquals("1", chosen.getEnforceState());
            assertTrue(chosen.getComInspectTypeIds().isEmpty());

            // reset brings back "all"
            Home.waitForText(root, "重置").performClick();
            Home.waitForText(root, "完成").performClick();
            Home.settle();
            assertEquals(2, published.size());
            assertTrue(published.get(1).getSearchStoreParam().getLocationIds().isEmpty());
        } finally {
            EventHandler.removeEventHandler(events, listener);
        }
    }
}
