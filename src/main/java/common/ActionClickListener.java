/*
 * Handles clicks for several views: kind picks the action and payload holds the object it acts on.
 * Kind 0 opens a story from the list, 1 dismisses a dialog, 2 opens Settings from MainActivity, 3
 * clears a text field, 4 passes the click to an icon delegate, and any other kind toggles password
 * masking. For stories it reads the row arrays that StoryAdapter keeps in static fields. It writes
 * the chosen id and title into StoryRepository before starting TampilActivity. The payload must
 * have the type its kind casts to, or the cast throws.
 */
package common;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mirorex.ceritalucujamannow.MainActivity;
import com.mirorex.ceritalucujamannow.R;
import com.mirorex.ceritalucujamannow.Settings;
import com.mirorex.ceritalucujamannow.TampilActivity;

import textfield.ClearTextDelegate;
import textfield.IconClickDelegate;
import textfield.PasswordToggleDelegate;

public final class ActionClickListener implements View.OnClickListener {
	public final int kind;
	public final Object payload;
	
	@Override
	public final void onClick(View view) {
		// maxCount stays 0 when the query returns no row, so the opened story is then stamped with
		// 1.
		int maxCount = 0;
		int kind = this.kind;
		PasswordTransformationMethod passwordMethod = null;
		Object payload = this.payload;
		switch (kind) {
			case 0:
			StoryViewHolder holder = ((StoryViewHolder)payload);
			// Stored statically so the favorite queries and FavoriteDialog act on this story
			// afterwards.
			StoryRepository.currentId = StoryAdapter.ids[holder.getAdapterPosition()];
			StoryRepository.currentTitle = StoryAdapter.titles[holder.getAdapterPosition()];
			// numbers holds 1-based list positions, so offline only the first ten rows open; e.g.
			// the row at adapter position 10 has number 11 and gets the error dialog instead. The
			// break leaves the whole switch, skipping the database update and the launch.
			if (StoryAdapter.numbers[holder.getAdapterPosition()].intValue() > 10 && !StoryRepository.isOnline) {
				Dialog dialog = new Dialog(StoryAdapter.context);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setCancelable(false);
				dialog.setContentView(R.layout.custom_dialog);
				TextView textTitle = (TextView)dialog.findViewById(R.id.text_dialog);
				textTitle.setText("MAAF, KONEKSI INTERNET ERROR!");
				TextView textMessage = (TextView)dialog.findViewById(R.id.text_dialog2);
				textMessage.setText("Beberapa resource memerlukan koneksi internet untuk berjalan optimal.");
				Button btnOk = (Button)dialog.findViewById(R.id.btn_dialog);
				// Kind 1 makes the OK button dismiss this same dialog.
				btnOk.setOnClickListener(new ActionClickListener(1, dialog));
				dialog.show();
				break;
			}
			// Marks the story as the most recently read one.
			StoryDbHelper dbHelper = new StoryDbHelper(StoryAdapter.context.getApplicationContext());
			SQLiteDatabase database = dbHelper.openDatabase();
			// Takes the highest read counter in the table; e.g. a maximum of 7 stamps this story
			// with 8, so it holds the largest value of all.
			Cursor cursor = database.rawQuery("SELECT max(dibaca) as maxid FROM tabel limit 1", null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				maxCount = cursor.getInt(cursor.getColumnIndexOrThrow("maxid"));
				cursor.close();
			}
			database.close();
			// A second connection is opened because the first one was closed above.
			StoryDbHelper updateDbHelper = new StoryDbHelper(StoryAdapter.context.getApplicationContext());
			SQLiteDatabase updateDb = updateDbHelper.openDatabase();
			updateDb.execSQL("UPDATE tabel SET dibaca = ? WHERE id = ?", new Object[] {String.valueOf(maxCount + 1), String.valueOf(StoryRepository.currentId)});
			updateDb.close();
			// Updates the clicked row's eye icon at once, without rebinding; only the dark theme
			// also repaints the row background.
			if (StoryRepository.darkTheme) {
				holder.eyeIcon.setImageResource(StoryAdapter.getDrawableId(StoryAdapter.context, "eyewhite"));
				view.setBackgroundColor(Color.parseColor("#222222"));
			} else {
				holder.eyeIcon.setImageResource(StoryAdapter.getDrawableId(StoryAdapter.context, "eye"));
			}
			Intent intent = new Intent();
			intent.setClass(StoryAdapter.context.getApplicationContext(), TampilActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			StoryAdapter.context.startActivity(intent);
			break;
			
			case 1:
			((Dialog)payload).dismiss();
			break;
			
			case 2:
			MainActivity settingsActivity = (MainActivity)payload;
			Intent settingsIntent = new Intent();
			settingsIntent.setClass(settingsActivity.getApplicationContext(), Settings.class);
			settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			settingsActivity.startActivity(settingsIntent);
			break;
			
			case 3:
			ClearTextDelegate clearDelegate = (ClearTextDelegate)payload;
			EditText searchInput = clearDelegate.editText;
			// A null field makes the click do nothing; refreshState runs only after a clear.
			if (searchInput != null) {
				Editable searchText = searchInput.getText();
				if (searchText != null) {
					searchText.clear();
				}
				clearDelegate.refreshState();
			}
			break;
			
			case 4:
			IconClickDelegate clickDelegate = (IconClickDelegate)payload;
			clickDelegate.handleClick();
			break;
			
			default:
			// Any kind above 4 lands here. If the field currently masks its text, the
			// transformation becomes null and the text shows; otherwise the password method is
			// applied and the text hides again.
			PasswordToggleDelegate toggleDelegate = (PasswordToggleDelegate)payload;
			TextView passwordInput = toggleDelegate.passwordField;
			if (passwordInput != null) {
				// The cursor end is captured before the swap and restored after it;
				// getSelectionEnd returns -1 when there is no selection, hence the check below.
				int passwordPos = passwordInput.getSelectionEnd();
				boolean isPasswordVisible = toggleDelegate.passwordField != null && toggleDelegate.passwordField.getTransformationMethod() instanceof PasswordTransformationMethod;
				if (isPasswordVisible) {
					passwordInput = toggleDelegate.passwordField;
				} else {
					passwordInput = toggleDelegate.passwordField;
					passwordMethod = PasswordTransformationMethod.getInstance();
				}
				passwordInput.setTransformationMethod(passwordMethod);
				if (passwordPos >= 0) {
					toggleDelegate.passwordField.setSelection(passwordPos);
				}
				toggleDelegate.refreshState();
			}
		}
	}
	
	public ActionClickListener(int i, Object obj) {
		this.kind = i;
		this.payload = obj;
	}
}
