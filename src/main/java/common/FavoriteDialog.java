/*
 * Asks whether the current story should be added to or removed from favorites, then flips its
 * favorit column. Both the prompt and the action read StoryRepository.getFavorite for the row
 * named by StoryRepository.currentId. currentId and currentTitle must be set before the dialog is
 * shown. Either button closes the dialog.
 */
package common;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.mirorex.ceritalucujamannow.R;
import com.mirorex.ceritalucujamannow.TampilActivity;

import java.util.Objects;

public final class FavoriteDialog
extends Dialog
implements View.OnClickListener {
	public final Activity activity;
	public Button btnYes;
	public Button btnNo;
	
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
			default: break;
			
			case R.id.btn_dialogyes:
			// A stored "0" becomes 1 and a stored "1" becomes 0; any other stored value leaves the
			// row unchanged and shows no toast.
			if (Objects.equals(StoryRepository.getFavorite(this.getContext()), "0")) {
				StoryRepository.setFavorite(this.getContext(), 1);
				Toast.makeText(this.activity, "Cerita berhasil ditambahkan!", Toast.LENGTH_SHORT).show();
			}
			else if (Objects.equals(StoryRepository.getFavorite(this.getContext()), "1")) {
				StoryRepository.setFavorite(this.getContext(), 0);
				Toast.makeText(this.activity, "Cerita berhasil dihapus!", Toast.LENGTH_SHORT).show();
			}
			break;
			
			case R.id.btn_dialogno:
			this.dismiss();
			break;
		}
		// Runs after every click, so the yes button closes the dialog too.
		this.dismiss();
	}
	
	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.fav_dialog);
		this.btnYes = (Button)this.findViewById(R.id.btn_dialogyes);
		this.btnNo = (Button)this.findViewById(R.id.btn_dialogno);
		this.btnYes.setOnClickListener(this);
		this.btnNo.setOnClickListener(this);
		TextView textData = (TextView)this.findViewById(R.id.text_dialog2);
		// Any value other than "0", including an unexpected one, shows the removal wording.
		if (Objects.equals(StoryRepository.getFavorite(this.getContext()), "0")) {
			textData.setText(Html.fromHtml("<b>" + StoryRepository.currentTitle + "</b> akan ditambahkan ke <b>Cerita Yang Disukai</b>. Lanjutkan?"));
		} else {
			textData.setText(Html.fromHtml("<b>" + StoryRepository.currentTitle + "</b> akan dihapus dari <b>Cerita Yang Disukai</b>. Lanjutkan?"));
		}
	}
	
	public FavoriteDialog(TampilActivity tampilActivity) {
		super(tampilActivity);
		this.activity = tampilActivity;
	}
}
