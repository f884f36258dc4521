/*
 * Drives the demonstration-area tile end to end. It parses the personal menu XML, binds the item
 * named like the tile to a plain view, clicks it, and opens the list activity that the click
 * starts. It then waits for the area name and one of its stores to appear. Next it finds the video
 * view in the list's view tree and feeds it an empty video model, checking that the area name is
 * still shown. Each test starts the server and signs in first, and stops the server afterwards.
 */
package com.jh.live;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jh.autoconfigcomponent.find.MenuGroupItem;
import com.jh.autoconfigcomponent.find.MyPageMenuItem;
import com.jh.autoconfigcomponent.find.PersonalXMLAnalysis;
import com.jh.live.demon.activity.LiveDemonListActivity;
import com.jh.live.demon.view.LiveStoreDemonVideoView;
import com.jh.live.livegroup.impl.ILiveStorePlay;
import com.jh.live.livegroup.model.LiveStoreVideoModel;
import com.jh.templateinterface.menu.clickbinder.MenuBinder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The home tile 示范门店 opens the demonstration area of the user's area with its stores. */
@RunWith(RobolectricTestRunner.class)
public class DemonStoresTest {
    /**
     * Started fresh for each test so that every test reads the same seeded data; it is stopped in
     * tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = LiveTestSupport.startServer();
        // The user must be signed in before any screen opens, since the list is chosen by the
        // user's area.
        LiveTestSupport.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theTileShowsTheAreaAndItsStores() {
        Activity home = LiveTestSupport.caller();
        View tile = new View(home);
        // Every group and item is scanned. If no item carries the tile's name, nothing is bound,
        // the click starts no activity, and openNext fails with a timeout.
        for (MenuGroupItem group : new PersonalXMLAnalysis().pase(RuntimeEnvironment.getApplication())) {
            for (MyPageMenuItem item : group.getmItems()) {
                if ("示范门店".equals(item.getName())) {
                    // The binder attaches the item's click behaviour to the bare view, so the test
                    // needs no real home layout.
                    MenuBinder.getInstance(home).setClickListener(tile, item);
                }
            }
        }
        tile.performClick();
        // openNext takes the intent started by the click and fails if it names another activity.
        LiveDemonListActivity demon = LiveTestSupport.openNext(LiveDemonListActivity.class);
        LiveTestSupport.waitForText(demon, "东华门美食示范街");
        LiveTestSupport.waitForText(demon, "Harbour Bakery");

        // the area's picture and video view takes a live url change (it has no live video to switch)
        ILiveStorePlay play = find(demon.getWindow().getDecorView());
        assertNotNull(play);
        // An empty Datas model is passed, and the wait that follows only checks that the area name
        // survives the call.
        play.changeLiveVideoUrl(new LiveStoreVideoModel.Datas());
        LiveTestSupport.waitForText(demon, "东华门美食示范街");
    }

    /**
     * Searches the view tree depth-first in child order and returns the first
     * LiveStoreDemonVideoView, or null when none is attached; unlike LiveTestSupport.find it does
     * not skip hidden views.
     */
    private static LiveStoreDemonVideoView find(View v) {
        if (v instanceof LiveStoreDemonVideoView) {
            return (LiveStoreDemonVideoView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                LiveStoreDemonVideoView found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
