/*
 * Asks ImplerControl for the "jhcamtool" IGetPlayBackView and checks the playback views it
 * returns. The tests cover which view class each channel pair yields, the no-data answer for a
 * day, the relay settings the device SDK ends up with, that onDestroy cancels PlayBackControler's
 * timer, and that no new "pool-" thread outlives a request. The Answers callback records what a
 * view reports, and each test polls it with waitFor before checking.
 */
package com.pelmedor.guardian.view;

import static com.pelmedor.shortvideo.VideoShopTestSupport.host;
import static com.pelmedor.shortvideo.VideoShopTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jh.camlinterface.interfaces.IGetPlayBackView;
import com.jh.camlinterface.interfaces.IPlayBackView;
import com.jh.camlinterface.interfaces.IPlayBackViewCallBack;
import com.jh.component.getImpl.ImplerControl;
import com.pelmedor.guardian.controler.PlayBackControler;
import com.pelmedor.guardian.transcoder.PlayBackTranscoderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import ipc.android.sdk.impl.FunclibAgent;

/**
 * A camera's recordings of a day, through the playback view the camera tool hands out; the
 * device SDK reaches no camera here (its relay points at this machine) and the day has no recordings.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayBackTest {

    /**
     * Collects the view's callbacks. noData and error are flags for waitFor, files keeps a
     * successful list, and PlaySuccess is ignored. The fields are volatile, so writes from another
     * thread are seen by the polling loop.
     */
    static class Answers implements IPlayBackViewCallBack {
        volatile boolean noData;
        volatile boolean error;
        volatile List<String> files;

        @Override
        public void getDataSuccess(List<String> f) {
            files = f;
        }

        @Override
        public void getDataNoData() {
            noData = true;
        }

        @Override
        public void PlaySuccess(int position) {
        }

        @Override
        public void PlayError() {
            error = true;
        }
    }

    private IGetPlayBackView playBack() {
        return (IGetPlayBackView) ImplerControl.getInstance().getImpl("jhcamtool", "IGetPlayBackView", null);
    }

    @Test
    public void cameraDayWithoutRecordingsSaysSo() {
        // The channel pair 0 and 1 yields JHPlayBackView; the last test shows that 1 and 2 give
        // PlayBackTranscoderView and that 7 and 1 give null.
        IPlayBackView view = playBack().getPlayBackView(host(), 0, 1);
        assertTrue(view instanceof JHPlayBackView);
        final Answers answers = new Answers();
        view.setPlayBackCallBack(answers);
        // setLiveKeys starts the lookup for the given device and day; one of the two flags must be
        // set before the test goes on.
        view.setLiveKeys("DEV-0001", "123456", "admin", "2026-12-16", "");
        waitFor(() -> answers.noData || answers.error);
        assertTrue(answers.noData);
        assertFalse(answers.error);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("当天没有回放"));
        // The relay settings must contain the local entry on port 443 and must not contain the
        // second address checked here.
        String relays = FunclibAgent.getInstance().getRelayParam();
        assertTrue(relays.contains("addr=127.0.0.1:443"));
        assertFalse(relays.contains("203.0.113.10"));
        view.onDestroy();
    }

    @Test
    public void closingPlaybackStopsTheAdvanceTimer() {
        IPlayBackView view = playBack().getPlayBackView(host(), 0, 1);
        final Answers answers = new Answers();
        view.setPlayBackCallBack(answers);
        view.setLiveKeys("DEV-0001", "123456", "admin", "2026-12-16", "");
        waitFor(() -> answers.noData || answers.error);
        // Starts the advance timer, so there is one for onDestroy to cancel. The Timer is read
        // from PlayBackControler's private field timeTimerPlay before onDestroy runs.
        view.initPlayNextTimer();
        Timer timer = ReflectionHelpers.getField(PlayBackControler.getInstance(), "timeTimerPlay");
        view.onDestroy();
        try {
            // Scheduling on a cancelled java.util.Timer throws IllegalStateException, so reaching
            // fail means onDestroy left the timer running.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 0);
            fail("the advance timer still runs after playback closed");
        } catch (IllegalStateException cancelled) {
            // a cancelled timer takes no more tasks
        }
    }

    @Test
    public void openingPlaybackLeavesNoLoginThreadBehind() {
        // Snapshot of the live threads before the view opens. Afterwards, any thread missing from
        // it whose name starts with "pool-" (the default Executors naming) counts as left behind.
        final Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        IPlayBackView view = playBack().getPlayBackView(host(), 0, 1);
        final Answers answers = new Answers();
        view.setPlayBackCallBack(answers);
        view.setLiveKeys("DEV-0001", "123456", "admin", "2026-12-16", "");
        waitFor(() -> answers.noData || answers.error);
        // waitFor keeps retrying until no such thread remains, so a thread that ends a little late
        // still passes.
        waitFor(() -> {
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (!before.contains(t) && t.getName().startsWith("pool-")) {
                    return false;
                }
            }
            return true;
        });
        view.onDestroy();
    }

    @Test
    public void transcoderChannelGivesItsOwnView() {
        IPlayBackView view = playBack().getPlayBackView(host(), 1, 2);
        assertTrue(view instanceof PlayBackTranscoderView);
        // A channel pair with no matching view yields null.
        assertTrue(playBack().getPlayBackView(host(), 7, 1) == null);
    }
}
