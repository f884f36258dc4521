/* Stand-in for the maker's framework: com.jh.fragment.BaseActivityTask, a background task that reports to a screen. */
package com.jh.fragment;

import com.jh.app.util.BaseTask;
import com.jh.app.util.MainHandler;

/**
 * A BaseTask bound to a screen: while it runs the screen shows the loading text (when one is
 * given), and once the screen is destroyed the outcome is no longer delivered.
 */
public abstract class BaseActivityTask extends BaseTask {
    protected final BaseActivity activity;
    private final String loadingText;

    public BaseActivityTask(BaseActivity activity, String loadingText) {
        this.activity = activity;
        this.loadingText = loadingText;
    }

    @Override
    public boolean isCancel() {
        return super.isCancel() || (activity != null && activity.isDestory());
    }

    @Override
    public void execute() {
        if (activity != null && loadingText != null) {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    activity.showLoading(loadingText);
                }
            });
        }
        super.execute();
    }

    @Override
    public void success() {
        if (activity != null && loadingText != null) {
            activity.hideLoading();
        }
    }

    @Override
    public void fail(String errorMessage) {
        if (activity != null && loadingText != null) {
            activity.hideLoading();
        }
    }
}
