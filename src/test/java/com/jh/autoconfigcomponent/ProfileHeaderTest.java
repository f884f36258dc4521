package com.jh.autoconfigcomponent;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ListView;

import com.jh.autoconfigcomponent.viewcontainer.customize_view.MineInfoView;
import com.jh.common.bean.ExtralContent;
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.precisecontrolcom.patrol.activitys.ChangeStoreActivity;
import com.jh.precisecontrolcom.selfexamination.DependencyManage.StartSelfLayoutActivity;
import com.jh.precisecontrolcom.selfexamination.activitys.SelfLayoutActivity;
import com.jh.autoconfigcomponent.viewcontainer.flexible_view.MineTypeView;
import com.pelmedor.guardian.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/**
 * The profile header (role and store switch) and the statistic cards: the header shows the
 * user's role, store and the store's index; switching the store loads that store's roles and the
 * role's own template, which a pull to refresh keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileHeaderTest {
    private StandInServer server;

    @Before
    public void startServer() {
        Home.freshProcess();
        server = StandInServer.start(StandInServer.configuredPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void headerShowsRoleStoreAndCardsAndSwitchesStore() {
        Home.signIn();
        HomeActivity home = Home.open(MineInfoView.class);
        MineInfoView header = Home.waitFor(home, MineInfoView.class);
        Home.waitForText(header, "店长");
        Home.waitForText(header, "Riverside Noodle House");
        MineTypeView cards = Home.waitFor(home, MineTypeView.class);
        // the cards count the server's records: no inspection today, the organisation's five employees, the three devices
        Home.waitForText((android.view.View) Home.waitForText(cards, "今日巡检").getParent(), "0");
        Home.waitForText((android.view.View) Home.waitForText(cards, "员工").getParent(), "5");
        Home.waitForText((android.view.View) Home.waitForText(cards, "设备").getParent(), "3");

        Home.waitForText(header, "切换").performClick();
        Dialog stores = ShadowDialog.getLatestDialog();
        assertTrue(stores.isShowing());
        ListView list = Home.find(stores.getWindow().getDecorView(), ListView.class).get(0);
        Home.settle();
        list.getOnItemClickListener().onItemClick(list, null, 1, 1);

        // the new role's template replaces the page, header included
        Home.waitForText(home.getWindow().getDecorView(), "处方审核");
        MineInfoView switched = Home.waitFor(home, MineInfoView.class);
        Home.waitForText(switched, "Green Leaf Pharmacy");
        Home.waitForText(switched, "药师");
        // the pharmacy's cards count its drugs on sale: one prescription drug of three
        MineTypeView pharmacyCards = Home.waitFor(home, MineTypeView.class);
        Home.waitForText((android.view.View) Home.waitForText(pharmacyCards, "处方审核").getParent(), "1");
        Home.waitForText((android.view.View) Home.waitForText(pharmacyCards, "药品").getParent(), "3");

        // pulled down, the home asks for the user's roles again and keeps the chosen role, store and cards
        Home.find(home.getWindow().getDecorView(), TwinklingRefreshLayout.class).get(0).startRefresh();
        for (int i = 0; i < 300 && Home.find(home.getWindow().getDecorView(), MineTypeView.class).contains(pharmacyCards); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Home.sleep();
        }
        Home.waitForText(Home.waitFor(home, MineTypeView.class), "处方审核");
        MineInfoView refreshed = Home.waitFor(home, MineInfoView.class);
        Home.waitForText(refreshed, "药师");
        Home.waitForText(refreshed, "Green Leaf Pharmacy");

        // A store picked in the self-inspection home is named on the home too
        new StartSelfLayoutActivity().viewActivity(new ExtralContent(home, "selfexam"));
        SelfLayoutActivity self = Robolectric.buildActivity(SelfLayoutActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Home.settle();
        self.findViewById(com.jh.commonlib.precisecontrolcom.R.id.img_changestore).performClick();
        ChangeStoreActivity picker = Robolectric.buildActivity(ChangeStoreActivity.class, shadowOf(self).getNextStartedActivity()).setup().get();
        Home.clickListRow(Home.waitForText(picker.getWindow().getDecorView(), "Harbour Bakery"));
        Home.settle();
        Home.waitForText(Home.waitFor(home, MineInfoView.class), "Harbour Bakery");
    }
}
