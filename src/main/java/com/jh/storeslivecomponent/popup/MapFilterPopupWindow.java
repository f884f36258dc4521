/*
 * A drop-down popup whose layout is built in code: a list of filter choices sits above a bar with
 * two buttons. show loads the filter configuration through ConfigAnalysis whenever MapFilterXML
 * has no groups yet. fillAndShow then fills the adapter with the chosen group's choices and drops
 * the popup below the anchor. Taps on the list go to onItemClick, which either hands a title's
 * code to the adapter or flips a single choice. The buttons either reset the shared selection or
 * dismiss the popup and report onFilterChanged. Selection state lives in the MapFilterXML
 * singleton and the note objects, not in this window.
 */
package com.jh.storeslivecomponent.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jh.storeslivecomponent.adapter.MapFilterSecondLevelItemAdapter;
import com.jh.storeslivecomponent.xml.ConfigAnalysis;
import com.jh.storeslivecomponent.xml.MapFilterSecondNoteXML;
import com.jh.storeslivecomponent.xml.MapFilterXML;

/**
 * The store-map filter: loads the filter configuration once (ConfigAnalysis), then lists the
 * chosen group's choices; tapping a title chooses its whole group, tapping a choice toggles it.
 * "Reset" chooses everything again, "OK" closes and tells the listener the filter changed.
 */
public class MapFilterPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {

    /** What the filter reports to the map. */
    public interface IOnMapFilterListener {
        void onLoadConfigSuccess();

        void onLoadConfigError();

        /** The user confirmed the choices (MapFilterXML holds them). */
        void onFilterChanged();
    }

    /**
     * Kept for ConfigAnalysis.parse, which show calls when the configuration is not loaded yet.
     */
    private final Context context;
    /**
     * May be null; every call through it is guarded by a null check.
     */
    private final IOnMapFilterListener listener;
    private final MapFilterSecondLevelItemAdapter adapter;

    public MapFilterPopupWindow(Context context, IOnMapFilterListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        ListView list = new ListView(context);
        adapter = new MapFilterSecondLevelItemAdapter(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        // Height 0 with weight 1 makes the list take the space left over after the button bar in
        // the vertical root.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(context);
        Button reset = new Button(context);
        reset.setText("\u91cd\u7f6e");
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared MapFilterXML selection is reset first, and only then are all title
                // rows chosen in the adapter, so the list matches the reset selection.
                MapFilterXML.getInstance().resetCache();
                adapter.clickAllTitle(true);
            }
        });
        bar.addView(reset);
        Button ok = new Button(context);
        ok.setText("\u786e\u5b9a");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the listener is told, so it is already closed when
                // the listener applies the filter from MapFilterXML.
                dismiss();
                if (MapFilterPopupWindow.this.listener != null) {
                    MapFilterPopupWindow.this.listener.onFilterChanged();
                }
            }
        });
        bar.addView(ok);
        root.addView(bar);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup with a non-null background can close on a touch outside it or on the
        // back key; ColorDrawable(0) is fully transparent, so the root's white shows.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public MapFilterSecondLevelItemAdapter getAdapter() {
        return adapter;
    }

    /** Loads the configuration when it is not loaded yet, then shows the choices under anchor. */
    public void show(final View anchor) {
        // getFirsts() being null means no configuration is loaded yet; otherwise the cached one is
        // reused without a new parse.
        if (MapFilterXML.getInstance().getFirsts() == null) {
            // This interface is reused as the parse callback. On success the popup is filled and
            // shown first, then the caller's listener is told. On error the event is only
            // forwarded and the popup stays hidden. onFilterChanged is ignored here.
            new ConfigAnalysis().parse(context, new IOnMapFilterListener() {
                @Override
                public void onLoadConfigSuccess() {
                    fillAndShow(anchor);
                    if (listener != null) {
                        listener.onLoadConfigSuccess();
                    }
                }

                @Override
                public void onLoadConfigError() {
                    if (listener != null) {
                        listener.onLoadConfigError();
                    }
                }

                @Override
                public void onFilterChanged() {
                }
            });
        } else {
            fillAndShow(anchor);
        }
    }

    private void fillAndShow(View anchor) {
        adapter.refreshData(MapFilterXML.getInstance().getSelectedFirstSeconds());
        // showAsDropDown needs an anchor that is attached to a window. After an asynchronous load
        // the anchor may have lost its window token, so the adapter is still filled but the popup
        // is not shown.
        if (anchor != null && anchor.getWindowToken() != null) {
            showAsDropDown(anchor);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A title row passes its code to the adapter, which acts on its whole group. Any other row
        // flips its own flag. setmIsSelected also passes that flip on to MapFilterXML's working
        // selection when one exists, and the list then redraws.
        MapFilterSecondNoteXML note = adapter.getItem(position);
        if (note.ismIsTitle()) {
            adapter.clickTitleFrameTag(note.getCode());
        } else {
            note.setmIsSelected(!note.ismIsSelected());
            adapter.notifyDataSetChanged();
        }
    }
}
