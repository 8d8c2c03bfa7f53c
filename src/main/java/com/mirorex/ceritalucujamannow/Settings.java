/*
 * Starts both switches from MYPREF, with the same false defaults MainActivity uses, and colors the
 * screen from the theme switch. The switch listeners are CheckedChangeAction instances.
 * saveSettings writes both flags, and applySettings pushes the theme into the static
 * StoryRepository.darkTheme that the other screens read when they resume.
 */
package com.mirorex.ceritalucujamannow;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import common.CheckedChangeAction;
import common.StoryRepository;

/**
 * Settings screen: hiding read stories and the dark theme, each saved as soon as it is switched.
 */
public class Settings extends AppCompatActivity {
    public Switch switchDibaca;
    public Switch switchTema;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        setTitle("Pengaturan");
        switchDibaca = findViewById(R.id.switchDibaca);
        switchTema = findViewById(R.id.switchTema);
        SharedPreferences preferences = getSharedPreferences("MYPREF", MODE_PRIVATE);
        switchDibaca.setChecked(preferences.getBoolean("dibaca", false));
        switchTema.setChecked(preferences.getBoolean("temagelap", false));
        switchDibaca.setOnCheckedChangeListener(new CheckedChangeAction(this, 0));
        switchTema.setOnCheckedChangeListener(new CheckedChangeAction(this, 2));
        // Called once at creation so the screen takes the saved theme before any switch is
        // touched.
        applySettings();
    }

    public void saveSettings() {
        // Both keys go in one edit, so they are never saved apart; apply writes to disk in the
        // background.
        getSharedPreferences("MYPREF", MODE_PRIVATE).edit()
                .putBoolean("dibaca", switchDibaca.isChecked())
                .putBoolean("temagelap", switchTema.isChecked())
                .apply();
    }

    public void applySettings() {
        // Static and read by MainActivity and the list fragments on resume, so the change shows
        // once the user goes back.
        StoryRepository.darkTheme = switchTema.isChecked();
        int textColor = getResources().getColor(StoryRepository.darkTheme ? R.color.tema_gelap_warna_teks : R.color.tema_terang_warna_teks);
        findViewById(R.id.settingsRoot).setBackgroundColor(getResources().getColor(StoryRepository.darkTheme
                ? R.color.tema_gelap_background_teks : R.color.tema_terang_background_teks));
        switchDibaca.setTextColor(textColor);
        switchTema.setTextColor(textColor);
    }
}
