/*
 * Drives the employee-file screens under Robolectric. Each test opens a screen through the module
 * interface, a start helper or an Activity's own starter. It fills in or taps views, uses waitFor
 * for asynchronous loads, and checks both what the screens show and what the server started in
 * setUp has stored. Screens opened for a result get their result back through receiveResult with
 * the intent that opened them, and the test then waits for the file or list to show the change.
 * The private helpers build on each other: newEmployeeFile adds an employee, picks the store and
 * opens the file from staffRow's row, and addWorkPeriod and nucleicEditor both start from such a
 * file.
 */
package com.jh.employeefiles;

import static com.jh.employeefiles.StaffDevicesTestSupport.find;
import static com.jh.employeefiles.StaffDevicesTestSupport.host;
import static com.jh.employeefiles.StaffDevicesTestSupport.started;
import static com.jh.employeefiles.StaffDevicesTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.component.getImpl.ImplerControl;
import com.jh.employeefiles.activitys.EmployeeEditeCertificateActivity;
import com.jh.employeefiles.activitys.EmployeeEntryEditActivity;
import com.jh.employeefiles.activitys.EmployeeFileCertificateListActivity;
import com.jh.employeefiles.activitys.EmployeeFileDetailActivity;
import com.jh.employeefiles.activitys.EmployeeFileListActivity;
import com.jh.employeefiles.activitys.EmployeeHealthEditActivity;
import com.jh.employeefiles.activitys.EmployeeNucleicAcidEditActivity;
import com.jh.employeefiles.DependencyManage.StartEmployeeFileActivity;
import com.jh.employeefiles.tasks.res.CertifInfoListRes;
import com.jh.employeefilesinterface.interfaces.IEmployeeFileInterface;
import com.pelmedor.shortvideo.VideoShopTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/** A store's staff list, an employee's file, certificates, work history and health exam. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeFilesTest {
    /**
     * Started before each test and stopped after it; the tests read saved records back from it
     * with find, looking them up by collection, field and value.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StaffDevicesTestSupport.startServer();
        StaffDevicesTestSupport.signIn();
    }

    @After
    public void tearDown() {
        // Stopping in an @After method runs even when a test's assertion fails, so the server is
        // never left running into the next test.
        server.stop();
    }

    private IEmployeeFileInterface files() {
        // Looks the module's interface up by component name and interface name. The cast fails if
        // the lookup answers another type, and a null answer would only fail at the first call on
        // it.
        return (IEmployeeFileInterface) ImplerControl.getInstance().getImpl("employeefiles", "IEmployeeFileInterface", null);
    }

    /** The row of the staff list of the store picked from 员工档案 that names name, once listed. */
    private static View staffRow(final String name) {
        // Each call opens a new host and a new list, so a second call lists the staff afresh
        // instead of reusing a screen built before a save.
        Activity host = host();
        new StartEmployeeFileActivity().viewActivity(host);
        EmployeeFileListActivity list = started(host, EmployeeFileListActivity.class);
        final ListView rows = (ListView) list.findViewById(R.id.list_file);
        // A one-element array carries the match out because the anonymous Condition can only read
        // effectively final locals.
        final View[] row = new View[1];
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                // The adapter is checked for null on every pass, since the list may not have one
                // until its data arrives. Each row view is built fresh with getView and no
                // recycled view.
                for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
                    row[0] = rows.getAdapter().getView(i, null, rows);
                    if (StaffDevicesTestSupport.shows(row[0], name)) {
                        return true;
                    }
                }
                return false;
            }
        });
        // Holds the row that made holds() answer true once the wait returns.
        return row[0];
    }

    private static String text(View root, int id) {
        // Throws NullPointerException when root has no view with this id, and ClassCastException
        // when that view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewEmployeesHealthCertificateShowsItsDaysLeftOnTheStaffList() {
        StaffDevicesTestSupport.addEmployee("o-1001", "13900000088", "冯涛");
        StaffDevicesTestSupport.pickStore("s-1001", "o-1001", "Riverside Noodle House");
        View row = staffRow("冯涛");
        // Before any certificate is saved, the row shows the hint text and 无 as the date.
        assertEquals("健康证有效期：", text(row, R.id.text_able_hint));
        assertEquals("无", text(row, R.id.text_able_date));
        row.performClick();
        // The row's context is the list Activity that built it, and that list is where the click
        // starts the file from.
        Activity list = (Activity) row.getContext();
        EmployeeFileDetailActivity detail = started(list, EmployeeFileDetailActivity.class);
        detail.findViewById(R.id.text_edit).performClick();
        final EmployeeHealthEditActivity edit = started(detail, EmployeeHealthEditActivity.class);
        ((EditText) edit.findViewById(R.id.edit_health_code)).setText("JK-2026-8801");
        ((TextView) edit.findViewById(R.id.text_health_start_date)).setText(StaffDevicesTestSupport.day(-345));
        ((TextView) edit.findViewById(R.id.text_health_end_date)).setText(StaffDevicesTestSupport.day(20));
        // The dates are relative to today: a start 345 days back and an end 20 days ahead. That is
        // why the row below must count exactly 20 days left.
        edit.findViewById(R.id.btn_sure).performClick();
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return edit.isFinishing();
            }
        });
        // A fresh list is opened because the old row was built before the save and would still
        // show 无.
        row = staffRow("冯涛");
        assertEquals(StaffDevicesTestSupport.day(20), text(row, R.id.text_able_date));
        // With 20 days left the row shows the remaining-days text and keeps the warning icon GONE,
        // unlike the expired row in aCertificatePastItsEndShowsAsOverdue.
        assertEquals("健康证有效期还剩 20天", text(row, R.id.overdue_be_day_view));
        assertEquals(View.GONE, row.findViewById(R.id.simple_warn).getVisibility());
    }

    @Test
    public void aFirstSwabTappedFailedIsSavedAsFailed() throws java.io.IOException {
        final EmployeeFileDetailActivity detail = newEmployeeFile("13900000082", "孙莉");
        final EmployeeNucleicAcidEditActivity edit = nucleicEditor(detail);
        View screen = edit.getWindow().getDecorView();
        // The editor opens with radio_ok checked, so a failed result needs an explicit tap.
        assertTrue(((CompoundButton) edit.findViewById(R.id.radio_ok)).isChecked());
        // The view showing 不合格 is found by its text; tapping it must uncheck radio_ok before the
        // save changes the stored value.
        StaffDevicesTestSupport.label(screen, "不合格").performClick();
        assertFalse(((CompoundButton) edit.findViewById(R.id.radio_ok)).isChecked());
        edit.findViewById(R.id.btn_sure).performClick();
        waitFor(edit::isFinishing);
        // The record is found by user id u-13900000082, which is u- followed by the phone given to
        // newEmployeeFile. Its result field is named resut in the stored record.
        String stored = find(server, "sdNucleicTests", "userId", "u-13900000082").get("resut").getAsString();
        assertEquals("不合格", stored);
        // The editor's own intent carries result code 1 back to the file, which must then show
        // 不合格.
        shadowOf(detail).receiveResult(edit.getIntent(), 1, null);
        waitFor(() -> ((TextView) detail.findViewById(R.id.text_nucleic_acid_result)).getText().toString().equals("不合格"));
        // Reopening the editor checks that the stored failure is read back into radio_no_ok rather
        // than the default radio_ok.
        detail.findViewById(R.id.text_ucleic_acid_edit).performClick();
        assertTrue(((RadioButton) started(detail, EmployeeNucleicAcidEditActivity.class).findViewById(R.id.radio_no_ok)).isChecked());
    }

    @Test
    public void aCertificatePastItsEndShowsAsOverdue() {
        StaffDevicesTestSupport.addEmployee("o-1001", "13900000087", "韩梅");
        // The offset -1 puts this certificate's end in the past, so the row must report it as
        // expired and show the warning icon.
        StaffDevicesTestSupport.saveHealthCertificate("u-13900000087", "JK-2025-8702", -1);
        StaffDevicesTestSupport.pickStore("s-1001", "o-1001", "Riverside Noodle House");
        View row = staffRow("韩梅");
        assertEquals("健康证已过期", text(row, R.id.overdue_be_day_view));
        assertEquals(View.VISIBLE, row.findViewById(R.id.simple_warn).getVisibility());
    }

    @Test
    public void anEmployeesFileShowsTheHealthDataAndHistory() {
        Activity host = host();
        // Opens u-3001's file straight through the module interface. The waits below expect it to
        // load a health result and exactly one work entry from the server.
        files().startFileDetailActivity(host, 0, "u-3001", "o-1001", "赵强", "s-1001", 0);
        final EmployeeFileDetailActivity detail = started(host, EmployeeFileDetailActivity.class);
        final TextView result = (TextView) detail.findViewById(R.id.text_health_result);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                // contains also accepts 不合格, so this wait only proves that some result text has
                // loaded.
                return result.getText().toString().contains("合格");
            }
        });
        final ListView entries = (ListView) detail.findViewById(R.id.list_entry);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return entries.getAdapter() != null && entries.getAdapter().getCount() == 1;
            }
        });
    }

    @Test
    public void anEditedCertificateIsSaved() {
        Activity host = host();
        // The editor is handed a whole existing certificate with id cf-2, valid forever, so saving
        // is expected to update that record rather than add one.
        CertifInfoListRes.DataBean cert = new CertifInfoListRes.DataBean();
        cert.setId("cf-2");
        cert.setCertifTypeCode("chef");
        cert.setCertifTypeName("厨师证");
        cert.setCertifCode("CHEF-0001");
        cert.setStartDate("2021.09.01");
        cert.setValidityDate("2021.09.01-永久有效");
        cert.setIsForever(true);
        // The user id u-3001 given here is what the saved record's UserOrCompanyId is checked
        // against below.
        EmployeeEditeCertificateActivity.startActivityForResultNew(host, cert, "u-3001", 6);
        final EmployeeEditeCertificateActivity edit = started(host, EmployeeEditeCertificateActivity.class);
        ((EditText) edit.findViewById(R.id.edt_num)).setText("CHEF-0002");
        edit.findViewById(R.id.tv_ok).performClick();
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return edit.isFinishing();
            }
        });
        // The lookup is by Id, so a save that created a new record would leave cf-2 with its old
        // code and fail the check.
        JsonObject saved = find(server, "sdCertificates", "Id", "cf-2");
        assertEquals("CHEF-0002", saved.get("CertifCode").getAsString());
        assertEquals("u-3001", saved.get("UserOrCompanyId").getAsString());
    }

    @Test
    public void aCertificateOfAPickedTypeIsAddedToTheFilesList() {
        Activity host = host();
        // With 3 as the last argument, unlike 0 above, the option button reads 更多 once the file
        // loads; the wait checks this before the button is tapped.
        files().startFileDetailActivity(host, 0, "u-3001", "o-1001", "赵强", "s-1001", 3);
        final EmployeeFileDetailActivity detail = started(host, EmployeeFileDetailActivity.class);
        final TextView more = (TextView) detail.findViewById(R.id.tv_option);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return "更多".equals(more.getText().toString());
            }
        });
        more.performClick();
        final EmployeeFileCertificateListActivity certs = started(detail, EmployeeFileCertificateListActivity.class);
        final ListView rows = (ListView) certs.findViewById(R.id.list_file);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                // u-3001 starts with one certificate, so reaching 2 later shows exactly one was
                // added.
                return rows.getAdapter() != null && rows.getAdapter().getCount() == 1;
            }
        });
        // 添加 is found by its text inside the title bar.
        StaffDevicesTestSupport.label(certs.findViewById(R.id.titlebar_file), "添加").performClick();
        // The intent is peeked before started runs, so it is kept for the receiveResult call once
        // the editor finishes.
        final Intent opened = shadowOf(certs).peekNextStartedActivity();
        final EmployeeEditeCertificateActivity edit = started(certs, EmployeeEditeCertificateActivity.class);
        edit.findViewById(R.id.tv_kind).performClick();
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                // The type picker appears as a dialog after the tap, so the test waits for a
                // dialog that holds a NumberPicker.
                return ShadowDialog.getLatestDialog() != null && StaffDevicesTestSupport.first(
                        ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class) != null;
            }
        });
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Picker index 2 is the type the field then shows as 作业证 and the server stores as ct-work.
        StaffDevicesTestSupport.first(picker, NumberPicker.class).setValue(2);
        StaffDevicesTestSupport.label(picker, "确定").performClick();
        assertEquals("作业证", ((TextView) edit.findViewById(R.id.tv_kind)).getText().toString());
        ((EditText) edit.findViewById(R.id.edt_name)).setText("赵强");
        ((EditText) edit.findViewById(R.id.edt_num)).setText("WP-2024-0099");
        ((TextView) edit.findViewById(R.id.tv_date)).setText("2024-05-01");
        edit.findViewById(R.id.tv_ok).performClick();
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return edit.isFinishing();
            }
        });
        // Result code 7 goes back to the add request. The list must then reach 2 rows: the
        // existing certificate plus the new one.
        shadowOf(certs).receiveResult(opened, 7, null);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return rows.getAdapter().getCount() == 2;
            }
        });
        // The added certificate is stored in sdOldCertificates, keyed by its number, not in
        // sdCertificates as edited ones are.
        JsonObject saved = find(server, "sdOldCertificates", "CertificateCode", "WP-2024-0099");
        assertEquals("ct-work", saved.get("CertificateTypeId").getAsString());
        assertEquals("u-3001", saved.get("UserId").getAsString());
    }

    @Test
    public void workPeriodsSavedFromTheFileShowOnItAndTheCurrentOneIsEnded() {
        final EmployeeFileDetailActivity detail = newEmployeeFile("13900000086", "田野");
        // The file fills workCompany with the store name after opening. Reading it by reflection
        // ensures periods are added only once the file has it.
        waitFor(() -> "Riverside Noodle House".equals(org.robolectric.util.ReflectionHelpers.getField(detail, "workCompany")));
        // The count argument grows by one with each call, because the editor must first list count
        // - 1 earlier periods.
        addWorkPeriod(detail, "2016.03.01", "2018.12.31", 1);
        // the first period has ended, so the next one is added beside it, not over it
        addWorkPeriod(detail, "2019.01.02", "2022.07.31", 2);
        // An empty end leaves this third period open, making it the current one.
        final ListView entries = addWorkPeriod(detail, "2022.08.01", "", 3);
        // Row 0 holds the oldest period, so the file lists periods oldest first.
        assertEquals("2016.03.01-2018.12.31", text(entries.getAdapter().getView(0, null, entries), R.id.text_entry_time));
        // the editor opens on the current period, the newest, and ending it saves it in place
        detail.findViewById(R.id.text_work_edit).performClick();
        // Kept so result code 2 can be delivered for this request once the editor finishes.
        final Intent opened = shadowOf(detail).peekNextStartedActivity();
        final EmployeeEntryEditActivity edit = started(detail, EmployeeEntryEditActivity.class);
        final TextView start = (TextView) edit.findViewById(R.id.text_entry_start_time);
        // The editor fills in the current period's start after opening. Setting the end before
        // that would edit a form not yet showing the period.
        waitFor(() -> "2022.08.01".equals(start.getText().toString()));
        ((TextView) edit.findViewById(R.id.text_entry_end_time)).setText("2026.11.30");
        edit.findViewById(R.id.btn_sure).performClick();
        waitFor(edit::isFinishing);
        shadowOf(detail).receiveResult(opened, 2, null);
        // Row 2 must show the closed range while the count stays 3, so the edit replaced the open
        // period instead of adding a fourth.
        waitFor(() -> "2022.08.01-2026.11.30".equals(text(entries.getAdapter().getView(2, null, entries), R.id.text_entry_time)));
        assertEquals(3, entries.getAdapter().getCount());
    }

    /** Adds a period from the file's 工作经历 button once the editor has the entries; answers the file's list of count entries. */
    private static ListView addWorkPeriod(EmployeeFileDetailActivity detail, String start, String end, final int count) {
        detail.findViewById(R.id.text_work_edit).performClick();
        final Intent opened = shadowOf(detail).peekNextStartedActivity();
        final EmployeeEntryEditActivity edit = started(detail, EmployeeEntryEditActivity.class);
        // The editor's own list of the periods already saved.
        final ListView had = (ListView) edit.findViewById(R.id.list_entry);
        // Waits until the editor lists count - 1 periods and is still open; for count 1 that is an
        // empty list.
        waitFor(() -> had.getAdapter().getCount() == count - 1 && !edit.isFinishing());
        ((TextView) edit.findViewById(R.id.text_entry_start_time)).setText(start);
        ((TextView) edit.findViewById(R.id.text_entry_end_time)).setText(end);
        edit.findViewById(R.id.btn_sure).performClick();
        waitFor(edit::isFinishing);
        // Result code 2 goes back to the request that opened this editor. The file's list must
        // then grow to count entries.
        shadowOf(detail).receiveResult(opened, 2, null);
        final ListView entries = (ListView) detail.findViewById(R.id.list_entry);
        waitFor(() -> entries.getAdapter() != null && entries.getAdapter().getCount() == count);
        return entries;
    }

    /** Adds an employee with this phone and name to Riverside Noodle House and opens the file from the 员工档案 staff list. */
    private static EmployeeFileDetailActivity newEmployeeFile(String phone, String name) {
        // The employee's user id becomes u- followed by the phone, which is the form the callers'
        // find lookups use.
        StaffDevicesTestSupport.addEmployee("o-1001", phone, name);
        StaffDevicesTestSupport.pickStore("s-1001", "o-1001", "Riverside Noodle House");
        View row = staffRow(name);
        row.performClick();
        // The row's context is the list Activity, so the file is taken as started from that list.
        return started((Activity) row.getContext(), EmployeeFileDetailActivity.class);
    }

    /** Taps the file's 编辑核酸检测 and, in the editor, types the dates 2026.03.01-2026.03.03 and chooses a picture, after which 保存 can be tapped. */
    private static EmployeeNucleicAcidEditActivity nucleicEditor(EmployeeFileDetailActivity detail) throws java.io.IOException {
        VideoShopTestSupport.grantPermissions();
        detail.findViewById(R.id.text_ucleic_acid_edit).performClick();
        final EmployeeNucleicAcidEditActivity edit = started(detail, EmployeeNucleicAcidEditActivity.class);
        ((TextView) edit.findViewById(R.id.text_health_start_date)).setText("2026.03.01");
        ((TextView) edit.findViewById(R.id.text_health_end_date)).setText("2026.03.03");
        edit.findViewById(R.id.simple_health_img).performClick();
        VideoShopTestSupport.choosePicture(edit);
        waitFor(() -> edit.findViewById(R.id.btn_sure).isClickable());
        return edit;
    }

    @Test
    public void aPassedSwabShowsAsPassedAndReopensWithPassedChecked() throws java.io.IOException {
        final EmployeeFileDetailActivity detail = newEmployeeFile("13900000085", "孙丽");
        // A new employee has no swab record, so the result block is GONE while its edit button
        // still shows.
        waitFor(() -> detail.findViewById(R.id.ll_nucleic_acid_info).getVisibility() == View.GONE);
        assertTrue(detail.findViewById(R.id.text_ucleic_acid_edit).isShown());
        final EmployeeNucleicAcidEditActivity edit = nucleicEditor(detail);
        edit.findViewById(R.id.btn_sure).performClick();
        waitFor(edit::isFinishing);
        // edit.getIntent() is the intent that started the editor, so it can go to receiveResult
        // without peeking.
        shadowOf(detail).receiveResult(edit.getIntent(), 1, null);
        final TextView result = (TextView) detail.findViewById(R.id.text_nucleic_acid_result);
        // Waits until the date range shows, then checks the result text and its colour once.
        waitFor(() -> ((TextView) detail.findViewById(R.id.text_nucleic_acid_date)).getText().toString().equals("2026.03.01-2026.03.03"));
        assertEquals("合格", result.getText().toString());
        // The colour is compared as the int that Color.parseColor gives for the hex string.
        assertEquals(Color.parseColor("#0DCC62"), result.getCurrentTextColor());
        detail.findViewById(R.id.text_ucleic_acid_edit).performClick();
        EmployeeNucleicAcidEditActivity again = started(detail, EmployeeNucleicAcidEditActivity.class);
        // After a passed save, reopening the editor must find radio_ok checked.
        assertTrue(((RadioButton) again.findViewById(R.id.radio_ok)).isChecked());
    }

    @Test
    public void aWorkPeriodIsAddedToTheHistory() {
        Activity host = host();
        EmployeeEntryEditActivity.startActivityForResult(host, "u-3001", "", "o-1001", "赵强", "s-1001", 0, 6);
        final EmployeeEntryEditActivity edit = started(host, EmployeeEntryEditActivity.class);
        EditText work = (EditText) edit.findViewById(R.id.et_entry_work);
        // The empty work field shows its hint.
        assertEquals("请输入工作内容", work.getHint().toString());
        work.setText("Harbour Bakery");
        ((TextView) edit.findViewById(R.id.text_entry_start_time)).setText("2020.01.01");
        ((TextView) edit.findViewById(R.id.text_entry_end_time)).setText("2022.02.28");
        TextView sure = (TextView) edit.findViewById(R.id.btn_sure);
        assertEquals("保存", sure.getText().toString());
        sure.performClick();
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return edit.isFinishing();
            }
        });
        JsonObject saved = find(server, "sdWorkEntries", "workCompany", "Harbour Bakery");
        assertNotNull(saved);
        // Start and end are stored joined by a dash. With both dates given, isEndTime is stored
        // true.
        assertEquals("2020.01.01-2022.02.28", saved.get("workTime").getAsString());
        assertTrue(saved.get("isEndTime").getAsBoolean());
        assertEquals("u-3001", saved.get("userId").getAsString());
    }

    @Test
    public void theFilesHealthRecordOpensInTheEditorAndItsSaveShowsOnTheFile() {
        Activity host = host();
        // With arguments 1 and 3, u-3001's file loads the health record cf-1, whose result shows
        // as 合格.
        files().startFileDetailActivity(host, 1, "u-3001", "o-1001", "赵强", "s-1001", 3);
        final EmployeeFileDetailActivity detail = started(host, EmployeeFileDetailActivity.class);
        final TextView result = (TextView) detail.findViewById(R.id.text_health_result);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return result.getText().toString().equals("合格");
            }
        });
        detail.findViewById(R.id.text_edit).performClick();
        final Intent opened = shadowOf(detail).peekNextStartedActivity();
        final EmployeeHealthEditActivity edit = started(detail, EmployeeHealthEditActivity.class);
        final EditText code = (EditText) edit.findViewById(R.id.edit_health_code);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                // The editor reads cf-1 after opening; the code JK-2023-0001 and the end
                // 2024-06-20 show the record has reached the form.
                return code.getText().toString().equals("JK-2023-0001");
            }
        });
        assertEquals("2024-06-20", ((TextView) edit.findViewById(R.id.text_health_end_date)).getText().toString());
        ((EditText) edit.findViewById(R.id.edit_health_result)).setText("不合格");
        ((TextView) edit.findViewById(R.id.text_health_start_date)).setText("2024-03-01");
        edit.findViewById(R.id.btn_sure).performClick();
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return edit.isFinishing();
            }
        });
        // Result code 1 goes back to the editor's request. The file must then show 不合格 and the new
        // start date.
        shadowOf(detail).receiveResult(opened, 1, null);
        final TextView date = (TextView) detail.findViewById(R.id.text_health_date);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return result.getText().toString().equals("不合格") && date.getText().toString().contains("2024-03-01");
            }
        });
        // Only the result and the start changed: the result is stored in OtherContent, and the end
        // 2024-06-20 must survive the save.
        assertEquals("不合格", find(server, "sdCertificates", "Id", "cf-1").get("OtherContent").getAsString());
        assertEquals("2024-06-20", find(server, "sdCertificates", "Id", "cf-1").get("EndProfileDate").getAsString());
    }

    @Test
    public void theCertificateAFileShowsOpensInTheEditorAndIsSavedInPlace() {
        Activity host = host();
        // The same file is opened with 6 in place of 3; the health date showing 2024-06-20 marks
        // that it has loaded.
        files().startFileDetailActivity(host, 1, "u-3001", "o-1001", "赵强", "s-1001", 6);
        final EmployeeFileDetailActivity detail = started(host, EmployeeFileDetailActivity.class);
        final TextView date = (TextView) detail.findViewById(R.id.text_health_date);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return date.getText().toString().contains("2024-06-20");
            }
        });
        detail.findViewById(R.id.text_edit).performClick();
        final EmployeeHealthEditActivity edit = started(detail, EmployeeHealthEditActivity.class);
        final EditText code = (EditText) edit.findViewById(R.id.edit_health_code);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return code.getText().toString().equals("JK-2023-0001");
            }
        });
        code.setText("JK-2025-0002");
        edit.findViewById(R.id.btn_sure).performClick();
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return edit.isFinishing();
            }
        });
        // The changed code is written onto cf-1 itself, not into a new record.
        assertEquals("JK-2025-0002", find(server, "sdCertificates", "Id", "cf-1").get("CertifCode").getAsString());
    }

    @Test
    public void aHealthCertificateIsSavedFromTheEditor() {
        StaffDevicesTestSupport.addEmployee("o-1001", "13900000083", "邓超");
        Activity host = host();
        // The new employee has no health record yet, so the editor starts empty and saving creates
        // one.
        files().startFileDetailActivity(host, 1, "u-13900000083", "o-1001", "邓超", "s-1001", 6);
        final EmployeeFileDetailActivity detail = started(host, EmployeeFileDetailActivity.class);
        detail.findViewById(R.id.text_edit).performClick();
        final Intent opened = shadowOf(detail).peekNextStartedActivity();
        final EmployeeHealthEditActivity edit = started(detail, EmployeeHealthEditActivity.class);
        ((EditText) edit.findViewById(R.id.edit_health_code)).setText("JK-2024-7777");
        ((TextView) edit.findViewById(R.id.text_health_start_date)).setText("2024-05-01");
        ((TextView) edit.findViewById(R.id.text_health_end_date)).setText("2025-04-30");
        edit.findViewById(R.id.btn_sure).performClick();
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return edit.isFinishing();
            }
        });
        shadowOf(detail).receiveResult(opened, 1, null);
        final TextView date = (TextView) detail.findViewById(R.id.text_health_date);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return date.getText().toString().contains("2025-04-30");
            }
        });
        // Found by the new number: the type healthcertif comes from the editor, and ValidityDate
        // takes the end date typed in.
        JsonObject saved = find(server, "sdCertificates", "CertifCode", "JK-2024-7777");
        assertNotNull(saved);
        assertEquals("healthcertif", saved.get("CertifTypeCode").getAsString());
        assertEquals("2025-04-30", saved.get("ValidityDate").getAsString());
    }

    @Test
    public void anEndDateBeforeTheStartIsRefused() {
        Activity host = host();
        EmployeeHealthEditActivity.startActivityForResult(host, "", "u-3004", "Riverside Noodle House", "钱伟", 0);
        final EmployeeHealthEditActivity edit = started(host, EmployeeHealthEditActivity.class);
        ((EditText) edit.findViewById(R.id.edit_health_code)).setText("JK-2024-8888");
        ((TextView) edit.findViewById(R.id.text_health_start_date)).setText("2024-05-01");
        ((TextView) edit.findViewById(R.id.text_health_end_date)).setText("2024-04-30");
        // The end 2024-04-30 is a day before the start 2024-05-01, so this save must be refused.
        edit.findViewById(R.id.btn_sure).performClick();
        // Checked right after the tap: the editor stays open and no record with this code exists.
        assertTrue(!edit.isFinishing());
        assertEquals(null, find(server, "sdCertificates", "CertifCode", "JK-2024-8888"));
    }

    @Test
    public void aCertificateAddedToAnEmptyListShowsOnIt() {
        Activity host = host();
        // A bare model with only the source value 3 and a user id that has no certificates, so the
        // list opens empty.
        com.jh.employeefiles.model.EmployeeStoreListModel file = new com.jh.employeefiles.model.EmployeeStoreListModel();
        file.setWhereFrome(3);
        file.setCurrentUseId("u-13900000081");
        EmployeeFileCertificateListActivity.startActivity(host, file, 1);
        final EmployeeFileCertificateListActivity certs = started(host, EmployeeFileCertificateListActivity.class);
        final View empty = certs.findViewById(R.id.view_state);
        // The empty-state view becomes visible once the empty list has loaded.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        StaffDevicesTestSupport.label(certs.findViewById(R.id.titlebar_file), "添加").performClick();
        final Intent opened = shadowOf(certs).peekNextStartedActivity();
        final EmployeeEditeCertificateActivity edit = started(certs, EmployeeEditeCertificateActivity.class);
        edit.findViewById(R.id.tv_kind).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && StaffDevicesTestSupport.first(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class) != null);
        // Confirms the picker without moving it, which keeps its first type.
        StaffDevicesTestSupport.label(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        ((EditText) edit.findViewById(R.id.edt_name)).setText("周敏");
        ((EditText) edit.findViewById(R.id.edt_num)).setText("WP-2024-0100");
        ((TextView) edit.findViewById(R.id.tv_date)).setText("2024-05-02");
        edit.findViewById(R.id.tv_ok).performClick();
        waitFor(edit::isFinishing);
        // Result code 7 goes back to the add request, as in the picked-type test. The list then
        // reaches one row and is shown in place of the empty state.
        shadowOf(certs).receiveResult(opened, 7, null);
        final ListView rows = (ListView) certs.findViewById(R.id.list_file);
        waitFor(() -> rows.getAdapter().getCount() == 1);
        assertTrue(rows.isShown());
    }

    @Test
    public void anEndDatePickedAfterARefusedStartIsCheckedAgainstTheShownStart() {
        Activity host = host();
        EmployeeEditeCertificateActivity.startActivityForResultNew(host, null, "u-3001", 6);
        final EmployeeEditeCertificateActivity edit = started(host, EmployeeEditeCertificateActivity.class);
        // Months are 1-based here; pickDate turns 5 into Calendar's 4.
        pickDate(edit, R.id.text_end_date, 2024, 5, 10);
        // a start after the end is refused and the start stays empty
        pickDate(edit, R.id.text_start_date, 2024, 6, 1);
        assertEquals("", text(edit.getWindow().getDecorView(), R.id.text_start_date));
        // Had the refused 2024.06.01 been kept as the start, 2024.05.20 would fall before it and
        // be refused. Instead it is accepted and shown with dots.
        pickDate(edit, R.id.text_end_date, 2024, 5, 20);
        assertEquals("2024.05.20", text(edit.getWindow().getDecorView(), R.id.text_end_date));
    }

    /** Taps the date field and confirms this date in the date picker it opens. */
    private static void pickDate(Activity screen, int field, int year, int month, int day) {
        // Tapping the field opens the date dialog, which is taken as the latest dialog. The cast
        // throws ClassCastException if another dialog type is the latest.
        screen.findViewById(field).performClick();
        com.jh.publicintelligentsupersion.views.PbDateSelectorDialog picker =
                (com.jh.publicintelligentsupersion.views.PbDateSelectorDialog) ShadowDialog.getLatestDialog();
        java.util.Calendar date = java.util.Calendar.getInstance();
        // getInstance keeps the current time of day, and only year, month and day are set. For
        // example, 2024, 5, 10 sets month index 4, which Calendar counts as May.
        date.set(year, month - 1, day);
        picker.setDate(date);
        // The picker is confirmed through the view labelled 确定 in its window.
        StaffDevicesTestSupport.label(picker.getWindow().getDecorView(), "确定").performClick();
    }
}
