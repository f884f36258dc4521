package com.jh.live;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.pelmedor.commonlib.R;
import com.jh.live.tasks.dtos.results.RelatiListDto;

import com.jh.live.activitys.StoreEditListActivity;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.IGetStoreList;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/** LC6: a user with several stores picks one from the list; the pick is kept and answers the next ask at once. */
@RunWith(RobolectricTestRunner.class)
public class PickStoreTest {
    private StandInServer server;
    private final List<StoreBaseInfo> picked = new ArrayList<StoreBaseInfo>();

    @Before
    public void setUp() {
        server = LiveTestSupport.startServer();
        LiveTestSupport.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private final IGetStoreList callback = new IGetStoreList() {
        @Override
        public void getStoreListSuccess(StoreBaseInfo info) {
            picked.add(info);
        }

        @Override
        public void getStoreListFail(String errMsg, boolean isNoNetWork) {
            throw new AssertionError(errMsg);
        }
    };

    @Test
    public void theUserPicksOneOfTheirStores() {
        ISelectStoreCallback picker = LiveTestSupport.impl("ISelectStoreCallback");
        picker.startNetStoreListActivity(LiveTestSupport.caller(), "选择门店", false, true, 1, callback);
        StoreEditListActivity list = LiveTestSupport.openNext(StoreEditListActivity.class);
        LiveTestSupport.waitForText(list, "Green Leaf Pharmacy");
        LiveTestSupport.waitForText(list, "Riverside Noodle House");
        ListView stores = (ListView) list.findViewById(R.id.store_edit_listview);
        int row = ((RelatiListDto) stores.getAdapter().getItem(0)).getStoreId().equals("s-1002") ? 0 : 1;
        stores.performItemClick(stores.getChildAt(row), row, row);
        assertEquals(1, picked.size());
        assertEquals("s-1002", picked.get(0).getStoreId());

        picker.startNetStoreListActivity(LiveTestSupport.caller(), "选择门店", false, true, 1, callback);
        assertEquals(2, picked.size());
        assertEquals("Green Leaf Pharmacy", picked.get(1).getStoreName());
    }
}
