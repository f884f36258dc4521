/*
 * Opens HealthInfoSummaryActivity for a logged-in user and LoginActivity otherwise, but only when
 * NetStatus reports a network.
 */
package com.jh.employeefiles.DependencyManage;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.employeefiles.activitys.HealthInfoSummaryActivity;
import com.jh.net.NetStatus;

public class StartEmployeeGoverFileOnLineActivity {
    public void viewActivity(Context context) {
        // The network check comes before the login check, so an offline user gets only the toast,
        // even when logged out.
        if (!NetStatus.hasNet(context)) {
            Toast.makeText(context, "无网络连接，请检查网络！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ILoginService.getIntance().isUserLogin()) {
            context.startActivity(HealthInfoSummaryActivity.getIntent(context));
        } else {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }
}
