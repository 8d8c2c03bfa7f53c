/*
 * One class serves both about-screen buttons, with kind choosing the action; both actions start an
 * activity through the fragment.
 */
package listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mirorex.ceritalucujamannow.ui.tentang.TentangFragment;

import common.StoryRepository;

/**
 * Click targets of the about screen: kind 0 shares the app, any other kind opens its store page.
 */
public final class AboutClickListener implements View.OnClickListener {
    /**
     * AboutAndExitTest checks that StoryRepository.shareTextLong contains this same address, so
     * the two must change together.
     */
    public static final String storePage = "https://play.google.com/store/apps/details?id=com.example.storyapp";
    public final TentangFragment fragment;
    public final int kind;

    public AboutClickListener(TentangFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, StoryRepository.shareTextLong);
            fragment.startActivity(Intent.createChooser(share, "Bagikan aplikasi"));
        } else {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storePage)));
        }
    }
}
