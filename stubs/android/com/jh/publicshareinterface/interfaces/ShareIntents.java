/* Stand-in for another component's implementation: the share component's hand-off to the system share sheet. */
package com.jh.publicshareinterface.interfaces;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/** Shares text with a plain ACTION_SEND intent. */
public final class ShareIntents {
    /** The target id the share texts are built for (the component's first target). */
    public static final int SHARE_ID = 2000;

    private ShareIntents() {
    }

    /** Starts the system share sheet (or the plain intent); true when an app took it. */
    public static boolean share(Context context, String subject, String text, boolean chooser) {
        if (context == null) {
            return false;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (!TextUtils.isEmpty(subject)) {
            send.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        send.putExtra(Intent.EXTRA_TEXT, text == null ? "" : text);
        Intent start = chooser ? Intent.createChooser(send, "分享到") : send;
        if (!(context instanceof Activity)) {
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(start);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** title, content and url joined, leaving out empty parts and a url the content holds already. */
    public static String text(String title, String content, String url) {
        StringBuilder b = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            b.append("【").append(title).append("】");
        }
        if (!TextUtils.isEmpty(content) && !content.equals(title)) {
            b.append(content);
        }
        if (!TextUtils.isEmpty(url) && b.indexOf(url) < 0) {
            if (b.length() > 0) {
                b.append(' ');
            }
            b.append(url);
        }
        return b.toString();
    }
}
