/*
 * Keeps the shared habit list and mirrors each add, update and remove into the repository built
 * with it. Callers get the very list the repository returned, so they change the same objects the
 * manager writes back.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.ObjectManager;

import android.content.Context;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Backend.RepoHabit;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.Habit;

import java.util.List;

/**
 * The app-wide habit list: loaded from RepoHabit once, and every change written through it.
 */
public class Manager_Habit {
    private final RepoHabit repo;
    private final List<Habit> objectList;

    public Manager_Habit(Context context) {
        repo = new RepoHabit(context);
        objectList = repo.getHabitList();
    }

    public List<Habit> getObjectList() {
        return objectList;
    }

    public void addObject(Habit habit) {
        // RepoHabit.insert only returns the new id.
        habit.ID = repo.insert(habit);
        objectList.add(habit);
    }

    public void updateObject(Habit habit) {
        repo.update(habit);
    }

    public void removeObject(Habit habit) {
        repo.delete(habit.ID);
        // List removal matches by equals, which Habit does not override, so only the same instance
        // leaves the list.
        objectList.remove(habit);
    }
}
