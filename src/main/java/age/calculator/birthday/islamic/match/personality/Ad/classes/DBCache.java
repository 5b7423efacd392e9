/*
 * Stores fetched pages in the SQLite table Services, one row per fetch with url, result and fetch
 * time in seconds. Callers must call open before any query and close afterwards. Inserts keep the
 * table at no more than Max rows by first deleting the oldest row.
 */
package age.calculator.birthday.islamic.match.personality.Ad.classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBCache {
	private static final String DATABASE_NAME = "WebServices";
	private static final String DATABASE_TABLE = "Services";
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_CREATE = "create table Services (id integer primary key autoincrement, "
			+ "url text, result text, time integer)";

	public static final String KEY_URL = "url";
	public static final String KEY_RESULT = "result";
	public static final String KEY_TIME = "time";

	public static final String TAG = "CacheDB";
	/**
	 * The row limit enforced by insertRecords.
	 */
	public static final int Max = 200;

	private SQLiteDatabase db;
	Context cont;
	private DatabaseHelper dbhelper;

	class DatabaseHelper extends SQLiteOpenHelper {

		public DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		public DatabaseHelper(Context context, String name,
				SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		@Override
		public void onCreate(SQLiteDatabase sqLiteDatabase) {
			// An SQLException while creating the table is swallowed.
			try {
				sqLiteDatabase.execSQL(DATABASE_CREATE);
			} catch (SQLException e) {

			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion,
				int newVersion) {
			Log.w(TAG,
					"Upgrading database from version oldVersion to "
							+ " newVersion , which will destroy all old data");
			// An upgrade drops every cached row and recreates the empty table.
			sqLiteDatabase.execSQL("DROP TABLE IF EXISTS Services");
			onCreate(sqLiteDatabase);
		}
	}

	public DBCache(Context context) {
		cont = context;
		dbhelper = new DatabaseHelper(context);
	}

	public DBCache open() throws SQLException {
		db = dbhelper.getWritableDatabase();
		return this;
	}

	public void close() {
		db.close();
	}

	public long insertRecords(String url, String result, Integer time) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_URL, url);
		initialValues.put(KEY_RESULT, result);
		initialValues.put(KEY_TIME, time);

		// At Max rows or more, the row with the smallest id is removed first. Example: 200 rows,
		// delete one, insert one, still 200.
		if (isMax(Max)) {
			int id = getMinId();
			deleteRecords(id);

		}
		return db.insert(DATABASE_TABLE, null, initialValues);
	}

	public long updateRecords(String url, String result, Integer time, int rowId) {
		ContentValues initialValues = new ContentValues();

		initialValues.put(KEY_URL, url);
		initialValues.put(KEY_RESULT, result);
		initialValues.put(KEY_TIME, time);
		// Matches by row id, not by URL.
		return db.update(DATABASE_TABLE, initialValues, "id =" + rowId, null);
	}

	public void deleteRecords(int id) {
		db.execSQL("delete from " + DATABASE_TABLE + " where id=" + id);
	}

	public void deleteRecordsByUrl(String url) {
		db.execSQL("delete from " + DATABASE_TABLE + " where url=?", new Object[] { String.valueOf(url) });
	}

	public Cursor getRecords() {
		return db.rawQuery("select * from " + DATABASE_TABLE, null);
	}

	public int getMinId() {

		Cursor cursor = db.rawQuery("select min(id) from " + DATABASE_TABLE,
				null);
		// Returns 0 on an empty table, but insertRecords calls this only when at least Max rows
		// exist.
		cursor.moveToFirst();
		int minId = cursor.getInt(0);
		cursor.close();
		return minId;
	}

	public boolean isMax(int max) {
		Cursor cursor = db.rawQuery("select count(*) from " + DATABASE_TABLE,
				null);
		cursor.moveToFirst();
		int rowcount = cursor.getInt(0);
		cursor.close();
		return rowcount >= max;
	}

	public Cursor getRecordsByUrl(String url) {

		// Newest first, so the first row is the latest fetch for the URL.
		return db.rawQuery("select * from " + DATABASE_TABLE
				+ " where url=? order by id desc", new String[] { String.valueOf(url) });
	}

	public Cursor getRecordsByTime(String url, Integer time) {
		// Strictly greater than time, and rows come back in no stated order.
		return db.rawQuery("select * from " + DATABASE_TABLE
				+ " where url=? and time > " + time, new String[] { String.valueOf(url) });
	}

}
