/*
 * Submits a comment for Harbour Bakery through the comment form, then opens the same store's
 * detail page. The test checks the server's lcComments collection grew by exactly one entry
 * holding the typed text, and that the page shows the comment.
 */
package com.jh.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.pelmedor.commonlib.R;
import com.jh.live.activitys.LiveStoreDetailActivity;
import com.jh.live.activitys.PublishCommentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** A comment written on the store's form is stored, and the store's page shows it (without photos, no photo row). */
@RunWith(RobolectricTestRunner.class)
public class PublishCommentTest {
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
    public void aWrittenCommentIsStoredAndShownWithoutPhotos() {
        // The count is taken before submitting, so the wait below does not depend on the seeded
        // comments: with 4 seeded, it waits for 5.
        int before = server.collection("lcComments").size();
        PublishCommentActivity.startPublishCommentActivity(LiveTestSupport.caller(), "app-s-1003", "s-1003",
                "Harbour Bakery", "", 36);
        PublishCommentActivity form = LiveTestSupport.openNext(PublishCommentActivity.class);
        // Waiting for the rating label shows the form has finished loading before the comment
        // field is filled in.
        LiveTestSupport.waitForText(form, "口味");
        ((EditText) form.findViewById(R.id.et_comment)).setText("牛角包还是热的");
        form.findViewById(R.id.tv_submit).performClick();
        // Submission is asynchronous, so the test polls the server until the new entry is stored.
        LiveTestSupport.waitForStored(server, "lcComments", before + 1);
        assertTrue(LiveTestSupport.last(server, "lcComments").toString().contains("牛角包还是热的"));
        // the store's page shows it first, with no photo row under it
        LiveStoreDetailActivity.startActivity("app-s-1003", "s-1003", "app-s-1003", "39.9", "116.4", "", 1, "Harbour Bakery");
        LiveStoreDetailActivity page = LiveTestSupport.openNext(LiveStoreDetailActivity.class);
        LiveTestSupport.waitForText(page, "牛角包还是热的");
        // lsdc_ll1 is the first comment block; its photo row must be GONE, which takes no space,
        // rather than merely hidden.
        assertEquals(View.GONE, page.findViewById(R.id.lsdc_ll1).findViewById(R.id.lsdc_img_ll).getVisibility());
    }
}
