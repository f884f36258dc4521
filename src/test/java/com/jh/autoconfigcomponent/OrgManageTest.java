/*
 * Follows staff management from its home-menu tile through adding and then editing an employee,
 * using the local server's "employees" collection to check what was stored. The added employee is
 * then looked up through the employee-files component's impl for the same store. A second test
 * rebuilds the screen while the add form is open, to check that the form comes back. Each step
 * waits for text that the server data makes the screen show, so taps happen only after their
 * screen has loaded.
 */
package com.jh.autoconfigcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jh.autoconfigcomponent.viewcontainer.customize_view.MineManageView;
import com.jh.component.getImpl.ImplerControl;
import com.jh.employeefiles.activitys.EmployeeFileListActivity;
import com.jh.employeefilesinterface.interfaces.IEmployeeFileInterface;
import com.jh.orgManage.ui.activity.OrgManageMainActivity;
import com.pelmedor.guardian.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

/** The staff management from the home page's menu; an employee is added through EditEmployeeInfoFragment and is in the store's staff files. */
@RunWith(RobolectricTestRunner.class)
public class OrgManageTest {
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
    public void menuOpensStaffAndAnEmployeeIsAdded() {
        Home.signIn();
        HomeActivity home = Home.open(MineManageView.class);
        MineManageView menus = Home.waitFor(home, MineManageView.class);
        Home.tileOf(Home.waitForText(menus, "员工管理")).performClick();
        // The tile starts OrgManageMainActivity, and its intent is reused to build that screen so
        // the screen gets the same extras.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(OrgManageMainActivity.class.getName(), started.getComponent().getClassName());

        OrgManageMainActivity staff = Robolectric.buildActivity(OrgManageMainActivity.class, started).setup().get();
        // The staff count going from 5 to 6 after the add is the on-screen sign that the list was
        // reloaded.
        Home.waitForText(staff.getWindow().getDecorView(), "共5名员工");
        Home.waitForText(staff.getWindow().getDecorView(), "添加员工").performClick();
        // the form is ready once it shows the organisation's roles from the server
        Home.waitForText(staff.getWindow().getDecorView(), "普通员工");

        // The fields are found by id across the whole window, so each id must be unique in the
        // shown screens.
        android.view.View form = staff.getWindow().getDecorView();
        ((EditText) form.findViewById(com.pelmedor.commonlib.R.id.account_editText)).setText("13800000009");
        ((EditText) form.findViewById(com.pelmedor.commonlib.R.id.name_editText)).setText("赵雷");
        ((EditText) form.findViewById(com.pelmedor.commonlib.R.id.job_number_editText)).setText("009");
        ((EditText) form.findViewById(com.pelmedor.commonlib.R.id.position_editText)).setText("厨师");
        form.findViewById(com.pelmedor.commonlib.R.id.complete).performClick();
        Home.waitForText(staff.getWindow().getDecorView(), "共6名员工");

        // The last stored employee with the entered account is kept; if there is none, added stays
        // null and the next line fails.
        JsonObject added = null;
        for (JsonObject e : server.collection("employees")) {
            if ("13800000009".equals(e.get("LoginAccount").getAsString())) {
                added = e;
            }
        }
        assertEquals("赵雷", added.get("Name").getAsString());
        assertEquals("p-2", added.get("PositionId").getAsString());
        // The server must have given the record an EmployeeId, besides storing the entered name
        // and a position id.
        assertTrue(added.has("EmployeeId"));

        // the same employee is in the store's staff files (员工档案) of the department's store
        IEmployeeFileInterface files = (IEmployeeFileInterface) ImplerControl.getInstance().getImpl("employeefiles", "IEmployeeFileInterface", null);
        // The store id, organisation id and store name passed here must match the department the
        // employee was added to, or the new record would not be listed.
        files.startFileListActivity(home, "s-1001", "o-1001", "Riverside Noodle House", 0);
        Intent filesStarted = shadowOf(home).getNextStartedActivity();
        EmployeeFileListActivity list = Robolectric.buildActivity(EmployeeFileListActivity.class, filesStarted).setup().get();
        android.widget.ListView rows = (android.widget.ListView) list.findViewById(com.jh.employeefiles.R.id.list_file);
        // Settles until the adapter holds at least five rows, up to 300 rounds of about 1 s each.
        // The fifth row, index 4, is then built through getView and its texts are joined with
        // spaces.
        for (int i = 0; i < 300 && (rows.getAdapter() == null || rows.getAdapter().getCount() < 5); i++) {
            Home.settle();
        }
        String shown = "";
        for (android.widget.TextView t : Home.find(rows.getAdapter().getView(4, null, rows), android.widget.TextView.class)) {
            shown += t.getText() + " ";
        }
        // The trailing spaces make each value match a whole TextView's text, not the start of a
        // longer one.
        assertTrue(shown, shown.contains("赵雷 ") && shown.contains("13800000009 "));

        // the added employee is edited: the form shows the stored department and position
        Home.clickListRow(Home.waitForText(staff.getWindow().getDecorView(), "赵雷  13800000009  厨师"));
        Home.waitForText(staff.getWindow().getDecorView(), "Riverside Noodle House");
        form = staff.getWindow().getDecorView();
        ((EditText) form.findViewById(com.pelmedor.commonlib.R.id.name_editText)).setText("赵磊");
        form.findViewById(com.pelmedor.commonlib.R.id.complete).performClick();
        // After the edit, the row shows the new name with the same account and position.
        Home.waitForText(staff.getWindow().getDecorView(), "赵磊  13800000009  厨师");
    }

    @Test
    public void theOpenFormSurvivesARotation() {
        Home.signIn();
        // This staff screen is built without the home page, so no menu tap or intent extras are
        // involved.
        ActivityController<OrgManageMainActivity> staff = Robolectric.buildActivity(OrgManageMainActivity.class).setup();
        Home.waitForText(staff.get().getWindow().getDecorView(), "添加员工").performClick();
        Home.waitForText(staff.get().getWindow().getDecorView(), "普通员工");

        // turning the phone rebuilds the screen; the open form is restored into it
        staff.recreate();
        Home.settle();
        // isShown needs the account field and all its parents visible, which proves that the add
        // form, not the list, is on screen.
        assertTrue(staff.get().findViewById(com.pelmedor.commonlib.R.id.account_editText).isShown());
    }
}
