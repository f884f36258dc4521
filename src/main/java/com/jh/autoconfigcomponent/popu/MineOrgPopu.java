/*
 * Shows the user's stores in a dialog that holds a list view, with the adapter given the list when
 * the dialog is built. A tap outside the dialog closes it. A tap on a row marks only that store as
 * selected, redraws the list and closes the dialog, then passes the chosen store and its position
 * to the listener.
 */
package com.jh.autoconfigcomponent.popu;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jh.autoconfigcomponent.adapter.MineStorePopuAdapter;
import com.jh.precisecontrolinterface.model.ResChangeStore;

import java.util.List;

/**
 * The store switch of the profile header: a list of the user's stores; a tap marks the store chosen,
 * tells the listener and closes the list.
 */
public class MineOrgPopu {

    /** Told which store was chosen. */
    public interface IListener {
        void onItemClicked(ResChangeStore.DataBean storeBean, int pos);
    }

    private final Dialog dialog;
    private final MineStorePopuAdapter adapter;

    public MineOrgPopu(Context context, List<ResChangeStore.DataBean> list, final IListener listener) {
        adapter = new MineStorePopuAdapter(context);
        adapter.setList(list);
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        dialog = new Dialog(context);
        dialog.setContentView(listView);
        dialog.setCanceledOnTouchOutside(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ResChangeStore.DataBean chosen = adapter.getItem(position);
                List<ResChangeStore.DataBean> stores = adapter.getList();
                // Marks exactly one store: tapping position 1 of a three-store list sets the flags
                // to false, true, false. The null check skips the loop when the adapter holds no
                // list.
                for (int i = 0; stores != null && i < stores.size(); i++) {
                    stores.get(i).setSelect(i == position);
                }
                adapter.notifyDataSetChanged();
                // The dialog is closed before the listener runs, so anything the listener opens
                // appears with this list already gone.
                dialog.dismiss();
                // The listener may be null; in that case the selection is still recorded in the
                // flags.
                if (listener != null) {
                    listener.onItemClicked(chosen, position);
                }
            }
        });
    }

    public MineStorePopuAdapter getAdapter() {
        return adapter;
    }

    /**
     * Redraws the rows first so that flags changed since the last showing are displayed.
     */
    public void show() {
        adapter.notifyDataSetChanged();
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
