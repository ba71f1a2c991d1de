/*
 * Keeps the shared time-left list and passes each add, update and remove on to the repository. The
 * list handed out is the one the repository returned when the manager was built.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.ObjectManager;

import android.content.Context;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Backend.RepoTimeLeft;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.TimeLeft;

import java.util.List;

/**
 * The app-wide time-left list: loaded from RepoTimeLeft once, and every change written through it.
 */
public class Manager_TimeLeft {
    private final RepoTimeLeft repo;
    private final List<TimeLeft> objectList;

    public Manager_TimeLeft(Context context) {
        repo = new RepoTimeLeft(context);
        objectList = repo.getTimeLeftList();
    }

    public List<TimeLeft> getObjectList() {
        return objectList;
    }

    public void addObject(TimeLeft timeLeft) {
        repo.insert(timeLeft);
        objectList.add(timeLeft);
    }

    public void updateObject(TimeLeft timeLeft) {
        // The list is left alone; an entry changed in place is already current there.
        repo.update(timeLeft);
    }

    public void removeObject(TimeLeft timeLeft) {
        repo.delete(timeLeft.ID);
        // Removal from the list is by identity, since TimeLeft inherits Task's equals, which is
        // not overridden.
        objectList.remove(timeLeft);
    }
}
