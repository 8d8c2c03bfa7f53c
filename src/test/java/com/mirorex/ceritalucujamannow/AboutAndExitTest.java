/*
 * Robolectric tests of the about page and the exit question, driven from MainActivity through
 * AppDriver. The about tests check the version text, its color in each theme and the intents of
 * the two buttons. The exit test checks that back asks first and that only the positive answer
 * finishes the activity.
 */
package com.mirorex.ceritalucujamannow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import common.StoryRepository;
import listener.AboutClickListener;

@RunWith(RobolectricTestRunner.class)
public class AboutAndExitTest {
    @Test
    public void aboutShowsTheVersionInTheThemeAndSharesOrOpensTheStorePage() {
        MainActivity activity = AppDriver.start().get();
        AppDriver.open(activity, R.id.nav_tentang);
        TextView version = activity.findViewById(R.id.textversi);
        assertEquals("Versi Aplikasi: 20.3", version.getText().toString());
        // No theme was saved, so the light theme's text color is expected.
        assertEquals(ContextCompat.getColor(activity, R.color.tema_terang_warna_teks), version.getCurrentTextColor());

        activity.findViewById(R.id.btnshare).performClick();
        // The share goes through a chooser, so the share intent itself is the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(StoryRepository.shareTextLong, share.getStringExtra(Intent.EXTRA_TEXT));
        activity.findViewById(R.id.imageButton).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(AboutClickListener.storePage, store.getDataString());
        // Ties the long share text to the store page, so changing either without the other fails
        // here.
        assertTrue(StoryRepository.shareTextLong.contains(store.getDataString()));
    }

    @Test
    public void aboutTakesTheDarkTheme() {
        // commit writes synchronously, so the flag is stored before onCreate reads it; Robolectric
        // gives each test fresh preferences, so the other tests see the default.
        RuntimeEnvironment.getApplication().getSharedPreferences("MYPREF", 0).edit().putBoolean("temagelap", true).commit();
        MainActivity activity = AppDriver.start().get();
        AppDriver.open(activity, R.id.nav_tentang);
        TextView version = activity.findViewById(R.id.textversi);
        assertEquals(ContextCompat.getColor(activity, R.color.tema_gelap_warna_teks), version.getCurrentTextColor());
    }

    @Test
    public void backAsksBeforeClosing() {
        MainActivity activity = AppDriver.start().get();
        activity.onBackPressed();
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Keluar dari aplikasi?", ((TextView) question.findViewById(android.R.id.message)).getText().toString());
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Drains posted work from the dialog click before isFinishing is checked.
        AppDriver.idle();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertTrue(activity.isFinishing());
    }
}
