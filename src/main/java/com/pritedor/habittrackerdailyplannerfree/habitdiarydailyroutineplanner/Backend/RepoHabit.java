/*
 * Reads and writes Habit objects in the Habit table of HelperDB's database, copying each field to
 * its own column. Every method opens its own connection and closes it before returning, so no
 * connection is held between calls and callers need no setup beyond the constructor. insert and
 * update build identical column sets. getHabitList reverses that mapping and turns the record_list
 * text back into a list of integers.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Backend;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.Habit;

import java.util.ArrayList;
import java.util.List;

public class RepoHabit {
    private HelperDB dbHelper;

    public RepoHabit(Context context) {
        dbHelper = new HelperDB(context);
    }

    /**
     * Returns the new row id narrowed to int, or -1 when SQLite rejects the row. The id is not
     * written back into habit, so a caller that later calls update or delete must take it from
     * this return value or reload the list.
     */
    public int insert(Habit habit) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("title", habit.getTitle());
        values.put("begin_time", habit.getBeginDate());
        values.put("description", habit.getContent());
        values.put("importance", habit.getImportance());
        values.put("state", habit.getState());
        values.put("end_time", habit.getEndDate());
        values.put("frequency", habit.getFrequency());
        values.put("record_number", habit.getRecordnumber());
        values.put("need_number", habit.getNeednumber());
        values.put("next_ddl", habit.getNextddl());
        values.put("need_record_all", habit.getNeed_record_all());
        values.put("have_record_all", habit.getHave_record_all());
        // getHabitList splits this text on single spaces and drops empty tokens, so stored text "3
        // 5 " reads back as [3, 5] and a lone " " reads back as an empty list. Any token that is
        // not an integer makes that read throw NumberFormatException.
        values.put("record_list", habit.getRecordInString() + " ");
        long result = db.insert("Habit", null, values);
        db.close();
        return (int)result;
    }

    /** Stores each habit whole, as insert does. */
    public void addAll(List<Habit> habits) {
        for(int i = 0; i < habits.size(); ++i) {
            insert(habits.get(i));
        }
    }

    /**
     * Clears every habit row whatever its state, including rows that getHabitList hides; because
     * the id column is AUTOINCREMENT, later inserts still get ids above any used before.
     */
    public void deleteAll() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete("Habit", null, null);
        db.close();
    }

    public void delete(int id) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete("Habit", "id= ?", new String[]{String.valueOf(id)});
        db.close();
    }

    /**
     * Matches the row by habit.ID and overwrites every column; if no row has that id, nothing is
     * written and no error is raised.
     */
    public void update(Habit habit) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("title", habit.getTitle());
        values.put("begin_time", habit.getBeginDate());
        values.put("description", habit.getContent());
        values.put("importance", habit.getImportance());
        values.put("state", habit.getState());
        values.put("end_time", habit.getEndDate());
        values.put("frequency", habit.getFrequency());
        values.put("record_number", habit.getRecordnumber());
        values.put("need_number", habit.getNeednumber());
        values.put("next_ddl", habit.getNextddl());
        values.put("need_record_all", habit.getNeed_record_all());
        values.put("have_record_all", habit.getHave_record_all());
        values.put("record_list", habit.getRecordInString() + " ");
        db.update("Habit", values, "id= ?", new String[]{String.valueOf(habit.ID)});
        db.close();
    }

    public ArrayList<Habit> getHabitList() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ArrayList<Habit> habitList = new ArrayList();
        // Only rows with state above 0 are returned, so setting state to 0 or less through update
        // hides a habit from the list without deleting its row.
        Cursor cursor = db.rawQuery("SELECT  id, title, begin_time, end_time, description, importance , frequency , record_number , need_number , next_ddl , need_record_all , have_record_all , record_list, state FROM Habit WHERE state > 0  ", null);
        if (cursor.moveToFirst()) {
            do {
                // The INTEGER id is read as text and parsed back; SQLite converts it, so this
                // gives the same value getInt would.
                int id = Integer.valueOf(cursor.getString(cursor.getColumnIndex("id")));
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String beginTime = cursor.getString(cursor.getColumnIndex("begin_time"));
                String endTime = cursor.getString(cursor.getColumnIndex("end_time"));
                String description = cursor.getString(cursor.getColumnIndex("description"));
                String next_ddl = cursor.getString(cursor.getColumnIndex("next_ddl"));
                int importance = cursor.getInt(cursor.getColumnIndex("importance"));
                int frequency = cursor.getInt(cursor.getColumnIndex("frequency"));
                int record_number = cursor.getInt(cursor.getColumnIndex("record_number"));
                int need_number = cursor.getInt(cursor.getColumnIndex("need_number"));
                int need_record_all = cursor.getInt(cursor.getColumnIndex("need_record_all"));
                int have_record_all = cursor.getInt(cursor.getColumnIndex("have_record_all"));
                int state = cursor.getInt(cursor.getColumnIndex("state"));
                String recordText = cursor.getString(cursor.getColumnIndex("record_list"));
                // String.split drops trailing empty strings, and the isEmpty check skips those
                // left by doubled spaces, so only number tokens reach Integer.valueOf.
                String[] recordTokens = recordText.split(" ");
                List<Integer> record_list = new ArrayList<>();
                for (String c : recordTokens) {
                    if (!c.isEmpty()) {
                        record_list.add(Integer.valueOf(c));
                    }
                }

                Habit habit = new Habit(id, title, beginTime, endTime, description, importance, frequency, record_number, need_number, next_ddl, need_record_all, have_record_all, state, record_list);
                habitList.add(habit);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return habitList;
    }


}
