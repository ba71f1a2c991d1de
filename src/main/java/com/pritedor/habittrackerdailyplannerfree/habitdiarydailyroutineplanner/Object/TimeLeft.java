package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object;

/**
 * A countdown: begin = "from" date, end = due date, both "yyyy-MM-dd 00:00:00". It has Task's
 * fields, as its table has Task's columns.
 * State 1 = in progress (listed at home), 2 = finished (Home's Finish, as for a task), 0 or below = hidden.
 */
public class TimeLeft extends Task {

    public TimeLeft() {
    }

    public TimeLeft(int id, String title, String beginTime, String endTime, String description, int importance, int state) {
        super(id, title, beginTime, endTime, description, importance, state);
    }

    public void create_time_left(String title, String beginTime, String endTime, String description, int importance) {
        create_task(title, beginTime, endTime, description, importance);
    }
}
