/*
 * Builds the about screen. onCreateView looks up each required child view in turn and throws with
 * the resource name of the first one missing. It then wraps the views in a TentangBinding,
 * attaches AboutClickListener to the share button and the image frame, sets the version label and
 * themes the screen. applyTheme takes the background and text colors from
 * StoryRepository.darkTheme, and runs at creation and again in every onResume, so the current flag
 * value is reapplied whenever the screen returns. binding exists only from the end of onCreateView
 * until onDestroyView, which is the only window in which applyTheme may be called.
 */
package com.mirorex.ceritalucujamannow.ui.tentang;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.mirorex.ceritalucujamannow.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import databinding.TentangBinding;

import listener.AboutClickListener;

import common.StoryRepository;

public class TentangFragment extends Fragment {

    public TentangBinding binding;
    public static final int defaultFlag = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tentang, container, false);
        // Each lookup first stores its ID in missingId. If btnshare and fab exist but imageButton
        // does not, the thrown message names imageButton.
        int missingId = R.id.btnshare;
        Button btnshare = ViewBindings.findChildViewById(root, R.id.btnshare);
        if (btnshare != null) {
            missingId = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(root, R.id.fab);
            if (fab != null) {
                missingId = R.id.imageButton;
                FrameLayout imageButton = ViewBindings.findChildViewById(root, R.id.imageButton);
                if (imageButton != null) {
                    missingId = R.id.imageView1;
                    ImageView imageView1 = ViewBindings.findChildViewById(root, R.id.imageView1);
                    if (imageView1 != null) {
                        // The inflated root is cast to RelativeLayout and later passed to
                        // TentangBinding twice, as both root and parent, so applyTheme's
                        // background color lands on the root view.
                        RelativeLayout layout = (RelativeLayout) root;
                        missingId = R.id.linearLayout1;
                        // linearLayout1 is only required to exist. Its view is not kept or passed
                        // to the binding.
                        if (ViewBindings.findChildViewById(root, R.id.linearLayout1) != null) {
                            missingId = R.id.textView2;
                            TextView textView2 = ViewBindings.findChildViewById(root, R.id.textView2);
                            if (textView2 != null) {
                                missingId = R.id.textView3;
                                TextView textView3 = ViewBindings.findChildViewById(root, R.id.textView3);
                                if (textView3 != null) {
                                    missingId = R.id.textView4;
                                    TextView textView4 = ViewBindings.findChildViewById(root, R.id.textView4);
                                    if (textView4 != null) {
                                        missingId = R.id.textView5;
                                        TextView textView5 = ViewBindings.findChildViewById(root, R.id.textView5);
                                        if (textView5 != null) {
                                            missingId = R.id.textabout;
                                            TextView textabout = ViewBindings.findChildViewById(root, R.id.textabout);
                                            if (textabout != null) {
                                                missingId = R.id.textdesc;
                                                TextView textdesc = ViewBindings.findChildViewById(root, R.id.textdesc);
                                                if (textdesc != null) {
                                                    missingId = R.id.textversi;
                                                    TextView textversi = ViewBindings.findChildViewById(root, R.id.textversi);
                                                    if (textversi != null) {
                                                        // Arguments follow TentangBinding's constructor
                                                        // order, with the same layout object given for the
                                                        // first and sixth parameters.
                                                        binding = new TentangBinding(layout, btnshare, fab, imageButton, imageView1, layout,
                                                                textView2, textView3, textView4, textView5, textabout, textdesc, textversi);
                                                        // The second argument is 0 here and 1 for
                                                        // imageButton below, so one listener class serves
                                                        // both views, told apart by that value.
                                                        btnshare.setOnClickListener(new AboutClickListener(this, 0));
                                                        ((TextView) binding.textVersi).setText("Versi Aplikasi: 20.3");
                                                        // Runs only after binding is assigned, because
                                                        // applyTheme reads every view through binding, and
                                                        // binding is still null before this point on first
                                                        // creation.
                                                        applyTheme();
                                                        ((FrameLayout) binding.imageButton).setOnClickListener(new AboutClickListener(this, 1));
                                                        // Returns the same RelativeLayout that was inflated
                                                        // above, reached through the binding.
                                                        return (RelativeLayout) binding.root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. getResourceName turns missingId into the full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs after the call made in onCreateView as well, so the colors follow darkTheme's value
        // each time the fragment resumes.
        applyTheme();
    }

    public final void applyTheme() {
        // The casts rely on onCreateView having stored the RelativeLayout as parent and TextViews
        // in these fields.
        RelativeLayout parent = (RelativeLayout) binding.parent;
        TextView textView2 = (TextView) binding.textView2;
        TextView textView3 = (TextView) binding.textView3;
        TextView textView4 = (TextView) binding.textView4;
        TextView textView5 = (TextView) binding.textView5;
        TextView textVersi = (TextView) binding.textVersi;

        // A single flag selects both the background color and the text color for the parent and
        // the five text views listed above.
        if (StoryRepository.darkTheme) {
            parent.setBackgroundColor(getResources().getColor(R.color.tema_gelap_background_teks));
            textView2.setTextColor(getResources().getColor(R.color.tema_gelap_warna_teks));
            textView3.setTextColor(getResources().getColor(R.color.tema_gelap_warna_teks));
            textView4.setTextColor(getResources().getColor(R.color.tema_gelap_warna_teks));
            textView5.setTextColor(getResources().getColor(R.color.tema_gelap_warna_teks));
            textVersi.setTextColor(getResources().getColor(R.color.tema_gelap_warna_teks));
        } else {
            parent.setBackgroundColor(getResources().getColor(R.color.tema_terang_background_teks));
            textView2.setTextColor(getResources().getColor(R.color.tema_terang_warna_teks));
            textView3.setTextColor(getResources().getColor(R.color.tema_terang_warna_teks));
            textView4.setTextColor(getResources().getColor(R.color.tema_terang_warna_teks));
            textView5.setTextColor(getResources().getColor(R.color.tema_terang_warna_teks));
            textVersi.setTextColor(getResources().getColor(R.color.tema_terang_warna_teks));
        }
    }

    @Override
    public final void onDestroyView() {
        // applyTheme dereferences binding, so it must not run after this until onCreateView builds a new
        // binding.
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }
}
