/*
 * Hosts the story lists and the about page in a drawer. onCreate loads the saved theme flag and
 * the network state into static StoryRepository fields before any page is built, wires the drawer,
 * starts the banner and interstitial loads and, on first creation only, opens list 1. Each drawer
 * choice replaces the page in the container and takes the menu item's title. onResume repaints the
 * container from the static theme flag that Settings changes.
 */
package com.mirorex.ceritalucujamannow;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.mirorex.ceritalucujamannow.ui.konten1.FragmentKonten1;
import com.mirorex.ceritalucujamannow.ui.konten2.FragmentKonten2;
import com.mirorex.ceritalucujamannow.ui.konten3.FragmentKonten3;
import com.mirorex.ceritalucujamannow.ui.konten4.FragmentKonten4;
import com.mirorex.ceritalucujamannow.ui.konten5.FragmentKonten5;
import com.mirorex.ceritalucujamannow.ui.konten6.FragmentKonten6;
import com.mirorex.ceritalucujamannow.ui.tentang.TentangFragment;

import ads.BannerView;
import ads.LoadRequest;
import builders.RequestBuilder;
import common.ActionClickListener;
import common.AdLayoutListener;
import common.AdLoader;
import common.FinishOnClickListener;
import common.NoOpDialogListener;
import common.StoryRepository;
import fullscreen.FullScreenCallback;
import interstitial.FullScreenAd;

/**
 * Main screen: a drawer that puts each story list or the about screen into the container, the
 * banner below it, and the exit question on back.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public boolean adLoaded;
    public BannerView adView;
    public FrameLayout adContainer;
    public DrawerLayout drawer;
    public ActionBarDrawerToggle drawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView and the first page, which color themselves from this static
        // flag; false, the light theme, when nothing was saved.
        StoryRepository.darkTheme = getSharedPreferences("MYPREF", MODE_PRIVATE).getBoolean("temagelap", false);
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network at all, a null result, counts as offline.
        StoryRepository.isOnline = network != null && network.isConnected();
        setContentView(R.layout.activity_main);

        drawer = findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(this, drawer, R.string.buka_menu, R.string.tutup_menu);
        drawer.addDrawerListener(drawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        drawerToggle.syncState();
        NavigationView navigation = findViewById(R.id.nav_view);
        navigation.setNavigationItemSelectedListener(this);
        navigation.getHeaderView(0).findViewById(R.id.btnSettings).setOnClickListener(new ActionClickListener(2, this));

        adContainer = findViewById(R.id.adContainer);
        adView = new BannerView(this);
        adContainer.addView(adView);
        // Per AdsTest the banner loads once, after the container's first layout, at the
        // container's width in dp.
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(this, 0));
        // AdLoader(0) fills FullScreenCallback.primaryAd, the slot onBackPressed reads; AdsTest
        // finds it set right after start.
        FullScreenAd.load(this, "YOUR_AD_UNIT_ID", new LoadRequest(new RequestBuilder(14)), new AdLoader(0));

        // On recreation the fragment manager restores the last page, and replacing it here would
        // turn it back into list 1.
        if (savedInstanceState == null) {
            onNavigationItemSelected(navigation.getMenu().findItem(R.id.nav_konten1).setChecked(true));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return, so a theme switched in Settings shows without recreating the
        // activity.
        findViewById(R.id.container).setBackgroundColor(getResources().getColor(StoryRepository.darkTheme
                ? R.color.tema_gelap_background_teks : R.color.tema_terang_background_teks));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Fragment page;
        // Any other id, nav_konten1 included, opens list 1; a new fragment is built each time, so
        // the page always reloads.
        switch (item.getItemId()) {
            case R.id.nav_konten2: page = new FragmentKonten2(); break;
            case R.id.nav_konten3: page = new FragmentKonten3(); break;
            case R.id.nav_konten4: page = new FragmentKonten4(); break;
            case R.id.nav_konten5: page = new FragmentKonten5(); break;
            case R.id.nav_konten6: page = new FragmentKonten6(); break;
            case R.id.nav_tentang: page = new TentangFragment(); break;
            default: page = new FragmentKonten1();
        }
        // commit is asynchronous; the new page is built on a later main-looper pass.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, page).commit();
        setTitle(item.getTitle());
        drawer.closeDrawers();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle takes the home button to open or close the drawer; other items get the
        // default handling.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    // Shows the interstitial waiting in the primary slot, then asks before closing.
    @Override
    public void onBackPressed() {
        if (FullScreenCallback.primaryAd != null) {
            FullScreenCallback.primaryAd.show(this);
        }
        // Back never closes the screen by itself: Ya finishes the activity, Tidak only dismisses,
        // and the question comes whether or not an ad was shown.
        new AlertDialog.Builder(this)
                .setMessage("Keluar dari aplikasi?")
                .setPositiveButton("Ya", new FinishOnClickListener(this))
                .setNegativeButton("Tidak", new NoOpDialogListener())
                .show();
    }
}
