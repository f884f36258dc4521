/* Stand-in for the maker's framework: asks for runtime permissions and reports the answer. */
package com.jh.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.jh.callback.PublicActivityLifeCycleCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Permissions already held are answered at once with onGranted. Others are asked for through the
 * activity (the context, or else the activity in front) with a headless fragment that receives the
 * system's answer; without an activity the missing ones are reported denied.
 */
public class JHPermission {
    private static final String TAG = "jh_permission_request";
    private final Context context;

    private JHPermission(Context context) {
        this.context = context;
    }

    public static JHPermission getInstance(Context context) {
        return new JHPermission(context);
    }

    public void request(PermissionOptions options, final PermissionListener listener) {
        final List<String> missing = new ArrayList<String>();
        for (String p : options.getPermissions()) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) {
                listener.onGranted();
            }
            return;
        }
        Activity activity = context instanceof Activity ? (Activity) context : PublicActivityLifeCycleCallback.isRunningActivity();
        if (activity == null || activity.isFinishing() || Build.VERSION.SDK_INT < 23) {
            if (listener != null) {
                listener.onDenied(missing);
            }
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.listener = listener;
        FragmentManager fm = activity.getFragmentManager();
        fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /** Asks the system once it is attached, reports the answer and removes itself. */
    public static class RequestFragment extends Fragment {
        private static final int CODE = 0x4a48;
        String[] permissions;
        PermissionListener listener;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (permissions != null) {
                requestPermissions(permissions, CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] results) {
            if (requestCode != CODE) {
                return;
            }
            List<String> denied = new ArrayList<String>();
            for (int i = 0; i < perms.length; i++) {
                if (i >= results.length || results[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(perms[i]);
                }
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (listener != null) {
                if (denied.isEmpty()) {
                    listener.onGranted();
                } else {
                    listener.onDenied(denied);
                }
            }
        }
    }
}
