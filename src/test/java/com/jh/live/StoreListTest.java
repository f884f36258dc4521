package com.jh.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.pelmedor.commonlib.R;
import com.jh.live.activitys.ChangeAreaActivity;
import com.jh.live.activitys.LiveStoreDetailActivity;
import com.jh.live.tasks.dtos.results.ResLiveStoreItemDto;
import com.jh.live.impl.GetLiveStoreListFragmentImpl;
import com.jh.templateinterface.interfaces.TemplateFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/**
 * LC1: the home menu's store list shows the stores of the area the user is in; a filter narrows it, an area picked
 * from the area list replaces it; a tap opens the store's page.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreListTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = LiveTestSupport.startServer();
        LiveTestSupport.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheAreasStoresAndOpensOne() {
        TemplateFragmentActivity.start(LiveTestSupport.caller(), GetLiveStoreListFragmentImpl.class.getName(), "showReturn", "门店列表");
        TemplateFragmentActivity page = LiveTestSupport.openNext(TemplateFragmentActivity.class);
        // the user is located in Dongcheng (110101): its two stores, not Xicheng's bakery
        LiveTestSupport.waitForText(page, "Riverside Noodle House");
        final ListView list = (ListView) page.findViewById(R.id.lv_store);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Green Leaf Pharmacy", ((ResLiveStoreItemDto) list.getAdapter().getItem(1)).getStoreName());
        // the category filter 药店 keeps the pharmacy only
        LiveTestSupport.click(page, "全部分类");
        LiveTestSupport.waitForText(page, "餐饮");
        LiveTestSupport.click(page, "药店");
        LiveTestSupport.waitFor(new LiveTestSupport.Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter().getCount() == 1;
            }
        });
        assertEquals("Green Leaf Pharmacy", ((ResLiveStoreItemDto) list.getAdapter().getItem(0)).getStoreName());
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = LiveTestSupport.nextStarted();
        assertEquals(LiveStoreDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s-1002", next.getStringExtra(LiveStoreDetailActivity.PARAM_STORE_ID));
        // the area picked from the area list (the whole city) shows the bakery of Xicheng too
        page.findViewById(R.id.ll_current_area).performClick();
        Intent pick = LiveTestSupport.nextStarted();
        ChangeAreaActivity picker = LiveTestSupport.open(ChangeAreaActivity.class, pick);
        LiveTestSupport.click(picker, "北京市");
        shadowOf(page).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        LiveTestSupport.waitFor(new LiveTestSupport.Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter().getCount() == 3;
            }
        });
        assertEquals("Harbour Bakery", ((ResLiveStoreItemDto) list.getAdapter().getItem(2)).getStoreName());
        // the area filter's district 北京市 → 西城区 keeps the bakery only
        LiveTestSupport.click(page, "区域");
        ListView groups = (ListView) page.findViewById(R.id.ll_left);
        groups.performItemClick(LiveTestSupport.exact(groups, "北京市"), 0, 0);
        LiveTestSupport.click(page, "西城区");
        LiveTestSupport.waitFor(new LiveTestSupport.Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter().getCount() == 1;
            }
        });
        assertEquals("Harbour Bakery", ((ResLiveStoreItemDto) list.getAdapter().getItem(0)).getStoreName());
    }
}
