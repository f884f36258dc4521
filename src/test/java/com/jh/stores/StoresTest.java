/*
 * Checks the stores component under Robolectric against a local server that each test starts and
 * signs into. The tests cover the nearby store list and the navigation intent built for one store.
 * They also cover the coordinate conversion that intent depends on, and the parsing of the store
 * map filter configuration into its shared singleton.
 */
package com.jh.stores;

import static com.pelmedor.shortvideo.VideoShopTestSupport.host;
import static com.pelmedor.shortvideo.VideoShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.jh.app.util.IResultCallBack;
import com.jh.component.getImpl.ImplerControl;
import com.jh.stores.storelist.dto.GetStoresListRes;
import com.jh.stores.storelist.dto.StoreSDTO;
import com.jh.stores.utils.GetDataUtils;
import com.jh.storescomponentinterface.interfaces.IShowMapView;
import com.jh.stores.utils.CoordinateTransformUtil;
import com.jh.storeslivecomponent.popup.MapFilterPopupWindow;
import com.jh.storeslivecomponent.xml.ConfigAnalysis;
import com.jh.storeslivecomponent.xml.MapFilterXML;
import com.pelmedor.shortvideo.VideoShopTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/** Nearby stores and navigating to one; the store map's filter configuration. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = VideoShopTestSupport.startServer();
        VideoShopTestSupport.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void nearbyStoresAndNavigationToOne() {
        FragmentActivity host = host();
        final List<StoreSDTO> stores = new ArrayList<>();
        GetDataUtils data = new GetDataUtils(host);
        // The callback collects every store of a successful page into the final list. fail does
        // nothing, so only a success can end the wait.
        data.setCallBack(new IResultCallBack<GetStoresListRes>() {
            @Override
            public void success(GetStoresListRes result) {
                stores.addAll(result.getData());
            }

            @Override
            public void fail(String errorMessage) {
            }
        });
        // Requests page 1, for which the server is expected to return three stores.
        data.getShoresData(1);
        waitFor(() -> stores.size() == 3);
        assertEquals("Riverside Noodle House", stores.get(0).getName());

        StoreSDTO second = stores.get(1);
        ((IShowMapView) ImplerControl.getInstance().getImpl("StoreInfo", "IShowMapView", null))
                .showNaviView(host, second.getXAxis(), second.getYAxis(), second.getCity(), second.getProvince());
        Intent nav = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, nav.getAction());
        // The expected URI is built from gcj02towgs84(116.4101, 39.9222), the second store's axes.
        // As a geo URI does, it puts latitude (wgs[1]) before longitude (wgs[0]).
        double[] wgs = CoordinateTransformUtil.gcj02towgs84(116.4101, 39.9222);
        assertEquals("geo:" + wgs[1] + "," + wgs[0], nav.getData().toString());
    }

    @Test
    public void gcjOffsetIsUndoneAndAbroadUntouched() {
        // Round trip: the forward conversion must move the longitude by more than 0.001 degrees.
        // Converting back must land within 0.0001 of 116.4, 39.9.
        double[] gcj = CoordinateTransformUtil.wgs84togcj02(116.4, 39.9);
        double[] back = CoordinateTransformUtil.gcj02towgs84(gcj[0], gcj[1]);
        assertTrue(Math.abs(gcj[0] - 116.4) > 0.001);
        assertEquals(116.4, back[0], 0.0001);
        assertEquals(39.9, back[1], 0.0001);
        // A point near Paris lies outside the offset area. The delta of 0 demands that the
        // longitude comes back exactly unchanged.
        double[] paris = CoordinateTransformUtil.gcj02towgs84(2.35, 48.85);
        assertEquals(2.35, paris[0], 0);
    }

    @Test
    public void mapFilterConfigKeepsShownTypesAndTheirChoices() {
        // A one-element array lets the anonymous listener set the flag that the wait below reads.
        final boolean[] loaded = new boolean[1];
        new ConfigAnalysis().parse(host(), new MapFilterPopupWindow.IOnMapFilterListener() {
            @Override
            public void onLoadConfigSuccess() {
                loaded[0] = true;
            }

            @Override
            public void onLoadConfigError() {
            }

            @Override
            public void onFilterChanged() {
            }
        });
        waitFor(() -> loaded[0]);
        // ConfigAnalysis fills the MapFilterXML singleton, so its results are read through
        // getInstance rather than from the parser.
        MapFilterXML xml = MapFilterXML.getInstance();
        assertEquals(2, xml.getFirsts().size());
        assertTrue(xml.getmSecondFilters().contains("101"));
        assertTrue(xml.getmSecondFilters().contains("102"));
        // 109 is expected to be absent from the second-level filters, while 101 and 102 are kept.
        assertFalse(xml.getmSecondFilters().contains("109"));
        assertTrue(xml.getmOnlineStatus().contains("1"));
        assertTrue(xml.getmSecondTrans().contains("snack"));
        // The goto for 102 with an empty first argument resolves to store_detail.
        assertEquals("store_detail", xml.getConfigGoto("", "102"));
        assertNotNull(xml.getmTempOnlineStatus());
    }
}
