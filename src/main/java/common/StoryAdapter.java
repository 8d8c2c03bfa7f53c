/*
 * Binds story rows to a RecyclerView from parallel arrays held in static fields.
 * ActionClickListener reads the same rows by adapter position. Each construction replaces those
 * statics. StoryViewHolder and ActionClickListener also use the context stored here, so an adapter
 * must exist before any holder is created.
 */
package common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorex.ceritalucujamannow.R;

public final class StoryAdapter
extends RecyclerView.Adapter {
	public static Context context;
	public static String[] ids;
	public static String[] titles;
	public static String[] bookIcons;
	public static String[] eyeIcons;
	public static Integer[] numbers;
	
	@Override
	public final int getItemCount() {
		// The row count follows titles; the other arrays are indexed by the same position and need
		// at least that many entries.
		return titles.length;
	}
	
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup rv, int viewType) {
		return new StoryViewHolder(LayoutInflater.from(context).inflate(R.layout.list_items, rv, false));
	}
	
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		StoryViewHolder viewHolder = (StoryViewHolder)holder;
		String title = titles[position];
		viewHolder.titleView.setText(title);
		String bookIcon = bookIcons[position];
		String eyeIcon = eyeIcons[position];
		int bookIconId = StoryAdapter.getDrawableId(context, bookIcon);
		viewHolder.bookIcon.setImageResource(bookIconId);
		int eyeIconId = StoryAdapter.getDrawableId(context, eyeIcon);
		viewHolder.eyeIcon.setImageResource(eyeIconId);
	}
	
	public StoryAdapter(Context context, String[] ids, String[] titles, String[] bookIcons, String[] eyeIcons, Integer[] numbers) {
		StoryAdapter.context = context;
		StoryAdapter.ids = ids;
		StoryAdapter.titles = titles;
		StoryAdapter.bookIcons = bookIcons;
		StoryAdapter.eyeIcons = eyeIcons;
		StoryAdapter.numbers = numbers;
	}
	
	// Looks up a drawable resource by its file name.
	public static int getDrawableId(Context context, String id) {
		// getIdentifier returns 0 when no drawable has that name; a null name becomes the string
		// drawable/null.
		return context.getResources().getIdentifier(("drawable/" + id), null, context.getPackageName());
	}
}
