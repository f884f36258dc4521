/*
 * Checks the store-rejection notice. The entry launches StoreExamineFailActivity from a caller
 * with a store name and an address, and the test takes that launched intent, builds the notice
 * from it and expects both strings on screen.
 */
package com.jh.einfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.jh.einfo.settledIn.activity.StoreExamineFailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rejection notice names the store and its address, as the caller (the sunshine guide) passes them. */
@RunWith(RobolectricTestRunner.class)
public class ExamineFailTest {
    @Test
    public void showsTheRejectedStore() {
        Activity caller = EinfoTestSupport.caller();
        EinfoTestSupport.entry().toStoreExamineFailActivity(caller, "港湾面包房", "港湾路48号");
        // The notice below is built from this captured intent, so the name and the address must
        // reach it through the entry's launch.
        Intent intent = EinfoTestSupport.nextStarted(caller);
        assertEquals(StoreExamineFailActivity.class.getName(), intent.getComponent().getClassName());
        StoreExamineFailActivity notice = EinfoTestSupport.open(StoreExamineFailActivity.class, intent);
        assertTrue(EinfoTestSupport.shows(notice, "港湾面包房"));
        assertTrue(EinfoTestSupport.shows(notice, "港湾路48号"));
    }
}
