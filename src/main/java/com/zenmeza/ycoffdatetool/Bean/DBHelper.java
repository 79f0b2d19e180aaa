/*
 * Owns the single SQLite file holding the remind and range tables. init must be called once with a
 * context before getDb is used, because getDb dereferences the static helper. Both SQL utility
 * classes obtain their database through getDb.
 */
package com.zenmeza.ycoffdatetool.Bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * @描述 提醒表与分组表共用的数据库，MyApp启动时初始化
 **/
public class DBHelper extends SQLiteOpenHelper {

    /**
     * Null until init runs, so getDb throws NullPointerException before then.
     */
    private static DBHelper mDBHelper;

    private DBHelper(Context context) {
        super(context, "remind.db", null, 1);
    }

    public static void init(Context context) {
        mDBHelper = new DBHelper(context);
    }

    public static SQLiteDatabase getDb() {
        // SQLiteOpenHelper creates the tables on first open and returns its cached database on
        // later calls.
        return mDBHelper.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE constraint on remindID is what lets RemindBeanSqlUtil.add overwrite an
        // existing reminder through replace. Boolean fields are stored as INTEGER 0 or 1.
        db.execSQL("CREATE TABLE remind (id INTEGER PRIMARY KEY AUTOINCREMENT, remindID TEXT UNIQUE, remindName TEXT,"
                + " detail TEXT, dateStart TEXT, dateEnd TEXT, timeStart INTEGER, timeEnd INTEGER, img TEXT, sort INTEGER,"
                + " isNotic INTEGER, isFloat INTEGER, beforeType TEXT, beforeTypeValue INTEGER, remindTime TEXT,"
                + " remindTimeValue TEXT, remindTip TEXT, hasRemind INTEGER)");
        // The column order matters: RangeBeanSqlUtil reads columns by position, 0 for id and 1 for
        // rangeName.
        db.execSQL("CREATE TABLE range (id INTEGER PRIMARY KEY AUTOINCREMENT, rangeName TEXT)");
    }

    /**
     * The schema is at version 1 and no upgrade steps exist.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
