/*
 * Plain holder for one to-do item. The full constructor sets every field, including ID and state,
 * while a new item is built empty and filled by create_task. TimeLeft extends it without adding
 * fields.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object;

/**
 * A to-do item: begin = creation time, end = due time, both "yyyy-MM-dd HH:mm:ss".
 * State 1 = in progress (listed at home), 2 = finished, 0 or below = hidden.
 */
public class Task {
    /**
     * Public and left at 0 unless set. The managers pass it to the repository's delete, so it must
     * hold the stored row's id before removal.
     */
    public int ID;
    private String title;
    private String beginDate;
    private String endDate;
    private String content;
    private int importance;
    private int state;

    public Task() {
    }

    public Task(int id, String title, String beginTime, String endTime, String description, int importance, int state) {
        this.ID = id;
        this.title = title;
        this.beginDate = beginTime;
        this.endDate = endTime;
        this.content = description;
        this.importance = importance;
        this.state = state;
    }

    /**
     * Sets every field but ID, which keeps its current value (0 on a new object), and always
     * starts the task in progress.
     */
    public void create_task(String title, String beginTime, String endTime, String description, int importance) {
        this.title = title;
        this.beginDate = beginTime;
        this.endDate = endTime;
        this.content = description;
        this.importance = importance;
        this.state = 1;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getContent() {
        return content;
    }

    public int getImportance() {
        return importance;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
