package com.jh.live.livegroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.live.interfaces.ILiveDetailViewBottomCallback;
import com.jh.live.livegroup.impl.ILiveStoreActView;
import com.jh.live.livegroup.singleview.LiveStoreEntrustAreaView;
import com.jh.live.livegroup.singleview.LiveStoreGreenMenu;
import com.jh.live.livegroup.singleview.LiveStoreJiPeiAreaView;
import com.jh.live.livegroup.singleview.ShortVideoView;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.tasks.dtos.results.ResLiveStoreNewDetailDto;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/**
 * LG9 to LG11: the store page built by the detail presenter (LiveStoreDetailPersent, as the detail
 * fragment hosts it): dishes and the order entry, related stores, and the store's short videos.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailMoreModulesTest {
    private StandInServer server;
    private ViewGroup page;
    private final List<Boolean> orderShown = new ArrayList<Boolean>();

    @Before
    public void setUp() {
        server = LiveGroupsTestSupport.startServer();
        LiveGroupsTestSupport.signIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LiveStoreDetailModel model = new LiveStoreDetailModel();
        model.setAppId("app-s-1003");
        model.setStoreId("s-1003");
        model.setStoreName("Harbour Bakery");
        model.setShopAppId("shop-1003");
        model.setmStatus(1);
        final View[] got = new View[1];
        LiveStoreDetailPersent presenter = new LiveStoreDetailPersent(new HostView() {
            @Override
            public void addView(View view) {
                got[0] = view;
            }
        }, host, model, false, new Bottom());
        presenter.getStoreDetail();
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return got[0] != null;
            }
        });
        page = (ViewGroup) got[0];
        host.setContentView(page);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void lg9TheDishesShowAndTheOrderEntryStaysClosedWithoutPurchase() {
        LiveStoreGreenMenu dishes = module(LiveStoreGreenMenu.class);
        waitForText(dishes, "Almond croissant");
        // the store's page config asks for ordering, the store has not bought it: no order entry
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return !orderShown.isEmpty();
            }
        });
        assertFalse(orderShown.get(orderShown.size() - 1));
    }

    @Test
    public void lg10TheRelatedStoresShow() {
        waitForText(module(LiveStoreJiPeiAreaView.class), "Riverside Flour Supply");
        waitForText(module(LiveStoreEntrustAreaView.class), "Harbour Pest Control Ltd.");
    }

    @Test
    public void lg11TheShortVideosStayLockedWithoutPurchase() {
        final ShortVideoView videos = module(ShortVideoView.class);
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return videos.ivUnaccess.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.VISIBLE, videos.ivUnaccess.getVisibility());
    }

    private <T extends View> T module(final Class<T> type) {
        final List<T> found = new ArrayList<T>();
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                found.clear();
                collect(page, type, found);
                return !found.isEmpty();
            }
        });
        return found.get(0);
    }

    private void waitForText(final View in, final String text) {
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                List<TextView> texts = new ArrayList<TextView>();
                collect(in, TextView.class, texts);
                for (TextView t : texts) {
                    if (text.equals(t.getText().toString())) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private static <T> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), type, out);
            }
        }
    }

    private class Bottom implements ILiveDetailViewBottomCallback {
        @Override
        public void showBottom(List<ResLiveStoreNewDetailDto.BottomModes> bottoms) {
        }

        @Override
        public void displayAnimation() {
        }

        @Override
        public void hideAnimation() {
        }

        @Override
        public void isShowOrder(boolean isOrder) {
            orderShown.add(isOrder);
        }

        @Override
        public void playSuccess() {
        }

        @Override
        public void playFailed() {
        }

        @Override
        public void onClickShare() {
        }

        @Override
        public void setPraiseNum(boolean isPraise) {
        }

        @Override
        public void getNewLiveUrl() {
        }

        @Override
        public void goBackFromLivePlayer() {
        }

        @Override
        public boolean onKeyGoBack() {
            return false;
        }

        @Override
        public void gotoH5DetailActivity() {
        }

        @Override
        public void changeFullScreen(boolean isFullScreen) {
        }
    }

    private abstract static class HostView implements ILiveStoreActView {
        @Override
        public void initShareView(boolean isShareView) {
        }

        @Override
        public void showProgress(boolean isShow) {
        }

        @Override
        public void onBackActivity() {
        }

        @Override
        public void setBootToBossView() {
        }

        @Override
        public void showDialogShared() {
        }

        @Override
        public void changeFullScreen(boolean isFullscreen) {
        }

        @Override
        public void setNoDataShow(boolean isNoData, boolean isBanLv) {
        }

        @Override
        public void gotoShare() {
        }
    }
}
