/*
 * Implements ISuperviseInterfacce by passing each call to a static starter on one of the supervise
 * activities, or by returning the letter-list fragment, so callers holding only the interface need
 * no reference to these classes.
 */
package com.jh.supervisecom.interfaces;

import android.content.Context;

import com.jh.supervisecom.activity.DirectBossActivityNew;
import com.jh.supervisecom.activity.MyLetterListActivity;
import com.jh.supervisecom.activity.StoreExposureActivity;
import com.jh.supervisecom.activity.UserComplaintActivity;
import com.jh.supervisecom.activity.UserLetterListActivityNew;
import com.jh.supervisecom.fragment.UserLetterListFragment;
import com.jh.superviseinterface.interfaces.ISuperviseInterfacce;
import com.jh.superviseinterface.interfaces.IUserLettersFragment;

public class SuperviseImpl implements ISuperviseInterfacce {

    /**
     * The activity starter takes coordinates as text, so each double goes through String.valueOf;
     * 31.25 becomes "31.25", and 0.00001 would arrive in its exponent form "1.0E-5".
     */
    @Override
    public  void startDirectBossActivity(Context context,String storeAppId, String storeId, String shopAppId, double lat,
            double lng, String localUrl){
        DirectBossActivityNew.startActivity(context, storeAppId, storeId, shopAppId, String.valueOf(lat), String.valueOf(lng), localUrl);
    }

    @Override
    public void startStoreExposureActivity(Context context, String storeAppId, String storeId, String storeName) {
        StoreExposureActivity.startActivity(context, storeAppId, storeId, storeName);
    }//进入商家曝光页面


    /**
     * Same arguments as the other overload plus code, which is handed unchanged to
     * DirectBossActivityNew.startActivityForResult instead of the plain starter.
     */
    @Override
    public  void startDirectBossActivity(Context context,int code ,String storeAppId, String storeId, String shopAppId, double lat,
            double lng, String localUrl){
        DirectBossActivityNew.startActivityForResult(context, code, storeAppId, storeId, shopAppId, String.valueOf(lat), String.valueOf(lng), localUrl);
    }
    @Override
    public void startMyLetterActivity(Context context) {
        MyLetterListActivity.startActivity(context);
    }

    @Override
    public void startUserLetterListActivity(Context context, String storeAppId, String storeId, String shopAppId) {
        UserLetterListActivityNew.startActivity(context, storeAppId, storeId, shopAppId);
    }

    /**
     * Builds a new UserLetterListFragment on every call and ignores context; the caller attaches
     * the returned instance.
     */
    @Override
    public IUserLettersFragment getUserLettersFragment(Context context) {
        return new UserLetterListFragment();
    }//获取UserLetterListFragment
    @Override
    public void startUserComplaintActivity(Context context, String storeId) {
        UserComplaintActivity.startActivity(context,storeId);
    }
}
