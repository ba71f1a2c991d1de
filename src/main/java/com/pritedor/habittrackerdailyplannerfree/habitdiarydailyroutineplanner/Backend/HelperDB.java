/*
 * Owns the app's on-device SQLite database through Android's SQLiteOpenHelper. The first time a
 * repository asks for a database, onCreate builds the Task, Habit and TimeLeft tables. Whenever
 * the stored schema version differs from DATABASE_VERSION, onUpgrade drops all three tables and
 * rebuilds them. Task and TimeLeft share the same seven columns, while Habit adds counters, a
 * deadline and a space-separated record list.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Backend;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HelperDB extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "sanxing.db";
    /**
     * Raising this number is how an edited CREATE string reaches existing installs, since
     * onUpgrade then runs; it also wipes every stored row, because onUpgrade keeps no data.
     */
    private static final int DATABASE_VERSION = 5;
    private static final String CREATE_TABLE_TASK = "CREATE TABLE Task(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT , " +
            "title TEXT, " +
            "begin_time TEXT, " +
            "end_time TEXT, " +
            "description TEXT,  " +
            "state INTEGER, " +
            "importance INTEGER " + ")";
    /**
     * Beyond the columns shared with Task, record_list holds integers as text separated by spaces,
     * which RepoHabit writes and parses.
     */
    private static final String CREATE_TABLE_HABIT = "CREATE TABLE Habit(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT , " +
            "title TEXT, " +
            "begin_time TEXT, " +
            "end_time TEXT, " +
            "description TEXT,  " +
            "state INTEGER, " +
            "importance INTEGER , " +
            "frequency INTEGER, " +
            "record_number INTEGER, " +
            "need_number INTEGER, " +
            "next_ddl TEXT, " +
            "need_record_all INTEGER, " +
            "have_record_all INTEGER , " +
            "record_list TEXT " + ") ";
    private static final String CREATE_TABLE_COUNT = "CREATE TABLE TimeLeft(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT , " +
            "title TEXT, " +
            "begin_time TEXT, " +
            "end_time TEXT, " +
            "description TEXT,  " +
            "state INTEGER, " +
            "importance INTEGER " + ")";
    public HelperDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_TABLE_TASK);


        sqLiteDatabase.execSQL(CREATE_TABLE_HABIT);

        sqLiteDatabase.execSQL(CREATE_TABLE_COUNT);


    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // No table references another, so the drop order is free; all three must go so that
        // onCreate can re-run CREATE TABLE without a name clash.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS Task");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS Habit");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS TimeLeft");
        onCreate(sqLiteDatabase);
    }
}
