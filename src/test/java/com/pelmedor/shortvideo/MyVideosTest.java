/*
 * Drives the "my videos" screen against a local server. setUp starts the server and signs in, and
 * tearDown stops it, so each test starts from a fresh server. The test opens the screen through
 * the ShortVideo component's IStartPlayerActivity, waits for the list, confirms a delete in the
 * dialog, and then checks both the server collection and the adapter.
 */
package com.pelmedor.shortvideo;

import static com.pelmedor.shortvideo.VideoShopTestSupport.find;
import static com.pelmedor.shortvideo.VideoShopTestSupport.host;
import static com.pelmedor.shortvideo.VideoShopTestSupport.started;
import static com.pelmedor.shortvideo.VideoShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.jh.component.getImpl.ImplerControl;
import com.pelmedor.shortvideo.adapter.PublicAvAdapter;
import com.pelmedor.shortvideo.common.activity.PublicAVideoActivity;
import com.pelmedor.shortvideointerface.interfaces.IStartPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.StandInServer;

/** "my short videos" lists the signed-in user's videos; a confirmed delete removes one. */
@RunWith(RobolectricTestRunner.class)
public class MyVideosTest {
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
    public void listsOnlyMyVideosAndDeletesOne() {
        FragmentActivity host = host();
        ((IStartPlayerActivity) ImplerControl.getInstance().getImpl("ShortVideo", "IStartPlayerActivity", null))
                .toStartPublicAvActivity(host);
        PublicAVideoActivity mine = started(host, PublicAVideoActivity.class);
        final RecyclerView list = (RecyclerView) mine.findViewById(R.id.rv_videos);
        // The list fills asynchronously, so the adapter is polled until it holds the one expected
        // entry before that entry is read.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        PublicAvAdapter adapter = (PublicAvAdapter) list.getAdapter();
        assertEquals("v-1002", adapter.getmResult().get(0).getId());

        // onItemDel only raises a confirmation dialog; the positive button must be clicked before
        // anything is deleted.
        mine.onItemDel(0);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting first on the server and then on the adapter checks that the delete reached the
        // service and that the list followed it.
        waitFor(() -> find(server, "svVideos", "Id", "v-1002") == null);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // No record with this user's id may remain, so v-1002 must have been the user's only
        // video.
        assertNull(find(server, "svVideos", "UserId", "u-1001"));
    }
}
