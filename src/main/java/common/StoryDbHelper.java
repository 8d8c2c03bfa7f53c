/*
 * Gives callers a read-write connection to a database shipped in the app's assets. The first call
 * copies the asset into the app's database directory. Each openDatabase call returns a new
 * connection.
 */
package common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StoryDbHelper {
	public final Context context;
	public static final String DB_NAME;
	
	static {
		DB_NAME = "proguard.db";
	}
	
	// Copies the bundled database from the assets on first use, then opens it.
	public final SQLiteDatabase openDatabase() {
		Context context = this.context;
		File file = context.getDatabasePath(DB_NAME);
		if (!file.exists()) {
			// Creating and closing an empty database first makes sure the target file and its
			// directory exist; the copy below then overwrites that file.
			SQLiteDatabase emptyDb = context.openOrCreateDatabase(DB_NAME, 0, null);
			if (emptyDb.isOpen()) {
				emptyDb.close();
			}
			try {
				InputStream inputStream = context.getAssets().open(DB_NAME);
				OutputStream outputStream = new FileOutputStream(file);
				byte[] buffer = new byte[1024];
				while (true) {
					int length = inputStream.read(buffer);
					// read returns -1 at the end of the stream, which ends the loop.
					if (length <= 0) {
						outputStream.flush();
						outputStream.close();
						inputStream.close();
						break;
					}
					outputStream.write(buffer, 0, length);
				}
			}
			catch (IOException e) {
				throw new RuntimeException("Error membaca data!", e);
			}
		}
		// Flag 0 opens the file read-write without creating it.
		return SQLiteDatabase.openDatabase(file.getPath(), null, 0);
	}
	
	public StoryDbHelper(Context context) {
		this.context = context;
	}
}
