/*
 * Loads every message that DBHelper has stored and turns each one into a three-line text row for a
 * simple ListView. When there are no messages it shows a single placeholder line instead of the
 * list.
 */
package com.jh.live.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.fragment.JHFragmentActivity;
import com.jh.live.db.DBHelper;
import com.jh.live.message.MessageDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The AI violation warnings ("AI智能通知") received for the signed-in user, newest last, as the
 * message centre stored them.
 */
public class MsgListActivity extends JHFragmentActivity {

    /**
     * A non-Activity context cannot start an activity without FLAG_ACTIVITY_NEW_TASK, so the flag
     * is added only then.
     */
    public static void StartMsgListActivity(Context context) {
        Intent intent = new Intent(context, MsgListActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = LivePage.build(this, "AI智能通知");
        // The rows keep the order in which getDateBaseAllDTO returns the messages.
        List<MessageDTO> messages = new DBHelper(this).getDateBaseAllDTO();
        List<String> rows = new ArrayList<>();
        for (MessageDTO m : messages) {
            // Each row is title, content and time on separate lines. Only the content is
            // null-guarded: a null title or time prints as "null", e.g. "告警\n\nnull" for a message
            // with no content and no time.
            rows.add(m.getTitle() + "\n" + (m.getMsgContent() == null ? "" : m.getMsgContent()) + "\n" + m.getTimeTxt());
        }
        // The early return means no ListView is added when there are no messages, so the
        // placeholder is the only thing in the body.
        if (rows.isEmpty()) {
            TextView empty = LivePage.text(this, "暂无消息", 14);
            body.addView(empty);
            return;
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // Height 0 with weight 1 sizes the list by weight, so it takes the space the layout has
        // left rather than the height of its content.
        body.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    }
}
