/*
 * Creates and versions the SQLite file players.db, a database separate from games.db that holds
 * one table of players, each an auto-numbered id and a required name. SQLiteOpenHelper runs
 * onCreate when the file is first opened and onUpgrade when its stored version is below
 * DATABASE_VERSION.
 */
package bratavik.skatscorer.persisstence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.DateFormat;
import java.util.Date;

/**
 * <code>MySQLiteHelperPlayers</code>: extends Sqliteopenhelper
 */
public class MySQLiteHelperPlayers extends SQLiteOpenHelper {

    public static final String TABLE_PLAYERS = "players";
    /**
     * Named _id, the key column name that Android's CursorAdapter requires.
     */
    public static final String COLUMN_PLAYERID = "_id";
    public static final String COLUMN_PLAYERNAME = "player";

    private static final String DATABASE_NAME = "players.db";
    /**
     * Raising this to 2 makes the helper call onUpgrade on the next open.
     */
    private static final int DATABASE_VERSION = 1;
    // Database creation sql statement
    private static final String DATABASE_CREATE = "create table "
            + TABLE_PLAYERS + "(" + COLUMN_PLAYERID
            + " integer primary key autoincrement, " + COLUMN_PLAYERNAME
            + " text not null); ";

    public MySQLiteHelperPlayers(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {

        String currentDateTimeString = DateFormat.getDateTimeInstance().format(
                new Date());
        database.execSQL(DATABASE_CREATE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(MySQLiteHelperPlayers.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // The table is dropped and recreated empty, so every stored player is lost on any version
        // change.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PLAYERS);
        onCreate(db);

    }

}
