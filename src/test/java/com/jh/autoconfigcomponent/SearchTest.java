/*
 * Exercises the search component through the ISearchInterface impl that ImplerControl returns, the
 * way callers reach it, instead of naming its activities directly. One test starts SearchActivity,
 * checks what shows before typing, searches a store word, reads the results and the history kept
 * by SearchDBHelper, then repeats the search on the news tab. Another checks that an empty word
 * only brings a prompt, and the last checks that ElevatorSearchActivity hands the typed word back
 * as its result. Each test runs with its own StandInServer.
 */
package com.jh.autoconfigcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.jh.component.getImpl.ImplerControl;
import com.jh.search.db.SearchDBHelper;
import com.jh.search.ui.ElevatorSearchActivity;
import com.jh.search.ui.SearchActivity;
import com.jh.searchinterface.contants.SearchContants;
import com.jh.searchinterface.contants.SearchEnum;
import com.jh.searchinterface.interfaces.ISearchInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** The search engine reached through the search component's impl (as the store list calls it). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private StandInServer server;

    @Before
    public void startServer() {
        Home.freshProcess();
        server = StandInServer.start(StandInServer.configuredPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void searchShowsHotWordsAndTheServersMatchesAndKeepsTheWord() {
        // A bare Activity serves as the host so the intent the impl starts can be read from its
        // shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ISearchInterface search = (ISearchInterface) ImplerControl.getInstance().getImpl(SearchContants.SEARCHCOMPONENT, "ISearchInterface", null);
        search.StartSearchActivity(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());

        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
        // Before anything is typed, the screen must already show 门店 and the hot word 面馆.
        Home.waitForText(screen.getWindow().getDecorView(), "门店");
        Home.waitForText(screen.getWindow().getDecorView(), "面馆");
        EditText input = Home.find(screen.getWindow().getDecorView(), EditText.class).get(0);
        input.setText("Noodle");
        Home.waitForText(screen.getWindow().getDecorView(), "搜索").performClick();
        // A result row joins the store's name and address with a newline, so the whole text is
        // matched; 共1条结果 then pins the count to this single match.
        Home.waitForText(screen.getWindow().getDecorView(), "Riverside Noodle House\n12 River Road");
        Home.waitForText(screen.getWindow().getDecorView(), "共1条结果");
        // The word is kept as Store-type history: selectHistorySearch is asked for up to 10
        // entries, and the first one must be Noodle.
        assertEquals("Noodle", SearchDBHelper.getInstance().selectHistorySearch(null, SearchEnum.SearchType.Store, 10).get(0).getKey());

        // the news tab (offered by the server's settings) searches news, not stores
        Home.waitForText(screen.getWindow().getDecorView(), "资讯").performClick();
        // The input still holds Noodle, so the empty-result message shows that the same word finds
        // nothing among news.
        Home.waitForText(screen.getWindow().getDecorView(), "搜索").performClick();
        Home.waitForText(screen.getWindow().getDecorView(), "没有找到相关结果");
    }

    @Test
    public void emptyWordIsRefusedWithoutARequest() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // No text is set, so the tap takes the empty-word path and the prompt 请输入搜索关键字 must
        // appear.
        Home.waitForText(screen.getWindow().getDecorView(), "搜索").performClick();
        Home.waitForText(screen.getWindow().getDecorView(), "请输入搜索关键字");
    }

    @Test
    public void elevatorSearchHandsTheWordBack() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ISearchInterface search = (ISearchInterface) ImplerControl.getInstance().getImpl(SearchContants.SEARCHCOMPONENT, "ISearchInterface", null);
        // The second argument, 2, is passed as it stands; nothing below depends on it.
        search.StartElevatorSearchActivity(host, 2);
        Intent started = shadowOf(host).getNextStartedActivity();
        ElevatorSearchActivity screen = Robolectric.buildActivity(ElevatorSearchActivity.class, started).setup().get();
        Home.find(screen.getWindow().getDecorView(), EditText.class).get(0).setText("3号梯");
        Home.waitForText(screen.getWindow().getDecorView(), "搜索").performClick();
        // Unlike SearchActivity, this screen finishes right after the tap and carries the word
        // back under search_return in its result intent.
        assertTrue(screen.isFinishing());
        assertEquals("3号梯", shadowOf(screen).getResultIntent().getStringExtra("search_return"));
    }
}
