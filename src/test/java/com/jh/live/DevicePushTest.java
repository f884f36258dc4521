/*
 * Pushes one message packet through the message center for each of two notice kinds, then opens
 * the matching list screen and waits for the pushed item to be shown. Each test signs in before
 * pushing, and the push happens before the screen starts, so the list must come from what was
 * received and kept. No server is started in these tests.
 */
package com.jh.live;

import com.jh.common.messagecenter.JHMessage;
import com.jh.common.messagecenter.MessagePacket;
import com.jh.live.message.ui.NotityDeviceMessageActivity;
import com.jh.live.moringcheck.MoreCheckListActivity;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** A pushed device warning or morning-check failure reaches the part's handler (registered by the Application), is kept and listed. */
@RunWith(RobolectricTestRunner.class)
public class DevicePushTest {
    @Test
    public void aPushedDeviceWarningIsListed() {
        LiveTestSupport.signIn();
        // The packet's two codes pick the kind of notice; its body is JSON whose title field is
        // the text the list is expected to show.
        MessageCenter.getInstance().push(new MessagePacket("122", "1", Collections.singletonList(
                new JHMessage("{\"code\":\"DEV-OFF\",\"title\":\"消毒柜离线\",\"content\":\"Riverside Noodle House 的消毒柜已离线\","
                        + "\"dateTime\":\"2024-05-01 10:00\"}"))));
        // Called with an ordinary activity as the caller; openNext then checks that the started
        // intent names the notice screen.
        NotityDeviceMessageActivity.toStartAcitvity(LiveTestSupport.caller());
        NotityDeviceMessageActivity notices = LiveTestSupport.openNext(NotityDeviceMessageActivity.class);
        LiveTestSupport.waitForText(notices, "消毒柜离线");
    }

    @Test
    public void aPushedMorningCheckFailureIsListed() {
        LiveTestSupport.signIn();
        MessageCenter.getInstance().push(new MessagePacket("123", "2", Collections.singletonList(
                new JHMessage("{\"TargetName\":\"王小明\",\"TargetTemperature\":\"38.1\",\"SendDate\":\"2024-05-02 08:10\","
                        + "\"StoreId\":\"s-1001\"}"))));
        MoreCheckListActivity.toStartActivity(LiveTestSupport.caller());
        MoreCheckListActivity list = LiveTestSupport.openNext(MoreCheckListActivity.class);
        // The expected line is not copied from one field: the screen builds it from the pushed
        // name and temperature values.
        LiveTestSupport.waitForText(list, "王小明体温异常，达到38.1");
    }
}
