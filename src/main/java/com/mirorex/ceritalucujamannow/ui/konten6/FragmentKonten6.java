/*
 * Shows the stories whose filter includes dibaca > 0, ordered by dibaca descending, with a status
 * text in place of the list when none match. onCreateView verifies rv1 and textDibacaStatus,
 * builds the binding and layout manager, then loads and themes the list. onResume repeats both
 * steps, which refreshes the list each time the fragment returns. The scroll position is saved
 * under "last6" in "POSISI" on pause and restored at the end of each load. Both helpers
 * dereference recyclerView and binding, so they work only while the view exists.
 */
package com.mirorex.ceritalucujamannow.ui.konten6;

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

public class FragmentKonten6 extends Fragment {

    public RecyclerView recyclerView;
    public ContentBinding binding;
    public Context context;
    /**
     * Fixed arguments for StoryRepository.loadStories. Sorting on dibaca descending puts the
     * highest dibaca values first, and searchText is always empty in this fragment.
     */
    public final String searchText = "", whereClause = "<> 0 and dibaca > 0",
            orderColumn = "dibaca", orderDirection = "desc";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_konten6, container, false);
        // missingId always holds the ID being looked up next. If rv1 is absent, the exception
        // names rv1 and the status text is never checked.
        int missingId = R.id.rv1;
        RecyclerView list = ViewBindings.findChildViewById(root, R.id.rv1);
        if (list != null) {
            missingId = R.id.textDibacaStatus;
            TextView statusText = ViewBindings.findChildViewById(root, R.id.textDibacaStatus);
            if (statusText != null) {
                RelativeLayout layout = (RelativeLayout) root;
                binding = new ContentBinding(layout, list, statusText, 5);
                // Static and shared, so this overwrites whatever title another fragment set when
                // it created its view.
                StoryRepository.appName = "Pernah Dibaca";
                recyclerView = list;
                recyclerView.setHasFixedSize(true);

                getContext();
                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                recyclerView.setLayoutManager(manager);

                applyTheme();
                loadData();

                // Bound to the view lifecycle, so the menu provider goes away in onDestroyView and
                // isn't registered twice after the view is recreated.
                requireActivity().addMenuProvider(new SearchMenuProvider(5, this), getViewLifecycleOwner());

                return layout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Used by loadData to build the divider. It is set before onCreateView, since onAttach
        // comes first in the lifecycle.
        this.context = context;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // loadData and applyTheme set separate properties (visibility, adapter, divider and scroll
        // versus scrollbar thumb and text color), so their order here doesn't change the result.
        loadData();
        applyTheme();
    }

    public final void applyTheme() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The scrollbar thumb setter is API 29+ only, hence the version check.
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

        // Must precede the adapter construction, since the adapter receives StoryRepository's ids,
        // titles, icons and numbers arrays as they are after this call.
        StoryRepository.loadStories(getContext(), whereClause, searchText, orderColumn, orderDirection);
        StoryAdapter adapter = new StoryAdapter(getContext(), StoryRepository.ids, StoryRepository.titles, StoryRepository.bookIcons, StoryRepository.eyeIcons, StoryRepository.numbers);
        recyclerView.setAdapter(adapter);

        // When storyCount is 0, the list is hidden and textDibacaStatus is shown. Otherwise the
        // list is shown and the status text is hidden.
        if (StoryRepository.storyCount == 0) {
            recyclerView.setVisibility(View.GONE);
            binding.textDibacaStatus.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            binding.textDibacaStatus.setVisibility(View.GONE);
        }

        // Restore the list position saved on pause
        SharedPreferences pos = requireActivity().getSharedPreferences("POSISI", Context.MODE_PRIVATE);
        // Falls back to 0 when "last6" has never been written, so the first visit starts at the
        // top.
        int posisi = pos.getInt("last6", 0);
        ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).scrollToPosition(posisi);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Halting the scroll before reading the position stores where the list actually stopped.
        // If row 7 is first visible, 7 is saved and loadData scrolls there.
        recyclerView.stopScroll();
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int posisi = Objects.requireNonNull(layoutManager).findFirstVisibleItemPosition();
        SharedPreferences.Editor editor = requireActivity().getSharedPreferences("POSISI", Context.MODE_PRIVATE).edit();
        editor.putInt("last6", posisi);
        // apply commits asynchronously, keeping onPause from blocking on the write.
        editor.apply();
    }

    @Override
    public final void onDestroyView() {
        // After this, binding is null, so applyTheme and loadData would fail until onCreateView runs again.
        super.onDestroyView();
        binding = null;
    }
}
