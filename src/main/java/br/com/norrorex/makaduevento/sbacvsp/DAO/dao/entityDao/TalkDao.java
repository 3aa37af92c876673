/*
 * Writes a batch of an event's talks into the local talk table that DbHelper creates. Each Talk
 * becomes one row keyed by its id and tagged with the given event id. Dates become epoch
 * milliseconds through millis before they reach the INTEGER columns. The database comes from
 * dbHelper, which the Dao base class holds.
 */
package br.com.norrorex.makaduevento.sbacvsp.DAO.dao.entityDao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import br.com.norrorex.makaduevento.sbacvsp.DAO.dao.Dao;
import br.com.norrorex.makaduevento.sbacvsp.DAO.database.DbHelper;
import br.com.norrorex.makaduevento.sbacvsp.model.Talk;

import java.util.ArrayList;
import java.util.Date;

public class TalkDao extends Dao<Talk> {

    public TalkDao(Context ctx) {
        super(ctx);
    }

    /**
     * Stores the event's talks in one transaction; a talk whose id is already stored is replaced.
     */
    public void upsert(ArrayList<Talk> talks, String eventId) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (Talk talk : talks) {
                ContentValues values = new ContentValues();
                values.put("id", talk.getId());
                values.put("event_id", eventId);
                values.put("title", talk.getTitle());
                values.put("room", talk.getRoom());
                values.put("speakers", talk.getSpeakers());
                values.put("data", millis(talk.getData()));
                values.put("start_time", millis(talk.getStart_time()));
                values.put("end_time", millis(talk.getEnd_time()));
                db.insertWithOnConflict(DbHelper.TABLE_TALK, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            // Marks the batch as committed; if any insert throws first, endTransaction rolls back
            // every row of this call.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Null stays null, so the column is stored as NULL; a Date one second past the epoch gives
     * 1000.
     */
    private Long millis(Date date) {
        return date == null ? null : date.getTime();
    }
}
