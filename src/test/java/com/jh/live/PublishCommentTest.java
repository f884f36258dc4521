package com.jh.live;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.pelmedor.commonlib.R;
import com.jh.live.activitys.PublishCommentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** LC5: a comment written on the store's form is stored. */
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
    public void aWrittenCommentIsStored() {
        int before = server.collection("lcComments").size();
        PublishCommentActivity.startPublishCommentActivity(LiveTestSupport.caller(), "a-1001", "s-1001",
                "Riverside Noodle House", "", 36);
        PublishCommentActivity form = LiveTestSupport.openNext(PublishCommentActivity.class);
        LiveTestSupport.waitForText(form, "口味");
        ((EditText) form.findViewById(R.id.et_comment)).setText("牛肉面分量足");
        form.findViewById(R.id.tv_submit).performClick();
        LiveTestSupport.waitForStored(server, "lcComments", before + 1);
        assertTrue(LiveTestSupport.last(server, "lcComments").toString().contains("牛肉面分量足"));
    }
}
