/*
 * Pushes message packets through the shared MessageCenter and checks that the notice screens list
 * them. An elevator alert shows by its title, and licence notices can be narrowed by company name
 * through the search box. Each test signs in before pushing, then opens the list through its
 * static starter and waits, because the list fills asynchronously.
 */
package com.jh.einfo;

import android.app.Activity;
import android.widget.EditText;

import com.jh.common.messagecenter.JHMessage;
import com.jh.common.messagecenter.MessagePacket;
import com.jh.einfo.message.aitivities.NotifyEntityElevatorContentActivity;
import com.jh.einfo.message.aitivities.NotifyEntitySuperviseLisenseActivity;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenter;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A pushed elevator alert reaches the part's handler (registered by the Application), is kept, and its notice list shows it. */
@RunWith(RobolectricTestRunner.class)
public class PushNoticeTest {
    @Test
    public void aPushedElevatorAlertIsListed() {
        EinfoTestSupport.signIn();
        // The packet's first two values are passed as given. The message body is JSON, and only
        // its title is checked below.
        MessageCenter.getInstance().push(new MessagePacket("109", "1", Collections.singletonList(
                new JHMessage("{\"code\":\"EL-ALARM\",\"title\":\"光华大厦1号梯困人报警\",\"content\":\"请立即处置\","
                        + "\"subType\":\"1\",\"taskId\":\"t-1\",\"subDate\":\"2024-05-01 10:00\"}"))));
        Activity caller = EinfoTestSupport.caller();
        NotifyEntityElevatorContentActivity.toStartActivity(caller);
        NotifyEntityElevatorContentActivity notices = EinfoTestSupport.open(NotifyEntityElevatorContentActivity.class,
                EinfoTestSupport.nextStarted(caller));
        // waitForText polls, so the title may arrive some time after the screen has opened.
        EinfoTestSupport.waitForText(notices, "光华大厦1号梯困人报警");
    }

    @Test
    public void pushedLicenceNoticesAreSearchedByCompanyName() {
        EinfoTestSupport.signIn();
        // Two notices are pushed so the search below has one to keep and one to drop.
        MessageCenter.getInstance().push(new MessagePacket("115", "1", Arrays.asList(
                new JHMessage("{\"CompanyName\":\"Riverside Noodle House\",\"CertifCode\":\"JY-1\",\"Address\":\"河滨路1号\"}"),
                new JHMessage("{\"CompanyName\":\"Harbour Bakery\",\"CertifCode\":\"JY-3\",\"Address\":\"港湾路3号\"}"))));
        Activity caller = EinfoTestSupport.caller();
        NotifyEntitySuperviseLisenseActivity.toStartActivity(caller);
        NotifyEntitySuperviseLisenseActivity notices = EinfoTestSupport.open(NotifyEntitySuperviseLisenseActivity.class,
                EinfoTestSupport.nextStarted(caller));
        EinfoTestSupport.waitForText(notices, "Riverside Noodle House");
        EditText search = (EditText) notices.findViewById(R.id.et_mag_search);
        assertEquals("请输入企业名称", search.getHint().toString());
        // Setting the text drives the filter. The matching name appearing and the other one
        // vanishing show that a partial company name is enough to narrow the list.
        search.setText("Harbour");
        EinfoTestSupport.waitForText(notices, "Harbour Bakery");
        assertFalse(EinfoTestSupport.shows(notices, "Riverside Noodle House"));
    }
}
