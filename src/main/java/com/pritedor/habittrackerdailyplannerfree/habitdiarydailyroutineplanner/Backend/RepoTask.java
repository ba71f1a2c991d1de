/*
 * Stores Task objects in the Task table of HelperDB's database and reads them back, opening and
 * closing a connection inside each call. insert writes the generated row id into the task, so the
 * same task can be passed straight to update or delete afterwards. getTaskList rebuilds full tasks
 * for rows with a positive state, while getTaskById fills in only the id and title.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Backend;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.Task;

import java.util.ArrayList;
import java.util.List;

public class RepoTask {
    private HelperDB dbHelper;

    public RepoTask(Context context) {
        dbHelper = new HelperDB(context);
    }

    public int insert(Task task) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("title", task.getTitle());
        values.put("begin_time", task.getBeginDate());

        values.put("description", task.getContent());

        values.put("importance", task.getImportance());
        values.put("state", task.getState());
        values.put("end_time", task.getEndDate());

        // db.insert yields the AUTOINCREMENT row id, or -1 on failure, and the task keeps that
        // value. A failed insert therefore leaves ID at -1, and a later update by that ID changes
        // no row.
        task.ID = (int) db.insert("Task", null, values);
        db.close();
        return task.ID;
    }

    /** Stores each task whole, as insert does, which also sets its ID. */
    public void addAll(List<Task> tasks) {
        for (int i = 0; i < tasks.size(); i++) {
            insert(tasks.get(i));
        }
    }

    public void deleteAll() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        db.delete("Task", null, null);
        db.close();
    }

    public void delete(int id) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        db.delete("Task", "id= ?", new String[]{String.valueOf(id)});
        db.close();
    }

    /**
     * The row is chosen by task.ID, so the task must come from insert or getTaskList; an ID with
     * no matching row leaves the table unchanged.
     */
    public void update(Task task) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("title", task.getTitle());
        values.put("begin_time", task.getBeginDate());
        values.put("description", task.getContent());
        values.put("importance", task.getImportance());
        values.put("state", task.getState());
        values.put("end_time", task.getEndDate());

        db.update("Task", values, "id = ?", new String[]{String.valueOf(task.ID)});
        db.close();
    }

    public ArrayList<Task> getTaskList() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ArrayList<Task> tasks = new ArrayList();

        // Rows whose state is 0 or below are left out, the same filter RepoHabit applies to
        // habits.
        Cursor cursor = db.rawQuery("SELECT  id, title, begin_time, end_time, description, importance, state FROM Task WHERE state >0  ", null);
        if (cursor.moveToFirst()) {
            do {

                int id = Integer.valueOf(cursor.getString(cursor.getColumnIndex("id")));
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String beginTime = cursor.getString(cursor.getColumnIndex("begin_time"));
                String endTime = cursor.getString(cursor.getColumnIndex("end_time"));
                String description = cursor.getString(cursor.getColumnIndex("description"));
                int importance = cursor.getInt(cursor.getColumnIndex("importance"));
                int state = cursor.getInt(cursor.getColumnIndex("state"));

                Task task = new Task(id, title, beginTime, endTime, description, importance, state);
                tasks.add(task);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return tasks;
    }

    /**
     * Only id and title are loaded, and the other fields keep whatever the no-argument Task
     * constructor gives them. When no row has this id, the returned task is that default object
     * rather than null, so a miss shows only in the fields.
     */
    public Task getTaskById(int id) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Task task = new Task();
        Cursor cursor = db.rawQuery("SELECT  id,title FROM Task WHERE id=?", new String[]{String.valueOf(id)});
        if (cursor.moveToFirst()) {
            // id is the primary key, so at most one row matches and the loop body runs once or not
            // at all.
            do {
                task.ID = cursor.getInt(cursor.getColumnIndex("id"));
                task.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return task;
    }

    /**
     * Counts every row regardless of state, so the number can exceed getTaskList().size() when
     * some tasks have state 0 or below.
     */
    public Long getCount() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        Cursor cursor = db.rawQuery("select count(*) from Task", null);
        cursor.moveToFirst();
        long count = cursor.getLong(0);
        cursor.close();
        db.close();
        return count;
    }
}
