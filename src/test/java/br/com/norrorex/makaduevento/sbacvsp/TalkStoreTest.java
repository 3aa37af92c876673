/*
 * Runs BackgroundServiceUpdateTalk for event "1" and checks that the talk table holds each talk
 * once, even after the service runs twice. It also checks that a second run writes the downloaded
 * title over a changed row. query returns the first column of the first row, or null if there is
 * no row, so waits compare counts as strings.
 */
package br.com.norrorex.makaduevento.sbacvsp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.norrorex.makaduevento.sbacvsp.DAO.database.DbHelper;
import br.com.norrorex.makaduevento.sbacvsp.services.BackgroundServiceUpdateTalk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class TalkStoreTest {

    private final SQLiteDatabase db = new DbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();

    private String query(String sql, String... args) {
        try (Cursor cursor = db.rawQuery(sql, args)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Test
    public void serviceStoresTheEventsTalksOnceEach() throws Exception {
        Backend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackgroundServiceUpdateTalk.class).putExtra("id", "1");
        ServiceController<BackgroundServiceUpdateTalk> service = Robolectric.buildService(BackgroundServiceUpdateTalk.class, intent).create();

        service.startCommand(0, 1);
        Backend.waitFor(() -> "3".equals(query("SELECT COUNT(*) FROM talk WHERE event_id = ?", "1")));
        assertEquals("Doença arterial periférica", query("SELECT title FROM talk WHERE id = ?", "11"));

        // Changes the stored title so the second run can be seen. Replacing rows restores the
        // title, while skipping existing ids would leave "antigo".
        db.execSQL("UPDATE talk SET title = ? WHERE id = ?", new Object[]{"antigo", "11"});
        service.startCommand(0, 2);
        Backend.waitFor(() -> "Doença arterial periférica".equals(query("SELECT title FROM talk WHERE id = ?", "11")));
        // The whole table still holds three rows, so the second run replaced rows instead of
        // adding them.
        assertEquals("3", query("SELECT COUNT(*) FROM talk"));
    }
}
