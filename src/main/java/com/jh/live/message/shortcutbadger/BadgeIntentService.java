package com.jh.live.message.shortcutbadger;

import android.app.IntentService;
import android.content.Intent;

/**
 * Applies the badge count handed in the "badgeCount" extra off the caller's thread.
 */
public class BadgeIntentService extends IntentService {

    public BadgeIntentService() {
        super("BadgeIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            ShortcutBadger.applyCount(this, intent.getIntExtra("badgeCount", 0));
        }
    }
}
