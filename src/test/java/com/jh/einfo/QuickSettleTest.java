package com.jh.einfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.jh.einfo.settledIn.activity.EasySettleCreateStoreActivity;
import com.jh.einfo.settledIn.activity.EasySettleInputActivity;
import com.jh.einfo.settledIn.activity.EasySettleSuccessActivity;
import com.jh.einfo.settledIn.activity.RecruitmentListActivity;
import com.jh.einfo.settledIn.entity.AreaLevel;
import com.jh.einfo.settledIn.entity.StoreEnterEntranceDto;
import com.jh.einfo.settledIn.interfaces.view.EasySettleCreateStoreView;
import com.jh.einfo.settledIn.interfaces.view.EasySettleInputView;
import com.jh.einfo.settledIn.model.DataModel;
import com.jh.einfo.settledIn.net.req.EasySettleInputBaseInfoBean;
import com.jh.einfo.settledIn.net.req.EasySettleInputRequest;
import com.jh.einfo.settledIn.net.resp.StoreBaseInfoOprateResBase;
import com.jh.einfo.settledIn.presenter.EasySettleCreateStorePresenter;
import com.jh.einfo.settledIn.presenter.EasySettleInputPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** EI4: the quick form's operate types and areas come from the server; a submitted form is stored, then created, then the success screen shows; the store is in the user's applications. */
@RunWith(RobolectricTestRunner.class)
public class QuickSettleTest {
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

    static class Recorder implements EasySettleInputView {
        List<DataModel> types;
        List<AreaLevel> areas;
        String storeId;
        String failure;

        public void onFail(String msg) {
            failure = msg;
        }

        public void onLeaveAreaSuccess(int listLevel, List<AreaLevel> list, boolean isEnd) {
            areas = list;
        }

        public void onTypeSuccess(List<DataModel> modelList, boolean isEnd) {
            types = modelList;
        }

        public void onTypeBySecondSuccess(StoreBaseInfoOprateResBase model) {
        }

        public void onServiceUrlSuccess(String data) {
        }

        public void onCommitSuccess(String id) {
            storeId = id;
        }
    }

    @Test
    public void submitsTheQuickFormAndTheStoreIsCreated() {
        Activity caller = EinfoTestSupport.caller();
        StoreEnterEntranceDto quick = new StoreEnterEntranceDto();
        quick.setIsOneLevel(1);
        quick.setOneLevel("lv-sale");
        quick.setName("小餐饮快捷入驻");
        EasySettleInputActivity form = EinfoTestSupport.open(EasySettleInputActivity.class,
                EasySettleInputActivity.getIntent(caller, quick));
        EinfoTestSupport.assertShows(form, "提交");
        // a place picked after the area (北京市 > 朝阳区 > 建外街道 > 建外社区) comes back into the form
        form.findViewById(com.jh.einfo.R.id.address_container).performClick();
        final android.widget.ListView areas = (android.widget.ListView) org.robolectric.Shadows.shadowOf(
                org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(com.jh.einfo.R.id.listview);
        for (final String area : new String[] {"北京市", "朝阳区", "建外街道", "建外社区"}) {
            EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
                public boolean holds() {
                    return areas.getCount() > 0 && area.equals(((AreaLevel) areas.getAdapter().getItem(0)).getName());
                }
            });
            areas.performItemClick(null, 0, 0);
        }
        EinfoTestSupport.waitForText(form, "朝阳区建外街道建外社区");
        form.findViewById(com.jh.einfo.R.id.location_container).performClick();
        Intent pick = EinfoTestSupport.nextStarted(form);
        com.jh.live.activitys.SelectStoreAddressActivity picker = EinfoTestSupport.open(com.jh.live.activitys.SelectStoreAddressActivity.class, pick);
        EinfoTestSupport.assertShows(picker, "所在区域：朝阳区");
        EinfoTestSupport.textView(picker.getWindow().getDecorView(), "请输入详细地址").setText("光华路8号");
        EinfoTestSupport.textView(picker.getWindow().getDecorView(), "确定").performClick();
        org.robolectric.Shadows.shadowOf(form).receiveResult(pick, Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(picker).getResultIntent());
        assertEquals("光华路8号", ((android.widget.TextView) form.findViewById(com.jh.einfo.R.id.location_view)).getText().toString());
        final Recorder view = new Recorder();
        EasySettleInputPresenter presenter = new EasySettleInputPresenter(caller, view);
        presenter.getOperateTypeByFirst("lv-sale", false);
        presenter.getLeaveAreaList(2, "2-110100", false);
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return view.types != null && view.areas != null;
            }
        });
        assertEquals("便利店", view.types.get(0).getName());
        assertEquals("朝阳区", view.areas.get(0).getName());

        EasySettleInputRequest request = new EasySettleInputRequest();
        request.setAppId("a-1001");
        request.setUserId("u-1001");
        request.setStoreId("00000000-0000-0000-0000-000000000000");
        EasySettleInputBaseInfoBean info = new EasySettleInputBaseInfoBean();
        info.setName("街角便利店");
        info.setTelephone(new ArrayList<String>(Arrays.asList("13800000009")));
        info.setOperateTypeId(view.types.get(0).getCode());
        info.setLocationId("loc-1");
        request.setBaseInfo(info);
        presenter.commit(request);
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return view.storeId != null;
            }
        });
        JsonObject stored = null;
        for (JsonObject o : server.collection("einfoEasyStores")) {
            if (view.storeId.equals(o.get("StoreId").getAsString())) {
                stored = o;
            }
        }
        assertNotNull(stored);
        assertEquals("街角便利店", stored.getAsJsonObject("BaseInfo").get("Name").getAsString());

        StoreEnterEntranceDto entrance = new StoreEnterEntranceDto();
        entrance.setIsOneLevel(1);
        entrance.setOneLevel("lv-sale");
        entrance.setName("小餐饮快捷入驻");
        EasySettleCreateStoreActivity creating = EinfoTestSupport.open(EasySettleCreateStoreActivity.class,
                EasySettleCreateStoreActivity.getIntent(caller, entrance, view.storeId));
        Intent success = EinfoTestSupport.nextStarted(creating);
        assertEquals(EasySettleSuccessActivity.class.getName(), success.getComponent().getClassName());
        EasySettleSuccessActivity done = EinfoTestSupport.open(EasySettleSuccessActivity.class, success);
        EinfoTestSupport.waitForText(done, "门店查找");

        // the created store is among the user's applications of its category, under review
        RecruitmentListActivity.startActiviy(caller, null, 1, "lv-sale", "食品销售");
        RecruitmentListActivity mine = EinfoTestSupport.open(RecruitmentListActivity.class, EinfoTestSupport.nextStarted(caller));
        EinfoTestSupport.waitForText(mine, "街角便利店");
        EinfoTestSupport.assertShows(mine, "审核中");
    }

    @Test
    public void creatingAStoreTheServerDoesNotHoldFails() {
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
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return result[0] != null;
            }
        });
        assertEquals("failed", result[0]);
    }
}
