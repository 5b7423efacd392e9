package age.calculator.birthday.islamic.match.personality.Database;

import age.calculator.birthday.islamic.match.personality.Models.ListData;
import age.calculator.birthday.islamic.match.personality.R;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Database of celebrities by birth date. It is filled on creation from res/raw/celebrities, one
 * celebrity a line with tab-separated month name, day, name, birth place, occupation and image
 * address. Creating the helper opens the database that getCurrentBirthDates searches.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "Celebrities";
    private static final int DATABASE_VERSION = 1;
    private static SQLiteDatabase database;
    private Context context;

    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        database = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table Celebs (id integer primary key autoincrement, month text, day text, "
                + "name text, birth_place text, occupation text, images text)");
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getResources().openRawResource(R.raw.celebrities), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] fields = line.split("\t");
                if (fields.length == 6) {
                    db.execSQL("insert into Celebs (month, day, name, birth_place, occupation, images) "
                            + "values (?, ?, ?, ?, ?, ?)", fields);
                }
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS Celebs");
        onCreate(db);
    }

    /**
     * The celebrities born on the given full month name ("March") and day as typed ("5"), in the
     * data file's order.
     */
    public static List<ListData> getCurrentBirthDates(String fullMonthName, String day) {
        List<ListData> list = new ArrayList<ListData>();
        Cursor cursor = database.rawQuery("select name, birth_place, occupation, images from Celebs "
                + "where month = ? and day = ? order by id", new String[]{fullMonthName, day});
        while (cursor.moveToNext()) {
            list.add(new ListData(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
        }
        cursor.close();
        return list;
    }
}
