package com.pelmedor.shortvideo.play;

import android.support.v4.app.Fragment;

/**
 * A fragment that knows whether the user can see it: isHiddenFragment is true while it is hidden
 * (by a FragmentTransaction or a parent page) or its screen is paused, and onVisibilityChanged
 * reports each change.
 */
public class TCCheckVisibleFragment extends Fragment {

    protected boolean isHiddenFragment = true;
    private boolean visible;

    @Override
    public void onResume() {
        super.onResume();
        check();
    }

    @Override
    public void onPause() {
        super.onPause();
        check();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        check();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isAdded()) {
            check();
        }
    }

    private void check() {
        boolean now = isResumed() && !isHidden() && getUserVisibleHint()
                && (getParentFragment() == null || !getParentFragment().isHidden());
        if (now != visible) {
            visible = now;
            isHiddenFragment = !now;
            onVisibilityChanged(now);
        }
    }

    /** Called when the fragment turns visible to the user or stops being visible. */
    protected void onVisibilityChanged(boolean visible) {
    }
}
