package com.jh.autoconfigcomponent.imp;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.jh.autoconfigcomponent.activity.MineActivity;
import com.jh.autoconfigcomponent.service.MineService;
import com.jh.autoconfiginterface.interfaces.IAutoConfigTempInterface;

/**
 * Opens the mine screen and binds MineService, starting it through its local binder once the
 * connection is made.
 */
public class AutoConfigtemplateImp implements IAutoConfigTempInterface {
    private MineService.LocalBinder binder;
    private ServiceConnection connection;

    @Override
    public void toStartAutoConfigTempActivity(Context context) {
        Intent in = new Intent(context, MineActivity.class);
        context.startActivity(in);
    }

    @Override
    public void autoConfigTempCallBack() { }

    @Override
    public void startMineService(Context mContext) {
        if (connection != null) {
            // Already bound: each call still starts the service's work, as a new binding did.
            if (binder != null) {
                binder.start();
            }
            return;
        }
        Intent intent = new Intent(mContext, MineService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; the connection is kept and
        // bound once on the application context, so it does not outlive a caller's context.
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // This cast holds only when MineService runs in the same process and returns a
                // MineService.LocalBinder.
                binder = (MineService.LocalBinder) service;
                if (binder!= null){
                    binder.start();//开启
                }
            }
            @Override
            public void onServiceDisconnected(ComponentName name) {
                binder.end();//关闭
            }
        };
        mContext.getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

}
