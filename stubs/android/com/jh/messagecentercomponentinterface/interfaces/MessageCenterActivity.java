/* Stand-in for another component's implementation: the message centre's list screen, built in code. */
package com.jh.messagecentercomponentinterface.interfaces;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.common.bean.ContextDTO;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per message group (icon, name, newest content, time, unread count). A tap marks the group
 * read and lets its component open it; a long press offers to delete the group.
 */
public class MessageCenterActivity extends Activity {
    private final List<BusinessMessageDTO> rows = new ArrayList<BusinessMessageDTO>();
    private RowAdapter adapter;
    private TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(this);
        title.setText("消息中心");
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setGravity(Gravity.CENTER);
        title.setBackgroundColor(Color.rgb(0x2D, 0x8C, 0xF0));
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        emptyView = new TextView(this);
        emptyView.setText("暂无消息");
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setPadding(0, dp(32), 0, dp(32));
        root.addView(emptyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ListView list = new ListView(this);
        adapter = new RowAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MessageCenter.getInstance().click(MessageCenterActivity.this, rows.get(position));
                refresh();
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                confirmDelete(rows.get(position));
                return true;
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        rows.clear();
        rows.addAll(MessageCenter.getInstance().getRows(ContextDTO.getCurrentUserId()));
        emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private void confirmDelete(final BusinessMessageDTO row) {
        new AlertDialog.Builder(this)
                .setMessage("删除该消息？")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MessageCenter.getInstance().delete(row);
                        refresh();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BusinessMessageDTO row = rows.get(position);
            LinearLayout line = new LinearLayout(MessageCenterActivity.this);
            line.setOrientation(LinearLayout.HORIZONTAL);
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setPadding(dp(12), dp(10), dp(12), dp(10));
            ImageView icon = new ImageView(MessageCenterActivity.this);
            if (row.getDefaultId() != 0) {
                try {
                    icon.setImageResource(row.getDefaultId());
                } catch (RuntimeException missing) {
                    icon.setImageDrawable(null);
                }
            }
            line.addView(icon, new LinearLayout.LayoutParams(dp(40), dp(40)));
            LinearLayout texts = new LinearLayout(MessageCenterActivity.this);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(dp(10), 0, dp(10), 0);
            TextView name = new TextView(MessageCenterActivity.this);
            name.setText(row.getMessageName());
            name.setTextColor(Color.BLACK);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            texts.addView(name);
            TextView content = new TextView(MessageCenterActivity.this);
            content.setText(row.getMessageContent());
            content.setSingleLine(true);
            content.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(content);
            line.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            LinearLayout side = new LinearLayout(MessageCenterActivity.this);
            side.setOrientation(LinearLayout.VERTICAL);
            side.setGravity(Gravity.END);
            TextView time = new TextView(MessageCenterActivity.this);
            time.setText(row.getMessageTime() > 0 ? DateFormat.format("MM-dd HH:mm", row.getMessageTime()) : "");
            side.addView(time);
            int n = MessageCenter.getInstance().getUnread(row.getMessageId());
            TextView badge = new TextView(MessageCenterActivity.this);
            badge.setText(n > 99 ? "99+" : String.valueOf(n));
            badge.setTextColor(Color.WHITE);
            badge.setBackgroundColor(Color.RED);
            badge.setPadding(dp(6), 0, dp(6), 0);
            badge.setVisibility(n > 0 ? View.VISIBLE : View.GONE);
            side.addView(badge);
            line.addView(side);
            return line;
        }
    }
}
