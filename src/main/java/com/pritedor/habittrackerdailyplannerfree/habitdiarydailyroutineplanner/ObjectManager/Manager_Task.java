/*
 * Keeps the shared task list and writes each add, update and remove to the repository. The list
 * handed out is the one loaded at start-up.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.ObjectManager;

import android.content.Context;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Backend.RepoTask;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.Task;

import java.util.List;

/**
 * The app-wide task list: loaded from RepoTask once, and every change written through it.
 */
public class Manager_Task {
    private final RepoTask repo;
    private final List<Task> objectList;

    public Manager_Task(Context context) {
        repo = new RepoTask(context);
        objectList = repo.getTaskList();
    }

    public List<Task> getObjectList() {
        return objectList;
    }

    public void addObject(Task task) {
        repo.insert(task);
        objectList.add(task);
    }

    public void updateObject(Task task) {
        // Only writes to storage; a task taken from getObjectList and changed in place is thereby
        // already current in the list.
        repo.update(task);
    }

    public void removeObject(Task task) {
        repo.delete(task.ID);
        // Task does not override equals, so only the same instance from the list is removed here.
        objectList.remove(task);
    }
}
