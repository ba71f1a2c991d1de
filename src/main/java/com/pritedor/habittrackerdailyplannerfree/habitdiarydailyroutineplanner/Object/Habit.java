package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object;

import java.util.ArrayList;
import java.util.List;

/**
 * A recurring habit. frequency is the index 0..7 of: thrice a day, twice a day, every day, once
 * two days, once three days, once a week, once a fortnight, once a month. record_list holds the
 * check-in days as yyyyMMdd ints. State 1 = in progress, 2 = finished (set by Home's check-in once
 * have_record_all reaches need_record_all), 0 or below = hidden.
 */
public class Habit {
    public int ID;
    private String title;
    private String beginDate;
    private String endDate;
    private String content;
    private int importance;
    private int frequency;
    private int recordNumber;
    private int needNumber;
    private String nextDdl;
    private int needRecordAll;
    private int haveRecordAll;
    private int state;
    private List<Integer> recordList = new ArrayList<>();

    public Habit() {
    }

    public Habit(int id, String title, String beginTime, String endTime, String description, int importance, int frequency, int record_number, int need_number, String next_ddl, int need_record_all, int have_record_all, int state, List<Integer> record_list) {
        this.ID = id;
        this.title = title;
        this.beginDate = beginTime;
        this.endDate = endTime;
        this.content = description;
        this.importance = importance;
        this.frequency = frequency;
        this.recordNumber = record_number;
        this.needNumber = need_number;
        this.nextDdl = next_ddl;
        this.needRecordAll = need_record_all;
        this.haveRecordAll = have_record_all;
        this.state = state;
        this.recordList = record_list;
    }

    /**
     * A new habit in progress: no check-ins yet, end and next deadline open (""), and needNumber
     * check-ins asked for.
     */
    public void create_habit(String title, String beginTime, String description, int importance, int frequency, int needNumber) {
        this.title = title;
        this.beginDate = beginTime;
        this.endDate = "";
        this.content = description;
        this.importance = importance;
        this.frequency = frequency;
        this.needNumber = needNumber;
        this.needRecordAll = needNumber;
        this.nextDdl = "";
        this.state = 1;
    }

    /**
     * Records one check-in on the given day (yyyyMMdd).
     */
    public void checkIn(int yyyymmdd) {
        recordNumber++;
        haveRecordAll++;
        recordList.add(yyyymmdd);
    }

    public String getRecordInString() {
        StringBuilder builder = new StringBuilder();
        for (Integer day : recordList) {
            if (builder.length() > 0)
                builder.append(' ');
            builder.append(day);
        }
        return builder.toString();
    }

    public List<Integer> getRecordList() {
        return recordList;
    }

    public String getTitle() {
        return title;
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

    public int getFrequency() {
        return frequency;
    }

    public int getRecordnumber() {
        return recordNumber;
    }

    public int getNeednumber() {
        return needNumber;
    }

    public String getNextddl() {
        return nextDdl;
    }

    public int getNeed_record_all() {
        return needRecordAll;
    }

    public int getHave_record_all() {
        return haveRecordAll;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
