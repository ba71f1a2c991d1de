package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Backend;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.TimeLeft;

import java.util.ArrayList;

/**
 * The TimeLeft table, which has Task's columns; begin_time is the "from" date, end_time the due date.
 */
public class RepoTimeLeft {
    private HelperDB dbHelper;

    public RepoTimeLeft(Context context) {
        dbHelper = new HelperDB(context);
    }

    public int insert(TimeLeft timeLeft) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        timeLeft.ID = (int) db.insert("TimeLeft", null, toValues(timeLeft));
        db.close();
        return timeLeft.ID;
    }

    public void delete(int id) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete("TimeLeft", "id= ?", new String[]{String.valueOf(id)});
        db.close();
    }

    public void update(TimeLeft timeLeft) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.update("TimeLeft", toValues(timeLeft), "id = ?", new String[]{String.valueOf(timeLeft.ID)});
        db.close();
    }

    /**
     * Only rows with state above 0, as RepoTask lists them.
     */
    public ArrayList<TimeLeft> getTimeLeftList() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ArrayList<TimeLeft> timeLefts = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT id, title, begin_time, end_time, description, importance, state FROM TimeLeft WHERE state > ?", new String[]{"0"});
        while (cursor.moveToNext()) {
            timeLefts.add(new TimeLeft(cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("title")),
                    cursor.getString(cursor.getColumnIndex("begin_time")),
                    cursor.getString(cursor.getColumnIndex("end_time")),
                    cursor.getString(cursor.getColumnIndex("description")),
                    cursor.getInt(cursor.getColumnIndex("importance")),
                    cursor.getInt(cursor.getColumnIndex("state"))));
        }
        cursor.close();
        db.close();
        return timeLefts;
    }

    private ContentValues toValues(TimeLeft timeLeft) {
        ContentValues values = new ContentValues();
        values.put("title", timeLeft.getTitle());
        values.put("begin_time", timeLeft.getBeginDate());
        values.put("description", timeLeft.getContent());
        values.put("importance", timeLeft.getImportance());
        values.put("state", timeLeft.getState());
        values.put("end_time", timeLeft.getEndDate());
        return values;
    }
}
