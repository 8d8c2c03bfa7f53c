package com.mirorex.ceritalucujamannow.ui.konten5;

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
 * Shows only the stories matched by whereClause, sorted by id ascending, and keeps its scroll
 * position under the key "last5".
 */
public class FragmentKonten5 extends Fragment {

    public RecyclerView recyclerView;
    public KontenBinding binding;
    public Context context;
    public final String searchText = "", whereClause = "<> 0 and favorit = '1'",
            orderColumn = "id", orderDirection = "asc";

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_konten5, container, false);
        // missingId is advanced before each lookup, so the exception below names the first
        // required view the layout lacks.
        int missingId = R.id.rv1;
        RecyclerView list = (RecyclerView) Views.findChildViewById(root, R.id.rv1);
        if (list != null) {
            missingId = R.id.textDibacaStatus;
            TextView statusText = (TextView) Views.findChildViewById(root, R.id.textDibacaStatus);
            if (statusText != null) {
                RelativeLayout layout = (RelativeLayout) root;
                // The 4 here matches the 4 given to SearchMenuProvider below.
                binding = new KontenBinding(layout, list, statusText, 4);
                // appName is static, so the fragment whose view was built last decides its value.
                StoryRepository.appName = "Cerita Yang Disukai";
                recyclerView = list;
                recyclerView.setHasFixedSize(true);

                l();
                // This must be set before loadData, which casts getLayoutManager() to
                // LinearLayoutManager and fails on null.
                LinearLayoutManager manager = new LinearLayoutManager(1);
                recyclerView.setLayoutManager(manager);

                applyTheme();
                loadData();

                N().k(new SearchMenuProvider(4, this), p());

                return layout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void w(Context context) {
        super.w(context);
        this.context = context;
    }

    @Override
    public final void G() {
        L = true;
        applyTheme();
        loadData();
    }

    public final void applyTheme() {
        // setVerticalScrollbarThumbDrawable exists only from API 29; older devices keep the
        // default thumb.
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

        // Exactly one of the list and the status text is visible; the text shows when storyCount
        // is 0.
        if (StoryRepository.storyCount == 0) {
            recyclerView.setVisibility(View.GONE);
            binding.statusText.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            binding.statusText.setVisibility(View.GONE);
        }

        // Restore the list position saved on pause
        SharedPreferences pos = N().getSharedPreferences("POSISI", 0);
        // Returns 0, the first item, when nothing was saved yet. Each fragment needs its own key,
        // or they overwrite each other's position.
        int posisi = pos.getInt("last5", 0);
        ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).Y0(posisi);
    }

    @Override
    public final void E() {
        L = true;
        recyclerView.e0();
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int posisi = Objects.requireNonNull(layoutManager).F0();
        SharedPreferences.Editor editor = N().getSharedPreferences("POSISI", 0).edit();
        editor.putInt("last5", posisi);
        editor.apply();
    }

    @Override
    public final void A() {
        // binding is null after this, so applyTheme and loadData must not run until y builds a new
        // one.
        L = true;
        binding = null;
    }
}
