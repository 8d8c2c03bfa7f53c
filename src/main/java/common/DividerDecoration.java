/*
 * Paints a themed divider under each visible row of a RecyclerView. The drawable is picked once in
 * the constructor from StoryRepository.darkTheme, so a theme change only shows with a new
 * decoration.
 */
package common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mirorex.ceritalucujamannow.R;

public final class DividerDecoration
extends RecyclerView.ItemDecoration {
	public final Drawable divider;
	
	// Draws the divider below every child, inside the horizontal padding.
	@Override
	public final void onDraw(Canvas canvas, RecyclerView parent) {
		int dividerLeft = parent.getPaddingLeft();
		int dividerRight = parent.getWidth() - parent.getPaddingRight();
		int i = 0;
		for (int childCount = parent.getChildCount(); i < childCount; ++i) {
			View view = parent.getChildAt(i);
			ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
			// The divider starts just past the row's bottom margin and is as tall as the
			// drawable's intrinsic height; e.g. a row ending at 200 with margin 4 and a 2 px
			// drawable gets top 204 and bottom 206.
			int dividerTop = view.getBottom() + layoutParams.bottomMargin;
			int dividerBottom = dividerTop + this.divider.getIntrinsicHeight();
			this.divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
			this.divider.draw(canvas);
		}
	}
	
	public DividerDecoration(Context context) {
		int divider;
		if (StoryRepository.darkTheme) {
			divider = R.drawable.recycle_view_divider_temagelap;
		} else {
			divider = R.drawable.recycle_view_divider_tematerang;
		}
		this.divider = ContextCompat.getDrawable(context, divider);
	}
}
