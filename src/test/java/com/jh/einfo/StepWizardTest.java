package com.jh.einfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.einfo.settledIn.activity.QualificationsGradeActivity;
import com.jh.einfo.settledIn.activity.StoreBaseInfoActivity;
import com.jh.einfo.settledIn.activity.StoreConsumerCouponActivity;
import com.jh.einfo.settledIn.activity.StoreEnterLicenceActivity;
import com.jh.einfo.settledIn.activity.StoreEnterStepActivity;
import com.jh.einfo.settledIn.activity.StoreExInfoActivity;
import com.jh.einfo.settledIn.activity.StorePersonActivity;
import com.jh.einfo.settledIn.activity.SubmitQualificationsActivity;
import com.jh.einfo.utils.StoreAuditType;
import com.jh.liveinterface.contants.StoreType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** EI5: the steps of a store come from the server, each done when the store has saved it; the base-information step shows what was saved and saves the edit. */
@RunWith(RobolectricTestRunner.class)
public class StepWizardTest {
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
        EinfoTestSupport.entry().toStoreEnterStepActivity(caller, "st-2001", 1, "lv-food",
                StoreType.AUDIT.getState(), "餐饮服务", 2);
        final StoreEnterStepActivity steps = EinfoTestSupport.open(StoreEnterStepActivity.class,
                EinfoTestSupport.nextStarted(caller));
        final ListView list = (ListView) steps.findViewById(com.jh.einfo.R.id.se_enterstep_listview);
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return list.getAdapter() != null && list.getAdapter().getCount() == 9;
            }
        });

        list.performItemClick(null, 0, 0); // 门店信息
        Intent baseInfoIntent = EinfoTestSupport.nextStarted(steps);
        assertEquals(StoreBaseInfoActivity.class.getName(), baseInfoIntent.getComponent().getClassName());
        final StoreBaseInfoActivity form = EinfoTestSupport.open(StoreBaseInfoActivity.class, baseInfoIntent);
        final TextView name = (TextView) form.findViewById(com.jh.einfo.R.id.store_baseinfo_name);
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return "城东面馆".equals(name.getText().toString());
            }
        });
        name.setText("城东面馆建外店");
        fillIfEmpty(form, com.jh.einfo.R.id.store_baseinfo_address, "城东路12号");
        fillIfEmpty(form, com.jh.einfo.R.id.store_baseinfo_location_real, "城东路");
        form.findViewById(com.jh.einfo.R.id.tv_save).performClick();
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

    /** A new store starts at step one; a store's saved steps open the next one, and a step it saves unlocks the one after. */
    @Test
    public void eachStepWaitsForTheStepsTheStoreHasSaved() {
        StoreEnterStepActivity fresh = openSteps("st-new");
        clickStep(fresh, 1, "请先填写门店信息"); // 证照信息
        openSteps("st-new", "lv-sale", 6); // 食品销售: 门店信息 to 提交审核

        // 晨光面包房 has saved its store information only: its licence, saved with its photos, unlocks 经营信息
        StoreEnterStepActivity bakery = openSteps("st-2002");
        clickStep(bakery, 2, "请先填写证照信息");
        clickStep(bakery, 1, null);
        StoreEnterLicenceActivity licence = EinfoTestSupport.open(StoreEnterLicenceActivity.class, EinfoTestSupport.nextStarted(bakery));
        EinfoTestSupport.waitForText(licence, "拍照上传");
        EinfoTestSupport.uploadPhoto(licence, com.jh.einfo.R.id.selfl_upload);
        EinfoTestSupport.uploadPhoto(licence, com.jh.einfo.R.id.selbl_upload);
        ((TextView) licence.findViewById(com.jh.einfo.R.id.selfl_licensenum_value)).setText("JY11105000000099");
        licence.findViewById(com.jh.einfo.R.id.selfl_licensedate_value).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.jh.einfo.R.id.btn_confirm).performClick();
        final TextView expiry = (TextView) licence.findViewById(com.jh.einfo.R.id.selfl_licensedate_value);
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return expiry.getText().length() > 0;
            }
        });
        ((TextView) licence.findViewById(com.jh.einfo.R.id.selsi_storeinfo_value)).setText("晨光烘焙有限公司");
        ((TextView) licence.findViewById(com.jh.einfo.R.id.selsi_legalperson_value)).setText("陈静");
        ((TextView) licence.findViewById(com.jh.einfo.R.id.selsi_legalpersontel_value)).setText("13800000012");
        licence.findViewById(com.jh.einfo.R.id.se_licence_save).performClick();
        waitUntilFinished(licence);
        JsonObject saved = server.collection("einfoStoreLicences").get(server.collection("einfoStoreLicences").size() - 1);
        assertEquals("st-2002", saved.get("StoreId").getAsString());
        assertEquals("JY11105000000099", saved.getAsJsonObject("LicenceFblicence").get("LicenseCode").getAsString());
        assertTrue(saved.getAsJsonObject("LicenceBlicence").get("BusinessLicenseImg").getAsString().startsWith("http"));
        StoreEnterStepActivity bakeryAgain = openSteps("st-2002");
        clickStep(bakeryAgain, 2, null);
        assertEquals(StoreExInfoActivity.class.getName(), EinfoTestSupport.nextStarted(bakeryAgain).getComponent().getClassName());

        StoreEnterStepActivity steps = openSteps("st-2001"); // saved: 门店信息 to 消费券
        clickStep(steps, 6, "请先填写负责人"); // 资质信息
        clickStep(steps, 5, null); // 负责人
        Intent person = EinfoTestSupport.nextStarted(steps);
        assertEquals(StorePersonActivity.class.getName(), person.getComponent().getClassName());
        EinfoTestSupport.open(StorePersonActivity.class, person).findViewById(com.jh.einfo.R.id.btn_addperson_save).performClick();
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return "保存成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        StoreEnterStepActivity again = openSteps("st-2001");
        clickStep(again, 6, null);
        assertEquals(SubmitQualificationsActivity.class.getName(), EinfoTestSupport.nextStarted(again).getComponent().getClassName());
    }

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
            assertNull(shadowOf(steps).getNextStartedActivity());
        }
    }

    /** The licence, store-type and coupon steps open as the step list opens them (a new store's licence and type with their choices); the store type is saved to the store. */
    @Test
    public void theLicenceTypeAndCouponStepsOpenAndTheTypeIsSavedToTheStore() {
        Activity caller = EinfoTestSupport.caller();
        StoreEnterLicenceActivity.startActivityForResult(caller, 1, "se_licence", "st-new", "c-1", "m-1", "证照信息",
                "lv-food", 1, -1, StoreType.AUDIT, 0);
        StoreEnterLicenceActivity licence = EinfoTestSupport.open(StoreEnterLicenceActivity.class, EinfoTestSupport.nextStarted(caller));
        EinfoTestSupport.waitForText(licence, "拍照上传");

        StoreConsumerCouponActivity.startActivity(caller, "消费券", "st-2001", "m-4", "c-4", "se_coupon", "lv-food", 1, 1);
        final StoreConsumerCouponActivity coupon = EinfoTestSupport.open(StoreConsumerCouponActivity.class, EinfoTestSupport.nextStarted(caller));
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return "工商银行".equals(((TextView) coupon.findViewById(com.jh.einfo.R.id.store_baseinfo_name)).getText().toString());
            }
        });

        StoreExInfoActivity.startActiviy(caller, "st-new", StoreType.AUDIT, StoreAuditType.UNFINISHED, "m-2", "c-2", 2,
                "经营信息", "lv-food");
        final StoreExInfoActivity type = EinfoTestSupport.open(StoreExInfoActivity.class, EinfoTestSupport.nextStarted(caller));
        EinfoTestSupport.waitForText(type, "冷食类");
        tagNamed(type, "冷食类").performClick();
        type.findViewById(com.jh.einfo.R.id.store_size).performClick();
        EinfoTestSupport.textView(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("小型餐馆", ((TextView) type.findViewById(com.jh.einfo.R.id.store_size)).getText().toString());
        type.findViewById(com.jh.einfo.R.id.tv_save).performClick();
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return type.isFinishing();
            }
        });
        JsonObject saved = server.collection("einfoStoreExts").get(server.collection("einfoStoreExts").size() - 1);
        assertEquals("st-new", saved.get("StoreId").getAsString());
        assertEquals("[\"c-2\"]", saved.get("Categories").toString());
    }

    /** The coupon step of a store the server holds nothing for shows the fields of the modules the app knows; the grade step opens. */
    @Test
    public void aNewStoreGetsTheCouponFieldsAndTheGradeStep() {
        Activity caller = EinfoTestSupport.caller();
        StoreConsumerCouponActivity.startActivity(caller, "消费券", "st-new", "m-1", "c-1", "se_coupon", "lv-food", 1, 1);
        final StoreConsumerCouponActivity coupon = EinfoTestSupport.open(StoreConsumerCouponActivity.class, EinfoTestSupport.nextStarted(caller));
        final android.view.View bank = coupon.findViewById(com.jh.einfo.R.id.store_operate_info_ll);
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return bank.isShown();
            }
        });
        QualificationsGradeActivity.startActivity(caller, "lv-food", "st-new", StoreType.AUDIT, "m-2", "c-2", 1, "se_message", 0, 0);
        QualificationsGradeActivity grade = EinfoTestSupport.open(QualificationsGradeActivity.class, EinfoTestSupport.nextStarted(caller));
        EinfoTestSupport.assertShows(grade, "保存");
    }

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

    private String savedName() {
        for (JsonObject o : server.collection("einfoStores")) {
            if ("st-2001".equals(o.get("storeId").getAsString())) {
                return o.getAsJsonObject("baseInfo").get("name").getAsString();
            }
        }
        return null;
    }

    private static void fillIfEmpty(Activity a, int id, String text) {
        TextView tv = (TextView) a.findViewById(id);
        if (tv.getText().length() == 0) {
            tv.setText(text);
        }
    }
}
