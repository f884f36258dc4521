/*
 * Shows the user's roles in a dialog that holds a list view, with the adapter given the list when
 * the dialog is built. A tap outside the dialog closes it. A tap on a row marks only that role as
 * selected, redraws the list and closes the dialog, then passes the chosen role and its position
 * to the listener.
 */
package com.jh.autoconfigcomponent.popu;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jh.autoconfigcomponent.adapter.MineRolePopuAdapter;
import com.jh.autoconfigcomponent.network.responsebody.RoleBean;

import java.util.List;

/**
 * The role switch of the profile header: a list of the user's roles; a tap marks the role chosen,
 * tells the listener and closes the list.
 */
public class MineRolePopu {

    /** Told which role was chosen. */
    public interface IListener {
        void onItemClicked(RoleBean roleBean, int pos);
    }

    private final Dialog dialog;
    private final MineRolePopuAdapter adapter;

    public MineRolePopu(Context context, List<RoleBean> list, final IListener listener) {
        adapter = new MineRolePopuAdapter(context);
        adapter.setList(list);
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        dialog = new Dialog(context);
        dialog.setContentView(listView);
        dialog.setCanceledOnTouchOutside(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RoleBean chosen = adapter.getItem(position);
                List<RoleBean> roles = adapter.getList();
                // Marks exactly one role: tapping position 2 of a three-role list sets the flags
                // to false, false, true. The null check skips the loop when the adapter holds no
                // list.
                for (int i = 0; roles != null && i < roles.size(); i++) {
                    roles.get(i).setSelect(i == position);
                }
                adapter.notifyDataSetChanged();
                // The dialog is closed before the listener runs, so anything the listener opens
                // appears with this list already gone.
                dialog.dismiss();
                // The listener may be null; in that case the selection is still recorded in each
                // role's Select flag.
                if (listener != null) {
                    listener.onItemClicked(chosen, position);
                }
            }
        });
    }

    public MineRolePopuAdapter getAdapter() {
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
