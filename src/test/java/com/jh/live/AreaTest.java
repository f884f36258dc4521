/*
 * Opens the area picker through the IStartChangeAreaInterface implementation, waits for its first
 * list, types a search term into the window's first EditText and picks the first row. It then
 * checks both the result the picker returns and the area cached by the same entry. The search and
 * list helpers walk the view tree depth-first and return the first match, or null when there is
 * none.
 */
package com.jh.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.jh.live.activitys.ChangeAreaActivity;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.AreaDto;
import com.jh.liveinterface.interfaces.IStartChangeAreaInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The area picker searches the areas of the app's database; the picked area is returned and kept as recently used. */
@RunWith(RobolectricTestRunner.class)
public class AreaTest {

    /**
     * Children are searched in index order and the first EditText found at any depth wins, so a
     * second field later in the tree is never returned.
     */
    private static EditText search(android.view.View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = search(g.getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    private static ListView list(android.view.View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ListView l = list(g.getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    @Test
    public void searchingAndPickingAnAreaReturnsIt() {
        IStartChangeAreaInterface entry = LiveTestSupport.impl("IStartChangeAreaInterface");
        Activity caller = LiveTestSupport.caller();
        entry.startChangeAreaActivity(caller, 7, "110100", true);
        ChangeAreaActivity picker = LiveTestSupport.openNext(ChangeAreaActivity.class);
        // Waiting for the initial list first means the search text is set on a loaded screen.
        LiveTestSupport.waitForText(picker, "北京市");
        search(picker.getWindow().getDecorView()).setText("nanjing");
        LiveTestSupport.waitForText(picker, "南京市");
        ListView areas = list(picker.getWindow().getDecorView());
        // Clicking child 0 at position 0 relies on the search leaving the matching area as the
        // first row.
        areas.performItemClick(areas.getChildAt(0), 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // The returned AreaDto is expected to carry code 320100 for the area found by the search.
        assertEquals("320100", ((AreaDto) result.getSerializableExtra(LiveContants.RESULT_CHANGE_AREA)).getCode());
        // The pick is also expected to be kept as the cached area, read back through the same
        // entry.
        assertEquals("南京市", entry.getCacheAreaLocation().getmCacheArea().getName());
    }
}
