/*
 * Checks the first screen after a start: its title, a list of all 20 stories with the first two
 * titles in order, and that start reloads the theme and online flags held in StoryRepository.
 */
package com.mirorex.ceritalucujamannow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.StoryRepository;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsEveryStoryOfTheDatabaseInTheFirstList() {
        // Both static flags are first set opposite to what start should give, so the last two
        // asserts fail if start leaves them untouched.
        StoryRepository.darkTheme = true;
        StoryRepository.isOnline = false;
        MainActivity activity = AppDriver.start().get();
        assertEquals("Semua Cerita", activity.getTitle().toString());
        assertEquals(20, AppDriver.ids(activity).size());
        RecyclerView list = AppDriver.list(activity);
        assertEquals("Kucing Pak RT", ((TextView) list.getChildAt(0).findViewById(R.id.textjudul)).getText().toString());
        assertEquals("Sinyal di Atas Genteng", ((TextView) list.getChildAt(1).findViewById(R.id.textjudul)).getText().toString());
        // the saved theme (light on a fresh install) and the connectivity are read at start
        assertFalse(StoryRepository.darkTheme);
        assertTrue(StoryRepository.isOnline);
    }
}
