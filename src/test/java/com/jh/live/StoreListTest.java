package com.jh.live;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.pelmedor.commonlib.R;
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

/** LC1: the home menu's store list shows the stores of the area the user is in; a tap opens the store's page. */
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
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = LiveTestSupport.nextStarted();
        assertEquals(LiveStoreDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s-1001", next.getStringExtra(LiveStoreDetailActivity.PARAM_STORE_ID));
    }
}
