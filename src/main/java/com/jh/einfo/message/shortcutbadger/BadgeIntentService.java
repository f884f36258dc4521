package com.jh.einfo.message.shortcutbadger;

import android.app.IntentService;
import android.content.Intent;

/**
 * Sets the launcher badge off the caller's thread: the count comes in the "badgeCount" extra.
 */
public class BadgeIntentService extends IntentService {

    public BadgeIntentService() {
        super("BadgeIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            ShortcutBadger.applyCount(getApplicationContext(), intent.getIntExtra("badgeCount", 0));
        }
    }
}
