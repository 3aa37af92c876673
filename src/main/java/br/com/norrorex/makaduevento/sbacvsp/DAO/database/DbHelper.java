/*
 * Creates the single talk table that TalkDao writes to, with one row per talk id.
 */
package br.com.norrorex.makaduevento.sbacvsp.DAO.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: the talks of each event, times in epoch milliseconds.
 */
public class DbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "makaduevento.db";
    /**
     * Raising this makes onUpgrade run on existing installs, which drops every cached talk.
     */
    private static final int DATABASE_VERSION = 1;

    public static final String TABLE_TALK = "talk";

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id primary key is what lets TalkDao's replace-on-conflict overwrite a talk; event_id
        // is not unique, so all events share the table.
        db.execSQL("CREATE TABLE " + TABLE_TALK + " ("
                + "id TEXT PRIMARY KEY, "
                + "event_id TEXT, "
                + "title TEXT, "
                + "room TEXT, "
                + "speakers TEXT, "
                + "data INTEGER, "
                + "start_time INTEGER, "
                + "end_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TALK);
        onCreate(db);
    }
}
