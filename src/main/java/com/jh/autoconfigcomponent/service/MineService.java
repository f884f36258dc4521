/*
 * Provides a bound Service whose binder starts template requests. onBind returns a LocalBinder
 * holding the service, and LocalBinder.start calls startLocationService. When the device has a
 * network, startLocationService calls requestLocationType. That method lazily builds a
 * TemplatePresenter over a CustomFactory with no genre view and auto rendering off. It then asks
 * for role form work and sign level if the user is logged in, or visitor form work otherwise.
 */
package com.jh.autoconfigcomponent.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.jh.autoconfigcomponent.interfaces.APresenter;
import com.jh.autoconfigcomponent.presenter.TemplatePresenter;
import com.jh.autoconfigcomponent.tempfactory.CustomFactory;
import com.jh.common.login.ILoginService;
import com.jh.net.NetStatus;

public class MineService extends Service {
    private APresenter mPresenter;


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder(this);
    }



    public void requestLocationType(Context mContext) {
        // The presenter is built on the first call and reused afterwards. Its factory keeps the
        // context passed on that first call.
        if(mPresenter == null) {
            mPresenter = new TemplatePresenter(new CustomFactory(mContext, null), false);
        }
        if (ILoginService.getIntance().isUserLogin()) {
            mPresenter.requestMergeRoleFormWork();
            mPresenter.requestSignLevel();
        } else {
            mPresenter.requestVisitorFormWork();
        }
    }

    private void startLocationService(Context context) {
        Log.i("aaaaaaaaaa", "开启了模板服务");
            // Without a network, nothing is requested.
            if (NetStatus.hasNet(context)) {
                requestLocationType(context);
            }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returned from onBind. It lets a bound client trigger requests on this service instance
     * through start.
     */
    public static class LocalBinder extends Binder {
        private MineService context;

        public LocalBinder(MineService context){
            this.context = context;
        }

        public void start(){
            context.startLocationService(context);
        }

        public void end(){

        }
    }
}
