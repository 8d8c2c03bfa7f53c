package com.mirorex.ceritalucujamannow.ui.konten6;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirorex.ceritalucujamannow.R;

import databinding.KontenBinding;

import app.search.SearchMenuProvider;

import common.DividerDecoration;
import common.StoryAdapter;
import common.StoryRepository;

import java.util.Objects;

import viewutil.Views;

/**
 * Shows stories with dibaca above 0, with the highest dibaca first, and keeps its scroll position
 * under the key "last6".
 */
public class FragmentKonten6 extends Fragment {

    public RecyclerView recyclerView;
    public KontenBinding binding;
    public Context context;
    /**
     * These four strings are what set this list apart from FragmentKonten5. They go unchanged to
     * StoryRepository.loadStories on every load.
     */
    public final String searchText = "", whereClause = "<> 0 and dibaca > 0",
            orderColumn = "dibaca", orderDirection = "desc";

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_konten6, container, false);
        // Each lookup first records its id in missingId, so the exception reports the first absent
        // view.
        int missingId = R.id.rv1;
        RecyclerView list = (RecyclerView) Views.findChildViewById(root, R.id.rv1);
        if (list != null) {
            missingId = R.id.textDibacaStatus;
            TextView statusText = (TextView) Views.findChildViewById(root, R.id.textDibacaStatus);
            if (statusText != null) {
                RelativeLayout layout = (RelativeLayout) root;
                // The 5 must match the 5 passed to SearchMenuProvider below.
                binding = new KontenBinding(layout, list, statusText, 5);
                // This static title is overwritten by whichever fragment builds its view last.
                StoryRepository.appName = "Pernah Dibaca";
                recyclerView = list;
                recyclerView.setHasFixedSize(true);

                l();
                // loadData casts and null-checks getLayoutManager(), so the manager has to exist
                // first.
                LinearLayoutManager manager = new LinearLayoutManager(1);
                recyclerView.setLayoutManager(manager);

                applyTheme();
                loadData();

                N().k(new SearchMenuProvider(5, this), p());

                return layout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void w(Context context) {
        super.w(context);
        // DividerDecoration in loadData receives this context, so it must be set before any load.
        this.context = context;
    }

    @Override
    public final void G() {
        L = true;
        loadData();
        applyTheme();
    }

    public final void applyTheme() {
        // This setter appeared in API 29; the guard leaves older devices with the default thumb.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            recyclerView.setVerticalScrollbarThumbDrawable(StoryRepository.getScrollbarDrawable(l()));
        }

        binding.statusText.setTextColor(StoryRepository.darkTheme ? o().getColor(R.color.tema_gelap_warna_teks) : o().getColor(R.color.tema_terang_warna_teks));
    }

    public final void loadData() {
        recyclerView.g(new DividerDecoration(context));

        StoryRepository.loadStories(l(), whereClause, searchText, orderColumn, orderDirection);
        StoryAdapter adapter = new StoryAdapter(l(), StoryRepository.ids, StoryRepository.titles, StoryRepository.bookIcons, StoryRepository.eyeIcons, StoryRepository.numbers);
        recyclerView.setAdapter(adapter);

        if (StoryRepository.storyCount == 0) {
            recyclerView.setVisibility(View.GONE);
            binding.statusText.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            binding.statusText.setVisibility(View.GONE);
        }

        // Restore the list position saved on pause
        SharedPreferences pos = N().getSharedPreferences("POSISI", 0);
        // Without a saved value the list opens at index 0. "last6" must differ from the other
        // fragments' keys.
        int posisi = pos.getInt("last6", 0);
        ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).Y0(posisi);
    }

    @Override
    public final void E() {
        L = true;
        recyclerView.e0();
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int posisi = Objects.requireNonNull(layoutManager).F0();
        SharedPreferences.Editor editor = N().getSharedPreferences("POSISI", 0).edit();
        // Mode 0 is MODE_PRIVATE, and apply() writes without blocking this call.
        editor.putInt("last6", posisi);
        editor.apply();
    }

    @Override
    public final void A() {
        // After this, binding is null, so applyTheme and loadData would fail until y runs again.
        L = true;
        binding = null;
    }
}
