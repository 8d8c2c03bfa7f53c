/*
 * Holds the status text view that FragmentKonten1 shows in place of its list when a query returns
 * no stories, and hides otherwise; the other constructor arguments are not kept.
 */
package binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the fragment_konten layouts (root, list, the status text shown instead of an
 * empty list, and the list's number); its callers read the status text.
 */
public final class ContentBinding {
    public final TextView textDibacaStatus;

    public ContentBinding(RelativeLayout root, RecyclerView rv1, TextView textDibacaStatus, int index) {
        this.textDibacaStatus = textDibacaStatus;
    }
}
