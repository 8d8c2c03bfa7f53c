/*
 * Robolectric tests of which ids each drawer list shows, the empty-list status text, the saved
 * scroll position and the hiding of read stories. All run against the story database the app
 * opens, and every list is read top to bottom through AppDriver.ids.
 */
package com.mirorex.ceritalucujamannow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Inclusive at both ends: range(2, 12) gives the 11 ids "2" through "12".
     */
    private static List<String> range(int from, int to) {
        String[] ids = new String[to - from + 1];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = String.valueOf(from + i);
        }
        return Arrays.asList(ids);
    }

    @Test
    public void eachDrawerEntryShowsTheRowsItsListSelects() {
        MainActivity activity = AppDriver.start().get();
        // Rows 2 and 0 of list 1 are ids 3 and 1; opening them is what list 6 later shows as "1",
        // "3".
        AppDriver.row(activity, 2).performClick();
        AppDriver.row(activity, 0).performClick();

        AppDriver.open(activity, R.id.nav_konten2);
        // onCreateView and onResume each call loadData, so a count of 1 shows the old divider was
        // removed rather than stacked.
        assertEquals(1, AppDriver.list(activity).getItemDecorationCount());
        // The title comes from the drawer menu item's title.
        assertEquals("Humor Indonesia", activity.getTitle().toString());
        List<String> indonesiaAndSeram = new java.util.ArrayList<>(range(2, 12));
        indonesiaAndSeram.addAll(range(17, 20));
        assertEquals(indonesiaAndSeram, AppDriver.ids(activity));
        AppDriver.open(activity, R.id.nav_konten3);
        assertEquals(1, AppDriver.list(activity).getItemDecorationCount());
        assertEquals(range(13, 16), AppDriver.ids(activity));
        AppDriver.open(activity, R.id.nav_konten4);
        assertEquals(1, AppDriver.list(activity).getItemDecorationCount());
        assertEquals(range(17, 20), AppDriver.ids(activity));
        AppDriver.open(activity, R.id.nav_konten6);
        assertEquals(1, AppDriver.list(activity).getItemDecorationCount());
        assertEquals(Arrays.asList("1", "3"), AppDriver.ids(activity));
        AppDriver.open(activity, R.id.nav_tentang);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textversi).getVisibility());
        AppDriver.open(activity, R.id.nav_konten1);
        assertEquals(1, AppDriver.list(activity).getItemDecorationCount());
        assertEquals(range(1, 20), AppDriver.ids(activity));
    }

    @Test
    public void anEmptyListShowsTheStatusTextInstead() {
        MainActivity activity = AppDriver.start().get();
        // List 5 selects no stories in this data, so its status text must take the list's place.
        AppDriver.open(activity, R.id.nav_konten5);
        assertEquals(1, AppDriver.list(activity).getItemDecorationCount());
        assertEquals(View.GONE, AppDriver.list(activity).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textDibacaStatus).getVisibility());
    }

    @Test
    public void aListReopenedComesBackToItsSavedPosition() {
        ActivityController<MainActivity> controller = AppDriver.start();
        MainActivity activity = controller.get();
        // Row 12 is brought into view only to move the list off the top before pausing.
        AppDriver.row(activity, 12);
        int first = ((LinearLayoutManager) AppDriver.list(activity).getLayoutManager()).findFirstVisibleItemPosition();
        assertTrue(first > 0);
        // Pause saves the first visible position; resume reloads the list and scrolls back to it.
        controller.pause().stop().restart().start().resume();
        AppDriver.idle();
        assertEquals(first, ((LinearLayoutManager) AppDriver.layout(activity).getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void hidingReadStoriesLeavesThemOutOfListsOneToFour() {
        ActivityController<MainActivity> controller = AppDriver.start();
        MainActivity activity = controller.get();
        AppDriver.row(activity, 1).performClick(); // id 2: in lists 1 and 2
        // commit writes at once, and pause then resume makes onResume reload with the unread
        // filter.
        activity.getSharedPreferences("MYPREF", 0).edit().putBoolean("dibaca", true).commit();
        controller.pause().resume();
        AppDriver.idle();
        assertFalse(AppDriver.ids(activity).contains("2"));
        // Only the read story 2 of the 20 is left out.
        assertEquals(19, AppDriver.ids(activity).size());
        AppDriver.open(activity, R.id.nav_konten2);
        assertFalse(AppDriver.ids(activity).contains("2"));
        AppDriver.open(activity, R.id.nav_konten6);
        // List 6 still shows story 2 with the option on, so the hiding leaves that list alone.
        assertEquals(Arrays.asList("2"), AppDriver.ids(activity));
    }
}
