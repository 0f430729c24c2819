/*
 * Reads and writes Round records in the rounds table of games.db through MySQLiteHelperGames.
 * Callers must call open before any other method, because every query uses the handle that open
 * stores, and should call close when done. Each row read is turned into a Round by cursorToRound,
 * which depends on the column order in allColumns.
 */
package bratavik.skatscorer.persisstence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import bratavik.skatscorer.models.Round;

public class RoundsDataSource {

    // Database fields
    private SQLiteDatabase database;
    private MySQLiteHelperGames dbHelper;
    /**
     * cursorToRound reads these by position: index 0 is the id, 1 the player index and 2 the
     * score, so reordering this array changes what each field receives.
     */
    private String[] allColumns = { MySQLiteHelperGames.COLUMN_RONO,
            MySQLiteHelperGames.COLUMN_PLAYERINDEX,
            MySQLiteHelperGames.COLUMN_SCORE };

    public RoundsDataSource(Context context) {
        dbHelper = new MySQLiteHelperGames(context);
    }

    public void open() throws SQLException {
        // The first call creates or upgrades games.db through the helper's onCreate or onUpgrade.
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    public Round createRound(Round round) {
        ContentValues values = new ContentValues();
        values.put(MySQLiteHelperGames.COLUMN_PLAYERINDEX, round.getPlayerIndex());
        values.put(MySQLiteHelperGames.COLUMN_SCORE, round.getScore());
        // insert returns the id SQLite assigned; the row is then read back by that id, so the
        // returned Round carries the new id rather than being the object passed in.
        long insertId = database.insert(MySQLiteHelperGames.TABLE_ROUNDS, null,
                values);
        Cursor cursor = database.query(MySQLiteHelperGames.TABLE_ROUNDS,
                allColumns, MySQLiteHelperGames.COLUMN_RONO + " = " + insertId, null,
                null, null, null);
        cursor.moveToFirst();
        Round newRound = cursorToRound(cursor);
        cursor.close();
        return newRound;
    }

    public void deleteRound(Round round) {
        long id = round.getId();
        System.out.println("Comment deleted with id: " + id);
        database.delete(MySQLiteHelperGames.TABLE_ROUNDS, MySQLiteHelperGames.COLUMN_RONO
                + " = " + id, null);
    }

    /**
     * Same delete as deleteRound but keyed on a bare id; an id with no matching row deletes
     * nothing.
     */
    public void deleteRoundById(int id) {
        System.out.println("Comment deleted by id: " + id);
        database.delete(MySQLiteHelperGames.TABLE_ROUNDS, MySQLiteHelperGames.COLUMN_RONO
                + " = " + id, null);
    }

    public List<Round> getAllRounds() {
        List<Round> rounds = new ArrayList<Round>();

        Cursor cursor = database.query(MySQLiteHelperGames.TABLE_ROUNDS, allColumns,
                null, null, null, null, null);

        // On an empty table moveToFirst leaves the cursor past the end, so the loop runs zero
        // times and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Round round = cursorToRound(cursor);
            rounds.add(round);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return rounds;
    }

    private Round cursorToRound(Cursor cursor) {
        Round round = new Round();
        round.setId(cursor.getLong(0));
        round.setPlayerIndex(cursor.getInt(1));
        round.setScore(cursor.getInt(2));
        return round;
    }
}
