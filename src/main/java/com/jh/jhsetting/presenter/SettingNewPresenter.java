package com.jh.jhsetting.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhsetting.activity.SettingNotifyActivity;
import com.jh.jhsetting.iview.ISettingNewCallback;
import com.jh.settingcomponent.activity.AppAboutActivity;
import com.jh.settingcomponentinterface.constants.SettingConstants;
import com.jh.settingcomponentinterface.interfac.ISettingInterface;

import java.io.File;
import java.text.DecimalFormat;

/**
 * The settings home's logic: which rows show, where each row leads, and the app's cache (its size
 * and clearing it).
 */
public class SettingNewPresenter {
    /** The shop component that holds the address management screen. */
    private static final String QGP_MINE_COMPONENT = "QGPMine";
    private static final String NO_ORG = "00000000-0000-0000-0000-000000000000";

    private Context mContext;
    private ISettingNewCallback mCallback;

    public SettingNewPresenter(Context context, ISettingNewCallback callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    /** Whether the shop component (with its address management) is in the app. */
    public boolean checkQGPMine() {
        return ImplerControl.getInstance().hasComponent(QGP_MINE_COMPONENT);
    }

    /** Tells the view whether the user belongs to an organisation (the OA rows show then). */
    public void checkOA() {
        String org = null;
        if (ILoginService.getIntance().isUserLogin() && ContextDTO.getInstance() != null) {
            org = ContextDTO.getInstance().getLoginOrg();
        }
        if (!TextUtils.isEmpty(org) && !NO_ORG.equals(org)) {
            mCallback.isOrgUser();
        } else {
            mCallback.isNotOrgUser();
        }
    }

    /** The user's account: the personal info when signed in, else the sign-in. */
    public void gotoAccountManageActivity() {
        if (!ILoginService.getIntance().isUserLogin()) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        ISettingInterface setting = (ISettingInterface) ImplerControl.getInstance().getImpl(SettingConstants.COMPONENTNAME, "ISettingInterface", null);
        if (setting != null) {
            setting.gotoPersonalInfo(mContext);
        }
    }

    /** The address management of the shop component, when it is in the app. */
    public void gotoAddressManageActivity() {
        if (!checkQGPMine()) {
            Toast.makeText(mContext, "暂无地址管理", Toast.LENGTH_SHORT).show();
        }
    }

    public void gotoMessageNotifyActivity() {
        mContext.startActivity(new Intent(mContext, SettingNotifyActivity.class));
    }

    public void gotoAboutActivity() {
        mContext.startActivity(new Intent(mContext, AppAboutActivity.class));
    }

    /** Re-reads the user's organisation so the OA rows follow it. */
    public void oaResourseUpdate() {
        checkOA();
        Toast.makeText(mContext, "已更新", Toast.LENGTH_SHORT).show();
    }

    /** Empties the app's cache folders, then shows the new size. */
    public void clearCache() {
        delete(mContext.getCacheDir());
        if (mContext.getExternalCacheDir() != null) {
            delete(mContext.getExternalCacheDir());
        }
        Toast.makeText(mContext, "缓存已清理", Toast.LENGTH_SHORT).show();
        mCallback.refreshCache();
    }

    /** The size of the app's cache folders, e.g. "0B", "12.5K", "3.2M". */
    public String getCacheSize(Context context) {
        long size = size(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            size += size(context.getExternalCacheDir());
        }
        DecimalFormat format = new DecimalFormat("0.0");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "K";
        } else if (size < 1024L * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "M";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "G";
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }

    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                delete(child);
            }
            child.delete();
        }
    }
}
