/*
 * Keeps the story list and the currently opened story in static fields shared across screens, and
 * runs the database queries behind them. loadStories fills parallel arrays from one query, and
 * showStories passes them to a new StoryAdapter on the rv1 RecyclerView. currentId, set when a row
 * is clicked, selects the row that getFavorite and setFavorite read and write. darkTheme is
 * consulted throughout to choose icon names and colors.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirorex.ceritalucujamannow.R;

import java.util.ArrayList;
import java.util.List;

public abstract class StoryRepository {
	public static String currentTitle = "";
	public static String currentId = "";
	public static String[] ids;
	public static String[] titles;
	public static String[] bookIcons;
	public static String[] eyeIcons;
	public static Integer[] numbers;
	public static final String shareTextLong = "Hi! Download Aplikasi '1000+ Cerita Lucu Jaman Now' di Play Store:\n\nhttps://play.google.com/store/apps/details?id=com.example.storyapp\n\nSemoga terhibur! :)";
	public static final String shareTextShort = "From 1000+ Cerita Lucu Jaman Now:\nhttps://play.google.com/store/apps/details?id=com.example.storyapp\n\n";
	/**
	 * When false, list rows numbered above 10 refuse to open.
	 */
	public static Boolean isOnline = true;
	public static String appName = "Cerita Lucu Jaman Now";
	/**
	 * Used as a flag: 1 after a query returns rows, 0 after it returns none.
	 */
	public static int storyCount = 0;
	public static boolean darkTheme = false;
	
	// genre and condition are SQL fragments appended to the where clause.
	public static void loadStories(Context context, String genre, String condition, String sortColumn, String sortOrder) {
		StoryDbHelper dbHelper = new StoryDbHelper(context);
		SQLiteDatabase database = dbHelper.openDatabase();
		// The pieces are joined with spaces, e.g. genre "= 2" and condition "and dibaca > 0" give
		// "where jeniscerita = 2 and dibaca > 0"; the sort column and order are spliced the same
		// way.
		Cursor cursor = database.rawQuery(("SELECT id, judul, dibaca FROM tabel where jeniscerita " + genre + " " + condition + " order by " + sortColumn + " " + sortOrder), null);
		if (cursor.getCount() > 0) {
			StoryRepository.storyCount = 1;
			cursor.moveToFirst();
			List<String> idList = new ArrayList<>();
			List<String> titleList = new ArrayList<>();
			List<String> bookList = new ArrayList<>();
			List<String> eyeList = new ArrayList<>();
			List<Integer> numberList = new ArrayList<>();
			for (int i = 0; i < cursor.getCount(); i++) {
				// numbers holds each row's 1-based position in this result, not a database value.
				numberList.add(i + 1);
				idList.add(cursor.getString(cursor.getColumnIndexOrThrow("id")));
				titleList.add(cursor.getString(cursor.getColumnIndexOrThrow("judul")));
				bookList.add(StoryRepository.darkTheme ? "bookwhite" : "book");
				int dibaca = cursor.getInt(cursor.getColumnIndexOrThrow("dibaca"));
				// A positive read counter gives an eye icon; zero leaves the icon name null.
				if (dibaca > 0) {
					eyeList.add(StoryRepository.darkTheme ? "eyewhite" : "eye");
				} else if (dibaca == 0) {
					eyeList.add(null);
				}
				cursor.moveToNext();
			}
			cursor.close();
			StoryRepository.ids = idList.toArray(new String[0]);
			StoryRepository.titles = titleList.toArray(new String[1]);
			StoryRepository.bookIcons = bookList.toArray(new String[2]);
			StoryRepository.eyeIcons = eyeList.toArray(new String[3]);
			StoryRepository.numbers = numberList.toArray(new Integer[4]);
		} else {
			StoryRepository.storyCount = 0;
			cursor.close();
		}
		database.close();
	}
	
	public static String getFavorite(Context context) {
		StoryDbHelper dbHelper = new StoryDbHelper(context);
		SQLiteDatabase database = dbHelper.openDatabase();
		Cursor cursor = database.rawQuery("SELECT favorit FROM tabel where id = ?", new String[] {String.valueOf(StoryRepository.currentId)});
		String favorite = "0";
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			// The stored value is trimmed; when no row matches, "0" is returned.
			favorite = cursor.getString(cursor.getColumnIndexOrThrow("favorit")).trim();
		}
		cursor.close();
		database.close();
		return favorite;
	}
	
	public static ColorDrawable getScrollbarDrawable(Context context) {
		if (StoryRepository.darkTheme) {
			return new ColorDrawable(context.getResources().getColor(R.color.tema_gelap_scrollbar));
		}
		return new ColorDrawable(context.getResources().getColor(R.color.tema_terang_scrollbar));
	}
	
	public static void showStories(FragmentActivity activity, String genre, String condition, String sortColumn, String sortOrder) {
		StoryRepository.loadStories(activity, genre, condition, sortColumn, sortOrder);
		RecyclerView recyclerView = (RecyclerView)activity.findViewById(R.id.rv1);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		// The adapter stores these same array references in its own statics, replacing any earlier
		// list.
		recyclerView.setAdapter(new StoryAdapter(activity, StoryRepository.ids, StoryRepository.titles, StoryRepository.bookIcons, StoryRepository.eyeIcons, StoryRepository.numbers));
	}
	
	public static boolean isRead(Context context) {
		// Reads the dibaca flag from the MYPREF preferences file in private mode, false if it was
		// never written.
		SharedPreferences sharedPrefs = context.getSharedPreferences("MYPREF", 0);
		return sharedPrefs.getBoolean("dibaca", false);
	}
	
	public static void setFavorite(Context context, int value) {
		StoryDbHelper dbHelper = new StoryDbHelper(context.getApplicationContext());
		SQLiteDatabase database = dbHelper.openDatabase();
		// Writes the value as text into the row with the current id; nothing changes if no row
		// matches.
		database.execSQL("UPDATE tabel SET favorit = ? WHERE id = ?", new Object[] {String.valueOf(value), String.valueOf(StoryRepository.currentId)});
		database.close();
	}
}
