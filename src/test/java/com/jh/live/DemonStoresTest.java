package com.jh.live;

import com.google.gson.Gson;
import com.jh.live.demon.activity.LiveDemonListActivity;
import com.jh.liveinterface.dto.ChangeMapCommonData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** LC16: the demonstration area the map hands over is shown with its stores. */
@RunWith(RobolectricTestRunner.class)
public class DemonStoresTest {
    @Test
    public void showsTheAreaAndItsStores() {
        ChangeMapCommonData area = new Gson().fromJson("{\"detailTitle\":\"示范街区\",\"Content\":{"
                + "\"DemoAreaInfo\":{\"DemoName\":\"东华门美食示范街\",\"BusTime\":\"09:00-22:00\",\"Address\":\"东华门大街\","
                + "\"Distance\":350,\"Remark\":\"明厨亮灶示范\",\"ImgUrl\":[],\"VideoUrl\":[]},"
                + "\"MapAnnotationInfoList\":[{\"MapAnnotationList\":[{\"AnnotationId\":\"s-1001\",\"AppId\":\"a-1001\","
                + "\"EmName\":\"Riverside Noodle House\",\"EmArea\":\"东城区\",\"Distance\":\"350\",\"RestaurantType\":\"面馆\","
                + "\"PraiseNum\":18,\"WatchNum\":230}]}]}}", ChangeMapCommonData.class);
        LiveDemonListActivity.toStartActivity(LiveTestSupport.caller(), "39.9288", "116.4164", area);
        LiveDemonListActivity demon = LiveTestSupport.openNext(LiveDemonListActivity.class);
        LiveTestSupport.waitForText(demon, "东华门美食示范街");
        LiveTestSupport.waitForText(demon, "Riverside Noodle House");
    }
}
