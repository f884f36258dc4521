/*
 * Exercises the co-governance picture audit against the StandInServer. The first test resolves the
 * IShowFragment registered under "CoGovernance" through ImplerControl. It then hosts a
 * picture-list fragment in a visible activity, starts its load and waits until the grid holds one
 * picture, before checking how the grid lays out the picture and its footer. The second test
 * checks which activity the static start helper opens. The third opens the edit activity with one
 * prepared CoImage, finds its main edit fragment, answers the picture step with a pass and waits
 * for the audit to reach the server's "coGovernanceAudits" collection.
 */
package com.jh.live.governance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.jh.component.getImpl.ImplerControl;
import com.jh.live.governance.activity.CoGovernanceImgEditMainFragment;
import com.jh.live.governance.activity.CoGovernanceImgListActivity;
import com.jh.live.governance.activity.CoGovernanceManagerEditActivity;
import com.jh.live.governance.fragment.CoGovernanceImgListFragment;
import com.jh.live.governance.fragment.CoGovernanceImgListImgListShowFragment;
import com.jh.live.governance.present.CoGovernanceImgPresenter;
import com.jh.live.governance.model.CoImage;
import com.jh.live.livegroup.LiveGroupsTestSupport;
import com.jh.templateinterface.interfaces.IShowFragment;
import com.pelmedor.commonlib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/** The co-governance page lists the pictures to audit of the user's area, and an audit is saved. */
@RunWith(RobolectricTestRunner.class)
public class CoGovernanceAuditTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = LiveGroupsTestSupport.startServer();
        LiveGroupsTestSupport.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theMenuOpensTheAuditPageAndItsListShowsTheAreasPictures() {
        // the template menu opens the page through the registered IShowFragment
        IShowFragment show = (IShowFragment) ImplerControl.getInstance().getImpl("CoGovernance", "IShowFragment", null);
        assertNotNull(show);
        // Only the type of the returned fragment is checked here.
        assertTrue(show.getFragment("") instanceof CoGovernanceImgListImgListShowFragment);

        // its picture tab, on screen: the pictures to audit in the user's area (storeConfigure.xml: city 110100)
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        final CoGovernanceImgListFragment pictures = CoGovernanceImgListFragment.getInstance(1);
        // The current area is read from a new presenter and handed to the fragment before it is
        // attached and loaded.
        pictures.setCurrArea(new CoGovernanceImgPresenter().getCurrArea());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pictures).commitNow();
        // Called after commitNow, so the fragment's views already exist when the load starts.
        pictures.onLazyLoad();
        final RecyclerView[] grid = new RecyclerView[1];
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                // The view tree is scanned again on each poll, and the first RecyclerView found is
                // taken as the grid.
                List<RecyclerView> lists = new ArrayList<RecyclerView>();
                collect(pictures.getView(), lists);
                grid[0] = lists.get(0);
                RecyclerView.Adapter<?> adapter = grid[0].getAdapter();
                // the list's own items (the adapter adds a "load more" footer after them)
                return adapter instanceof com.chad.library.adapter.base.BaseQuickAdapter
                        && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) adapter).getData().size() == 1
                        && grid[0].getChildCount() > 0;
            }
        });
        // the grid laid out: the picture's cell, then the footer across the whole row below it
        View cell = grid[0].getChildAt(0);
        // A cell narrower than the grid shows that pictures sit side by side in columns, while the
        // footer matching the grid's width and lying below the cell shows that it spans a whole
        // row.
        assertNotNull(cell.findViewById(R.id.iv_pic));
        assertTrue(cell.getWidth() > 0 && cell.getWidth() < grid[0].getWidth());
        View footer = grid[0].getChildAt(1);
        assertEquals(grid[0].getWidth(), footer.getWidth());
        assertTrue(footer.getTop() >= cell.getBottom());
    }

    @Test
    public void theStartHelperOpensTheAuditPageWithItsReturnButton() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CoGovernanceImgListImgListShowFragment.startActivity(host);
        Intent next = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(CoGovernanceImgListActivity.class.getName(), next.getComponent().getClassName());
        CoGovernanceImgListActivity page = Robolectric.buildActivity(CoGovernanceImgListActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_back).getVisibility());
    }

    @Test
    public void passingAPictureSavesTheAudit() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The image carries the audit picture id that the server saves as the audit's Id, and a
        // picture address on the loopback host at the server's configured port, so loading it
        // reaches only the local server.
        CoImage image = new CoImage();
        image.setAuditPicId("ap-1");
        image.setPicType(1);
        image.setStoreId("s-1001");
        image.setStoreName("Riverside Noodle House");
        image.setOriginalPicture("http://127.0.0.1:" + StandInServer.configuredPort() + "/files/ap-1.jpg");
        List<CoImage> images = new ArrayList<CoImage>();
        images.add(image);
        // The edit page is started through its helper and built from the intent caught on the
        // host's shadow, so its extras match what the helper writes.
        CoGovernanceManagerEditActivity.startActivity(host, 0, images);
        final CoGovernanceManagerEditActivity activity =
                Robolectric.buildActivity(CoGovernanceManagerEditActivity.class,
                        org.robolectric.Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        final CoGovernanceImgEditMainFragment[] edit = new CoGovernanceImgEditMainFragment[1];
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                // The activity adds its edit fragment itself, so the fragment manager is polled
                // until one of that type appears; if there are several, the last one listed is
                // kept.
                for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                    if (f instanceof CoGovernanceImgEditMainFragment) {
                        edit[0] = (CoGovernanceImgEditMainFragment) f;
                    }
                }
                return edit[0] != null;
            }
        });
        // the picture step's "passes" answer
        edit[0].ImageResultChoiceBack(true);
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return !server.collection("coGovernanceAudits").isEmpty();
            }
        });
        // Only the first saved audit is read; its fields are compared as strings.
        JsonObject audit = server.collection("coGovernanceAudits").get(0);
        assertEquals("ap-1", audit.get("Id").getAsString());
        assertEquals("1", audit.get("AuditResult").getAsString());
        assertEquals("5", audit.get("Integral").getAsString());
    }

    /**
     * Depth-first walk that appends every RecyclerView at or below v, nested ones included, in
     * tree order.
     */
    private static void collect(android.view.View v, List<RecyclerView> out) {
        if (v instanceof RecyclerView) {
            out.add((RecyclerView) v);
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
