/*
 * Turns the text in a page's search box into an SQL filter and reloads that page's story list
 * through StoryRepository.showStories. Both callbacks follow the same steps: clean the text into
 * query, cast the provider's fragment to the FragmentKonten class picked by position, and take its
 * whereClause and sort fields. They then pick either the fragment's stored default filter, when
 * the cleaned text is empty, or a LIKE condition built from the text. A submit matches judul only,
 * while each text change matches judul or isi; positions 4 and above read searchText, orderColumn
 * and orderDirection instead of unreadFilter, sortColumn and sortOrder.
 */
package app.search;

import android.widget.SearchView;

import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentActivity;

import com.mirorex.ceritalucujamannow.ui.konten1.FragmentKonten1;
import com.mirorex.ceritalucujamannow.ui.konten2.FragmentKonten2;
import com.mirorex.ceritalucujamannow.ui.konten3.FragmentKonten3;
import com.mirorex.ceritalucujamannow.ui.konten4.FragmentKonten4;
import com.mirorex.ceritalucujamannow.ui.konten5.FragmentKonten5;
import com.mirorex.ceritalucujamannow.ui.konten6.FragmentKonten6;

import common.StoryRepository;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    // which FragmentKonten page (0..5) the provider's fragment is
    public final int position;
    /**
     * Only ever read through a cast to SearchMenuProvider, so any other MenuProvider implementation fails
     * at the first callback.
     */
    public final MenuProvider provider;
    /**
     * Holds the last cleaned search text and is overwritten by every callback before it is used.
     * It is public, but within this class it is only read in the same call that set it.
     */
    public String query;

    /**
     * statusKonten becomes position. Values 0 to 4 select FragmentKonten1 to FragmentKonten5, and
     * every other value is handled by the default branch as FragmentKonten6.
     */
    public SearchQueryListener(MenuProvider provider, int statusKonten) {
        this.position = statusKonten;
        this.provider = provider;
    }

    @Override
    public boolean onQueryTextSubmit(String newText) {
        // Runs when the search is submitted. Worked example for page 0: submitting " Si 'Kancil' "
        // becomes "Si Kancil" after the two replaces and the trim, giving the filter " AND judul
        // LIKE '%Si Kancil%'", which matches titles that contain that text anywhere.
        switch (position){
            case 0:
                // quotes and backslashes are stripped before the text goes into the LIKE pattern
                query = newText
                        .replace("'", "")
                        .replace("\\", "")
                        .trim();

                // These three are final and assigned once in each branch of the if below, so the
                // compiler checks that both paths set all of them before the showStories call.
                final FragmentActivity manager0;
                final String getWhere0;
                final String setFilter0;
                // Text made only of spaces, quotes or backslashes ends up empty here. It then
                // restores the fragment's unreadFilter instead of searching, so clearing the box
                // brings back the page's default list.
                if(query.trim().isEmpty()){
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached to an activity, so a callback that arrives after the fragment is
                    // detached fails here.
                    manager0 = ((FragmentKonten1)((SearchMenuProvider)provider).fragment).requireActivity();
                    getWhere0 = ((FragmentKonten1)((SearchMenuProvider)provider).fragment).whereClause;
                    setFilter0 = ((FragmentKonten1)((SearchMenuProvider)provider).fragment).unreadFilter;
                }
                else{
                    // The activity and whereClause are taken the same way in both branches, and
                    // only the filter differs, so the same base condition is passed whether or not
                    // the user typed anything.
                    manager0 = ((FragmentKonten1)((SearchMenuProvider)provider).fragment).requireActivity();
                    getWhere0 = ((FragmentKonten1)((SearchMenuProvider)provider).fragment).whereClause;
                    setFilter0 = " AND judul LIKE '%" + query + "%'";
                }
                // Sort column and order are read from the fragment at call time, so the results
                // follow whatever sort the page is currently using.
                final FragmentKonten1 fragmentKonten0 = ((FragmentKonten1)((SearchMenuProvider)provider).fragment);
                StoryRepository.showStories(manager0, getWhere0
                        , setFilter0, fragmentKonten0.sortColumn, fragmentKonten0.sortOrder);
                // Returning false leaves the submit unconsumed, so SearchView still runs its own
                // default submit handling after this reload.
                return false;
            // Page 1 uses the same steps as page 0, with the fragment cast to FragmentKonten2.
            case 1:
                query = newText
                        .replace("'", "")
                        .replace("\\", "")
                        .trim();

                final FragmentActivity manager1;
                final String getWhere1;
                final String setFilter1;
                if(query.trim().isEmpty()){
                    manager1 = ((FragmentKonten2)((SearchMenuProvider)provider).fragment).requireActivity();
                    getWhere1 = ((FragmentKonten2)((SearchMenuProvider)provider).fragment).whereClause;
                    setFilter1 = ((FragmentKonten2)((SearchMenuProvider)provider).fragment).unreadFilter;
                }
                else{
                    manager1 = ((FragmentKonten2)((SearchMenuProvider)provider).fragment).requireActivity();
                    getWhere1 = ((FragmentKonten2)((SearchMenuProvider)provider).fragment).whereClause;
                    setFilter1 = " AND judul LIKE '%" + query + "%'";
                }
                final FragmentKonten2 fragmentKonten1 = ((FragmentKonten2)((SearchMenuProvider)provider).fragment);
                StoryRepository.showStories(manager1, getWhere1
                        , setFilter1, fragmentKonten1.sortColumn, fragmentKonten1.sortOrder);
                return false;
            // Page 2 uses the same steps, with the fragment cast to FragmentKonten3.
            case 2:
                query = newText
                        .replace("'", "")
                        .replace("\\", "")
                        .trim();

                final FragmentActivity manager2;
                final String getWhere2;
                final String setFilter2;
                if(query.trim().isEmpty()){
                    manager2 = ((FragmentKonten3)((SearchMenuProvider)provider).fragment).requireActivity();
                    getWhere2 = ((FragmentKonten3)((SearchMenuProvider)provider).fragment).whereClause;
                    setFilter2 = ((FragmentKonten3)((SearchMenuProvider)provider).fragment).unreadFilter;
                }
                else{
                    manager2 = ((FragmentKonten3)((SearchMenuProvider)provider).fragment).requireActivity();
                    getWhere2 = ((FragmentKonten3)((SearchMenuProvider)provider).fragment).whereClause;
                    setFilter2 = " AND judul LIKE '%" + query + "%'";
                }
                final FragmentKonten3 fragmentKonten2 = ((FragmentKonten3)((SearchMenuProvider)provider).fragment);
                StoryRepository.showStories(manager2, getWhere2
                        , setFilter2, fragmentKonten2.sortColumn, fragmentKonten2.sortOrder);
                return false;
            // Page 3 uses the same steps, with the fragment cast to FragmentKonten4.
            case 3:
                query = newText
                        .replace("'", "")
                        .replace("\\", "")
                        .trim();

                final FragmentActivity manager3;
                final String getWhere3;
                final String setFilter3;
                if(query.trim().isEmpty()){
                    manager3 = ((FragmentKonten4)((SearchMenuProvider)provider).fragment).requireActivity();
                    getWhere3 = ((FragmentKonten4)((SearchMenuProvider)provider).fragment).whereClause;
                    setFilter3 = ((FragmentKonten4)((SearchMenuProvider)provider).fragment).unreadFilter;
                }
                else{
                    manager3 = ((FragmentKonten4)((SearchMenuProvider)provider).fragment).requireActivity();
                    getWhere3 = ((FragmentKonten4)((SearchMenuProvider)provider).fragment).whereClause;
                    setFilter3 = " AND judul LIKE '%" + query + "%'";
                }
                final FragmentKonten4 fragmentKonten3 = ((FragmentKonten4)((SearchMenuProvider)provider).fragment);
                StoryRepository.showStories(manager3, getWhere3
                        , setFilter3, fragmentKonten3.sortColumn, fragmentKonten3.sortOrder);
                return false;
            // Page 4 casts to FragmentKonten5. Its empty-query filter comes from searchText, and
            // its sort comes from orderColumn and orderDirection rather than unreadFilter,
            // sortColumn and sortOrder.
            case 4:
                query = newText
                        .replace("'", "")
                        .replace("\\", "")
                        .trim();

                final FragmentActivity manager4;
                final String getWhere4;
                final String setFilter4;
                if(query.trim().isEmpty()){
                    manager4 = ((FragmentKonten5)((SearchMenuProvider)provider).fragment).requireActivity();
                    getWhere4 = ((FragmentKonten5)((SearchMenuProvider)provider).fragment).whereClause;
                    // searchText is used only as the fallback when the cleaned text is empty. The
                    // typed text itself never goes into it.
                    setFilter4 = ((FragmentKonten5)((SearchMenuProvider)provider).fragment).searchText;
                }
                else{
                    manager4 = ((FragmentKonten5)((SearchMenuProvider)provider).fragment).requireActivity();
                    getWhere4 = ((FragmentKonten5)((SearchMenuProvider)provider).fragment).whereClause;
                    setFilter4 = " AND judul LIKE '%" + query + "%'";
                }
                final FragmentKonten5 fragmentKonten4 = ((FragmentKonten5)((SearchMenuProvider)provider).fragment);
                StoryRepository.showStories(manager4, getWhere4
                        , setFilter4, fragmentKonten4.orderColumn, fragmentKonten4.orderDirection);
                return false;
            // Position 5 and any value outside 0 to 4 land here and cast to FragmentKonten6, using
            // the same searchText and order fields as page 4.
            default:
                query = newText
                        .replace("'", "")
                        .replace("\\", "")
                        .trim();

                final FragmentActivity manager5;
                final String getWhere5;
                final String setFilter5;
                if(query.trim().isEmpty()){
                    manager5 = ((FragmentKonten6)((SearchMenuProvider)provider).fragment).requireActivity();
                    getWhere5 = ((FragmentKonten6)((SearchMenuProvider)provider).fragment).whereClause;
                    setFilter5 = ((FragmentKonten6)((SearchMenuProvider)provider).fragment).searchText;
                }
                else{
                    manager5 = ((FragmentKonten6)((SearchMenuProvider)provider).fragment).requireActivity();
                    getWhere5 = ((FragmentKonten6)((SearchMenuProvider)provider).fragment).whereClause;
                    setFilter5 = " AND judul LIKE '%" + query + "%'";
                }
                final FragmentKonten6 fragmentKonten5 = ((FragmentKonten6)((SearchMenuProvider)provider).fragment);
                // orderColumn and orderDirection go into the same argument positions where the
                // lower pages pass sortColumn and sortOrder.
                StoryRepository.showStories(manager5, getWhere5
                        , setFilter5, fragmentKonten5.orderColumn, fragmentKonten5.orderDirection);
                return false;
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        switch (position){
            case 0:
                // Each keystroke repeats the cleaning, so query always mirrors the current box
                // text without quotes, backslashes or outer spaces.
                query = newText
                        .replace("'", "")
                        .replace("\\", "")
                        .trim();

                final FragmentActivity manager0;
                final String getWhere0;
                final String setFilter0;
                // Deleting the last character delivers an empty string, which lands here and puts
                // the page back on its stored default filter.
                if(query.trim().isEmpty()){
                    manager0 = ((FragmentKonten1)((SearchMenuProvider)provider).fragment).requireActivity();
                    getWhere0 = ((FragmentKonten1)((SearchMenuProvider)provider).fragment).whereClause;
                    setFilter0 = ((FragmentKonten1)((SearchMenuProvider)provider).fragment).unreadFilter;
                }
                else{
                    manager0 = ((FragmentKonten1)((SearchMenuProvider)provider).fragment).requireActivity();
                    getWhere0 = ((FragmentKonten1)((SearchMenuProvider)provider).fragment).whereClause;
                    // The parentheses keep the two LIKE tests as one term. SQL binds AND tighter
                    // than OR, so without them any condition joined before this filter would limit
                    // only the judul test, and rows could match on isi alone.
                    setFilter0 = " AND (judul LIKE '%" + query + "%'" +
                            " OR isi LIKE '%" + query + "%')";
                }
                final FragmentKonten1 fragmentKonten0 = ((FragmentKonten1)((SearchMenuProvider)provider).fragment);
                StoryRepository.showStories(manager0, getWhere0
                        , setFilter0, fragmentKonten0.sortColumn, fragmentKonten0.sortOrder);
                // Returns false as on submit, so the change is not marked as handled by this
                // listener.
                return false;
            // Page 1 builds the same two-column filter, with the fragment cast to FragmentKonten2.
            case 1:
                query = newText
                        .replace("'", "")
                        .replace("\\", "")
                        .trim();

                final FragmentActivity manager1;
                final String getWhere1;
                final String setFilter1;
                if(query.trim().isEmpty()){
                    manager1 = ((FragmentKonten2)((SearchMenuProvider)provider).fragment).requireActivity();
                    getWhere1 = ((FragmentKonten2)((SearchMenuProvider)provider).fragment).whereClause;
                    setFilter1 = ((FragmentKonten2)((SearchMenuProvider)provider).fragment).unreadFilter;
                }
                else{
                    manager1 = ((FragmentKonten2)((SearchMenuProvider)provider).fragment).requireActivity();
                    getWhere1 = ((FragmentKonten2)((SearchMenuProvider)provider).fragment).whereClause;
                    setFilter1 = " AND (judul LIKE '%" + query + "%'" +
                            " OR isi LIKE '%" + query + "%')";
                }
                final FragmentKonten2 fragmentKonten1 = ((FragmentKonten2)((SearchMenuProvider)provider).fragment);
                StoryRepository.showStories(manager1, getWhere1
                        , setFilter1, fragmentKonten1.sortColumn, fragmentKonten1.sortOrder);
                return false;
            // Page 2 repeats the two-column filter for FragmentKonten3.
            case 2:
                query = newText
                        .replace("'", "")
                        .replace("\\", "")
                        .trim();

                final FragmentActivity manager2;
                final String getWhere2;
                final String setFilter2;
                if(query.trim().isEmpty()){
                    manager2 = ((FragmentKonten3)((SearchMenuProvider)provider).fragment).requireActivity();
                    getWhere2 = ((FragmentKonten3)((SearchMenuProvider)provider).fragment).whereClause;
                    setFilter2 = ((FragmentKonten3)((SearchMenuProvider)provider).fragment).unreadFilter;
                }
                else{
                    manager2 = ((FragmentKonten3)((SearchMenuProvider)provider).fragment).requireActivity();
                    getWhere2 = ((FragmentKonten3)((SearchMenuProvider)provider).fragment).whereClause;
                    setFilter2 = " AND (judul LIKE '%" + query + "%'" +
                            " OR isi LIKE '%" + query + "%')";
                }
                final FragmentKonten3 fragmentKonten2 = ((FragmentKonten3)((SearchMenuProvider)provider).fragment);
                StoryRepository.showStories(manager2, getWhere2
                        , setFilter2, fragmentKonten2.sortColumn, fragmentKonten2.sortOrder);
                return false;
            // Page 3 repeats the two-column filter for FragmentKonten4.
            case 3:
                query = newText
                        .replace("'", "")
                        .replace("\\", "")
                        .trim();

                final FragmentActivity manager3;
                final String getWhere3;
                final String setFilter3;
                if(query.trim().isEmpty()){
                    manager3 = ((FragmentKonten4)((SearchMenuProvider)provider).fragment).requireActivity();
                    getWhere3 = ((FragmentKonten4)((SearchMenuProvider)provider).fragment).whereClause;
                    setFilter3 = ((FragmentKonten4)((SearchMenuProvider)provider).fragment).unreadFilter;
                }
                else{
                    manager3 = ((FragmentKonten4)((SearchMenuProvider)provider).fragment).requireActivity();
                    getWhere3 = ((FragmentKonten4)((SearchMenuProvider)provider).fragment).whereClause;
                    setFilter3 = " AND (judul LIKE '%" + query + "%'" +
                            " OR isi LIKE '%" + query + "%')";
                }
                final FragmentKonten4 fragmentKonten3 = ((FragmentKonten4)((SearchMenuProvider)provider).fragment);
                StoryRepository.showStories(manager3, getWhere3
                        , setFilter3, fragmentKonten3.sortColumn, fragmentKonten3.sortOrder);
                return false;
            // Page 4 again reads searchText, orderColumn and orderDirection from FragmentKonten5,
            // as in its submit branch.
            case 4:
                query = newText
                        .replace("'", "")
                        .replace("\\", "")
                        .trim();

                final FragmentActivity manager4;
                final String getWhere4;
                final String setFilter4;
                if(query.trim().isEmpty()){
                    manager4 = ((FragmentKonten5)((SearchMenuProvider)provider).fragment).requireActivity();
                    getWhere4 = ((FragmentKonten5)((SearchMenuProvider)provider).fragment).whereClause;
                    setFilter4 = ((FragmentKonten5)((SearchMenuProvider)provider).fragment).searchText;
                }
                else{
                    manager4 = ((FragmentKonten5)((SearchMenuProvider)provider).fragment).requireActivity();
                    getWhere4 = ((FragmentKonten5)((SearchMenuProvider)provider).fragment).whereClause;
                    setFilter4 = " AND (judul LIKE '%" + query + "%'" +
                            " OR isi LIKE '%" + query + "%')";
                }
                final FragmentKonten5 fragmentKonten4 = ((FragmentKonten5)((SearchMenuProvider)provider).fragment);
                StoryRepository.showStories(manager4, getWhere4
                        , setFilter4, fragmentKonten4.orderColumn, fragmentKonten4.orderDirection);
                return false;
            // The default case covers position 5 and any out-of-range value, reading searchText
            // and the order fields from FragmentKonten6.
            default:
                query = newText
                        .replace("'", "")
                        .replace("\\", "")
                        .trim();

                final FragmentActivity manager5;
                final String getWhere5;
                final String setFilter5;
                if(query.trim().isEmpty()){
                    manager5 = ((FragmentKonten6)((SearchMenuProvider)provider).fragment).requireActivity();
                    getWhere5 = ((FragmentKonten6)((SearchMenuProvider)provider).fragment).whereClause;
                    setFilter5 = ((FragmentKonten6)((SearchMenuProvider)provider).fragment).searchText;
                }
                else{
                    manager5 = ((FragmentKonten6)((SearchMenuProvider)provider).fragment).requireActivity();
                    getWhere5 = ((FragmentKonten6)((SearchMenuProvider)provider).fragment).whereClause;
                    setFilter5 = " AND (judul LIKE '%" + query + "%'" +
                            " OR isi LIKE '%" + query + "%')";
                }
                final FragmentKonten6 fragmentKonten5 = ((FragmentKonten6)((SearchMenuProvider)provider).fragment);
                // The same order fields as the submit path, so typing and submitting on this page
                // list results in the same order.
                StoryRepository.showStories(manager5, getWhere5
                        , setFilter5, fragmentKonten5.orderColumn, fragmentKonten5.orderDirection);
                return false;
        }
    }
}
