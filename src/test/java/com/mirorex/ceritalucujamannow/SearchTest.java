/*
 * Drives the main screen's search box under Robolectric and checks which story ids each navigation
 * list shows for a word typed without submitting, for the same word submitted, and for an empty
 * query afterwards. check opens a list through AppDriver and records its full id list. It then
 * runs the three queries in that order through type, which sets the query on the SearchView that
 * searchBox finds and reads the ids back. The first test taps rows 0, 5 and 17 (ids 1, 6 and 18)
 * and makes stories 6 and 18 favourites before checking all six lists.
 */
package com.mirorex.ceritalucujamannow;

import static org.junit.Assert.assertEquals;

import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import common.StoryRepository;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /** The search box in the main screen's action bar. */
    private static SearchView searchBox(MainActivity activity) {
        // The SearchView sits in the menu of the appcompat action-bar Toolbar, so it is reached
        // through that toolbar's menu item rather than by its own view id.
        Toolbar bar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        return (SearchView) bar.getMenu().findItem(R.id.action_search).getActionView();
    }

    private static List<String> type(MainActivity activity, String text, boolean submit) {
        // The submit flag picks the filter: false filters while typing, true submits. For "kucing"
        // in the first list, typing gives 1, 6, 18 but submitting gives only 1 and 18.
        searchBox(activity).setQuery(text, submit);
        return AppDriver.ids(activity);
    }

    private static void check(MainActivity activity, int list, String word, List<String> typed, List<String> submitted) {
        AppDriver.open(activity, list);
        List<String> all = AppDriver.ids(activity);
        assertEquals(typed, type(activity, word, false));
        assertEquals(submitted, type(activity, word, true));
        // Clearing the query last must bring back the list's full ids, so each check leaves the
        // box empty for the next list.
        assertEquals(all, type(activity, "", false));
    }

    @Test
    public void eachListFiltersItsOwnStoriesOnTitleOrTextWhileTypingAndOnTitleWhenSubmitted() {
        MainActivity activity = AppDriver.start().get();
        AppDriver.row(activity, 0).performClick();
        AppDriver.row(activity, 5).performClick();
        AppDriver.row(activity, 17).performClick();
        // setFavorite takes its story from StoryRepository.currentId, so the id is set before each
        // call.
        StoryRepository.currentId = "6";
        StoryRepository.setFavorite(activity, 1);
        StoryRepository.currentId = "18";
        StoryRepository.setFavorite(activity, 1);

        check(activity, R.id.nav_konten1, "kucing", Arrays.asList("1", "6", "18"), Arrays.asList("1", "18"));
        check(activity, R.id.nav_konten2, "kucing", Arrays.asList("6", "18"), Arrays.asList("18"));
        check(activity, R.id.nav_konten3, "mertua", Arrays.asList("14"), Arrays.asList("14"));
        check(activity, R.id.nav_konten4, "hitam", Arrays.asList("18"), Arrays.asList("18"));
        check(activity, R.id.nav_konten5, "kucing", Arrays.asList("6", "18"), Arrays.asList("18"));
        // This list expects 18, 6, 1, the reverse of the tap order 1, 6, 18, so order is part of
        // what is asserted, not just membership.
        check(activity, R.id.nav_konten6, "kucing", Arrays.asList("18", "6", "1"), Arrays.asList("18", "1"));
    }

    @Test
    public void quotesAndBackslashesAreIgnored() {
        MainActivity activity = AppDriver.start().get();
        // The spaces, the quote and the backslash are dropped, leaving "kucing", which gives the
        // same three ids as in the first list.
        assertEquals(Arrays.asList("1", "6", "18"), type(activity, " ku'cing\\ ", false));
        // A query made only of quotes and backslashes is empty once they are dropped, so all 20
        // stories stay listed.
        assertEquals(20, type(activity, "'\\'", false).size());
    }
}
