package com.jh.settingcomponent.activity;

import android.content.Intent;
import android.text.Editable;
import android.widget.EditText;
import android.widget.Toast;

import com.jh.app.util.BaseTask;
import com.jh.app.util.ConcurrenceExcutor;
import com.jh.fragment.JHBaseSkinActivity;

/**
 * Base of the settings screens: runs their background tasks, opens other screens and shows short
 * messages.
 */
public class SettingBaseActivity extends JHBaseSkinActivity {

    /** Runs the task in the background; its result comes back on the main thread. */
    public void excuteTask(BaseTask task) {
        ConcurrenceExcutor.getInstance().appendTask(task);
    }

    /** Opens the screen. */
    public void show(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Puts the cursor after the text of the field. */
    public void setEditTextCursorLocation(EditText editText) {
        Editable text = editText.getText();
        editText.setSelection(text == null ? 0 : text.length());
    }
}
