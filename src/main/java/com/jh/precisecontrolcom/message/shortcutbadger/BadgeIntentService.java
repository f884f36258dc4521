package com.jh.precisecontrolcom.message.shortcutbadger;

import android.app.IntentService;
import android.content.Intent;

/**
 * Applies the unread number (extra "badgeCount") off the caller's thread, for when the direct
 * ShortcutBadger call was not taken.
 */
public class BadgeIntentService extends IntentService {
    public BadgeIntentService() {
        super("BadgeIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        ShortcutBadger.applyCount(getApplicationContext(), intent.getIntExtra("badgeCount", 0));
    }
}
