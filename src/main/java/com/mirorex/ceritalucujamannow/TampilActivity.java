/*
 * onCreate looks up the title and text of StoryRepository.currentId in the story database and
 * paints them and the background in the current theme. It then starts this screen's own banner and
 * interstitial loads. The share button sends the story as plain text through a chooser and the
 * favourite button opens FavoriteDialog. Back shows the interstitial from the secondary slot and
 * closes.
 */
package com.mirorex.ceritalucujamannow;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ads.BannerView;
import ads.LoadRequest;
import builders.RequestBuilder;
import common.AdLayoutListener;
import common.AdLoader;
import common.FavoriteDialog;
import common.StoryDbHelper;
import common.StoryRepository;
import fullscreen.FullScreenCallback;
import interstitial.FullScreenAd;

/**
 * Reading screen for StoryRepository.currentId: its title and text, sharing, the favourite dialog
 * and its own banner and interstitial.
 */
public class TampilActivity extends AppCompatActivity implements View.OnClickListener {
    public boolean adLoaded;
    public BannerView adView;
    public FrameLayout adContainer;
    public TextView textJudul;
    public TextView textIsi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tampil);
        // appName is set by the list fragment that built its view last, so the title names the
        // list the story was opened from.
        setTitle(StoryRepository.appName);
        textJudul = findViewById(R.id.textJudulCerita);
        textIsi = findViewById(R.id.textIsiCerita);
        SQLiteDatabase database = new StoryDbHelper(this).openDatabase();
        // The id is bound as a query argument rather than joined into the SQL text. With no
        // matching row, both views keep their layout text.
        Cursor cursor = database.rawQuery("SELECT judul, isi FROM tabel where id = ?", new String[] {StoryRepository.currentId});
        if (cursor.moveToFirst()) {
            textJudul.setText(cursor.getString(0));
            textIsi.setText(cursor.getString(1));
        }
        cursor.close();
        database.close();

        int textColor = getResources().getColor(StoryRepository.darkTheme ? R.color.tema_gelap_warna_teks : R.color.tema_terang_warna_teks);
        textJudul.setTextColor(textColor);
        textIsi.setTextColor(textColor);
        findViewById(R.id.tampilRoot).setBackgroundColor(getResources().getColor(StoryRepository.darkTheme
                ? R.color.tema_gelap_background_teks : R.color.tema_terang_background_teks));
        findViewById(R.id.btnShare).setOnClickListener(this);
        findViewById(R.id.btnFavorit).setOnClickListener(this);

        adContainer = findViewById(R.id.adContainer);
        adView = new BannerView(this);
        adContainer.addView(adView);
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(this, 1));
        // AdLoader(1) fills FullScreenCallback.secondaryAd, the slot onBackPressed reads; AdsTest
        // checks it is set after a story opens.
        FullScreenAd.load(this, "YOUR_AD_UNIT_ID", new LoadRequest(new RequestBuilder(14)), new AdLoader(1));
    }

    @Override
    public void onClick(View view) {
        // Only the share and favourite buttons use this listener, so every other id is the
        // favourite button.
        if (view.getId() == R.id.btnShare) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // The text is shareTextShort directly followed by the title, a blank line, then the
            // body.
            share.putExtra(Intent.EXTRA_TEXT, StoryRepository.shareTextShort + textJudul.getText() + "\n\n" + textIsi.getText());
            startActivity(Intent.createChooser(share, "Bagikan cerita"));
        } else {
            new FavoriteDialog(this).show();
        }
    }

    // Shows the interstitial waiting in the secondary slot before leaving the story.
    @Override
    public void onBackPressed() {
        if (FullScreenCallback.secondaryAd != null) {
            FullScreenCallback.secondaryAd.show(this);
        }
        // finish runs right after show, whether or not an ad was waiting.
        finish();
    }
}
