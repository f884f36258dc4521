package com.jh.autoconfigcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jh.autoconfigcomponent.viewcontainer.customize_view.MineManageView;
import com.jh.business.activity.PatrolRecordsInfoActivity;
import com.jh.component.getImpl.ImplerControl;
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

import standin.server.StandInServer;

/** The enforcement manager from the home menu: its list's filters come from the server and narrow the rows, a row opens the patrol's inspection record; 筛选's panel narrows the lists to an area. */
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

    /** A new patrol of Harbour Bakery finds the kitchen floor dirty and the pest screens a reasonable gap (合理缺项); both sign and the inspector taps 提交. */
    private PatrolCheckOptionListActivity patrolHarbourBakery() {
        android.app.Activity host = PatrolTestSupport.host();
        ((IPatrolInspectInterface) ImplerControl.getInstance().getImpl(PreciseConstants.COMPONENTNAME,
                IPatrolInspectInterface.InterfaceName, null)).gotoPatrolInputActivity(host, "s-1003", "");
        PatrolCheckOptionListActivity check = PatrolTestSupport.started(host, PatrolCheckOptionListActivity.class);
        PatrolTestSupport.waitText(check, "环境卫生");
        check.findViewById(com.jh.commonlib.precisecontrolcom.R.id.option_status1).performClick();
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        for (OptionCheck item : PatrolCheckOptionUtils.getCheckList()) {
            if (item.getStatus() == null || item.getStatus().isEmpty()) {
                item.setStatus("防蝇防鼠设施完好".equals(item.getText()) ? "2" : "1");
            }
        }
        sign(check, com.jh.commonlib.precisecontrolcom.R.id.customer_sign);
        sign(check, com.jh.commonlib.precisecontrolcom.R.id.inspect_sign);
        check.findViewById(com.jh.commonlib.precisecontrolcom.R.id.option_submit).performClick();
        PatrolTestSupport.waitRecord(server, "paInspectRecords", "StoreId", "s-1003");
        return check;
    }

    /** Taps the signature, draws a stroke on the pad and taps 完成. */
    private static void sign(PatrolCheckOptionListActivity check, int signature) {
        check.findViewById(signature).performClick();
        android.app.Activity pad = PatrolTestSupport.started(check, com.jh.signature.activity.SignatureActivity.class);
        Home.find(pad.getWindow().getDecorView(), com.jh.signature.view.SignatureView.class).get(0)
                .dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        Home.waitForText(pad.getWindow().getDecorView(), "完成").performClick();
    }

    /** Opens the drop-down that shows the text and taps the choice (reopened until the choices have come). */
    private static void pick(View root, String shown, String choice) {
        PatrolTestSupport.waitFor(() -> {
            ((View) Home.waitForText(root, shown).getParent()).performClick();
            PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            TextView found = PatrolTestSupport.text(pop.getContentView(), choice);
            if (found == null) {
                pop.dismiss();
            } else {
                found.performClick();
            }
            return found != null;
        });
    }

    /** 待复查's own 待整改 leaves the new patrol's rectification, not Riverside's overdue one (已超期); 待办's 基本符合 narrows 待办 alone. */
    @Test
    public void theRecheckTabsOwnChoiceNarrowsItsList() {
        android.app.Activity results = PatrolTestSupport.started(patrolHarbourBakery(), com.jh.precisecontrolcom.patrol.activitys.InspectionResultsActivity.class);
        PatrolTestSupport.clickRow(PatrolTestSupport.waitText(results, "发出巡查整改单，限期整改"));
        results.findViewById(com.jh.commonlib.precisecontrolcom.R.id.result_submit).performClick();
        PatrolTestSupport.waitFor(() -> "上传成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        PatrolLawManagerActivity manager = Robolectric.buildActivity(PatrolLawManagerActivity.class).setup().get();
        View root = manager.getWindow().getDecorView();
        pick(root, "全部结果", "基本符合");
        manager.findViewById(com.pelmedor.commonlib.R.id.law_second_btn).performClick();
        PatrolTestSupport.waitFor(() -> PatrolTestSupport.text(root, "已超期") != null);
        pick(root, "整改状态", "待整改");
        PatrolTestSupport.waitFor(() -> PatrolTestSupport.text(root, "已超期") == null);
        Home.waitForText(root, "Harbour Bakery");
        Home.waitForText(root, "待复查(1)");
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1600dp") // the list shows its fifth row, the new patrol's
    public void lawManagerFromTheHomeMenuShowsTheServersFiltersAndOpensARecord() {
        patrolHarbourBakery();
        HomeActivity home = Home.open(MineManageView.class);
        Home.tileOf(Home.waitForText(home.getWindow().getDecorView(), "执法管理")).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(PatrolLawManagerActivity.class.getName(), started.getComponent().getClassName());
        PatrolLawManagerActivity manager = Robolectric.buildActivity(PatrolLawManagerActivity.class, started).setup().get();
        View root = manager.getWindow().getDecorView();

        // the to-pass tab's three filters show the first choice of each list the server gives
        Home.waitForText(root, "全部巡查人");
        Home.waitForText(root, "全部结果");
        Home.waitForText(root, "全部处理");
        Home.waitForText(root, "Riverside Noodle House");
        Home.waitForText(root, "巡查员：");
        // a row reads the store's type and address
        Home.waitForText(root, "餐饮服务");
        Home.waitForText(root, " | 12 River Road");

        // choosing 不符合, of the results the records hold, lists the new patrol's row, not Riverside's of 2024-06-21 (基本符合)
        ((View) Home.waitForText(root, "全部结果").getParent()).performClick();
        PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Home.waitForText(pop.getContentView(), "不符合").performClick();
        PatrolTestSupport.waitFor(() -> PatrolTestSupport.text(root, "2024-06-21") == null);
        Home.waitForText(root, "Harbour Bakery");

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
        Home.waitForText((View) Home.waitForText(page, "防蝇防鼠设施完好").getParent(), "合理缺项");
    }

    /** 筛选 shows the filter panel; the area chosen there (西城分局) narrows the lists to its stores' records. */
    @Test
    public void theFilterPanelNarrowsTheListsToTheAreaChosen() {
        patrolHarbourBakery();
        PatrolLawManagerActivity manager = Robolectric.buildActivity(PatrolLawManagerActivity.class).setup().get();
        View root = manager.getWindow().getDecorView();
        Home.waitForText(root, "2024-06-21"); // Riverside's record to do, in 东城
        Home.waitForText(root, "筛选").performClick();
        Home.waitForText(root, "西城分局").performClick();
        Home.settle();
        Home.waitForText(root, "完成").performClick();
        PatrolTestSupport.waitFor(() -> PatrolTestSupport.text(root, "2024-06-21") == null);
        Home.waitForText(root, "Harbour Bakery");
    }

    /** 筛选's 业态 (the stores' own types) and end date narrow the lists: 药品经营's 全部 taken off leaves Green Leaf Pharmacy's row out, an end a month back today's Harbour Bakery rows; Riverside's of 2024-06-21 remains. */
    @Test
    public void theFilterPanelsStoreTypeAndEndDateNarrowTheLists() {
        patrolHarbourBakery();
        HomeActivity home = Home.open(MineManageView.class);
        Home.tileOf(Home.waitForText(home.getWindow().getDecorView(), "执法管理")).performClick();
        PatrolLawManagerActivity manager = Robolectric.buildActivity(PatrolLawManagerActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View root = manager.getWindow().getDecorView();
        Home.waitForText(root, "待办(3)"); // Harbour Bakery's one new record joins the two
        Home.waitForText(root, "筛选").performClick();
        Home.waitForText((View) Home.waitForText(root, "药品经营").getParent(), "全部").performClick();
        manager.findViewById(com.pelmedor.commonlib.R.id.patrol_time_end).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.pelmedor.commonlib.R.id.patrol_pow_true).performClick();
        Home.waitForText(root, "完成").performClick();
        Home.waitForText(root, "待办(1)");
        Home.waitForText(root, "2024-06-21");
    }
}
