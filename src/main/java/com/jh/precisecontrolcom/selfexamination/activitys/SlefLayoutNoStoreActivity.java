/*
 * Shows a no-store notice. Its platform link opens the EntityInformationCom component's platform
 * screen through ImplerControl, or shows a "not supported" toast when no implementation is
 * returned.
 */
package com.jh.precisecontrolcom.selfexamination.activitys;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.jh.app.util.BaseToast;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.einforinterface.interfaces.IEntityInformationInterface;
import com.jh.jhtool.baseapi.JHBaseTitleActivity;

public class SlefLayoutNoStoreActivity extends JHBaseTitleActivity {

    @Override
    protected View getContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_self_no_store, null, false);
    }

    @Override
    protected void initActView() {
        findViewById(R.id.textview_platform).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lookup runs on every tap rather than once at creation; a null result leads
                // to the toast.
                ImplerControl con = ImplerControl.getInstance();
                IEntityInformationInterface im = (IEntityInformationInterface) con.getImpl("EntityInformationCom", "IEntityInformationInterface", null);
                if (im != null) {
                    im.toPlatformActivity(SlefLayoutNoStoreActivity.this);
                } else {
                    BaseToast.getInstance(SlefLayoutNoStoreActivity.this, "不支持此功能").show();
                }
            }
        });

    }

    @Override
    protected void initActData() {

    }

    /**
     * Started with no result and no extra flags, so the given context must be able to start
     * activities; a non-activity context would need FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SlefLayoutNoStoreActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onLeftClick() {
        finish();

    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onCenterClick() {

    }

}
