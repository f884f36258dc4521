package com.jh.live.message.shortcutbadger;

public class ShortcutBadger {
}
