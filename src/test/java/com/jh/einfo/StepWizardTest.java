/*
 * Drives a store's step screens against a server started for each test. A store's step list comes
 * from the server, and a step is refused with a toast until the one before it has been saved.
 * Tests open steps by tapping rows, fill each step's screen and wait for it to finish, then hand
 * its result back to the step list with receiveResult where the list needs it. Assertions read the
 * newest record of the server's collections to check what each step saved. The helpers open the
 * entrances or a store's steps and wait for their rows, fill the shared forms and confirm choice
 * dialogs whose choices arrive from the server.
 */
package com.jh.einfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.einfo.settledIn.activity.BusinessNewHoursActivity;
import com.jh.einfo.settledIn.activity.EasySettleCreateStoreActivity;
import com.jh.einfo.settledIn.activity.QualificationsGradeActivity;
import com.jh.einfo.settledIn.activity.RecruitmentListActivity;
import com.jh.einfo.settledIn.activity.SelectDistrictActivity;
import com.jh.einfo.settledIn.activity.StoreBaseInfoActivity;
import com.jh.einfo.settledIn.activity.StoreConsumerCouponActivity;
import com.jh.einfo.settledIn.activity.StoreDistributionListActivity;
import com.jh.einfo.settledIn.activity.StoreEnterLicenceActivity;
import com.jh.einfo.settledIn.activity.StoreEnterEntrancesActivity;
import com.jh.einfo.settledIn.activity.StoreEnterStepActivity;
import com.jh.einfo.settledIn.activity.StoreExInfoActivity;
import com.jh.einfo.settledIn.activity.StorePersonActivity;
import com.jh.einfo.settledIn.activity.SubmitAuditActivity;
import com.jh.einfo.settledIn.activity.SubmitQualificationsActivity;
import com.jh.einfo.utils.StoreAuditType;
import com.jh.liveinterface.contants.StoreType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** The steps of a store come from the server, each done when the store has saved it; the base-information step shows what was saved and saves the edit. */
@RunWith(RobolectricTestRunner.class)
public class StepWizardTest {
    /**
     * Started in setUp and stopped in tearDown; last() and savedName() read its collections.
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
    public void editsTheBaseInformationStepOfAStore() {
        Activity caller = EinfoTestSupport.caller();
        // Opens the steps as a host would for an existing store in the audit state and the
        // food-service category; the other numbers are passed as the entry takes them.
        EinfoTestSupport.entry().toStoreEnterStepActivity(caller, "st-2001", 1, "lv-food",
                StoreType.AUDIT.getState(), "餐饮服务", 2);
        final StoreEnterStepActivity steps = EinfoTestSupport.open(StoreEnterStepActivity.class,
                EinfoTestSupport.nextStarted(caller));
        final ListView list = (ListView) steps.findViewById(com.jh.einfo.R.id.se_enterstep_listview);
        // The adapter is null until the list is set up, and nine rows is this category's full step
        // list, so the wait ends only once the steps have come from the server.
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return list.getAdapter() != null && list.getAdapter().getCount() == 9;
            }
        });

        list.performItemClick(null, 0, 0); // 门店信息
        // Row 0 opens the store-information form, the class checked next.
        Intent baseInfoIntent = EinfoTestSupport.nextStarted(steps);
        assertEquals(StoreBaseInfoActivity.class.getName(), baseInfoIntent.getComponent().getClassName());
        final StoreBaseInfoActivity form = EinfoTestSupport.open(StoreBaseInfoActivity.class, baseInfoIntent);
        final TextView name = (TextView) form.findViewById(com.jh.einfo.R.id.store_baseinfo_name);
        // The name field turning to the store's saved name shows the form has loaded its record.
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return "城东面馆".equals(name.getText().toString());
            }
        });
        name.setText("城东面馆建外店");
        // Address and location are filled only where the loaded record left them empty, so the
        // save carries values for them without overwriting loaded ones.
        fillIfEmpty(form, com.jh.einfo.R.id.store_baseinfo_address, "城东路12号");
        fillIfEmpty(form, com.jh.einfo.R.id.store_baseinfo_location_real, "城东路");
        form.findViewById(com.jh.einfo.R.id.tv_save).performClick();
        // savedName scans einfoStores for this store, so this wait ends once the edited name is on
        // the server.
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return "城东面馆建外店".equals(savedName());
            }
        });
        // the reply reaches the screen after the server has stored the record
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return form.isFinishing();
            }
        });
    }

    /** From 我要入驻, 食品销售 starts a new store; its store information, typed in a district the seed doesn't use and with a type from the dialog, makes it the user's application, which the next tap on 食品销售 lists. */
    @Test
    public void aNewStoreOfAnEntranceIsListedAsTheUsersApplication() {
        // openEntrances returns with its four rows loaded, so rows can be tapped by position.
        StoreEnterEntrancesActivity entrances = openEntrances();
        ((ListView) entrances.findViewById(com.jh.einfo.R.id.se_entrance_listview)).performItemClick(null, 1, 1); // 食品销售
        // A new store of this entrance has six steps, and stepsStarted waits for exactly that
        // count.
        StoreEnterStepActivity steps = stepsStarted(entrances, 6);
        // No refusal is expected: the first step of a new store opens.
        clickStep(steps, 0, null); // 门店信息
        StoreBaseInfoActivity form = EinfoTestSupport.open(StoreBaseInfoActivity.class, EinfoTestSupport.nextStarted(steps));
        // A tap before the types have come builds a dialog that keeps no choice, as a user's would.
        EinfoTestSupport.waitFor(() -> ((com.jh.einfo.settledIn.presenter.StoreBaseInfoPresenter) org.robolectric.util.ReflectionHelpers.getField(form, "mPresenter")).getOperateTypeList() != null);
        // Chosen before the rest of the form, once the presenter holds the operate types, so the
        // dialog carries real choices.
        chooseFirst(form, com.jh.einfo.R.id.store_business_type, "便利店");
        fillStoreInformation(form, "中关村便民超市");
        // The form finishing is the sign that the save was answered.
        waitUntilFinished(form);

        ((ListView) entrances.findViewById(com.jh.einfo.R.id.se_entrance_listview)).performItemClick(null, 1, 1); // again: the user's applications
        RecruitmentListActivity mine = EinfoTestSupport.open(RecruitmentListActivity.class, EinfoTestSupport.nextStarted(entrances));
        EinfoTestSupport.waitForText(mine, "中关村便民超市");
        EinfoTestSupport.assertShows(mine, "待完善");
        // The newest stored store is the one saved above. Its operate type id is that of the first
        // type offered, and its location id that of the district picked.
        JsonObject stored = server.collection("einfoStores").get(server.collection("einfoStores").size() - 1);
        assertEquals("op-201", stored.getAsJsonObject("baseInfo").get("operateTypeId").getAsString());
        assertEquals("loc-3", stored.getAsJsonObject("baseInfo").get("locationId").getAsString());

        // its row, the app settling the easy way, waits for a store the quick flow never created: no 入驻成功
        ((ListView) mine.findViewById(com.jh.einfo.R.id.store_apply_listview)).performItemClick(null, 0, 0);
        EasySettleCreateStoreActivity creating = EinfoTestSupport.open(EasySettleCreateStoreActivity.class, EinfoTestSupport.nextStarted(mine));
        // ticks counts the condition's evaluations; the condition turns true on the 151st, and
        // only then is the started queue checked.
        final int[] ticks = {0};
        EinfoTestSupport.waitFor(() -> ++ticks[0] > 150); // 15 s: past its first check of the creation
        // Nothing, a success screen included, may have been started by the creation screen in that
        // span.
        assertNull(shadowOf(creating).getNextStartedActivity());
    }

