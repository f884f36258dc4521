package com.pelmedor.commonlib;

import android.content.Context;
import android.view.View;

/**
 * The message remind component's part of the notification settings (registered as
 * "MessageRemind", "IStartMessageRemind"): the view of its own switches.
 */
public interface IStartMessageRemind {
    View getMessageRemindView(Context context);
}
