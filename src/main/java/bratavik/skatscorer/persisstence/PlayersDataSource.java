package bratavik.skatscorer.persisstence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import bratavik.skatscorer.models.Player;

public class PlayersDataSource {

    // Database fields
    private SQLiteDatabase database;
    private MySQLiteHelperPlayers dbHelper;
    /**
     * Column order fixes the indexes cursorToPlayer reads: 0 id, 1 name.
     */
    private String[] allColumns = { MySQLiteHelperPlayers.COLUMN_PLAYERID,
            MySQLiteHelperPlayers.COLUMN_PLAYERNAME };

    public PlayersDataSource(Context context) {
        dbHelper = new MySQLiteHelperPlayers(context);
    }

    /**
     * Must be called before any other method, or database stays null.
     */
    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * Returns a new Player read back from the table with its generated id.
     */
    public Player createPlayer(Player player) {
        ContentValues values = new ContentValues();
        values.put(MySQLiteHelperPlayers.COLUMN_PLAYERNAME, player.getName());
        long insertId = database.insert(MySQLiteHelperPlayers.TABLE_PLAYERS, null, values);
        Cursor cursor = database.query(MySQLiteHelperPlayers.TABLE_PLAYERS, allColumns,
                MySQLiteHelperPlayers.COLUMN_PLAYERID + " = ?",
                new String[]{String.valueOf(insertId)}, null, null, null);
        cursor.moveToFirst();
        Player newPlayer = cursorToPlayer(cursor);
        cursor.close();
        return newPlayer;
    }

    /**
     * The players in the order they were stored, which is their seat order.
     */
    public List<Player> getAllPlayers() {
        List<Player> players = new ArrayList<Player>();
        Cursor cursor = database.query(MySQLiteHelperPlayers.TABLE_PLAYERS, allColumns,
                null, null, null, null, MySQLiteHelperPlayers.COLUMN_PLAYERID);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            players.add(cursorToPlayer(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return players;
    }

    /**
     * Drops the players table and creates it again empty, so the next start finds no players.
     */
    public void dropPlayersTable() {
        database.execSQL("DROP TABLE IF EXISTS " + MySQLiteHelperPlayers.TABLE_PLAYERS);
        dbHelper.onCreate(database);
    }

    private Player cursorToPlayer(Cursor cursor) {
        Player player = new Player();
        player.setId(cursor.getLong(0));
        player.setName(cursor.getString(1));
        return player;
    }
}
