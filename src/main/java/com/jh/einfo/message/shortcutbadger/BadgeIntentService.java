package com.jh.einfo.message.shortcutbadger;

public class BadgeIntentService {
}
