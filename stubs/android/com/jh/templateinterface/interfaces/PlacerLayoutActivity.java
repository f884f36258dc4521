/* Stand-in for another component's implementation: the template component's screen that lists a placer layout's menu entries. */
package com.jh.templateinterface.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jh.templateinterface.menu.clickbinder.JHMenuItem;
import com.jh.templateinterface.menu.clickbinder.MenuClick;

import java.util.ArrayList;
import java.util.List;

/** Lists the entries of the placer layout named in the intent (TwoStagePlacerDataImpl); a tap opens one (MenuClick). Built in code. */
public class PlacerLayoutActivity extends Activity {
    public static final String EXTRA_LAYOUT = "layoutId";
    public static final String EXTRA_TITLE = "title";

    public static void start(Context context, String layoutId, String title) {
        Intent intent = new Intent(context, PlacerLayoutActivity.class);
        intent.putExtra(EXTRA_LAYOUT, layoutId);
        intent.putExtra(EXTRA_TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        final List<JHMenuItem> items = new TwoStagePlacerDataImpl().getTwoStagePlacerData(getIntent().getStringExtra(EXTRA_LAYOUT));
        List<String> names = new ArrayList<String>();
        for (JHMenuItem item : items) {
            names.add(item.getName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MenuClick.open(PlacerLayoutActivity.this, items.get(position));
            }
        });
        setContentView(list);
    }
}
