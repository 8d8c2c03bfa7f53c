package com.mirorex.ceritalucujamannow.ui.konten2;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirorex.ceritalucujamannow.R;

import app.search.SearchMenuProvider;

import common.DividerDecoration;
import common.StoryAdapter;
import common.StoryRepository;

import java.util.Objects;

import binding.ContentBinding;

public class FragmentKonten2 extends Fragment {
    public ContentBinding binding;
    public RecyclerView recyclerView;

    public final String whereClause;
    public final String sortColumn;
    public final String sortOrder;
    public Context context;
    /**
     * Either empty or " and dibaca = 0"; the leading " and" means it can only extend an existing
     * condition, never stand alone.
     */
    public String unreadFilter = "";

    public FragmentKonten2() {
        // Holds only the comparison part, starting with the operator; the column it tests is not
        // named in this class.
        this.whereClause = "in (1, 3) and id <> 1 ";
        this.sortColumn = "id";
        this.sortOrder = "asc";
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater i, ViewGroup c, Bundle savedInstanceState) {
        View v = i.inflate(R.layout.fragment_konten2, c, false);
        // Tracks the ID being looked up, so the exception below names whichever view was missing.
        int e = R.id.rv1;
        RecyclerView rv = ViewBindings.findChildViewById(v, R.id.rv1);
        if (rv != null) {
            e = R.id.textDibacaStatus;
            TextView txt = ViewBindings.findChildViewById(v, R.id.textDibacaStatus);
            if (txt != null) {
                // Must be assigned before applyTheme and loadData, which both read
                // binding.textDibacaStatus.
                binding = new ContentBinding((RelativeLayout) v, rv, txt, 1);
                // Static and shared with the other content fragments; whichever builds its view
                // last sets it.
                StoryRepository.appName = "Humor Indonesia";
                recyclerView = rv;
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                applyTheme();
                loadData();

                // Tied to the view lifecycle, so the provider is removed with the view and a
                // rebuilt view does not add a second one.
                requireActivity().addMenuProvider(new SearchMenuProvider(1, this), getViewLifecycleOwner());

                return v;
            }
        }
        throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(e));
    }

    @Override
    public void onResume() {
        super.onResume();
        applyTheme();
        // Reloads so read-state and theme changes made elsewhere show when the fragment returns.
        loadData();
    }

    //LOAD DATA
    public void loadData() {
        unreadFilter = StoryRepository.isRead(requireContext())
                ? " and dibaca = 0"
                : "";

        // Replaces the previous load's divider, so dividers don't pile up and a theme change shows.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new DividerDecoration(context));

        StoryRepository.loadStories(getContext(), whereClause, unreadFilter, sortColumn, sortOrder);

        // Reads the repository's static lists, so it must follow loadStories for this fragment's
        // query.
        StoryAdapter adapter = new StoryAdapter(
                getContext(),
                StoryRepository.ids,
                StoryRepository.titles,
                StoryRepository.bookIcons,
                StoryRepository.eyeIcons,
                StoryRepository.numbers
        );

        recyclerView.setAdapter(adapter);

        // With no stories, the status text takes the list's place.
        if (StoryRepository.storyCount == 0) {
            recyclerView.setVisibility(View.GONE);
            binding.textDibacaStatus.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            binding.textDibacaStatus.setVisibility(View.GONE);
        }

        SharedPreferences pos = requireActivity().getSharedPreferences("POSISI", Context.MODE_PRIVATE);
        // Key "last2" belongs to this fragment only; 0, the top, when nothing was saved yet.
        int lastPos = pos.getInt("last2", 0);
        ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).scrollToPosition(lastPos);
    }

    //APPLY THEME
    public void applyTheme() {
        // setVerticalScrollbarThumbDrawable exists only from API 29.
        if (Build.VERSION.SDK_INT >= 29) {
            recyclerView.setVerticalScrollbarThumbDrawable(
                    StoryRepository.getScrollbarDrawable(getContext())
            );
        }

        binding.textDibacaStatus.setTextColor(
                StoryRepository.darkTheme
                        ? getResources().getColor(R.color.tema_gelap_warna_teks)
                        : getResources().getColor(R.color.tema_terang_warna_teks)
        );
    }

    @Override
    public void onPause() {
        super.onPause();
        // Halts any fling first so the saved position is where the list came to rest.
        recyclerView.stopScroll();
        int firstPos = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findFirstVisibleItemPosition();
        SharedPreferences pos = requireActivity().getSharedPreferences("POSISI", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pos.edit();
        edit.putInt("last2", firstPos);
        // apply writes in the background, so pausing does not wait on disk.
        edit.apply();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
