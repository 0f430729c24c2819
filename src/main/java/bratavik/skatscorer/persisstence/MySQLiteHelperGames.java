/*
 * Creates and versions the SQLite file games.db, which holds one table of rounds whose rows are an
 * auto-numbered id, a player field and a score field. Android's SQLiteOpenHelper calls onCreate
 * the first time the file is opened, and calls onUpgrade when the stored version is lower than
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
 * <code>MySQLiteHelperGames</code>: extends Sqliteopenhelper for games
 */
public class MySQLiteHelperGames extends SQLiteOpenHelper {

    public static final String TABLE_ROUNDS = "rounds";

    public static final String COLUMN_PLAYERINDEX = "player";
    public static final String COLUMN_SCORE = "score";
    /**
     * The round number column is named _id, the key column name that Android's CursorAdapter
     * requires.
     */
    public static final String COLUMN_RONO = "_id";

    private static final String DATABASE_NAME = "games.db";
    /**
     * Raising this to 2 makes the helper call onUpgrade on the next open.
     */
    private static final int DATABASE_VERSION = 1;

    // Database creation sql statement
    private static final String DATABASE_CREATE = "create table "
            + TABLE_ROUNDS + "(" + COLUMN_RONO
            + " integer primary key autoincrement, " + COLUMN_PLAYERINDEX
            + " text not null, " + COLUMN_SCORE + " text not null);";


    public MySQLiteHelperGames(Context context) {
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
        Log.w(MySQLiteHelperGames.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // Dropping and rebuilding leaves the table empty, so every upgrade discards all stored
        // rounds.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ROUNDS);
        onCreate(db);

    }

}
