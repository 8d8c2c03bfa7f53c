/*
 * Checks the two Settings switches end to end while the main screen is paused behind Settings.
 * openSettings taps the main screen's settings button and takes the activity that tap started
 * through AppDriver.follow, so the main activity has to be started first. Each test pauses the
 * main controller before changing a switch and resumes it afterwards, with AppDriver.idle letting
 * pending work run. One test covers the hide-read switch: saved at once, applied to the list on
 * return. The other covers the dark theme: colours on Settings, on the list rows, the book icon
 * and the divider, and that the choice survives a new start.
 */
package com.mirorex.ceritalucujamannow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import common.DividerDecoration;
import common.StoryAdapter;
import common.StoryRepository;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static Settings openSettings(MainActivity activity) {
        activity.findViewById(R.id.btnSettings).performClick();
        return AppDriver.follow(Settings.class).get();
    }

    @Test
    public void hidingReadStoriesIsSavedAtOnceAndAppliedOnReturn() {
        ActivityController<MainActivity> main = AppDriver.start();
        MainActivity activity = main.get();
        AppDriver.row(activity, 0).performClick();
        // Tapping row 0 started the story screen; nextStarted takes that intent so the follow
        // inside openSettings reaches Settings instead.
        AppDriver.nextStarted();
        main.pause();
        Settings settings = openSettings(activity);
        ((Switch) settings.findViewById(R.id.switchDibaca)).setChecked(true);
        // isRead is expected true right after setChecked and before any resume, so the switch
        // saves on change, not on leaving Settings.
        assertTrue(StoryRepository.isRead(activity));
        main.resume();
        AppDriver.idle();
        // Row 0 is story id 1, read above, so once hiding is on it must be missing from the list.
        assertFalse(AppDriver.ids(activity).contains("1"));

        main.pause();
        ((Switch) settings.findViewById(R.id.switchDibaca)).setChecked(false);
        main.resume();
        AppDriver.idle();
        // Switching hiding off and resuming again must restore all 20 stories, the read one
        // included.
        assertEquals(20, AppDriver.ids(activity).size());
    }

    @Test
    public void darkThemeRecoloursAtOnceAndIsKeptForTheNextStart() {
        ActivityController<MainActivity> main = AppDriver.start();
        MainActivity activity = main.get();
        main.pause();
        Settings settings = openSettings(activity);
        ((Switch) settings.findViewById(R.id.switchTema)).setChecked(true);
        // The expected colours come from the dark-theme colour resources, so the test follows any
        // change to those values.
        int darkBackground = ContextCompat.getColor(settings, R.color.tema_gelap_background_teks);
        int darkText = ContextCompat.getColor(settings, R.color.tema_gelap_warna_teks);
        // Settings recolours itself while the main screen is still paused, that is, on the switch
        // change itself.
        assertEquals(darkBackground, ((ColorDrawable) settings.findViewById(R.id.settingsRoot).getBackground()).getColor());
        assertEquals(darkText, ((Switch) settings.findViewById(R.id.switchTema)).getCurrentTextColor());

        main.resume();
        AppDriver.idle();
        RecyclerView list = AppDriver.layout(activity);
        // bookIcons is static on StoryAdapter, and its first entry is expected to name the white
        // book once the dark theme is on.
        assertEquals("bookwhite", StoryAdapter.bookIcons[0]);
        assertEquals(darkText, ((TextView) list.getChildAt(0).findViewById(R.id.textjudul)).getCurrentTextColor());
        // The divider is taken as the last decoration on the list, so the dark divider has to be
        // added after any other decorations.
        DividerDecoration divider = (DividerDecoration) list.getItemDecorationAt(list.getItemDecorationCount() - 1);
        assertEquals(0xFF666666, ((GradientDrawable) divider.divider).getColor().getDefaultColor());

        // Setting the static flag to false before a new start proves that start reads the saved
        // choice back instead of keeping leftover static state.
        StoryRepository.darkTheme = false;
        AppDriver.start();
        assertTrue(StoryRepository.darkTheme);
    }
}
