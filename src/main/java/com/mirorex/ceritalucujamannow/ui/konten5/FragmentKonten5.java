/*
 * Shows the story list whose filter, passed to StoryRepository, includes favorit = '1', ordered by
 * id ascending, and swaps in a status text when nothing matches. onCreateView checks the two
 * required child views, builds the binding and layout manager, then runs applyTheme and loadData.
 * onResume runs both again, so each return to the screen queries StoryRepository again and builds
 * a fresh adapter. onPause stores the first visible row under "last5" in the "POSISI" preferences,
 * and loadData scrolls back to it. applyTheme and loadData need recyclerView and binding, which
 * are set only between onCreateView and onDestroyView.
 */
package com.mirorex.ceritalucujamannow.ui.konten5;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirorex.ceritalucujamannow.R;

import binding.ContentBinding;

import app.search.SearchMenuProvider;

import common.DividerDecoration;
import common.StoryAdapter;
import common.StoryRepository;

import java.util.Objects;

public class FragmentKonten5 extends Fragment {

    public RecyclerView recyclerView;
    public ContentBinding binding;
    public Context context;
    /**
     * Final query arguments handed unchanged to StoryRepository.loadStories on every load.
     * searchText stays empty here, and FragmentKonten6 repeats this code with other values.
     */
    public final String searchText = "", whereClause = "<> 0 and favorit = '1'",
            orderColumn = "id", orderDirection = "asc";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_konten5, container, false);
        // missingId is set just before each lookup. If rv1 is found but textDibacaStatus is not,
        // the exception names textDibacaStatus, the first view that was absent.
        int missingId = R.id.rv1;
        RecyclerView list = ViewBindings.findChildViewById(root, R.id.rv1);
        if (list != null) {
            missingId = R.id.textDibacaStatus;
            TextView statusText = ViewBindings.findChildViewById(root, R.id.textDibacaStatus);
            if (statusText != null) {
                RelativeLayout layout = (RelativeLayout) root;
                binding = new ContentBinding(layout, list, statusText, 4);
                // appName is a static field on StoryRepository, so the fragment that most recently
                // created its view sets the value every other reader sees.
                StoryRepository.appName = "Cerita Yang Disukai";
                recyclerView = list;
                recyclerView.setHasFixedSize(true);

                getContext();
                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                recyclerView.setLayoutManager(manager);

                applyTheme();
                loadData();

                // Tying the provider to the view lifecycle owner removes the search menu when this
                // view is destroyed, so a recreated view doesn't stack a second provider.
                requireActivity().addMenuProvider(new SearchMenuProvider(4, this), getViewLifecycleOwner());

                return layout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Kept for DividerDecoration in loadData. onAttach runs before onCreateView, so it is set
        // by the first load.
        this.context = context;
    }

    @Override
    public final void onResume() {
        super.onResume();
        applyTheme();
        loadData();
    }

    public final void applyTheme() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // setVerticalScrollbarThumbDrawable exists only from API 29 (Q), so older devices keep
            // the default scrollbar thumb.
            recyclerView.setVerticalScrollbarThumbDrawable(StoryRepository.getScrollbarDrawable(getContext()));
        }

        binding.textDibacaStatus.setTextColor(StoryRepository.darkTheme ? getResources().getColor(R.color.tema_gelap_warna_teks) : getResources().getColor(R.color.tema_terang_warna_teks));
    }

    public final void loadData() {
        // Replaces the previous load's divider, so dividers don't pile up and a theme change shows.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new DividerDecoration(context));

        // loadStories runs before the adapter is built, because the adapter is handed
        // StoryRepository's static arrays as they stand right after this call.
        StoryRepository.loadStories(getContext(), whereClause, searchText, orderColumn, orderDirection);
        StoryAdapter adapter = new StoryAdapter(getContext(), StoryRepository.ids, StoryRepository.titles, StoryRepository.bookIcons, StoryRepository.eyeIcons, StoryRepository.numbers);
        recyclerView.setAdapter(adapter);

        // storyCount picks which of the two views is visible. With zero matches, only
        // textDibacaStatus shows.
        if (StoryRepository.storyCount == 0) {
            recyclerView.setVisibility(View.GONE);
            binding.textDibacaStatus.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            binding.textDibacaStatus.setVisibility(View.GONE);
        }

        // Restore the list position saved on pause
        SharedPreferences pos = requireActivity().getSharedPreferences("POSISI", Context.MODE_PRIVATE);
        // Defaults to 0, the top row, when no position has been saved under "last5" yet.
        int posisi = pos.getInt("last5", 0);
        ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).scrollToPosition(posisi);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stopping any fling first fixes which row counts as first visible. If row 12 is topmost,
        // 12 is stored and the next loadData scrolls to row 12.
        recyclerView.stopScroll();
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int posisi = Objects.requireNonNull(layoutManager).findFirstVisibleItemPosition();
        SharedPreferences.Editor editor = requireActivity().getSharedPreferences("POSISI", Context.MODE_PRIVATE).edit();
        editor.putInt("last5", posisi);
        // apply writes to disk in the background, so pausing doesn't wait on storage.
        editor.apply();
    }

    @Override
    public final void onDestroyView() {
        // binding is null after this, so applyTheme and loadData must not run until onCreateView builds a new
        // one.
        super.onDestroyView();
        binding = null;
    }
}
