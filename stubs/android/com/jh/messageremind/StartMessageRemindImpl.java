/* Stand-in for another component's implementation: the message-remind component's own switch in the notification settings (IStartMessageRemind). */
package com.jh.messageremind;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.pelmedor.commonlib.IStartMessageRemind;

/**
 * Register as ImplerControl ("MessageRemind", "IStartMessageRemind"). Its view is one switch, "消息提醒",
 * kept in the "message_remind" preferences (key "remind"); with it off, MessageNotifyImpl shows nothing.
 */
public class StartMessageRemindImpl implements IStartMessageRemind {
    static final String PREFS = "message_remind";
    static final String KEY_REMIND = "remind";

    @Override
    public View getMessageRemindView(Context context) {
        final SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Switch view = new Switch(context);
        view.setText("消息提醒");
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setChecked(preferences.getBoolean(KEY_REMIND, true));
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                preferences.edit().putBoolean(KEY_REMIND, isChecked).apply();
            }
        });
        return view;
    }
}
