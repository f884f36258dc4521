package com.jh.precisecontrolcom.selfexamination;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.selfexamination.net.dto.TMGetPersonnelListDto;
import com.jh.precisecontrolcom.selfexamination.net.dto.SelfRectificationListDto;
import com.jh.precisecontrolcom.selfexamination.utils.TaskUrlManagerContants;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DebugHttpTest {
    @Test
    public void debug() {
        StandInServer server = SelfExamTestSupport.startServer();
        SelfExamTestSupport.signIn();
        final Object[] r = new Object[2];
        System.out.println("DBG url " + TaskUrlManagerContants.GetPatrolTaskList());
        HttpRequestUtils.postHttpData("{\"TaskState\":0,\"PageIndex\":1,\"PageSize\":20}", TaskUrlManagerContants.GetPatrolTaskList(), new ICallBack<TMGetPersonnelListDto>() {
            public void success(TMGetPersonnelListDto o) { r[0] = "ok " + (o.getContent() == null ? null : o.getContent().size()); }
            public void fail(String m, boolean n) { r[0] = "fail " + m; }
        }, TMGetPersonnelListDto.class);
        HttpRequestUtils.postHttpData("{\"StoreIdList\":[\"s-1001\"],\"ReformStateList\":[],\"PageIndex\":\"1\",\"PageSize\":\"20\"}", HttpUtils.requestGetReformList(), new ICallBack<SelfRectificationListDto>() {
            public void success(SelfRectificationListDto o) { r[1] = "ok " + (o.getContent() == null ? null : o.getContent().size()); }
            public void fail(String m, boolean n) { r[1] = "fail " + m; }
        }, SelfRectificationListDto.class);
        try {
            SelfExamTestSupport.waitFor(new SelfExamTestSupport.Condition() {
                public boolean holds() { return r[0] != null && r[1] != null; }
            });
        } catch (AssertionError e) {
        }
        System.out.println("DBG r0 " + r[0] + " r1 " + r[1] + " url2 " + HttpUtils.requestGetReformList());
        server.stop();
    }
}
