/*
 * Shows one group's search finds in a list under a title. The finds come from
 * ContactSearchActivity's static clickSouces and the keyword comes from the intent. A tap only
 * posts an event, so whoever listens decides what opening a contact or message means.
 */
package com.jh.publiccontact.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.eventControler.EventControler;
import com.jh.publiccomtactinterface.event.ContactSearchItemClickEvent;
import com.jh.publiccontact.adapter.ContactSearchAdapter;
import com.jh.publiccontact.domain.SearchItem;

import java.util.ArrayList;
import java.util.List;

/**
 * All finds of one group of a contact search (ContactSearchActivity.clickSouces), titled with the
 * group ("group" extra); a tapped contact or message is posted as ContactSearchItemClickEvent.
 */
public class ContactSearchMoreActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies the shared list once, so later changes to clickSouces do not shift rows under
        // this screen; a null list gives an empty one.
        final List<SearchItem> items = ContactSearchActivity.clickSouces == null ? new ArrayList<SearchItem>()
                : new ArrayList<>(ContactSearchActivity.clickSouces);
        android.widget.LinearLayout root = new android.widget.LinearLayout(this);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setId(android.R.id.title);
        title.setPadding(24, 24, 24, 24);
        String group = getIntent().getStringExtra("group");
        title.setText(group == null ? "" : group);
        root.addView(title);
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        // The adapter and the click handler share the same items list, so a row's position points
        // to the right SearchItem. The list has no header rows to offset it.
        ContactSearchAdapter adapter = new ContactSearchAdapter(this, items);
        adapter.setKeyword(getIntent().getStringExtra("searchStr"));
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchItem item = items.get(position);
                ContactSearchItemClickEvent event = new ContactSearchItemClickEvent();
                event.setBelongGroup(item.getBelongGroup());
                event.setJson(item.getJson());
                // The screen stays open after posting.
                EventControler.getDefault().post(event);
            }
        });
        root.addView(list);
        setContentView(root);
    }
}
