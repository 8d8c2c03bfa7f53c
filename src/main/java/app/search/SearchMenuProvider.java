/*
 * Adds a search box to a fragment's options menu and ties it to a SearchQueryListener for one
 * page. onCreateMenu inflates R.menu.main, takes the action view of the action_search item as a
 * SearchView, sets the query hint and attaches a listener built from this provider and a page
 * number. The listener later reads fragment back through this provider. The other three callbacks
 * do nothing, and onMenuItemSelected returns false so item selections are left to other handlers.
 */
package app.search;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.SearchView;

import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;

import com.mirorex.ceritalucujamannow.R;

public final class SearchMenuProvider implements MenuProvider {

    /**
     * SearchQueryListener reads this after casting it to the FragmentKonten class that matches
     * index, so the two must agree or the first search throws ClassCastException.
     */
    public final Fragment fragment;
    // which FragmentKonten page (0..5) the fragment is
    public final int index;

    public SearchMenuProvider(int index, Fragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater inflater) {
        // The six branches differ only in the page number handed to the listener. Index 0 to 4
        // passes itself, and any other value, such as 5, 9 or -1, falls to default and passes 5.
        switch (index){
            case 0:
                inflater.inflate(R.menu.main, menu);
                final MenuItem item0 = menu.findItem(R.id.action_search);
                // The cast needs the item's action view to be an android.widget.SearchView.
                // Another view type throws ClassCastException, and a missing action view gives
                // null and fails at setQueryHint.
                final SearchView searchView0 = (SearchView) item0.getActionView();
                searchView0.setQueryHint("cari cerita...");
                searchView0.setOnQueryTextListener(new SearchQueryListener(this, 0));
                break;
            case 1:
                inflater.inflate(R.menu.main, menu);
                final MenuItem item1 = menu.findItem(R.id.action_search);
                final SearchView searchView1 = (SearchView) item1.getActionView();
                searchView1.setQueryHint("cari cerita...");
                searchView1.setOnQueryTextListener(new SearchQueryListener(this, 1));
                break;
            case 2:
                inflater.inflate(R.menu.main, menu);
                final MenuItem item2 = menu.findItem(R.id.action_search);
                final SearchView searchView2 = (SearchView) item2.getActionView();
                searchView2.setQueryHint("cari cerita...");
                searchView2.setOnQueryTextListener(new SearchQueryListener(this, 2));
                break;
            case 3:
                inflater.inflate(R.menu.main, menu);
                final MenuItem item3 = menu.findItem(R.id.action_search);
                final SearchView searchView3 = (SearchView) item3.getActionView();
                searchView3.setQueryHint("cari cerita...");
                searchView3.setOnQueryTextListener(new SearchQueryListener(this, 3));
                break;
            case 4:
                inflater.inflate(R.menu.main, menu);
                final MenuItem item4 = menu.findItem(R.id.action_search);
                final SearchView searchView4 = (SearchView) item4.getActionView();
                searchView4.setQueryHint("cari cerita...");
                searchView4.setOnQueryTextListener(new SearchQueryListener(this, 4));
                break;
            default:
                inflater.inflate(R.menu.main, menu);
                final MenuItem item5 = menu.findItem(R.id.action_search);
                final SearchView searchView5 = (SearchView) item5.getActionView();
                searchView5.setQueryHint("cari cerita...");
                searchView5.setOnQueryTextListener(new SearchQueryListener(this, 5));
                break;
        }
    }

    @Override
    public void onPrepareMenu(Menu menu) {

    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        return false;
    }

    @Override
    public void onMenuClosed(Menu menu) {

    }
}
