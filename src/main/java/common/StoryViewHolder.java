/*
 * Caches the title, book and eye views of one list row and colors the title for the current theme.
 * A click on the row runs the story-opening action of ActionClickListener with this holder.
 */
package common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorex.ceritalucujamannow.R;

public final class StoryViewHolder
extends RecyclerView.ViewHolder {
	public final TextView titleView;
	public final ImageView bookIcon;
	public final ImageView eyeIcon;
	
	public StoryViewHolder(View itemView) {
		super(itemView);
		titleView = (TextView)itemView.findViewById(R.id.textjudul);
		bookIcon = (ImageView)itemView.findViewById(R.id.gambarjudul);
		eyeIcon = (ImageView)itemView.findViewById(R.id.gambardibaca);
		if (StoryRepository.darkTheme) {
			// Reads StoryAdapter.context, so a StoryAdapter must have been constructed first.
			titleView.setTextColor(StoryAdapter.context.getResources().getColor(R.color.tema_gelap_warna_teks));
		} else {
			titleView.setTextColor(StoryAdapter.context.getResources().getColor(R.color.tema_terang_warna_teks));
		}
		itemView.setOnClickListener(new ActionClickListener(0, this));
	}
}
