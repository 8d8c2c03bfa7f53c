/*
 * Covers what tapping a story does: marking it read, opening the story screen, showing a
 * connection dialog when offline past the first ten rows, the favourite add and remove dialog, and
 * the share intent. Each test starts the main screen through AppDriver and taps rows by index.
 * Where a story screen is needed, the test takes the started activity with AppDriver.follow. List
 * contents are then checked by switching navigation entries with AppDriver.open. text reads a
 * TextView by id as a String.
 */
package com.mirorex.ceritalucujamannow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StoryTest {
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tappingARowMarksItReadAndOpensTheStory() {
        MainActivity activity = AppDriver.start().get();
        View row = AppDriver.row(activity, 3);
        // The read marker has no image before the tap and has one after it, on the same row view,
        // so the row is expected to update in place.
        assertNull(((ImageView) row.findViewById(R.id.gambardibaca)).getDrawable());
        row.performClick();
        assertNotNull(((ImageView) row.findViewById(R.id.gambardibaca)).getDrawable());

        TampilActivity story = AppDriver.follow(TampilActivity.class).get();
        assertEquals("Ojek Daring", text(story, R.id.textJudulCerita));
        assertTrue(text(story, R.id.textIsiCerita).startsWith("Penumpang meminta"));
        // The story screen is expected to carry the title of the list it was opened from.
        assertEquals("Semua Cerita", story.getTitle().toString());

        AppDriver.row(activity, 0).performClick();
        AppDriver.open(activity, R.id.nav_konten6);
        // Row 3 (id 4) was tapped before row 0 (id 1), and this list expects 1 then 4, latest
        // first, as SearchTest expects 18, 6, 1 after reads in the order 1, 6, 18.
        assertEquals(Arrays.asList("1", "4"), AppDriver.ids(activity));
    }

    @Test
    public void offlineTheEleventhRowShowsTheConnectionDialogWhileTheFirstTenStillOpen() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection; it is set before start because start reads
        // the connectivity.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = AppDriver.start().get();
        // Row 10 is the eleventh row; the end of the test shows row 9 still opens offline.
        AppDriver.row(activity, 10).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("MAAF, KONEKSI INTERNET ERROR!", ((TextView) dialog.findViewById(R.id.text_dialog)).getText().toString());
        // While the dialog shows, no activity has been started.
        assertNull(AppDriver.nextStarted());
        // The dialog's button is expected to close it.
        dialog.findViewById(R.id.btn_dialog).performClick();
        assertFalse(dialog.isShowing());

        AppDriver.row(activity, 9).performClick();
        // Row 9 still starts TampilActivity with no connection.
        assertEquals(TampilActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void theFavouriteDialogAddsThenRemovesTheStory() {
        MainActivity activity = AppDriver.start().get();
        AppDriver.row(activity, 1).performClick();
        TampilActivity story = AppDriver.follow(TampilActivity.class).get();
        story.findViewById(R.id.btnFavorit).performClick();
        // The same favourite button adds or removes the story, depending on whether it already is
        // a favourite; the dialog's yes button confirms and the toast tells which happened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogyes).performClick();
        assertEquals("Cerita berhasil ditambahkan!", ShadowToast.getTextOfLatestToast());
        AppDriver.open(activity, R.id.nav_konten5);
        // Row 1 is story id 2, the only favourite so far.
        assertEquals(Arrays.asList("2"), AppDriver.ids(activity));

        story.findViewById(R.id.btnFavorit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogyes).performClick();
        assertEquals("Cerita berhasil dihapus!", ShadowToast.getTextOfLatestToast());
        // Switching to another list and back reloads the favourites; with the one favourite
        // removed, the view textDibacaStatus is expected visible.
        AppDriver.open(activity, R.id.nav_konten6);
        AppDriver.open(activity, R.id.nav_konten5);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textDibacaStatus).getVisibility());
    }

    @Test
    public void shareSendsTheStoryText() {
        MainActivity activity = AppDriver.start().get();
        AppDriver.row(activity, 0).performClick();
        TampilActivity story = AppDriver.follow(TampilActivity.class).get();
        story.findViewById(R.id.btnShare).performClick();
        // Sharing starts a chooser, and the ACTION_SEND intent sits inside it under EXTRA_INTENT.
        Intent chooser = shadowOf(story).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String sent = share.getStringExtra(Intent.EXTRA_TEXT);
        // The text is shareTextShort followed by the title; the end check shows the story body
        // follows.
        assertTrue(sent.startsWith(common.StoryRepository.shareTextShort + "Kucing Pak RT"));
        assertTrue(sent.endsWith("Pak RT kini memelihara tujuh ekor."));
    }
}