    /** From 我要入驻, 零售药店's 申请入驻 starts a new pharmacy; once its company information is saved, its licence step shows the pharmacy's licences, and saving them unlocks 经营范围. */
    @Test
    public void aNewPharmacysLicencesUnlockItsNextStep() {
        StoreEnterEntrancesActivity entrances = openEntrances();
        ((ListView) entrances.findViewById(com.jh.einfo.R.id.se_entrance_listview)).performItemClick(null, 2, 2); // 零售药店
        // For this entrance the tap opens the user's application list, whose apply button starts a
        // new pharmacy's steps.
        RecruitmentListActivity mine = EinfoTestSupport.open(RecruitmentListActivity.class, EinfoTestSupport.nextStarted(entrances));
        mine.findViewById(com.jh.einfo.R.id.store_apply_btn).performClick();
        StoreEnterStepActivity steps = stepsStarted(mine, 6);
        clickStep(steps, 0, null); // 企业信息
        Intent baseInfo = EinfoTestSupport.nextStarted(steps);
        StoreBaseInfoActivity form = EinfoTestSupport.open(StoreBaseInfoActivity.class, baseInfo);
        fillStoreInformation(form, "海淀康泰药房");
        waitUntilFinished(form);
        // The form's result is handed to the steps as the system would hand it on the form's
        // return, so the step list learns the company step is done before the next ones are tried.
        shadowOf(steps).receiveResult(baseInfo, Activity.RESULT_OK, shadowOf(form).getResultIntent());

        // Step 2 is still locked, because the licence step has not been saved yet.
        clickStep(steps, 2, "请先填写证照信息");
        clickStep(steps, 1, null); // 证照信息
        Intent licenceIntent = EinfoTestSupport.nextStarted(steps);
        StoreEnterLicenceActivity licence = EinfoTestSupport.open(StoreEnterLicenceActivity.class, licenceIntent);
        final android.view.View powerLicence = licence.findViewById(com.jh.einfo.R.id.se_licence_devicelicense);
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return !powerLicence.isShown(); // the module list has come: the pharmacy's licences only
            }
        });
        // With the module list in, no empty-data text shows and the store-info block is visible,
        // so the licence fields are there to fill.
        assertFalse(EinfoTestSupport.shows(licence, "暂无数据"));
        assertTrue(licence.findViewById(com.jh.einfo.R.id.se_licence_storeinfo).isShown());
        fillAndSaveLicence(licence, "京AA1100801", "海淀康泰医药有限公司", "吴强", "13800000022");
        // Passed back like the form's result, so the scope step refused above can now open.
        shadowOf(steps).receiveResult(licenceIntent, Activity.RESULT_OK, shadowOf(licence).getResultIntent());
        // For the pharmacy the licence goes to einfoCompanyLicences; its LicenceBinfo part carries
        // the company name typed.
        JsonObject saved = server.collection("einfoCompanyLicences").get(server.collection("einfoCompanyLicences").size() - 1);
        assertEquals("海淀康泰医药有限公司", saved.getAsJsonObject("LicenceBinfo").get("CompanyName").getAsString());

        clickStep(steps, 2, null); // 经营范围: the scope choices of every company, the one tapped saved
        Intent scopeIntent = EinfoTestSupport.nextStarted(steps);
        StoreExInfoActivity scope = EinfoTestSupport.open(StoreExInfoActivity.class, scopeIntent);
        EinfoTestSupport.waitForText(scope, "中药饮片");
        // Tapping the tag selects that scope, and a photo upload goes along with the save.
        tagNamed(scope, "中药饮片").performClick();
        EinfoTestSupport.uploadPhoto(scope, com.jh.einfo.R.id.selbl_upload);
        scope.findViewById(com.jh.einfo.R.id.tv_save).performClick();
        waitUntilFinished(scope);
        shadowOf(steps).receiveResult(scopeIntent, Activity.RESULT_OK, shadowOf(scope).getResultIntent());
        // Only the tapped scope is stored, by its id; toString gives the stored JSON array as
        // text.
        assertEquals("[\"sc-3\"]", last("einfoCompanyExts").get("ScopeIds").toString());
        clickStep(steps, 2, null); // reopened: the saved scope ticked
        StoreExInfoActivity reopened = EinfoTestSupport.open(StoreExInfoActivity.class, EinfoTestSupport.nextStarted(steps));
        EinfoTestSupport.waitForText(reopened, "中药饮片");
        // Reopened, the screen reads the saved scope back: the stored tag is selected and another
        // one is not.
        assertTrue(tagNamed(reopened, "中药饮片").isSelected() && !tagNamed(reopened, "处方药").isSelected());

        clickStep(steps, 3, null); // 营业时间
        Intent hoursIntent = EinfoTestSupport.nextStarted(steps);
        BusinessNewHoursActivity hours = EinfoTestSupport.open(BusinessNewHoursActivity.class, hoursIntent);
        // Adding opens a time dialog, and confirming its defaults gives one period for the save to
        // send.
        hours.findViewById(com.jh.einfo.R.id.add_business_hours_rl).performClick();
        EinfoTestSupport.textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        hours.findViewById(com.jh.einfo.R.id.store_save_btn_ll).performClick();
        waitUntilFinished(hours);
        shadowOf(steps).receiveResult(hoursIntent, Activity.RESULT_OK, shadowOf(hours).getResultIntent());

        clickStep(steps, 4, null); // 药店分级: its pickers ask for a class and a grade until picked
        Intent gradeIntent = EinfoTestSupport.nextStarted(steps);
        QualificationsGradeActivity grade = EinfoTestSupport.open(QualificationsGradeActivity.class, gradeIntent);
        // The class picker is laid out with a width above zero and still shows its prompt, since
        // nothing has been picked.
        assertTrue(EinfoTestSupport.textView(grade.getWindow().getDecorView(), "请选择三类").getWidth() > 0);
        EinfoTestSupport.uploadPhoto(grade, com.jh.einfo.R.id.selbl_upload);
        EinfoTestSupport.uploadPhoto(grade, com.jh.einfo.R.id.device_upload);
        // Class, then grade, each confirmed on its first choice.
        pickFirst(grade, com.jh.einfo.R.id.device_thirdclass);
        pickFirst(grade, com.jh.einfo.R.id.device_thirdgrade);
        grade.findViewById(com.jh.einfo.R.id.se_licence_save_tv).performClick();
        waitUntilFinished(grade);
        shadowOf(steps).receiveResult(gradeIntent, Activity.RESULT_OK, shadowOf(grade).getResultIntent());
        final ListView list = (ListView) steps.findViewById(com.jh.einfo.R.id.se_enterstep_listview);
        // Status 1 on the grade row means the list has reloaded after the result; the stored level
        // is checked only after that.
        EinfoTestSupport.waitFor(() -> ((com.jh.einfo.settledIn.entity.StoreEnterStepDto) list.getAdapter().getItem(4)).getStatus() == 1); // the steps reloaded
        // The first entries were confirmed, so the stored names are the first class and grade
        // offered.
        assertEquals("一类", last("einfoCompanyLevels").get("ThreeClassName").getAsString());
        assertEquals("A级", last("einfoCompanyLevels").get("ThreeLevelName").getAsString());

        clickStep(steps, 5, null); // 提交审核
        SubmitAuditActivity audit = EinfoTestSupport.open(SubmitAuditActivity.class, EinfoTestSupport.nextStarted(steps));
        // The agreement box is found by its label text and cast to CheckBox so it can be ticked.
        android.widget.CheckBox agree = (android.widget.CheckBox) EinfoTestSupport.textView(audit.getWindow().getDecorView(), "我已阅读并同意");
        agree.setChecked(true);
        // The submit button is reached by position: it is the view right after the agreement row
        // within that row's parent.
        android.view.ViewGroup page = (android.view.ViewGroup) agree.getParent().getParent();
        page.getChildAt(page.indexOfChild((android.view.View) agree.getParent()) + 1).performClick(); // 提交审核 under the agreement
        waitUntilFinished(audit);
        // The toast is read after the screen has finished, so it is the submission's confirmation.
        assertEquals("已提交审核", ShadowToast.getTextOfLatestToast());
        // Reopened directly for the pharmacy category, the list must show the submitted store
        // under review.
        RecruitmentListActivity.startActiviy(mine, null, 0, "6a1f0c2e-5b3d-4e71-9c2a-000000000101", "零售药店");
        RecruitmentListActivity again = EinfoTestSupport.open(RecruitmentListActivity.class, EinfoTestSupport.nextStarted(mine));
        EinfoTestSupport.waitForText(again, "海淀康泰药房");
        EinfoTestSupport.assertShows(again, "审核中");
    }

    /**
     * The newest record of a collection; get with size minus one fails on an empty collection.
     */
    private JsonObject last(String collection) {
        return server.collection(collection).get(server.collection(collection).size() - 1);
    }

    /**
     * Opens the entrances as a host does and returns once all four rows have come, so callers can
     * tap rows by position.
     */
    private static StoreEnterEntrancesActivity openEntrances() {
        Activity home = EinfoTestSupport.caller();
        EinfoTestSupport.entry().toStoreEnterEntrancesActivity(home);
        StoreEnterEntrancesActivity entrances = EinfoTestSupport.open(StoreEnterEntrancesActivity.class, EinfoTestSupport.nextStarted(home));
        final ListView list = (ListView) entrances.findViewById(com.jh.einfo.R.id.se_entrance_listview);
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return list.getAdapter().getCount() == 4;
            }
        });
        return entrances;
    }

    /** The step list the screen started, once its steps have come. */
    private static StoreEnterStepActivity stepsStarted(Activity from, final int count) {
        StoreEnterStepActivity steps = EinfoTestSupport.open(StoreEnterStepActivity.class, EinfoTestSupport.nextStarted(from));
        final ListView list = (ListView) steps.findViewById(com.jh.einfo.R.id.se_enterstep_listview);
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                // An exact count, so a list with a different number of steps never satisfies the
                // wait.
                return list.getAdapter() != null && list.getAdapter().getCount() == count;
            }
        });
        return steps;
    }

    /** Fills a new store's information as a user does (in 海淀区, which the seed's stores don't use) and saves it. */
    private static void fillStoreInformation(StoreBaseInfoActivity form, String name) {
        // The photo goes first, then the text fields. The district comes from the real picker
        // screen, and street and community are chosen only after its result has been delivered.
        EinfoTestSupport.uploadPhoto(form, com.jh.einfo.R.id.store_baseinfo_img);
        ((TextView) form.findViewById(com.jh.einfo.R.id.store_baseinfo_name)).setText(name);
        ((TextView) form.findViewById(com.jh.einfo.R.id.store_baseinfo_contact_et)).setText("周敏");
        ((TextView) form.findViewById(com.jh.einfo.R.id.store_baseinfo_tel)).setText("13800000021");
        ((TextView) form.findViewById(com.jh.einfo.R.id.store_baseinfo_des)).setText("社区便民");
        form.findViewById(com.jh.einfo.R.id.store_district_name).performClick();
        Intent pick = EinfoTestSupport.nextStarted(form);
        SelectDistrictActivity districts = EinfoTestSupport.open(SelectDistrictActivity.class, pick);
        EinfoTestSupport.waitForText(districts, "海淀区");
        ((ListView) districts.findViewById(com.jh.einfo.R.id.store_district_listview)).performItemClick(null, 1, 1); // 海淀区
        // The district picker's own result goes back to the form, as it would on the picker's
        // return.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(districts).getResultIntent());
        chooseFirst(form, com.jh.einfo.R.id.store_street_name, "中关村街道");
        chooseFirst(form, com.jh.einfo.R.id.store_baseinfo_community_tv, "科育社区");
        form.findViewById(com.jh.einfo.R.id.store_baseinfo_location).performClick();
        pick = EinfoTestSupport.nextStarted(form);
        com.jh.live.activitys.SelectStoreAddressActivity place = EinfoTestSupport.open(com.jh.live.activitys.SelectStoreAddressActivity.class, pick);
        // The address picker shows the district picked, so the form has passed it on.
        EinfoTestSupport.assertShows(place, "所在区域：海淀区");
        EinfoTestSupport.textView(place.getWindow().getDecorView(), "请输入详细地址").setText("中关村大街27号");
        EinfoTestSupport.textView(place.getWindow().getDecorView(), "确定").performClick();
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(place).getResultIntent());
        ((TextView) form.findViewById(com.jh.einfo.R.id.store_baseinfo_location_real)).setText("中关村大街27号一层");
        // No empty-data text may show on the form before it is saved.
        assertFalse(EinfoTestSupport.shows(form, "暂无数据"));
        form.findViewById(com.jh.einfo.R.id.tv_save).performClick();
    }

    /** Taps the picker and, once its choices have come, confirms the first. */
    private static void pickFirst(Activity form, int picker) {
        form.findViewById(picker).performClick();
        // Only a SelectorDialog that is showing counts, so another dialog, such as a loading one,
        // does not end the wait.
        EinfoTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.jh.einfo.widgets.SelectorDialog && ShadowDialog.getLatestDialog().isShowing());
        EinfoTestSupport.textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }

    /** Once the form's loading is over, taps the choice and confirms the first entry of its dialog (again, until its choices have come), which the choice then shows. */
    private static void chooseFirst(final Activity form, int choice, final String first) {
        // Waits until no dialog is showing, so a loading dialog is not taken for the choice
        // dialog.
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        final TextView view = (TextView) form.findViewById(choice);
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                // Each poll taps and confirms again, since a dialog built before the choices came
                // confirms nothing, and the loop ends when the view shows first. The assertion
                // inside fails the test at once if a tap shows no selector dialog.
                view.performClick();
                assertTrue(ShadowDialog.getLatestDialog() instanceof com.jh.einfo.widgets.SelectorDialog && ShadowDialog.getLatestDialog().isShowing());
                EinfoTestSupport.textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
                return first.equals(view.getText().toString());
            }
        });
    }

    /** A new store starts at step one; a store's saved steps open the next one, and a step it saves unlocks the one after. */
    @Test
    public void eachStepWaitsForTheStepsTheStoreHasSaved() {
        // A store the server holds no steps for: its licence step, row 1, is refused.
        StoreEnterStepActivity fresh = openSteps("st-new");
        clickStep(fresh, 1, "请先填写门店信息"); // 证照信息
        // The same store under the sale category lists six steps; only the count is awaited.
        openSteps("st-new", "lv-sale", 6); // 食品销售: 门店信息 to 提交审核

        // 晨光面包房 has saved its store information only: its licence, saved with its photos, unlocks 经营信息
        StoreEnterStepActivity bakery = openSteps("st-2002");
        // Row 2 is refused while the licence is unsaved, then row 1 opens the licence form.
        clickStep(bakery, 2, "请先填写证照信息");
        clickStep(bakery, 1, null);
        StoreEnterLicenceActivity licence = EinfoTestSupport.open(StoreEnterLicenceActivity.class, EinfoTestSupport.nextStarted(bakery));
        EinfoTestSupport.waitForText(licence, "拍照上传");
        fillAndSaveLicence(licence, "JY11105000000099", "晨光烘焙有限公司", "陈静", "13800000012");
        // The newest store-licence record carries the store id, the code typed and a licence photo
        // URL, showing the photos were uploaded before the save.
        JsonObject saved = server.collection("einfoStoreLicences").get(server.collection("einfoStoreLicences").size() - 1);
        assertEquals("st-2002", saved.get("StoreId").getAsString());
        assertEquals("JY11105000000099", saved.getAsJsonObject("LicenceFblicence").get("LicenseCode").getAsString());
        assertTrue(saved.getAsJsonObject("LicenceBlicence").get("BusinessLicenseImg").getAsString().startsWith("http"));
        // Reopened rather than given a result, so the unlock comes from what the server now holds.
        StoreEnterStepActivity bakeryAgain = openSteps("st-2002");
        clickStep(bakeryAgain, 2, null);
        assertEquals(StoreExInfoActivity.class.getName(), EinfoTestSupport.nextStarted(bakeryAgain).getComponent().getClassName());

        StoreEnterStepActivity steps = openSteps("st-2001"); // saved: 门店信息 to 消费券
        // Row 6 waits for row 5, the person step, to be saved.
        clickStep(steps, 6, "请先填写负责人"); // 资质信息
        clickStep(steps, 5, null); // 负责人
        Intent person = EinfoTestSupport.nextStarted(steps);
        assertEquals(StorePersonActivity.class.getName(), person.getComponent().getClassName());
        // Saved as loaded, without edits; the toast confirms the save.
        EinfoTestSupport.open(StorePersonActivity.class, person).findViewById(com.jh.einfo.R.id.btn_addperson_save).performClick();
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return "保存成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        StoreEnterStepActivity again = openSteps("st-2001");
        // After that save, row 6 opens the qualifications screen.
        clickStep(again, 6, null);
        assertEquals(SubmitQualificationsActivity.class.getName(), EinfoTestSupport.nextStarted(again).getComponent().getClassName());
    }

    /** Saving a store's loaded staff waits for the save's answer, then returns the store to the step list. */
    @Test
    public void savingLoadedStaffReturnsTheStoreOnceSaved() {
        StoreEnterStepActivity steps = openSteps("st-2001");
        clickStep(steps, 5, null); // 负责人
        StorePersonActivity staff = EinfoTestSupport.open(StorePersonActivity.class, EinfoTestSupport.nextStarted(steps));
        // The loaded staff name appearing means the person list has come before the save is
        // tapped.
        EinfoTestSupport.waitForText(staff, "李明");
        staff.findViewById(com.jh.einfo.R.id.btn_addperson_save).performClick();
        assertFalse(staff.isFinishing()); // the save is not answered yet
        waitUntilFinished(staff);
        // The step list gets RESULT_OK with the store id under store_id.
        assertEquals(Activity.RESULT_OK, shadowOf(staff).getResultCode());
        assertEquals("st-2001", shadowOf(staff).getResultIntent().getStringExtra("store_id"));
    }

    /** The unit-name dialog of the collective-catering picker outlives a rotation: it keeps its title and returns the name typed. */
    @Test
    public void theUnitNameDialogOutlivesARotation() {
        Activity caller = EinfoTestSupport.caller();
        StoreDistributionListActivity.startStoreDistributionList(caller, "st-2001", null, 1);
        // Built with a controller so the same activity can be recreated below.
        ActivityController<StoreDistributionListActivity> picker = Robolectric.buildActivity(StoreDistributionListActivity.class,
                EinfoTestSupport.nextStarted(caller)).setup();
        EinfoTestSupport.tap(picker.get(), "添加");
        // The looper is drained so the dialog is shown before the rotation and rebuilt after it.
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys and rebuilds the activity as a configuration change does, so the
        // dialog read next must be the restored one, title included.
        picker.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(EinfoTestSupport.textView(dialog, "请录入集体配餐单位") != null);
        ((TextView) dialog.findViewById(com.jh.einfo.R.id.type_name)).setText("阳光配餐中心");
        dialog.findViewById(com.jh.einfo.R.id.sure_btn).performClick();
        // The typed unit name comes back in the picker's result intent under inputName.
        assertEquals("阳光配餐中心", shadowOf(picker.get()).getResultIntent().getStringExtra("inputName"));
    }

    /** Uploads both licence photos, types the licence number, company, legal person and phone, picks an expiry and saves. */
    private static void fillAndSaveLicence(StoreEnterLicenceActivity licence, String number, String company, String person, String phone) {
        EinfoTestSupport.uploadPhoto(licence, com.jh.einfo.R.id.selfl_upload);
        EinfoTestSupport.uploadPhoto(licence, com.jh.einfo.R.id.selbl_upload);
        ((TextView) licence.findViewById(com.jh.einfo.R.id.selfl_licensenum_value)).setText(number);
        // The expiry is picked between the licence number and the company fields, and pickExpiry
        // waits until the date shows.
        pickExpiry(licence);
        ((TextView) licence.findViewById(com.jh.einfo.R.id.selsi_storeinfo_value)).setText(company);
        ((TextView) licence.findViewById(com.jh.einfo.R.id.selsi_legalperson_value)).setText(person);
        ((TextView) licence.findViewById(com.jh.einfo.R.id.selsi_legalpersontel_value)).setText(phone);
        licence.findViewById(com.jh.einfo.R.id.se_licence_save).performClick();
        // Returns only once the licence screen has finished after its save.
        waitUntilFinished(licence);
    }

    /** Picks the licence's expiry in its date dialog. */
    private static void pickExpiry(StoreEnterLicenceActivity licence) {
        licence.findViewById(com.jh.einfo.R.id.selfl_licensedate_value).performClick();
        // The date dialog's confirm takes its preset date; the field is awaited because the chosen
        // date may reach it later.
        ShadowDialog.getLatestDialog().findViewById(com.jh.einfo.R.id.btn_confirm).performClick();
        final TextView expiry = (TextView) licence.findViewById(com.jh.einfo.R.id.selfl_licensedate_value);
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return expiry.getText().length() > 0;
            }
        });
    }

    /**
     * Polls until the screen is finishing, the sign these tests use that a save was answered.
     */
    private static void waitUntilFinished(final Activity screen) {
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return screen.isFinishing();
            }
        });
    }

    /** Opens the step list of the store as a host does and waits for its steps (the nine of 餐饮服务). */
    private static StoreEnterStepActivity openSteps(String storeId) {
        return openSteps(storeId, "lv-food", 9);
    }

    private static StoreEnterStepActivity openSteps(String storeId, String level, final int count) {
        Activity caller = EinfoTestSupport.caller();
        // Only the store id, the category level and the expected step count vary; the rest matches
        // what a host passes for an audited food-service store.
        EinfoTestSupport.entry().toStoreEnterStepActivity(caller, storeId, 1, level, StoreType.AUDIT.getState(), "餐饮服务", 2);
        StoreEnterStepActivity steps = EinfoTestSupport.open(StoreEnterStepActivity.class, EinfoTestSupport.nextStarted(caller));
        final ListView list = (ListView) steps.findViewById(com.jh.einfo.R.id.se_enterstep_listview);
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return list.getAdapter() != null && list.getAdapter().getCount() == count;
            }
        });
        return steps;
    }

    /** Taps the step; with a refusal, checks its toast and that nothing opened. */
    private static void clickStep(StoreEnterStepActivity steps, int position, String refusal) {
        ((ListView) steps.findViewById(com.jh.einfo.R.id.se_enterstep_listview)).performItemClick(null, position, position);
        if (refusal != null) {
            assertEquals(refusal, ShadowToast.getTextOfLatestToast());
            // Null means the refused tap started nothing. With no refusal, the intent is left
            // queued for the caller to read.
            assertNull(shadowOf(steps).getNextStartedActivity());
        }
    }

    /** The licence, store-type and coupon steps open as the step list opens them (a new store's licence and type with their choices); the store type is saved to the store. */
    @Test
    public void theLicenceTypeAndCouponStepsOpenAndTheTypeIsSavedToTheStore() {
        Activity caller = EinfoTestSupport.caller();
        // Started directly with the arguments the step list would pass for a new store's licence
        // step.
        StoreEnterLicenceActivity.startActivityForResult(caller, 1, "se_licence", "st-new", "c-1", "m-1", "证照信息",
                "lv-food", 1, -1, StoreType.AUDIT, 0);
        StoreEnterLicenceActivity licence = EinfoTestSupport.open(StoreEnterLicenceActivity.class, EinfoTestSupport.nextStarted(caller));
        // The photo-upload prompt appearing shows the licence form has been built for the new
        // store.
        EinfoTestSupport.waitForText(licence, "拍照上传");

        StoreConsumerCouponActivity.startActivity(caller, "消费券", "st-2001", "m-4", "c-4", "se_coupon", "lv-food", 1, 1);
        final StoreConsumerCouponActivity coupon = EinfoTestSupport.open(StoreConsumerCouponActivity.class, EinfoTestSupport.nextStarted(caller));
        // The bank field filled from the server shows that the store's saved coupon data has
        // loaded.
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return "工商银行".equals(((TextView) coupon.findViewById(com.jh.einfo.R.id.store_baseinfo_name)).getText().toString());
            }
        });

        StoreExInfoActivity.startActiviy(caller, "st-new", StoreType.AUDIT, StoreAuditType.UNFINISHED, "m-2", "c-2", 2,
                "经营信息", "lv-food");
        final StoreExInfoActivity type = EinfoTestSupport.open(StoreExInfoActivity.class, EinfoTestSupport.nextStarted(caller));
        EinfoTestSupport.waitForText(type, "冷食类");
        // The tag is selected by tapping it, and the size dialog then takes its first entry.
        tagNamed(type, "冷食类").performClick();
        type.findViewById(com.jh.einfo.R.id.store_size).performClick();
        EinfoTestSupport.textView(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("小型餐馆", ((TextView) type.findViewById(com.jh.einfo.R.id.store_size)).getText().toString());
        // A width above zero shows the size field is laid out, not just given text.
        assertTrue(type.findViewById(com.jh.einfo.R.id.store_size).getWidth() > 0);
        EinfoTestSupport.assertShows(type, "餐厅规模");
        type.findViewById(com.jh.einfo.R.id.tv_save).performClick();
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return type.isFinishing();
            }
        });
        // The newest store-extension record belongs to the new store, and its categories hold the
        // c-2 passed when the screen was started.
        JsonObject saved = server.collection("einfoStoreExts").get(server.collection("einfoStoreExts").size() - 1);
        assertEquals("st-new", saved.get("StoreId").getAsString());
        assertEquals("[\"c-2\"]", saved.get("Categories").toString());
        StoreExInfoActivity.startActiviy(caller, "st-new", StoreType.AUDIT, StoreAuditType.UNFINISHED, "m-2", "c-2", 2,
                "经营信息", "lv-food");
        StoreExInfoActivity reopened = EinfoTestSupport.open(StoreExInfoActivity.class, EinfoTestSupport.nextStarted(caller));
        EinfoTestSupport.waitForText(reopened, "冷食类");
        // Reopened, the screen brings back only the saved tag as selected.
        assertTrue(tagNamed(reopened, "冷食类").isSelected() && !tagNamed(reopened, "热食类").isSelected());
    }

    /** The coupon step of a store the server holds nothing for shows the fields of the modules the app knows; the grade step opens. */
    @Test
    public void aNewStoreGetsTheCouponFieldsAndTheGradeStep() {
        Activity caller = EinfoTestSupport.caller();
        StoreConsumerCouponActivity.startActivity(caller, "消费券", "st-new", "m-1", "c-1", "se_coupon", "lv-food", 1, 1);
        final StoreConsumerCouponActivity coupon = EinfoTestSupport.open(StoreConsumerCouponActivity.class, EinfoTestSupport.nextStarted(caller));
        // The bank block showing means the screen has laid out the fields of the modules it knows,
        // for a store with no saved data.
        final android.view.View bank = coupon.findViewById(com.jh.einfo.R.id.store_operate_info_ll);
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return bank.isShown();
            }
        });
        QualificationsGradeActivity.startActivity(caller, "lv-food", "st-new", StoreType.AUDIT, "m-2", "c-2", 1, "se_message", 0, 0);
        // The grade step opens with its save button in place.
        QualificationsGradeActivity grade = EinfoTestSupport.open(QualificationsGradeActivity.class, EinfoTestSupport.nextStarted(caller));
        EinfoTestSupport.assertShows(grade, "保存");
        EinfoTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // its loading over: the next test's screens build their own
    }

    /**
     * Looks through the category container's children by their label text and returns the child,
     * not the label; with no match it fails, naming the tag.
     */
    private static android.view.View tagNamed(Activity a, String name) {
        android.view.ViewGroup tags = (android.view.ViewGroup) a.findViewById(com.jh.einfo.R.id.store_category_label);
        for (int i = 0; i < tags.getChildCount(); i++) {
            TextView label = (TextView) tags.getChildAt(i).findViewById(com.jh.einfo.R.id.lsdc_label);
            if (name.equals(label.getText().toString())) {
                return tags.getChildAt(i);
            }
        }
        throw new AssertionError("no tag " + name);
    }

    /**
     * The saved name of st-2001 in einfoStores; null while no record with that id exists.
     */
    private String savedName() {
        for (JsonObject o : server.collection("einfoStores")) {
            if ("st-2001".equals(o.get("storeId").getAsString())) {
                return o.getAsJsonObject("baseInfo").get("name").getAsString();
            }
        }
        return null;
    }

    /**
     * Only an empty field gets the text; a loaded value is left as it is.
     */
    private static void fillIfEmpty(Activity a, int id, String text) {
        TextView tv = (TextView) a.findViewById(id);
        if (tv.getText().length() == 0) {
            tv.setText(text);
        }
    }
}
